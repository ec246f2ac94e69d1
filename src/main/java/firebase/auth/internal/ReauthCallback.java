package firebase.auth.internal;

import com.google.firebase.auth.FirebaseAuth;

/** Callback for reauthentication and linking, which updates the user like a sign in. */
public class ReauthCallback extends CredentialSignInCallback {

    public ReauthCallback(FirebaseAuth auth) {
        super(auth);
    }
}
