/*
 * Adds nothing to ProviderCredential, which stores the token and rejects an empty provider id.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class GitHubCredential extends ProviderCredential {
    public GitHubCredential(@NonNull String providerId, @NonNull String token) {
        super(providerId, token);
    }
}
