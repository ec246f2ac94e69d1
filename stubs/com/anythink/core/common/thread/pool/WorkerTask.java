/*
 * Stand-in for the AnyThink (TopOn) ad SDK, which is not served: only the members the app's
 * code calls, doing their plain work.
 */
package com.anythink.core.common.thread.pool;

public abstract class WorkerTask implements Runnable {
}
