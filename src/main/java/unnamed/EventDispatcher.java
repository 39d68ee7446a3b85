/*
 * Empty base type for event dispatchers, with no state or behavior of its own.
 */
package unnamed;

public class EventDispatcher {
}
