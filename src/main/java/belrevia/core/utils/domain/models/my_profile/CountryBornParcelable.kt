/*
 * Carries a CountryBorn across an Android Parcel by copying its fields one by one, reading and
 * writing them by property name. write and read share an IdentityCollection for one parcel
 * operation. The first time an object is seen, its new key and all its fields are written; later
 * occurrences write only the key, and read resolves keys back to the same instance. Field order
 * and null markers in write must match read exactly, since the parcel holds no names.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `CountryBorn$$Parcelable`(private val countryBorn: CountryBorn) : Parcelable,
    ParcelWrapper<CountryBorn> {
    override fun getParcel(): CountryBorn {
        return countryBorn
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(countryBorn, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`CountryBorn$$Parcelable`> =
            object : Parcelable.Creator<`CountryBorn$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `CountryBorn$$Parcelable` {
                    return `CountryBorn$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`CountryBorn$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            countryBorn: CountryBorn,
            parcel: Parcel,
            flags: Int,
            identity: IdentityCollection
        ) {
            // -1 means this instance has not been written in this operation. Otherwise only its
            // earlier key is written, so shared references stay shared after reading.
            val existingId = identity.getKey(countryBorn)
            if (existingId != -1)
                parcel.writeInt(existingId)
            else {
                parcel.writeInt(identity.put(countryBorn))

                // Nullable Ints use a marker: -1 alone for null, or 1 followed by the value, so a
                // null highlight takes one int and a highlight of 5 takes two. The names given to
                // getField must match the property names in CountryBorn, or the lookup fails.
                if (InjectionUtil.getField(Integer::class.java, CountryBorn::class.java, countryBorn, "highlight") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((InjectionUtil.getField(Integer::class.java, CountryBorn::class.java, countryBorn, "highlight") as Int))
                }
                if (InjectionUtil.getField(Integer::class.java, CountryBorn::class.java, countryBorn, "id") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((InjectionUtil.getField(Integer::class.java, CountryBorn::class.java, countryBorn, "id") as Int))
                }
                // writeString accepts null and readString returns it, so strings need no marker.
                parcel.writeString(InjectionUtil.getField(String::class.java, CountryBorn::class.java, countryBorn, "title") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, CountryBorn::class.java, countryBorn, "value") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, CountryBorn::class.java, countryBorn, "flagUrl") as String?)
                if (InjectionUtil.getField(Integer::class.java, CountryBorn::class.java, countryBorn, "selected") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((InjectionUtil.getField(Integer::class.java, CountryBorn::class.java, countryBorn, "selected") as Int))
                }
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): CountryBorn {
            // A known key means the instance was already read in this operation; a reserved key is
            // still being built, which would mean a cycle.
            val identityKey = parcel.readInt()
            if (identity.containsKey(identityKey)) {
                if (identity.isReserved(identityKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identity.get<CountryBorn>(identityKey)
            } else {
                // The new instance is registered before its fields are read, so any back reference
                // met while reading finds it.
                val id = identity.reserve()
                // The no-argument call works because every CountryBorn constructor parameter has a
                // default, which leaves all fields null until they are set below.
                val countryBorn = CountryBorn()
                identity.put(id, countryBorn)

                var intValue: Int?
                if (parcel.readInt() < 0) {
                    intValue = null
                } else {
                    intValue = parcel.readInt()
                }
                InjectionUtil.setField(CountryBorn::class.java, countryBorn, "highlight", intValue)
                if (parcel.readInt() < 0) {
                    intValue = null
                } else {
                    intValue = parcel.readInt()
                }
                InjectionUtil.setField(CountryBorn::class.java, countryBorn, "id", intValue)
                InjectionUtil.setField(
                    CountryBorn::class.java,
                    countryBorn,
                    "title",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    CountryBorn::class.java,
                    countryBorn,
                    "value",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    CountryBorn::class.java,
                    countryBorn,
                    "flagUrl",
                    parcel.readString()
                )
                if (parcel.readInt() < 0) {
                    intValue = null
                } else {
                    intValue = parcel.readInt()
                }
                InjectionUtil.setField(CountryBorn::class.java, countryBorn, "selected", intValue)
                identity.put(identityKey, countryBorn)
                return countryBorn
            }
        }
    }
}
