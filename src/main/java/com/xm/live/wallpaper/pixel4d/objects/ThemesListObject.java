package com.xm.live.wallpaper.pixel4d.objects;

/**
 * A theme of the list: its .rno file (the layer images sit beside it) and which layers it has.
 */
public class ThemesListObject {
    /**
     * The back layer has no included flag, unlike middle and front.
     */
    public String realThemeFile;
    public boolean includedMiddle;
    public boolean includedFront;
    public boolean backIs4D;
    public boolean middleIs4D;
    public boolean frontIs4D;
}
