/*
 * Mutable title holder that starts empty or copies an existing PlayerMetadata.
 */
package unnamed;

public final class PlayerMetadataBuilder {
   public String title;

   public PlayerMetadataBuilder() {
   }

   public PlayerMetadataBuilder(PlayerMetadata metadata) {
      this.title = metadata.title;
   }
}
