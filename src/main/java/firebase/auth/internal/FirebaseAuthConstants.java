package firebase.auth.internal;

import androidx.annotation.NonNull;

/**
 * Constants used in Firebase Auth.
 */
public interface FirebaseAuthConstants {

    /**
     * Holds "firebase", which differs from the provider IDs in the credential factories.
     */
    @NonNull
    public static final String FIREBASE_PROVIDER_ID = "firebase";
}
