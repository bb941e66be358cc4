/*
 * Returns the plain files directly inside a folder, leaving out subfolders, as a new mutable list.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files of a folder.
 */
public final class FileListUtils {
    public static List<File> listFiles(String dirPath) {
        List<File> result = new ArrayList<>();
        File[] files = new File(dirPath).listFiles(File::isFile);
        // listFiles gives null when the path is not a readable folder, so the list is then empty.
        if (files != null) {
            result.addAll(Arrays.asList(files));
        }
        return result;
    }
}
