/*
 * Writes a NativeList to an Android Parcel and rebuilds it, using the same identity-tracking
 * scheme as the Look wrapper. For a new instance, the static write emits an identity id, then the
 * nullable id as a -1 marker or as 1 plus the value, then title and value as strings. read
 * consumes these in the same order through reflection, so the two sequences must stay aligned.
 * writeToParcel and CREATOR each begin with a fresh IdentityCollection.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `NativeList$$Parcelable`(
    private val nativeList: NativeList?
) : Parcelable, ParcelWrapper<NativeList> {
    override fun getParcel(): NativeList? {
        return nativeList
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        // A null dest throws at the !!. The fresh IdentityCollection scopes identity ids to this
        // single write.
        write(this.nativeList, dest!!, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`NativeList$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `NativeList$$Parcelable` {
                return `NativeList$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`NativeList$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identities: IdentityCollection): NativeList? {
            val entry = parcel.readInt()
            // A known id names either a NativeList still being read, which is an error, or one
            // already rebuilt, which is returned as the shared instance.
            if (identities.containsKey(entry)) {
                if (identities.isReserved(entry)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identities.get(entry) as NativeList?
                }
            } else {
                // The empty object is registered before its fields are read, so nested references
                // to this id can find it.
                val id = identities.reserve()
                val `object` = NativeList()
                identities.put(id, `object`)

                // A negative marker before a nullable Integer means null
                InjectionUtil.setField(NativeList::class.java, `object`, "id", if (parcel.readInt() < 0) null else parcel.readInt())
                // title and value follow as plain strings. For the id, 5 was stored as 1 then 5,
                // while null consumed only its -1 marker.
                InjectionUtil.setField(NativeList::class.java, `object`, "title", parcel.readString())
                InjectionUtil.setField(NativeList::class.java, `object`, "value", parcel.readString())
                // Registering the object under the id from the parcel lets later repeats of that
                // id return this same instance.
                identities.put(entry, `object`)

                return `object`
            }

        }

        @JvmStatic
        fun write(`object`: NativeList?, parcel: Parcel, flags: Int, identities: IdentityCollection) {
            // getKey returns -1 when this NativeList has not been written in this pass; otherwise
            // only its earlier id is written.
            val entry = identities.getKey(`object`)
            if (entry != -1) {
                parcel.writeInt(entry)
            } else {
                parcel.writeInt(identities.put(`object`))

                // id is written as -1 when null, or as 1 followed by the value, which read's check
                // on the first int undoes.
                if (InjectionUtil.getField(Int::class.javaObjectType, NativeList::class.java, `object`, "id") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, NativeList::class.java, `object`, "id") as Int)
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, NativeList::class.java, `object`, "title") as String?)
                parcel.writeString(InjectionUtil.getField(String::class.java, NativeList::class.java, `object`, "value") as String?)
            }
        }
    }

}
