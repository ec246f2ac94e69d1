/*
 * Runs one email-credential request against auth.e once a reCAPTCHA token, possibly null or empty,
 * is available. execute picks between two backend calls by the reauthenticating flag, and gives
 * each a new ReauthCallback for auth. In both branches the token is passed through unchanged,
 * together with auth.a and the stored user.
 */
package firebase.auth.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * An operation that reauthenticate a user with an email {@link AuthCredential}.
 */
public final class EmailCredentialReauthOperation extends support.RecaptchaOperation {

    public final FirebaseAuth auth;
    public final boolean reauthenticating;
    public final FirebaseUser user;
    public final EmailAuthCredential credential;

    /**
     * When {@code reauthenticating} is set, the whole credential is sent; otherwise its email and
     * password are sent separately for {@code user}.
     */
    public EmailCredentialReauthOperation(
            FirebaseAuth firebaseAuth,
            boolean reauthenticating,
            FirebaseUser user,
            EmailAuthCredential credential) {
        this.auth = firebaseAuth;
        this.reauthenticating = reauthenticating;
        this.user = user;
        this.credential = credential;
    }

    @Override
    public final Task execute(@Nullable String recaptchaToken) {
        // With the flag set, the whole EmailAuthCredential goes to zzq.
        if (reauthenticating) {
            TextUtils.isEmpty(recaptchaToken);
            return this.auth
                    .e
                    .zzq(
                            this.auth.a,
                            this.user,
                            this.credential,
                            recaptchaToken,
                            new ReauthCallback(auth));
        } else {
            // Otherwise the two values read by V0 and zze are sent separately to zzs, along with
            // the user's W0 value.
            final String email = credential.V0();
            final String password = credential.zze();
            if (!TextUtils.isEmpty(recaptchaToken)) {
                "Got reCAPTCHA token for reauth with ".concat(String.valueOf(email));
            }
            // checkNotEmpty makes this branch throw before zzs is invoked when the value from zze
            // is null or empty.
            return this.auth
                    .e
                    .zzs(
                            this.auth.a,
                            this.user,
                            email,
                            Preconditions.checkNotEmpty(password),
                            this.user.W0(),
                            recaptchaToken,
                            new ReauthCallback(auth));
        }
    }
}
