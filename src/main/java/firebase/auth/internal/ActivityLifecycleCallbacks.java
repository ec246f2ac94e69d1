package firebase.auth.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Callbacks for activity lifecycle changes.
 */
public abstract class ActivityLifecycleCallbacks {

    /**
     * Called when the Activity is started.
     */
    public abstract void onActivityStarted(@NonNull Activity activity);

    /**
     * Called when the Activity is paused.
     */
    public abstract void onActivityPaused(@NonNull Activity activity);

    /**
     * Called when the Activity is stopped.
     */
    public abstract void onActivityStopped(@NonNull Activity activity);
}
