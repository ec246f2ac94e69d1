package firebase.auth.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

/**
 * An operation that sends a sign in email link to recipient's email.
 */
public final class EmailLinkSignInOperation extends support.RecaptchaOperation {

    public final FirebaseAuth auth;
    public final String email;
    public final ActionCodeSettings settings;

    /**
     * {@code settings} contains the {@link ActionCodeSettings} to send to the backend, and {@code
     * email} is the recipient's email that the email link will be sent to.
     */
    public EmailLinkSignInOperation(
            FirebaseAuth firebaseAuth, String email, ActionCodeSettings settings) {
        this.auth = firebaseAuth;
        this.email = email;
        this.settings = settings;
    }

    @Override
    public final Task execute(@Nullable String recaptchaToken) {
        if (!TextUtils.isEmpty(recaptchaToken)) {
            "Got reCAPTCHA token for email link sign in for ".concat(String.valueOf(this.email));
        }
        // As with password reset, no callback is passed. The settings object and a null or empty
        // token are forwarded unchanged, and the Task is returned as given.
        return this.auth
                .e
                .zzz(
                        this.auth.a,
                        this.email,
                        this.settings,
                        this.auth.k,
                        recaptchaToken);
    }
}
