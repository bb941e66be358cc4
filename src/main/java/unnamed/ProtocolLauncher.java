package unnamed;

import android.content.Context;

/**
 * Base type whose launch tries to open a URL with a Context and returns a boolean.
 */
public abstract class ProtocolLauncher {

    public abstract boolean launch(Context context, String url);
}
