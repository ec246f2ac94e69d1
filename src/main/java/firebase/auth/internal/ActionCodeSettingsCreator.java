/*
 * Rebuilds an ActionCodeSettings from a SafeParcel-encoded Parcel. createFromParcel reads the
 * object header to learn where the object ends, then walks field headers up to that point and
 * stores each recognized field id in a local. It then passes all ten values to the
 * ActionCodeSettings constructor in id order 1 through 10. Fields may arrive in any order, and a
 * field that never appears keeps its default of null, false or 0.
 */
package firebase.auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.ActionCodeSettings;

public final class ActionCodeSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // Despite its name, parcelStart holds the offset where this object ends, as returned by
        // validateObjectHeader; both the loop and ensureAtEnd test against it.
        int parcelStart = SafeParcelReader.validateObjectHeader(in);
        String url = null;
        String iOSBundle = null;
        String androidPackageName = null;
        String dynamicLinkDomain = null;
        String continueUrl = null;
        String linkDomain = null;
        String tenantId = null;
        boolean handleCodeInApp = false;
        boolean installApp = false;
        int androidMinimumVersion = 0;

        // Each pass consumes one field header plus its payload; if an id repeats, the later value
        // overwrites the earlier one.
        while (in.dataPosition() < parcelStart) {
            int param = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(param)) {
                case 1:
                    url = SafeParcelReader.createString(in, param);
                    break;
                case 2:
                    iOSBundle = SafeParcelReader.createString(in, param);
                    break;
                case 3:
                    androidPackageName = SafeParcelReader.createString(in, param);
                    break;
                case 4:
                    dynamicLinkDomain = SafeParcelReader.createString(in, param);
                    break;
                case 5:
                    handleCodeInApp = SafeParcelReader.readBoolean(in, param);
                    break;
                case 6:
                    continueUrl = SafeParcelReader.createString(in, param);
                    break;
                case 7:
                    installApp = SafeParcelReader.readBoolean(in, param);
                    break;
                case 8:
                    linkDomain = SafeParcelReader.createString(in, param);
                    break;
                case 9:
                    androidMinimumVersion = SafeParcelReader.readInt(in, param);
                    break;
                case 10:
                    tenantId = SafeParcelReader.createString(in, param);
                    break;
                default:
                    // Skipping unknown ids lets a parcel written with extra fields still be read
                    // instead of failing.
                    SafeParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, parcelStart);
        return new ActionCodeSettings(
                url,
                iOSBundle,
                androidPackageName,
                dynamicLinkDomain,
                handleCodeInApp,
                continueUrl,
                installApp,
                linkDomain,
                androidMinimumVersion,
                tenantId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActionCodeSettings[size];
    }
}
