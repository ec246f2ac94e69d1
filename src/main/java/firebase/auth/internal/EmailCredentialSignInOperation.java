package firebase.auth.internal;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * An operation that link or sign in a user with an email {@link AuthCredential}.
 */
public final class EmailCredentialSignInOperation extends support.RecaptchaOperation {

    public final FirebaseAuth auth;
    public final boolean linking;
    public final FirebaseUser user;
    public final EmailAuthCredential credential;

    /**
     * When {@code linking} is set, the request is made for the non-null {@code user};
     * otherwise the {@code credential} is used on its own.
     */
    public EmailCredentialSignInOperation(
            FirebaseAuth firebaseAuth,
            boolean linking,
            FirebaseUser user,
            EmailAuthCredential credential) {
        this.auth = firebaseAuth;
        this.linking = linking;
        this.user = user;
        this.credential = credential;
    }

    @Override
    public final Task execute(@Nullable String recaptchaToken) {
        TextUtils.isEmpty(recaptchaToken);
        // When linking, a null user throws before any request is made, and the result goes through
        // ReauthCallback.
        if (linking) {
            return this.auth
                    .e
                    .zzr(
                            this.auth.a,
                            Preconditions.checkNotNull(this.user),
                            this.credential,
                            recaptchaToken,
                            new ReauthCallback(auth));
        } else {
            // Without linking, only the credential is sent, and CredentialSignInCallback handles
            // the result. A null or empty token is forwarded unchanged.
            return this.auth.e.zzF(
                    this.auth.a, this.credential, recaptchaToken, new CredentialSignInCallback(auth));
        }
    }
}
