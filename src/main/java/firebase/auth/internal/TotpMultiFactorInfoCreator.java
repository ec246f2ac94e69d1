/*
 * Rebuilds a TotpMultiFactorInfo from a SafeParcel-encoded Parcel. It reads field ids 1 to 4, in
 * any order, until the end offset returned by validateObjectHeader, then passes them to the
 * constructor in id order.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.firebase.auth.TotpMultiFactorInfo;

public final class TotpMultiFactorInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String factorUid = null;
        String displayName = null;
        zzaia totpInfo = null;
        // Starts at 0, so a parcel without field 3 gives an enrollment timestamp of 0; the strings
        // and totpInfo likewise stay null when absent.
        long enrollmentTimestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    factorUid = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    enrollmentTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    // zzaia.CREATOR decodes the nested object in place from the same Parcel.
                    totpInfo = SafeParcelReader.createParcelable(parcel, header, zzaia.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TotpMultiFactorInfo(factorUid, displayName, enrollmentTimestamp, totpInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TotpMultiFactorInfo[size];
    }
}
