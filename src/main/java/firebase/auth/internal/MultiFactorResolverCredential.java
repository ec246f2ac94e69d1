/*
 * The pending credential string is stored as the superclass token, while the resolver is kept in a
 * final field and returned unchanged by getResolver. ProviderCredential checks only the provider
 * id for emptiness.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.firebase.auth.MultiFactorResolver;

/**
 * A {@link ProviderCredential} that also carries a {@link MultiFactorResolver}.
 */
public class MultiFactorResolverCredential extends ProviderCredential {

    private final MultiFactorResolver resolver;

    public MultiFactorResolverCredential(
            @NonNull String providerId,
            @NonNull String pendingCredential,
            @NonNull MultiFactorResolver resolver) {
        super(providerId, pendingCredential);
        this.resolver = resolver;
    }

    @NonNull
    public MultiFactorResolver getResolver() {
        return resolver;
    }
}
