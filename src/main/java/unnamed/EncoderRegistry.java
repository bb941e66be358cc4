/*
 * Keeps an ordered list of data classes paired with Glide encoders and returns the first encoder
 * whose class accepts the requested type, or null. Every method synchronizes on the registry, so
 * registration and lookup may run on different threads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
  private final List<Entry<?>> encoders = new ArrayList<>();

  public synchronized <T> void register(@NonNull Class<T> dataClass, @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
    encoders.add(new Entry<>(dataClass, encoder));
  }

  public synchronized <T> void registerFirst(@NonNull Class<T> dataClass,
      @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
    // Index 0 puts this encoder ahead of every earlier match, because lookup stops at the first
    // hit.
    encoders.add(0, new Entry<>(dataClass, encoder));
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public synchronized <T> com.bumptech.glide.load.Encoder<T> getEncoder(@NonNull Class<T> dataClass) {
    for (Entry<?> entry : encoders) {
      if (entry.handles(dataClass)) {
        return (com.bumptech.glide.load.Encoder<T>) entry.encoder;
      }
    }
    return null;
  }

  private static final class Entry<T> {
    private final Class<T> dataClass;
    final com.bumptech.glide.load.Encoder<T> encoder;

    Entry(@NonNull Class<T> dataClass, @NonNull com.bumptech.glide.load.Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }

    boolean handles(@NonNull Class<?> dataClass) {
      // Matches the class itself or any subclass or implementer of it.
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
