/*
 * Wraps a PopupItemNetwork so it can cross Android Parcel boundaries, copying its seven fields by
 * reflection instead of through the constructor. write and read share one layout: an identity key,
 * then popupType, welcomeTextType, the nested extra object, designId, logId, lossWarningUrl and
 * lossWarningDesignId. Any change to the order in one must be mirrored in the other. One
 * IdentityCollection is threaded through both calls and through the nested extra wrapper, so an
 * instance reached twice is written once and restored as the same object.
 */
package belrevia.core.utils.domain.models.popups.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `PopupItemNetwork$$Parcelable`(
    private var popupItemNetwork: PopupItemNetwork?
) : Parcelable, ParcelWrapper<PopupItemNetwork> {

    /**
     * Each top-level write starts a fresh IdentityCollection, so shared instances are tracked only
     * within this one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(popupItemNetwork, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): PopupItemNetwork? {
        return popupItemNetwork
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`PopupItemNetwork$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `PopupItemNetwork$$Parcelable` {
                // Pairs with writeToParcel: a fresh collection means keys are resolved only
                // against objects read from this parcel.
                return `PopupItemNetwork$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`PopupItemNetwork$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): PopupItemNetwork? {
            // The first int is the identity key written by write. A key already in the collection
            // means this object was read earlier from the same parcel.
            val readInt = parcel.readInt()
            if (collection.containsKey(readInt)) {
                // A key still marked reserved raises an error instead of returning that entry.
                if (collection.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get<PopupItemNetwork>(readInt)
            }
            // The new instance is registered before its fields are read, so the nested extra read
            // already finds it in the collection.
            val reservedId = collection.reserve()
            // Every field below is overwritten from the parcel, so the empty string and zeros set
            // by the no-argument constructor do not survive.
            val network = PopupItemNetwork()
            collection.put(reservedId, network)
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "popupType", parcel.readString())
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "welcomeTextType", parcel.readString())
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "extra",
                `PopupItemExtraNetwork$$Parcelable`.read(parcel, collection))
            // A negative marker means the value was written as null
            val designId: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "designId", designId)
            // Same marker scheme as designId, but the value after the 1 is a long.
            val logId: Long? = if (parcel.readInt() < 0) null else parcel.readLong()
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "logId", logId)
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "lossWarningUrl", parcel.readString())
            // Same test with the condition reversed: a marker of 0 or more means a value follows.
            val lossWarningDesignId: Int? = if (parcel.readInt() >= 0) parcel.readInt() else null
            InjectionUtil.setField(PopupItemNetwork::class.java, network, "lossWarningDesignId", lossWarningDesignId)
            // Stores the finished object under the key read from the parcel, so later references
            // with that key return this instance.
            collection.put(readInt, network)
            return network
        }

        @JvmStatic
        fun write(network: PopupItemNetwork?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey gives -1 for an instance not yet written to this parcel. Otherwise only its
            // key is written, and read resolves that key to the copy it already built.
            val key = collection.getKey(network)
            if (key != -1) {
                parcel.writeInt(key)
            } else {
                // put assigns the new key, and that key goes out before the fields, matching the
                // first readInt in read.
                parcel.writeInt(collection.put(network))
                parcel.writeString(InjectionUtil.getField(String::class.java, PopupItemNetwork::class.java, network,
                    "popupType"))
                parcel.writeString(InjectionUtil.getField(String::class.java, PopupItemNetwork::class.java, network,
                    "welcomeTextType"))
                `PopupItemExtraNetwork$$Parcelable`.write(InjectionUtil.getField(PopupItemExtraNetwork::class.java,
                    PopupItemNetwork::class.java, network, "extra"), parcel, flags, collection)
                // Nullable numbers use a marker int: -1 for null, or 1 followed by the value.
                // Strings go through writeString, which accepts null on its own.
                if (InjectionUtil.getField(Int::class.javaObjectType, PopupItemNetwork::class.java, network,
                        "designId") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, PopupItemNetwork::class.java,
                        network, "designId"))
                }
                if (InjectionUtil.getField(Long::class.javaObjectType, PopupItemNetwork::class.java, network,
                        "logId") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeLong(InjectionUtil.getField(Long::class.javaObjectType, PopupItemNetwork::class.java,
                        network, "logId"))
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, PopupItemNetwork::class.java, network,
                    "lossWarningUrl"))
                if (InjectionUtil.getField(Int::class.javaObjectType, PopupItemNetwork::class.java, network,
                        "lossWarningDesignId") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, PopupItemNetwork::class.java,
                        network, "lossWarningDesignId"))
                }
            }
        }
    }
}
