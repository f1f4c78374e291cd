/*
 * Flattens a PropertyList into an Android Parcel and rebuilds it, reading and writing its private
 * fields by name through InjectionUtil. write and read must visit the fields in the same fixed
 * order, and both pass one IdentityCollection down into the Car wrapper. That collection turns an
 * instance met a second time into a bare id. The Parcelable side, writeToParcel and
 * createFromParcel, starts each top-level call with a fresh collection.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import belrevia.core.utils.domain.models.my_profile.automobile.Car
import belrevia.core.utils.domain.models.my_profile.automobile.`Car$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the possibly null instance; getParcel returns it as given or as rebuilt by
 * createFromParcel.
 */
class `PropertyList$$Parcelable`(private val propertyList: PropertyList?) : Parcelable, ParcelWrapper<PropertyList> {
    public override fun getParcel(): PropertyList? = propertyList

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per top-level write means ids are shared only by this object
        // and what is nested under it in the same call.
        `PropertyList$$Parcelable`.write(propertyList, parcel, flags, IdentityCollection())
    }

    override public fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<`PropertyList$$Parcelable`> {
        @JvmStatic
        public fun write(propertyList: PropertyList?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
            // getKey gives -1 for an instance not yet written; one already written is emitted as
            // its id alone, so a Car reached twice is stored once and cycles stop.
            val cachedId: Int = identity.getKey(propertyList)
            if (cachedId != -1) {
                parcel.writeInt(cachedId)
            } else {
                // put assigns the instance its id, which is written before any field so read can
                // file the rebuilt object under the same key.
                val id = identity.put(propertyList)
                parcel.writeInt(id)
                // Each nullable value is preceded by -1 for null or 1 when the value follows
                val shared = InjectionUtil.getField<Int>(Int::class.javaObjectType, PropertyList::class.java, propertyList, "shortList")
                if (shared == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((shared as Int))
                }
                val shared1 = InjectionUtil.getField<Int>(Int::class.javaObjectType, PropertyList::class.java, propertyList, "highlight")
                if (shared1 == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((shared1 as Int))
                }
                val shared2 = InjectionUtil.getField<Boolean>(Boolean::class.javaObjectType, PropertyList::class.java, propertyList, "hidden")
                if (shared2 == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    // hidden is stored as 1 or 0 after its presence flag, so a false value writes
                    // 1 then 0 and a null writes only -1.
                    parcel.writeInt(if((shared2 as Boolean) == true) 1 else 0)
                }
                val shared3 = InjectionUtil.getField<Int>(Int::class.javaObjectType, PropertyList::class.java, propertyList, "id")
                if (shared3 == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((shared3 as Int))
                }
                // Strings carry no flag because writeString records null itself; the order
                // shortList, highlight, hidden, id, title, value, flagUrl, selected, extraObject
                // must match read exactly.
                parcel.writeString((InjectionUtil.getField<String>(String::class.java, PropertyList::class.java, propertyList, "title")) as String?)
                parcel.writeString((InjectionUtil.getField<String>(String::class.java, PropertyList::class.java, propertyList, "value")) as String?)
                parcel.writeString((InjectionUtil.getField<String>(String::class.java, PropertyList::class.java, propertyList, "flagUrl")) as String?)
                val shared4 = InjectionUtil.getField<Int>(Int::class.javaObjectType, PropertyList::class.java, propertyList, "selected")
                if (shared4 == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt((shared4 as Int))
                }

                // The Car is written last with the same identity collection, so ids stay unique
                // across the whole nested graph.
                `Car$$Parcelable`.write(InjectionUtil.getField<Car>(Car::class.java, PropertyList::class.java, propertyList, "extraObject"), parcel, flags, identity)
            }
        }

        public override fun createFromParcel(parcel: Parcel): `PropertyList$$Parcelable` {
            return `PropertyList$$Parcelable`(
                `PropertyList$$Parcelable`.read(
                    parcel,
                    IdentityCollection()
                )
            )
        }

        @JvmStatic
        public fun read(parcel: Parcel, identity: IdentityCollection): PropertyList? {
            val id: Int = parcel.readInt()
            // An already known identity refers to an instance read earlier
            if (identity.containsKey(id)) {
                // A reserved id belongs to an instance whose read has not finished, so reaching it
                // again means the data loops back into an object still under construction.
                if (identity.isReserved(id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get<PropertyList?>(id)
            }
            val propertyList = PropertyList()
            // The object is stored under a reserved key before any field is read, and under its
            // stream id only once every field, including the nested Car, is set.
            identity.put(identity.reserve(), propertyList)
            // The first readInt is the presence flag: negative gives null and reads nothing more,
            // otherwise a second readInt is the value, e.g. ints 1, 5 give shortList 5.
            InjectionUtil.setField(PropertyList::class.java, propertyList, "shortList", if (parcel.readInt() < 0) null else parcel.readInt())
            InjectionUtil.setField(PropertyList::class.java, propertyList, "highlight", if (parcel.readInt() < 0) null else parcel.readInt())
            // hidden becomes true only for a stored 1; any other number gives false.
            InjectionUtil.setField(PropertyList::class.java, propertyList, "hidden", if (parcel.readInt() < 0) null else parcel.readInt() == 1)
            InjectionUtil.setField(PropertyList::class.java, propertyList, "id", if (parcel.readInt() < 0) null else parcel.readInt())
            InjectionUtil.setField(PropertyList::class.java, propertyList, "title", parcel.readString())
            InjectionUtil.setField(PropertyList::class.java, propertyList, "value", parcel.readString())
            InjectionUtil.setField(PropertyList::class.java, propertyList, "flagUrl", parcel.readString())
            InjectionUtil.setField(PropertyList::class.java, propertyList, "selected", if (parcel.readInt() < 0) null else parcel.readInt())

            // The Car is read last, as written, and sees the same identity collection, so a
            // repeated Car id resolves to the earlier instance.
            InjectionUtil.setField(PropertyList::class.java, propertyList, "extraObject", `Car$$Parcelable`.read(parcel, identity))

            identity.put(id, propertyList)
            return propertyList
        }

        public override fun newArray(size: Int): Array<`PropertyList$$Parcelable`?> {
            return arrayOfNulls<`PropertyList$$Parcelable`>(size)
        }
    }
}
