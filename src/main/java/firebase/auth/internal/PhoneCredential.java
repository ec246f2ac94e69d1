/*
 * A final ProviderCredential subclass that hands both of its arguments unchanged to the
 * superclass.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;

public final class PhoneCredential extends ProviderCredential {

    public PhoneCredential(@NonNull String providerId, @NonNull String token) {
        super(providerId, token);
    }
}
