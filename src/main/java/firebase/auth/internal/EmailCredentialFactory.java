package firebase.auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthCredential;

/**
 * Factory methods for emailCredentials.
 */
public class EmailCredentialFactory {

    /**
     * PASSWORD_PROVIDER_ID and PASSWORD_SIGN_IN_METHOD hold the same value "password"; the
     * email-link constant below differs.
     */
    @NonNull
    public static final String PASSWORD_PROVIDER_ID = "password";

    @NonNull
    public static final String EMAIL_LINK_PROVIDER_ID = "emailLink";

    @NonNull
    public static final String PASSWORD_SIGN_IN_METHOD = "password";

    /**
     * Creates an {@link AuthCredential} for a user with an email and password.
     *
     * @param email    user account email address
     * @param password user account password
     */
    @NonNull
    public static AuthCredential createPasswordCredential(
            @NonNull String email, @NonNull String password) {
        // An empty or null email or password throws here, before any credential exists.
        Preconditions.checkNotEmpty(email);
        Preconditions.checkNotEmpty(password);
        // The link and tenant ID are null and the flag is false, so this credential carries only
        // the email and password.
        return new EmailAuthCredential(
                email,
                password,
                null,
                null,
                false);
    }

    /**
     * Creates an {@link AuthCredential} for a user with an email and email link.
     *
     * @param email     the email address of the user
     * @param emailLink the email link sent to the user's email address
     * @throws IllegalArgumentException if the given link is not a valid email link.
     */
    @NonNull
    public static AuthCredential createEmailLinkCredential(
            @NonNull String email, @NonNull String emailLink) {
        // A link that X0 rejects throws IllegalArgumentException, and nothing is built. The email
        // is passed on without an emptiness check.
        if (!EmailAuthCredential.X0(emailLink)) {
            throw new IllegalArgumentException(
                    "Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to"
                            + " determine this before calling this function");
        }
        return new EmailAuthCredential(
                email, null, emailLink, null, false);
    }
}
