/*
 * Holder for one HolderListener; MediaSource removes entries by the identity of this field.
 */
package unnamed;

public class EventListener {
   public HolderListener listener;
}
