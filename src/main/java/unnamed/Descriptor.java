/*
 * A type that supplies a non-null text description of itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Descriptor {

    @NotNull
    String getDescription();
}
