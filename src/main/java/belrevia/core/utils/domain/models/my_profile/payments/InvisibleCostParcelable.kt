/*
 * Carries an InvisibleCost through an Android Parcel inside a Parcelable wrapper. The write side
 * first emits an identity int. Only when the instance is new in the current IdentityCollection
 * does it then emit four fields (durationDays, coins, serviceId, order), each as -1 for null or as
 * 1 followed by the value. The read side expects exactly this sequence, returns a previously built
 * instance for a repeated identity, and raises an error if an identity is requested while its
 * object is still being built. Fields are reached by reflection using name strings that must match
 * InvisibleCost's declared field names.
 */
package belrevia.core.utils.domain.models.my_profile.payments

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * getParcel hands back the wrapped instance, and writeToParcel serializes it.
 */
class `InvisibleCost$$Parcelable`(private val invisibleCost: InvisibleCost): Parcelable,
    ParcelWrapper<InvisibleCost> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write uses a new IdentityCollection, so identities restart for every
        // parcel.
        write(invisibleCost, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): InvisibleCost {
        return invisibleCost
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`InvisibleCost$$Parcelable`> = object : Parcelable.Creator<`InvisibleCost$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `InvisibleCost$$Parcelable` {
                // The read side also begins with an empty IdentityCollection, mirroring
                // writeToParcel.
                return `InvisibleCost$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`InvisibleCost$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): InvisibleCost {
            // This identity is either a new one, followed by the fields, or one already seen, with
            // no fields after it.
            val identity = parcel.readInt()
            if (identityCollection.containsKey(identity)) {
                // A reserved but unfinished identity signals a construction loop, so reading stops
                // with an exception.
                if (identityCollection.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(identity) as InvisibleCost
                }
            } else {
                val parcelerObject = InvisibleCost()
                // The empty instance is put under a reserved holder id before any fields are read.
                val holderId = identityCollection.reserve()
                identityCollection.put(holderId, parcelerObject)
                var durationDays_0: Int? = null
                // The marker is 1 when a value follows and -1 for null. Reading the fields in any
                // order other than write's durationDays, coins, serviceId, order would shift every
                // later int.
                if (parcel.readInt() >= 0) {
                    durationDays_0 = parcel.readInt()
                }
                InjectionUtil.setField(InvisibleCost::class.java, parcelerObject, "durationDays", durationDays_0)
                var coins_1: Int? = null
                if (parcel.readInt() >= 0) {
                    coins_1 = parcel.readInt()
                }
                InjectionUtil.setField(InvisibleCost::class.java, parcelerObject, "coins", coins_1)
                var serviceId_2: Int? = null
                if (parcel.readInt() >= 0) {
                    serviceId_2 = parcel.readInt()
                }
                InjectionUtil.setField(InvisibleCost::class.java, parcelerObject, "serviceId", serviceId_2)
                var order_3: Int? = null
                if (parcel.readInt() >= 0) {
                    order_3 = parcel.readInt()
                }
                InjectionUtil.setField(InvisibleCost::class.java, parcelerObject, "order", order_3)
                // Mapping the identity to the completed object lets later back-references reuse it
                // instead of building a copy.
                identityCollection.put(identity, parcelerObject)
                return parcelerObject
            }
        }

        @JvmStatic
        fun write(invisibleCost: InvisibleCost, parcel: Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // -1 means this instance has not been written yet within this collection.
            val identity = identityCollection.getKey(invisibleCost)
            if (identity != -1) {
                // An already-written instance contributes only its identity int.
                parcel.writeInt(identity)
            } else {
                parcel.writeInt(identityCollection.put(invisibleCost))
                // For example, durationDays 30, coins 100, serviceId null and order 2 write 1, 30,
                // 1, 100, -1, 1, 2.
                if (InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "durationDays") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "durationDays") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "coins") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "coins") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "serviceId") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "serviceId") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "order") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, InvisibleCost::class.java, invisibleCost, "order") as Int)
                }
            }
        }
    }

    /**
     * 0 because nothing in this parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
