package unnamed;

/**
 * An ad position on the wallpaper detail page (type only).
 */
public class AdSlot {
}
