package support;

/**
 * The outcome of a successful application identity validation.
 */
public final class AppVerificationResult {

    public final String verificationId;
    public final String verificationToken;

    public AppVerificationResult(String verificationId, String verificationToken) {
        this.verificationId = verificationId;
        this.verificationToken = verificationToken;
    }
}
