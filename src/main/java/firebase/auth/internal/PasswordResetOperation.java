package firebase.auth.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

/**
 * An operation that sends a password reset email.
 */
public final class PasswordResetOperation extends support.RecaptchaOperation {

    public final FirebaseAuth auth;
    public final String email;
    public final ActionCodeSettings settings;

    /**
     * {@code email} is the recipient's email that the password reset email will be sent to.
     * {@code settings} contains the {@link ActionCodeSettings} to send to the backend.
     */
    public PasswordResetOperation(
            FirebaseAuth firebaseAuth, String email, ActionCodeSettings settings) {
        this.auth = firebaseAuth;
        this.email = email;
        this.settings = settings;
    }

    @Override
    public final Task execute(@Nullable String recaptchaToken) {
        if (!TextUtils.isEmpty(recaptchaToken)) {
            "Got reCAPTCHA token for password reset of email ".concat(String.valueOf(this.email));
        }
        // No sign-in callback is passed here, and the Task from zzy is returned as given. A null
        // or empty token and the settings are forwarded unchanged.
        return this.auth
                .e
                .zzy(
                        this.auth.a,
                        this.email,
                        this.settings,
                        this.auth.k,
                        recaptchaToken);
    }
}
