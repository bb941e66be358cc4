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
   public String getDescription2() {
      return this.getDescriptor().getDescription();
   }

   @NotNull
   public Descriptor getDescriptor() {
      return this.descriptor;
   }

   @Override
   @NotNull
   public String toString() {
      String description = this.getDescription2();
      boolean hasDescription;
      if (description.length() > 0) {
         hasDescription = true;
      } else {
         hasDescription = false;
      }

      return hasDescription ? this.title + " (" + description + ')' : this.title;
   }
}
