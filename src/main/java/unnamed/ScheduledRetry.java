/*
 * Coalesces refresh requests into at most one delayed run, guarded by the observable's lock and
 * tracked in its retryFuture field.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Schedules a refresh of the observable's camera list after a delay, keeping the pending future
 * in the observable so a newer camera list can cancel it. One retry is pending at a time.
 */
public final class ScheduledRetry {
    public final CameraPresenceObservable observable;
    public final ScheduledExecutorService executor;
    public final long delayMillis;
    public final Runnable refresh;

    public ScheduledRetry(CameraPresenceObservable observable, ScheduledExecutorService executor, long delayMillis, Runnable refresh) {
        this.observable = observable;
        this.executor = executor;
        this.delayMillis = delayMillis;
        this.refresh = refresh;
    }

    public void retry() {
        synchronized (this.observable.lock) {
            // A retry already pending absorbs this call, so repeated requests within the delay
            // schedule one refresh.
            if (this.observable.retryFuture != null) {
                return;
            }
            this.observable.retryFuture = this.executor.schedule(new Runnable() {
                @Override
                public void run() {
                    synchronized (ScheduledRetry.this.observable.lock) {
                        // The slot is cleared before refresh runs, so a retry requested during or
                        // after the refresh can schedule a new one.
                        ScheduledRetry.this.observable.retryFuture = null;
                    }
                    // refresh runs outside the lock, so the observable's lock is never held while
                    // it works.
                    ScheduledRetry.this.refresh.run();
                }
            }, this.delayMillis, TimeUnit.MILLISECONDS);
        }
    }
}
