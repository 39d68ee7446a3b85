/*
 * Immutable event with a kind code and one argument whose type depends on the kind.
 */
package unnamed;

/** kind 14: the player's metadata changed (arg its OutputOwner); 15: a metadata frame (arg the frame). */
public final class ListenerEvent {
   public final int kind;
   public final Object arg;

   public ListenerEvent(int kind, Object arg) {
      this.kind = kind;
      this.arg = arg;
   }
}
