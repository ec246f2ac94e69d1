/*
 * A non-final ProviderCredential subclass that passes its provider id and token unchanged.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public class YahooCredential extends ProviderCredential {
    public YahooCredential(@NonNull String providerId, @NonNull String token) {
        super(providerId, token);
    }
}
