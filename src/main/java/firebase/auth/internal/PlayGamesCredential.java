/*
 * A final ProviderCredential subclass that only forwards its provider id and token.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class PlayGamesCredential extends ProviderCredential {

    public PlayGamesCredential(@NonNull String providerId, @NonNull String token) {
        super(providerId, token);
    }
}
