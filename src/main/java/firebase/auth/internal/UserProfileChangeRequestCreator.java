/*
 * Rebuilds a UserProfileChangeRequest from a SafeParcel-encoded Parcel. It reads field ids 2 to 5
 * in any order up to the end offset, then passes them to the constructor in id order.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.UserProfileChangeRequest;

public final class UserProfileChangeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String displayName = null;
        String photoUri = null;
        // Both clear flags stay false unless ids 4 or 5 are present, and absent strings stay null.
        boolean clearDisplayName = false;
        boolean clearPhotoUri = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // No case handles id 1, so such a field falls to the default branch and is skipped
            // like any unknown id.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    photoUri = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    clearDisplayName = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    clearPhotoUri = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading stopped anywhere but exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserProfileChangeRequest(displayName, photoUri, clearDisplayName, clearPhotoUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserProfileChangeRequest[size];
    }
}
