package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/**
 * Builds the path under a base for a wallpaper record: the base, then the file name of the
 * record's url (its id when it has no url).
 */
public class PathResolver {

    public static final PathResolver resolver = new PathResolver();

    public String buildPath(String base, WallPaperSourceBean.RecordsBean bean) {
        String url = bean == null ? null : bean.getUrl();
        String name;
        if (url == null || url.isEmpty()) {
            // A null bean gives the name "0".
            name = String.valueOf(bean == null ? 0 : bean.getId());
        } else {
            // Everything after the last slash: "a/b/c.mp4" gives "c.mp4"; a url without a slash is
            // kept whole.
            name = url.substring(url.lastIndexOf('/') + 1);
        }
        return new File(base, name).getPath();
    }
}
