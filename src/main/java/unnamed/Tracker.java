/*
 * Holds a lastValue and creates Subscriptions bound to this tracker.
 */
package unnamed;

public final class Tracker {

    public long lastValue;

    public Tracker() {
        // Starts at Long.MIN_VALUE.
        this.lastValue = Long.MIN_VALUE;
    }

    public Subscription createSubscription() {
        return new Subscription(this);
    }

    /**
     * Leaves lastValue at 0, unlike the no-argument constructor.
     */
    public Tracker(int ignored) {
    }

}
