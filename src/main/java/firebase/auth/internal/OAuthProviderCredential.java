/*
 * Forwards its provider id and pending credential to ProviderCredential, which keeps the pending
 * credential as its token.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class OAuthProviderCredential extends ProviderCredential {

    public OAuthProviderCredential(@NonNull String providerId, @NonNull String pendingCredential) {
        super(providerId, pendingCredential);
    }
}
