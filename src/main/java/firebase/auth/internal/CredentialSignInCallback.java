/*
 * Applies a sign-in backend response: the response is first stored on the user through r1, and
 * then the user and response go to FirebaseAuth.b0 with the flag true.
 */
package firebase.auth.internal;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzahb;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/** Callback for sign in, which updates the user with the backend response. */
@VisibleForTesting
public class CredentialSignInCallback implements support.SignInResultCallback {

    public final FirebaseAuth auth;

    public CredentialSignInCallback(FirebaseAuth auth) {
        this.auth = auth;
    }

    @Override
    public final void onSignInResult(zzahb response, FirebaseUser user) {
        // Both arguments must be non-null; checkNotNull throws before the user is touched.
        Preconditions.checkNotNull(response);
        Preconditions.checkNotNull(user);
        user.r1(response);
        auth.b0(user, response, true);
    }
}
