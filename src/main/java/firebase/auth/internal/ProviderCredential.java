package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Base class that pairs a non-empty provider id with a token.
 */
public class ProviderCredential extends common.TokenHolder {

    private final String providerId;

    public ProviderCredential(@NonNull String providerId, @NonNull String token) {
        super(token);
        // The token goes to the superclass first. An empty providerId then throws, so every
        // subclass inherits the non-empty rule.
        this.providerId = Preconditions.checkNotEmpty(providerId);
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }
}
