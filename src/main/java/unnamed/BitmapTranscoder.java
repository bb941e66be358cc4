/*
 * Transcoder over a Drawable resource whose transcode step returns the given Bitmap itself,
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class BitmapTranscoder extends ResourceTranscoder<Bitmap> {

    public BitmapTranscoder(@NonNull Resource<Drawable> resource) {
        super(resource);
    }

    @NonNull
    @Override
    protected Bitmap transcode(@NonNull Bitmap bitmap) {
        return bitmap;
    }
}
