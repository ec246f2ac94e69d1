/*
 * Finishes an app verification step. When the verification Task completes, onComplete either hands
 * a failure to FirebaseAuth.i0 or forwards the outcome to g0 on the stored FirebaseAuth, in both
 * cases with the callback given at construction.
 */
package firebase.auth.internal;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Listener invoked once application identity validation has completed.
 */
public final class AppVerificationListener implements OnCompleteListener {

    public final FirebaseAuth auth;
    public final com.google.firebase.auth.a_2 callback;
    public final String appId;

    public AppVerificationListener(
            FirebaseAuth firebaseAuth, com.google.firebase.auth.a_2 callback, String appId) {
        this.auth = firebaseAuth;
        this.callback = callback;
        this.appId = appId;
    }

    @Override
    public final void onComplete(Task task) {
        String recaptchaVerificationId = null;
        String recaptchaVerificationToken = null;
        // A failure that is an AppVerificationException goes to i0 together with appId, and the
        // method ends there; any other failure falls through, so g0 still runs with both values
        // left null.
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            if (e instanceof AppVerificationException) {
                FirebaseAuth.i0((AppVerificationException) e, callback, this.appId);
                return;
            }
        } else {
            recaptchaVerificationId = ((support.AppVerificationResult) task.getResult()).verificationId;
            recaptchaVerificationToken = ((support.AppVerificationResult) task.getResult()).verificationToken;
        }
        this.auth.g0(callback, recaptchaVerificationId, recaptchaVerificationToken);
    }
}
