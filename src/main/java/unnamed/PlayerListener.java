/*
 * Callback receiving each flushed event with the flag it was queued under.
 */
package unnamed;

public interface PlayerListener {
   void onEvent(int flag, ListenerEvent event);
}
