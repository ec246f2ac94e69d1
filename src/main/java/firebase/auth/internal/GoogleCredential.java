/*
 * A non-final ProviderCredential subclass that only forwards its provider id and token.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public class GoogleCredential extends ProviderCredential {
    public GoogleCredential(@NonNull String providerId, @NonNull String token) {
        super(providerId, token);
    }
}
