/*
 * Declares what a TOTP secret offers: account name, code length and interval, enrollment
 * completion time, shared key and OTP auth URI. It can also build a QR-code URL, set the issuer
 * and open an OTP app from an Activity.
 */
package firebase.auth.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * A TOTP secret used for multi-factor enrollment.
 */
public interface TotpSecret {

    @NonNull
    String getAccountName();

    int getCodeIntervalSeconds();

    int getCodeLength();

    long getEnrollmentCompletionTime();

    @NonNull
    String generateQrCodeUrl(@NonNull String accountName, @NonNull String issuer);

    @NonNull
    String getDisplayName();

    @NonNull
    String getOtpAuthUri();

    @NonNull
    String getSharedSecretKey();

    void setIssuer(@NonNull String issuer);

    void openInOtpApp(
            @NonNull String accountName, @NonNull String issuer, @NonNull Activity activity);
}
