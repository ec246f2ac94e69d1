package firebase.auth.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * An operation that sign up a user with an email and password.
 */
public final class EmailSignUpOperation extends support.RecaptchaOperation {

    public final FirebaseAuth auth;
    public final String email;
    public final String password;

    /**
     * {@code email} and {@code password} are the user's email and password to sign up with.
     */
    public EmailSignUpOperation(FirebaseAuth firebaseAuth, String email, String password) {
        this.auth = firebaseAuth;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Task execute(@Nullable String recaptchaToken) {
        if (!TextUtils.isEmpty(recaptchaToken)) {
            "Got reCAPTCHA token for sign up with email ".concat(String.valueOf(this.email));
        }
        // A null or empty token is forwarded as is, with auth.k alongside.
        // CredentialSignInCallback receives the result, so success runs the same update as
        // credential sign-in.
        return this.auth
                .e
                .zzd(
                        this.auth.a,
                        this.email,
                        this.password,
                        this.auth.k,
                        recaptchaToken,
                        new CredentialSignInCallback(auth));
    }
}
