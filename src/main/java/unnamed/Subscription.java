/*
 * Holds a fixed reference to one Tracker and adds no behaviour.
 */
package unnamed;

public final class Subscription {
    public final Tracker tracker;

    public Subscription(Tracker tracker) {
        this.tracker = tracker;
    }
}
