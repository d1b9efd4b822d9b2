package app.scheduling;

import java.util.HashMap;
import java.util.Map;

import work.Logger;
import work.WorkScheduler;

import model.WorkSpec;

/**
 * Tracks work that has to start at a later time and hands it to the dispatcher once it is due.
 */
public class DelayedWorkTracker {

    // Internal Constants

    static final String TAG = Logger.tag("DelayedWorkTracker");
    final WorkDispatcher dispatcher;

    // Internal State

    private final WorkScheduler scheduler;
    private final Map<String, Runnable> pending;

    public DelayedWorkTracker(WorkDispatcher dispatcher, WorkScheduler scheduler){
        this.dispatcher = dispatcher;
        this.scheduler = scheduler;
        this.pending = new HashMap<>();
    }

    /**
     * Schedules work to be handed to the dispatcher at its next run time, replacing any
     * pending run of the same work.
     *
     * @param workSpec Work being scheduled
     */
    public void schedule(final WorkSpec workSpec) {
        Runnable existing = pending.remove(workSpec.id);
        if (existing != null) {
            scheduler.cancel(existing);
        }
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG, "Scheduling work " + workSpec.id);
                dispatcher.schedule(workSpec);
            }
        };
        pending.put(workSpec.id, r);
        long now = System.currentTimeMillis();
        long triggerAt = workSpec.nextRunTime() - now;
        scheduler.scheduleWithDelay(triggerAt, r);
    }

    /**
     * Cancels work.
     *
     * @param workSpecId The id of the {@link WorkSpec} to cancel.
     */
    public void cancel(String workSpecId) {
        Runnable existing = pending.remove(workSpecId);
        if (existing != null) {
            scheduler.cancel(existing);
        }
    }
}
