package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.internal.zzag;

/**
 * Creates TOTP secrets and {@link TotpMultiFactorAssertion}s for enrollment and sign-in.
 */
public final class TotpMultiFactorGenerator {

    /**
     * Factor ID for a Time Based One Time Password (TOTP), used to enroll or sign-in with TOTP
     * second factor.
     */
    @NonNull
    public static final String FACTOR_ID = "totp";

    /**
     * Requests a {@link TotpSecret} for the given multi-factor session.
     */
    @NonNull
    public static Task<TotpSecret> generateSecret(@NonNull MultiFactorSession session) {
        // A null session throws here rather than at the cast.
        Preconditions.checkNotNull(session);
        // Only a zzag session is accepted; any other MultiFactorSession throws ClassCastException.
        // The FirebaseAuth instance comes from the session, not from the default app.
        zzag mfaSession = (zzag) session;
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(mfaSession.x.n1());
        return firebaseAuth.B0(mfaSession);
    }

    /**
     * Returns a TOTP multi-factor assertion used to complete multi-factor enrollment.
     */
    @NonNull
    public static TotpMultiFactorAssertion assertionForEnrollment(
            @NonNull TotpSecret secret, @NonNull String oneTimePassword) {
        // Both arguments must be non-null. The result carries the secret and no verification code,
        // and an empty oneTimePassword is rejected by the assertion constructor.
        return new TotpMultiFactorAssertion(
                Preconditions.checkNotNull(oneTimePassword), Preconditions.checkNotNull(secret), null);
    }

    /**
     * Returns a TOTP multi-factor assertion used to sign in with a second factor.
     */
    @NonNull
    public static TotpMultiFactorAssertion assertionForSignIn(
            @NonNull String enrollmentId, @NonNull String oneTimePassword) {
        // Both arguments must be non-null. The result carries no secret.
        return new TotpMultiFactorAssertion(
                Preconditions.checkNotNull(oneTimePassword),
                null,
                Preconditions.checkNotNull(enrollmentId));
    }
}
