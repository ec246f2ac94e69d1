package firebase.auth.internal;

/**
 * Thrown when application identity validation fails.
 */
public class AppVerificationException extends Exception {
}
