/*
 * A final ProviderCredential that passes its provider id and token straight to the superclass.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class MicrosoftCredential extends ProviderCredential {

    public MicrosoftCredential(@NonNull String providerId, @NonNull String token) {
        super(providerId, token);
    }
}
