/*
 * Flattens a Look into an Android Parcel and rebuilds it, wrapping it so it can pass through
 * Parcelable-based APIs. writeToParcel and CREATOR each start a fresh IdentityCollection and
 * delegate to the static write and read methods. The gender field is handled by nesting the Gender
 * wrapper's own read and write inside them. For a Look not yet seen, write emits an identity int
 * and then its sixteen fields in a fixed order, and read consumes them in exactly that order, so a
 * change to one method's field order must be mirrored in the other. Most fields are reached by
 * reflection through InjectionUtil, while region, regionName and regionTag use normal property
 * access.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the wrapped Look, which may be null; getParcel hands back this same reference.
 */
class `Look$$Parcelable`(
    private val look: Look?
) : Parcelable, ParcelWrapper<Look> {

    override fun getParcel(): Look? {
        return look
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null dest throws at the !!. The new IdentityCollection means identity ids are shared
        // only within this one top-level write.
        write(this.look, dest!!, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`Look$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `Look$$Parcelable` {
                // Reading also starts from an empty IdentityCollection, matching the fresh one
                // used by writeToParcel, so ids written in one call resolve in the matching read.
                return `Look$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Look$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): Look? {
            // The first int is the identity id that write recorded for this Look; an id already in
            // identities means the same instance appeared earlier in this parcel.
            val entry = parcel.readInt()
            if (identities.containsKey(entry)) {
                // A reserved id belongs to a Look still being built further up the call stack, so
                // returning it would hand out a half-read object.
                if (identities.isReserved(entry)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // Returning the cached instance keeps shared references shared, so two fields
                    // that pointed at one Look come back as one object.
                    return identities.get(entry) as Look?
                }
            } else {
                // Registering the fresh object before its fields are read lets nested reads that
                // share these identities, such as the Gender read below, resolve references back
                // to it.
                val id = identities.reserve()
                val `object` = Look()
                identities.put(id, `object`)

                // A negative marker before a nullable Integer means null
                InjectionUtil.setField(Look::class.java, `object`, "country", parcel.readString())
                // Example: education = 3 was stored as 1 then 3, so the first readInt sees 1 and
                // the second yields 3. A null was stored as a lone -1, so no second int is read.
                InjectionUtil.setField(Look::class.java, `object`, "education", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(Look::class.java, `object`, "lookNearMe", if (parcel.readInt() < 0) null else parcel.readInt())
                // Gender is decoded by its own wrapper using the same identities, and its data
                // sits between lookNearMe and city exactly where write placed it.
                InjectionUtil.setField(Look::class.java, `object`, "gender", `Gender$$Parcelable`.read(parcel, identities))
                InjectionUtil.setField(Look::class.java, `object`, "city", parcel.readString())
                InjectionUtil.setField(Look::class.java, `object`, "lookOnline", if (parcel.readInt() < 0) null else parcel.readInt())
                // regionName, regionTag and region are assigned through their properties instead
                // of reflection, but their position in the sequence must still match write.
                `object`.regionName = parcel.readString()
                `object`.regionTag = parcel.readString()
                InjectionUtil.setField(Look::class.java, `object`, "textExplain", parcel.readString())
                InjectionUtil.setField(Look::class.java, `object`, "lookPhoto", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(Look::class.java, `object`, "geoId", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(Look::class.java, `object`, "ageFrom", if (parcel.readInt() < 0) null else parcel.readInt())
                `object`.region = parcel.readString()
                InjectionUtil.setField(Look::class.java, `object`, "radius", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(Look::class.java, `object`, "ageTo", if (parcel.readInt() < 0) null else parcel.readInt())
                InjectionUtil.setField(Look::class.java, `object`, "noChildren", if (parcel.readInt() < 0) null else parcel.readInt())
                // The object is also registered under the id read from the parcel, so later
                // occurrences of that id return this instance.
                identities.put(entry, `object`)

                return `object`
            }

        }

        @JvmStatic
        fun write(`object`: Look?, parcel: Parcel, flags: Int, identities: IdentityCollection) {
            // getKey yields -1 for a Look not yet written in this pass; otherwise only its id is
            // written, and read turns that back into the shared instance.
            val entry = identities.getKey(`object`)
            if (entry != -1) {
                parcel.writeInt(entry)
            } else {
                // put assigns and records a new id before the fields are written, so a nested
                // reference back to this Look is written as just that id.
                parcel.writeInt(identities.put(`object`))

                parcel.writeString(InjectionUtil.getField(String::class.java, Look::class.java, `object`, "country") as String?)
                // Each nullable Int is written as -1 when null, or as 1 followed by its value,
                // which is what the check in read expects. The field is fetched twice, once to
                // test and once to write.
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "education") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "education") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "lookNearMe") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "lookNearMe") as Int)
                }
                // gender is written inline through Gender's wrapper with the same identities and
                // flags, in the slot that read expects between lookNearMe and city.
                `Gender$$Parcelable`.write(InjectionUtil.getField(Gender::class.java, Look::class.java, `object`, "gender") as Gender?, parcel, flags, identities)
                parcel.writeString(InjectionUtil.getField(String::class.java, Look::class.java, `object`, "city") as String?)
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "lookOnline") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "lookOnline") as Int)
                }
                // From here the object is dereferenced directly, and the !! throws if it is null.
                // region, regionName and regionTag use property access rather than InjectionUtil.
                parcel.writeString(`object`!!.regionName)
                parcel.writeString(`object`.regionTag)
                parcel.writeString(InjectionUtil.getField(String::class.java, Look::class.java, `object`, "textExplain") as String?)
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "lookPhoto") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "lookPhoto") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "geoId") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "geoId") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "ageFrom") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "ageFrom") as Int)
                }
                parcel.writeString(`object`.region)
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "radius") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "radius") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "ageTo") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "ageTo") as Int)
                }
                if (InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "noChildren") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Look::class.java, `object`, "noChildren") as Int)
                }
            }
        }
    }
}
