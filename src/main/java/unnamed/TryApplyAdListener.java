package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/**
 * Told whether a wallpaper's file could be fetched before it is applied.
 */
public interface TryApplyAdListener {
    /**
     * success gets the record and its fetched file together.
     */
    void success(WallPaperSourceBean.RecordsBean bean, File file);

    void fail();
}
