/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app's
 * code calls, doing their plain work.
 */
package com.anythink.core.common.thread.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs worker tasks on a small pool; the priority is not used. */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(WorkerTask task, int priority) {
        pool.execute(task);
    }
}
