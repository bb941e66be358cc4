package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class DescribedItem {
   @NotNull
   private String title;
   @NotNull
   private Descriptor descriptor;

   public DescribedItem(@NotNull String title, @NotNull Descriptor descriptor) {
      this.title = title;
      this.descriptor = descriptor;
   }

   @NotNull
   public String getDescription() {
      return this.getDescriptor().getDescription();
   }

   @NotNull
   public Descriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   @NotNull
   public String toString() {
      String description = this.getDescription();
      boolean hasDescription = description.length() > 0;

      return hasDescription ? this.title + " (" + description + ')' : this.title;
   }
}
