/*
 * Wraps a Price so it can pass through an Android Parcel. Its fields are flattened into a fixed
 * sequence of ints and strings, and the object is rebuilt field by field on the way back.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the companion's
 * write or read, which do the actual work. Fields are reached by name through InjectionUtil, not
 * through the constructor. The read order must therefore stay identical to the write order, and
 * every string name must match a field declared in Price.
 */
package belrevia.core.utils.domain.models.my_profile.payments

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the wrapped Price, and getParcel returns that same instance to callers that unwrap it.
 */
class `Price$$Parcelable`(private val price: Price):Parcelable, ParcelWrapper<Price> {

    override fun getParcel(): Price {
        return price
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents() = 0
    /**
     * Each top-level write gets its own identity table, so shared instances are only tracked
     * within one parcel operation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = write(price, dest, flags, IdentityCollection())

    companion object {
        // JvmField exposes CREATOR as a plain static field, which is where the Android framework
        // looks for it when unparcelling.
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Price$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) = `Price$$Parcelable`(read(parcel,
                IdentityCollection()
            ))

            override fun newArray(size: Int) = arrayOfNulls<`Price$$Parcelable`?>(size)
        }

        @JvmStatic
        fun write(
            price: Price,
            dest: Parcel,
            flags: Int,
            identity: IdentityCollection,
        ) {
            // getKey returns -1 when this Price has not yet been written in this operation.
            // Otherwise only its key is written, so a repeated instance becomes a back-reference
            // instead of a second copy.
            val empty = identity.getKey(price);
            if (empty != -1) {
                dest.writeInt(empty);
            } else {
                // A first-time instance is registered, and its new key is written ahead of its
                // fields so read() can later match repeats.
                dest.writeInt(identity.put(price))
                // The field sequence from here on is the wire format, and read() consumes values
                // in exactly this order. Adding or reordering a field means changing both methods
                // together.
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, Price::class.java, price, "months") as Int)
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, Price::class.java, price, "trialDays") as Int)
                // Nullable Int fields are written as a marker plus a value. Null becomes a single
                // -1, while 5 becomes 1 followed by 5, so a null takes one int slot and a value
                // takes two.
                if ((InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "coins") as Int?) == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "coins") as Int)
                }
                // Strings go through writeString, which also carries null, so they need no marker.
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "priceType") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "title") as String?)
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, Price::class.java, price, "mostPopular") as Int)
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "textPrice") as String?)
                if ((InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "coinsBonus") as Int?) == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "coinsBonus") as Int)
                }
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "textPricePerMonth") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "titleBonus") as String?)
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, Price::class.java, price, "days") as Int)
                if ((InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "planId") as Int?) == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "planId") as Int)
                }
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "textDescription") as String?)
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "androidId") as String?)
                dest.writeInt(InjectionUtil.getField(Int::class.javaPrimitiveType, Price::class.java, price, "selected") as Int)
                dest.writeString(InjectionUtil.getField(String::class.java, Price::class.java, price, "textBasePricePerMonth") as String?)
                if ((InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "order") as Int?) == null) {
                    dest.writeInt(-1)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Price::class.java, price, "order") as Int)
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): Price {
            // The first int is either a key already written earlier in this parcel or the key of a
            // new instance whose fields follow.
            val handle = parcel.readInt()
            if (identity.containsKey(handle)) {
                // A key that is reserved but not yet filled means this Price is still being built
                // higher up the call chain. Returning it would hand out a half-built object, so
                // reading stops with an exception instead.
                if (identity.isReserved(handle)) throw ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                )
                return identity.get<Any>(handle) as Price
            }

            // The slot is reserved and the empty Price stored before any fields are read, so a
            // nested reference to the same key is recognised during the build.
            val handleId = identity.reserve();
            val price = Price()
            identity.put(handleId, price)
            InjectionUtil.setField(
                Price::class.java,
                price,
                "months",
                parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "trialDays",
                parcel.readInt()
            )
            // Mirrors the -1/1 marker from write(). A negative marker yields null and reads no
            // further int, while marker 1 is followed by the value, so reading 1 then 5 sets the
            // field to 5.
            InjectionUtil.setField(
                Price::class.java,
                price,
                "coins",
                if (parcel.readInt() < 0) null else parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "priceType",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "title",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "mostPopular",
                parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "textPrice",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "coinsBonus",
                if (parcel.readInt() < 0) null else parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "textPricePerMonth",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "titleBonus",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "days",
                parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "planId",
                if (parcel.readInt() < 0) null else parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "textDescription",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "androidId",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "selected",
                parcel.readInt()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "textBasePricePerMonth",
                parcel.readString()
            )
            InjectionUtil.setField(
                Price::class.java,
                price,
                "order",
                if (parcel.readInt() < 0) null else parcel.readInt()
            )
            // Stores the finished object under the key read from the parcel, so later occurrences
            // of that key in this parcel return this same instance.
            identity.put(handle, price);
            return price
        }

    }
}
