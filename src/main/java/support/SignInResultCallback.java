package support;

import com.google.android.gms.internal.firebase_auth_api.zzahb;
import com.google.firebase.auth.FirebaseUser;

/** Receives the backend response of a successful sign in, with its user. */
public interface SignInResultCallback {

    void onSignInResult(zzahb response, FirebaseUser user);
}
