/*
 * Rebuilds an EmailAuthCredential from a SafeParcel-encoded Parcel. It reads field ids 1 to 5 in
 * any order up to the end offset from validateObjectHeader, then calls the constructor with them
 * in id order.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.EmailAuthCredential;

public final class EmailAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelStart = SafeParcelReader.validateObjectHeader(in);
        String email = null;
        String password = null;
        String emailLink = null;
        String tenantId = null;
        boolean forceRefresh = false;
        // Absent fields stay null, and forceRefresh stays false; for example, a parcel with only
        // ids 1 and 2 gives a credential with email and password set and the other three at their
        // defaults.
        while (in.dataPosition() < parcelStart) {
            int param = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(param)) {
                case 1:
                    email = SafeParcelReader.createString(in, param);
                    break;
                case 2:
                    password = SafeParcelReader.createString(in, param);
                    break;
                case 3:
                    emailLink = SafeParcelReader.createString(in, param);
                    break;
                case 4:
                    tenantId = SafeParcelReader.createString(in, param);
                    break;
                case 5:
                    forceRefresh = SafeParcelReader.readBoolean(in, param);
                    break;
                default:
                    // Unknown ids are skipped so the loop keeps its place in the parcel.
                    SafeParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, parcelStart);
        return new EmailAuthCredential(email, password, emailLink, tenantId, forceRefresh);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmailAuthCredential[size];
    }
}
