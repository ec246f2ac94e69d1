package firebase.auth.internal;

import androidx.annotation.NonNull;

/**
 * Proof of a second factor, used for enrollment or sign-in completion.
 */
public abstract class MultiFactorAssertion {

    /** The ID of the factor this assertion is for. */
    @NonNull
    public abstract String getFactorId();
}
