/*
 * Holds the data for a TOTP assertion: a required verification id plus an optional secret and an
 * optional code, all fixed at construction and exposed by getters. getFactorId answers
 * TotpMultiFactorGenerator.FACTOR_ID. The generator builds enrollment assertions with a secret and
 * no verificationCode, and sign-in assertions with a verificationCode and no secret.
 */
package firebase.auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

/**
 * A multi-factor assertion for the TOTP factor, used for enrollment or sign-in completion.
 */
public class TotpMultiFactorAssertion extends MultiFactorAssertion {

    public final String verificationId;

    @Nullable
    public final TotpSecret secret;

    @Nullable
    public final String verificationCode;

    public TotpMultiFactorAssertion(
            @NonNull String verificationId,
            @Nullable TotpSecret secret,
            @Nullable String verificationCode) {
        // checkNotEmpty throws on a null or empty id, so getVerificationId never returns one.
        this.verificationId = Preconditions.checkNotEmpty(verificationId);
        this.secret = secret;
        this.verificationCode = verificationCode;
    }

    @NonNull
    @Override
    public String getFactorId() {
        return TotpMultiFactorGenerator.FACTOR_ID;
    }

    @Nullable
    public final TotpSecret getSecret() {
        return secret;
    }

    @Nullable
    public final String getVerificationCode() {
        return verificationCode;
    }

    @NonNull
    public final String getVerificationId() {
        return verificationId;
    }
}
