/*
 * Wraps a WelcomeMessage so it can travel in an Android Parcel. write emits an identity key, then
 * messageText, a presence marker with messageId, and finally status. read consumes the same
 * sequence in the same order, so a change to one side must be mirrored in the other. An
 * IdentityCollection maps keys to instances: write emits an already-known key on its own, and read
 * returns the stored instance for such a key.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `WelcomeMessage$$Parcelable` : Parcelable, ParcelWrapper<WelcomeMessage> {
    private var welcomeMessage: WelcomeMessage

    constructor(welcomeMessage: WelcomeMessage) {
        this.welcomeMessage = welcomeMessage
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`WelcomeMessage$$Parcelable`> =
            object : Parcelable.Creator<`WelcomeMessage$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `WelcomeMessage$$Parcelable` {
                    return `WelcomeMessage$$Parcelable`(read(`in`, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`WelcomeMessage$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(
            `in`: Parcel,
            identityCollection: IdentityCollection
        ): WelcomeMessage {
            val hashCode = `in`.readInt()

            if (identityCollection.containsKey(hashCode)) {
                if (identityCollection.isReserved(hashCode)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(hashCode) as WelcomeMessage
                }
            } else {
                // A slot is reserved and filled with the new instance before any field is read.
                // Once all fields are in, the instance is stored again under the key taken from
                // the parcel.
                val wmp = identityCollection.reserve()
                // The no-argument call works because every constructor parameter defaults to null,
                // and the fields are assigned afterwards.
                val welcomeMessage = WelcomeMessage()
                identityCollection.put(wmp, welcomeMessage)
                welcomeMessage.messageText = `in`.readString()
                // A negative marker means the id was written as null
                val presenceMarker = `in`.readInt()
                val messageId: Int?
                if (presenceMarker < 0) {
                    messageId = null
                } else {
                    messageId = `in`.readInt()
                }
                welcomeMessage.messageId = messageId
                welcomeMessage.status = `in`.readString()
                identityCollection.put(hashCode, welcomeMessage)
                return welcomeMessage
            }
        }

        @JvmStatic
        fun write(
            welcomeMessage: WelcomeMessage,
            out: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            val wmp = identityCollection.getKey(welcomeMessage)

            // A getKey result other than -1 is written alone with no fields, which matches the early
            // return in read.
            if (wmp != -1) {
                out.writeInt(wmp)
            } else {
                // put returns the new key for this instance, and read later picks that key up as
                // hashCode.
                out.writeInt(identityCollection.put(welcomeMessage))
                out.writeString(welcomeMessage.messageText)
                val messageId = welcomeMessage.messageId

                if (messageId == null) {
                    // A null id is written as -1. A non-null id writes 1 and then the value, so an
                    // id of 7 becomes the ints 1, 7.
                    out.writeInt(-1)
                } else {
                    out.writeInt(1)
                    out.writeInt(messageId)
                }
                out.writeString(welcomeMessage.status)
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each call creates a new IdentityCollection, so keys start fresh for each top-level parcel.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        write(welcomeMessage, dest!!, flags, IdentityCollection())
    }

    override fun getParcel(): WelcomeMessage {
        return welcomeMessage
    }
}
