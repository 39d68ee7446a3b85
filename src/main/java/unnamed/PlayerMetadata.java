/*
 * Immutable player metadata, so far only a title, built from a PlayerMetadataBuilder and turned
 * back into one by buildUpon.
 */
package unnamed;

public final class PlayerMetadata {
   /**
    * A new builder's title is null, so EMPTY has a null title.
    */
   public static final PlayerMetadata EMPTY = new PlayerMetadata(new PlayerMetadataBuilder());
   public final String title;

   public PlayerMetadata(PlayerMetadataBuilder builder) {
      this.title = builder.title;
   }

   public PlayerMetadataBuilder buildUpon() {
      return new PlayerMetadataBuilder(this);
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof PlayerMetadata && Strings.equal(this.title, ((PlayerMetadata)other).title);
   }

   @Override
   public int hashCode() {
      // Hashes only the title, matching equals, which compares only the title; a null title hashes
      // to 0.
      return this.title == null ? 0 : this.title.hashCode();
   }
}
