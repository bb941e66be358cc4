package unnamed;

import com.quavafen.wallpaper.realpage.middlepage.data.AdapterData;

/**
 * Told when an entry of a wallpaper list is clicked.
 */
public interface ItemListener {
    /**
     * The item's type argument is left open, so any list entry fits.
     */
    void onItemClick(AdapterData<?> item, int position, int fromPage);
}
