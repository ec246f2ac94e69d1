/*
 * Stand-in for Firebase Authentication's service types (see com.google.firebase.auth.FirebaseAuth):
 * a sign-in's token response, and the parcelled parts of a provider credential and a TOTP factor.
 */
package com.google.android.gms.internal.firebase_auth_api

import android.os.Parcel
import android.os.Parcelable

class zzahb(val accessToken: String)

/** A parcelled part that the stand-in keeps nothing of. */
abstract class EmptyPart : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}

private inline fun <reified T : EmptyPart> creatorOf(crossinline make: () -> T) = object : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel) = make()

    override fun newArray(size: Int) = arrayOfNulls<T>(size)
}

/** The provider's sign-in credential. */
class zzaic : EmptyPart() {
    companion object {
        @JvmField
        val CREATOR = creatorOf { zzaic() }
    }
}

/** A TOTP factor's details. */
class zzaia : EmptyPart() {
    companion object {
        @JvmField
        val CREATOR = creatorOf { zzaia() }
    }
}
