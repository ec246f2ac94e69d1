package support;

import com.google.android.gms.common.api.Status;

/** Receives the status of a failed request. */
public interface FailureStatusCallback {

    void onFailure(Status status);
}
