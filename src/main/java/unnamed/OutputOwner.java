/*
 * Immutable handle naming the player that owns an output.
 */
package unnamed;

public final class OutputOwner {
   public final PlayerImpl player;

   public OutputOwner(PlayerImpl player) {
      this.player = player;
   }
}
