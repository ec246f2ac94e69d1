/*
 * Inherits the sign-in success handling of CredentialSignInCallback, while onFailure drops any
 * Status it receives without acting on it.
 */
package firebase.auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

/**
 * A {@link CredentialSignInCallback} that ignores failure statuses.
 */
public final class NoOpSignInCallback extends CredentialSignInCallback implements support.FailureStatusCallback {

    public NoOpSignInCallback(FirebaseAuth auth) {
        super(auth);
    }

    @Override
    public final void onFailure(Status status) {
    }
}
