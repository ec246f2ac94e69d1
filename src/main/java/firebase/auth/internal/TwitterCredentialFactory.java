package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.TwitterAuthCredential;

/**
 * Factory methods for twitterCredentials.
 */
public class TwitterCredentialFactory {
    @NonNull
    public static final String PROVIDER_ID = "twitter.com";

    @NonNull
    public static final String SIGN_IN_METHOD = "twitter.com";

    /**
     * Creates a Twitter {@link AuthCredential}.
     *
     * @param token The Twitter access token associated with the Twitter account.
     * @param secret The Twitter secret associated with the Twitter account.
     */
    @NonNull
    public static AuthCredential createTwitterCredential(@NonNull String token,
            @NonNull String secret) {
        // The token and secret are passed through with no emptiness check. PROVIDER_ID and
        // SIGN_IN_METHOD both hold "twitter.com".
        return new TwitterAuthCredential(token, secret);
    }
}
