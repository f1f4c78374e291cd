/*
 * Moves a ReviewItemNetwork through an Android Parcel by copying its three string fields by
 * reflection, using the same identity-key scheme as the popup wrapper. write emits a key and, for
 * an instance not yet seen, photoUrl, reviewMessage and name in that order. read consumes them in
 * the same order, so the two methods must change together.
 */
package belrevia.core.utils.domain.models.popups.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `ReviewItemNetwork$$Parcelable`(
    private var reviewItemNetwork: ReviewItemNetwork?
) : Parcelable, ParcelWrapper<ReviewItemNetwork> {

    /**
     * Each top-level write starts its own IdentityCollection, so shared instances are tracked only
     * within this parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(reviewItemNetwork, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ReviewItemNetwork? {
        return reviewItemNetwork
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ReviewItemNetwork$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ReviewItemNetwork$$Parcelable` {
                return `ReviewItemNetwork$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ReviewItemNetwork$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): ReviewItemNetwork? {
            // The identity key comes first. A known key returns the earlier instance without
            // reading fields, and a key still reserved raises an error.
            val readInt = parcel.readInt()
            if (collection.containsKey(readInt)) {
                if (collection.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get<ReviewItemNetwork>(readInt)
            }
            // The object is registered under a reserved id before its fields are read, then again
            // under the parcel key once it is complete.
            val reservedId = collection.reserve()
            val network = ReviewItemNetwork()
            collection.put(reservedId, network)
            // A string written as null reads back as null. Any field added to write must be read
            // here at the same position.
            InjectionUtil.setField(ReviewItemNetwork::class.java, network, "photoUrl", parcel.readString())
            InjectionUtil.setField(ReviewItemNetwork::class.java, network, "reviewMessage", parcel.readString())
            InjectionUtil.setField(ReviewItemNetwork::class.java, network, "name", parcel.readString())
            collection.put(readInt, network)
            return network
        }

        @JvmStatic
        fun write(network: ReviewItemNetwork?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // -1 means this instance has not been seen: a new key and all three fields are
            // written. Otherwise only the existing key is written, and read returns the instance
            // already built for it.
            val key = collection.getKey(network)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                parcel.writeInt(collection.put(network))
                parcel.writeString(InjectionUtil.getField(String::class.java, ReviewItemNetwork::class.java, network,
                    "photoUrl"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ReviewItemNetwork::class.java, network,
                    "reviewMessage"))
                parcel.writeString(InjectionUtil.getField(String::class.java, ReviewItemNetwork::class.java, network,
                    "name"))
            }
        }
    }
}
