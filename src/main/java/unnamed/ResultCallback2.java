/*
 * Callback that reports either a successful Target result or failure information; either may be
 * null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback2 {

    void onSuccess(@Nullable Target filePath);

    void onFailure(@Nullable ErrorInfo error);

}
