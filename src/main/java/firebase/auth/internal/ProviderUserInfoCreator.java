/*
 * Rebuilds a zze object from a SafeParcel-encoded Parcel. Six string fields and one nested zzaic
 * are read by field id, in any order, up to the object's end offset, then passed to the zze
 * constructor in id order 1 to 7.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaic;
import com.google.firebase.auth.zze;

public final class ProviderUserInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        String idToken = null;
        String accessToken = null;
        zzaic signInCredential = null;
        String pendingToken = null;
        String secret = null;
        String nonce = null;
        // A field that is absent keeps null, so a parcel carrying only id 1 yields a zze with just
        // providerId set.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    providerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    accessToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    // The nested object is decoded by zzaic.CREATOR from the same Parcel,
                    // consuming its bytes before the loop continues.
                    signInCredential = SafeParcelReader.createParcelable(parcel, header, zzaic.CREATOR);
                    break;
                case 5:
                    pendingToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    secret = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    nonce = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Skipping unknown ids keeps the read position aligned with the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading ends anywhere but exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zze(providerId, idToken, accessToken, signInCredential, pendingToken, secret, nonce);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zze[size];
    }
}
