/*
 * Robolectric tests of sign-in helpers used with one FirebaseAuth instance. An e-mail password
 * credential signs in and becomes the current user, while misuse of the operations and empty or
 * malformed credential parts throw. ActionCodeSettingsCreator reads a safe-parcel by field id, and
 * AppVerificationListener turns each task outcome into a call on its a_2 request.
 */
package firebase.auth.internal

import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.auth.EmailAuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.AppVerificationResult

@RunWith(RobolectricTestRunner::class)
class SignInInternalsTest {
    private val auth = FirebaseAuth.getInstance()

    @Test
    fun emailCredentialSignInMakesTheUserCurrentThroughItsCallback() {
        val credential = EmailCredentialFactory.createPasswordCredential("ann@example.com", "secret")
        // The task is checked right after execute, with no wait, so this sign-in must finish
        // inside the call.
        val task = EmailCredentialSignInOperation(auth, false, null, credential as EmailAuthCredential).execute(null)
        assertTrue(task.isSuccessful)
        assertEquals("ann@example.com", auth.currentUser?.email)

        // linking needs a user; a reauth with a link-only credential needs its password
        assertThrows(NullPointerException::class.java) {
            EmailCredentialSignInOperation(auth, true, null, credential).execute(null)
        }
        // This link carries mode=signIn and an oobCode; the plain link in the next test has
        // neither and is refused by the same factory.
        val link = EmailCredentialFactory.createEmailLinkCredential(
            "ann@example.com", "https://example.com/login?mode=signIn&oobCode=abc") as EmailAuthCredential
        assertThrows(IllegalArgumentException::class.java) {
            EmailCredentialReauthOperation(auth, false, auth.currentUser, link).execute(null)
        }
    }

    @Test
    fun credentialsRefuseEmptyPartsAndLinksThatAreNotSignInLinks() {
        assertThrows(IllegalArgumentException::class.java) { EmailCredentialFactory.createPasswordCredential("ann@example.com", "") }
        assertThrows(IllegalArgumentException::class.java) {
            EmailCredentialFactory.createEmailLinkCredential("ann@example.com", "https://example.com/login")
        }
        assertThrows(IllegalArgumentException::class.java) { GoogleCredential("", "token") }
        assertThrows(IllegalArgumentException::class.java) { TotpMultiFactorGenerator.assertionForSignIn("enrollment", "") }
        // A non-empty code yields an assertion with factor id "totp".
        assertEquals("totp", TotpMultiFactorGenerator.assertionForSignIn("enrollment", "123456").factorId)
    }

    @Test
    fun creatorReadsFieldsByIdAndSkipsUnknownOnes() {
        val parcel = Parcel.obtain()
        // finishObjectHeader fills in the length this header reserves, which tells a reader where
        // the object ends and lets it skip fields it does not know.
        val header = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeString(parcel, 1, "https://example.com/finish", false)
        // Field ids are written out of order and id 42 matches no field, so the creator must place
        // each value by its id and pass over 42.
        SafeParcelWriter.writeString(parcel, 42, "a later field", false)
        SafeParcelWriter.writeBoolean(parcel, 5, true)
        SafeParcelWriter.writeInt(parcel, 9, 21)
        SafeParcelWriter.writeString(parcel, 10, "tenant-1", false)
        SafeParcelWriter.finishObjectHeader(parcel, header)
        parcel.setDataPosition(0)

        val settings = ActionCodeSettingsCreator().createFromParcel(parcel) as ActionCodeSettings
        assertEquals("https://example.com/finish", settings.url)
        assertTrue(settings.handleCodeInApp)
        // installApp and androidPackageName were never written, so they keep their defaults, false
        // and null.
        assertFalse(settings.installApp)
        assertEquals(21, settings.androidMinimumVersion)
        assertEquals("tenant-1", settings.tenantId)
        assertNull(settings.androidPackageName)
        parcel.recycle()
    }

    @Test
    fun appVerificationListenerHandsOnEachOutcome() {
        val seen = mutableListOf<String>()
        val request = object : a_2() {
            override fun onVerified(verificationId: String?, verificationToken: String?) {
                seen += "verified $verificationId $verificationToken"
            }

            override fun onFailed(e: Exception, appId: String?) {
                seen += "failed ${e.javaClass.simpleName} $appId"
            }
        }
        // "app-1" is what onFailed receives as appId; a verified call takes its id and token from
        // the task result instead.
        val listener = AppVerificationListener(auth, request, "app-1")
        listener.onComplete(Tasks.forResult(AppVerificationResult("id-1", "token-1")))
        listener.onComplete(Tasks.forException<Any>(AppVerificationException()))
        // A failure of any other type is not handed on as a failure: the request sees onVerified
        // with a null id and token, the last expected entry.
        listener.onComplete(Tasks.forException<Any>(IllegalStateException("network")))
        assertEquals(
            listOf("verified id-1 token-1", "failed AppVerificationException app-1", "verified null null"),
            seen)
    }
}
