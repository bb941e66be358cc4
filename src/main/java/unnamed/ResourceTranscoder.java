/*
 * Abstract base holding a Drawable Resource given at construction; subclasses map a non-null T to
 * a non-null T.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class ResourceTranscoder<T> {
    protected final Resource<Drawable> resource;

    public ResourceTranscoder(@NonNull Resource<Drawable> resource) {
        this.resource = resource;
    }

    @NonNull
    protected abstract T transcode(@NonNull T t);
}
