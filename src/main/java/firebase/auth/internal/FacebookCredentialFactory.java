package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;

/**
 * Factory methods for facebookCredentials.
 */
public class FacebookCredentialFactory {
    @NonNull
    public static final String PROVIDER_ID = "facebook.com";

    @NonNull
    public static final String SIGN_IN_METHOD = "facebook.com";

    /**
     * Creates a Facebook {@link AuthCredential}.
     *
     * @param accessToken Facebook AccessToken.
     */
    @NonNull
    public static AuthCredential createFacebookCredential(@NonNull String accessToken) {
        // The token is passed through with no emptiness check. PROVIDER_ID and SIGN_IN_METHOD both
        // hold "facebook.com".
        return new FacebookAuthCredential(accessToken);
    }
}
