/*
 * Metadata entry that sets a builder's title only when it has one, leaving any earlier title in
 * place otherwise.
 */
package unnamed;

public final class IcyEntry implements Entry {
   public final String title;

   public IcyEntry(String title) {
      this.title = title;
   }

   @Override
   public void populate(PlayerMetadataBuilder builder) {
      if (this.title != null) {
         builder.title = this.title;
      }
   }
}
