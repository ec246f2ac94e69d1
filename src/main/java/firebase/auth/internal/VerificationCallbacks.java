/*
 * Abstract hooks for three verification outcomes; onFailed may receive a null error code and
 * message.
 */
package firebase.auth.internal;

import androidx.annotation.Nullable;

/**
 * Callbacks for verification results.
 */
public abstract class VerificationCallbacks {

    public abstract void onVerified(boolean isAutoVerified);

    public abstract void onSignedIn(boolean authFailed);

    public abstract void onFailed(@Nullable String errorCode, @Nullable String errorMessage);
}
