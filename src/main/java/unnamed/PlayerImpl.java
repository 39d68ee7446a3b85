/*
 * Player state: a listener queue plus the static-and-dynamic and the current metadata, both
 * starting as the shared EMPTY value.
 */
package unnamed;

public final class PlayerImpl {
   public final ListenerQueue listeners = new ListenerQueue();
   public PlayerMetadata staticAndDynamicMetadata = PlayerMetadata.EMPTY;
   public PlayerMetadata currentMetadata = PlayerMetadata.EMPTY;

   /** The metadata to show; no media item adds its own here, so it is the static and dynamic metadata. */
   public PlayerMetadata buildUpdatedMetadata() {
      return this.staticAndDynamicMetadata;
   }
}
