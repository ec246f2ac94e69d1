package support;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/**
 * A backend request that may carry a reCAPTCHA token.
 */
public abstract class RecaptchaOperation {

    /**
     * Sends the request with {@code recaptchaToken}, which may be null or empty.
     */
    public abstract Task execute(@Nullable String recaptchaToken);
}
