/*
 * Turns an ExtParam into an Android Parcelable by writing its sixteen fields to a Parcel in a
 * fixed order and reading them back in that same order. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to write or read. Those pass it on to the PropertyList and
 * NativeList item serializers, so an object met twice in one pass is stored once and later
 * referred to by its identity number. Every field except dateTime is reached through InjectionUtil
 * by its name string. Renaming or retyping a field in ExtParam, or changing the order on only one
 * side, shifts every value read after that point.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Holds the instance to be written, or the one rebuilt by CREATOR; getParcel hands it back
 * unchanged.
 */
class `ExtParam$$Parcelable`(private val extParam: ExtParam?) : Parcelable, ParcelWrapper<ExtParam> {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection for each call keeps identity numbers local to this one parcel,
        // matching the fresh collection that CREATOR uses on the reading side.
        `ExtParam$$Parcelable`.write(extParam, parcel, flags, IdentityCollection())
    }

    override fun getParcel(): ExtParam? {
        return extParam
    }

    /**
     * 0 means the parcel holds no file descriptors, and none of the values written here is one.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ExtParam$$Parcelable`> =
            object : Parcelable.Creator<`ExtParam$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `ExtParam$$Parcelable` {
                    // Starts from an empty IdentityCollection, the counterpart of the one
                    // writeToParcel began with, so identities are assigned in the order the
                    // objects were written.
                    return `ExtParam$$Parcelable`(`ExtParam$$Parcelable`.read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`ExtParam$$Parcelable`?> {
                    // Slots start as null so that the platform can fill them.
                    return arrayOfNulls(size)
                }
            }

        /**
         * Consumes exactly what write produced. Each read call advances the Parcel, so a missing
         * or extra read misplaces every later field.
         */
        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): ExtParam? {
            // The first int is the identity. A known identity returns the instance already built
            // in this pass, or null for the null slot 0, and no fields are read.
            val identity = parcel.readInt()
            return if (collection.containsKey(identity)) {
                // A slot that is still only reserved, with no instance put into it, cannot be
                // resolved here, so reading stops with an exception instead of returning an
                // unfinished object.
                if (collection.isReserved(identity)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                collection.get<ExtParam>(identity)
            } else {
                // The new instance goes into the reserved slot before any field is read, so a
                // later lookup of that slot in this pass finds the object rather than a bare
                // reservation.
                val reservation = collection.reserve()
                // The primary constructor with all defaults is used only as a blank. Every field
                // is then overwritten from the parcel, so those defaults never survive a round
                // trip.
                val extParam = ExtParam()
                collection.put(reservation, extParam)
                // dateTime is public, so it is assigned directly. This plain field write skips
                // setDateTime, so value and valueToServer keep the strings that were written
                // instead of being reformatted. For example, a stored -1 stays -1, and getDateTime
                // re-parses it from propertyList on first use.
                extParam.dateTime = (parcel.readLong())
                // maxDateTime and hidden are left out by the copy constructor but carried through
                // the parcel.
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "maxDateTime",
                    parcel.readLong()
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "hidden",
                    parcel.readInt() == 1
                )
                // The size doubles as a null marker: -1 restores null, 0 gives an empty list, and
                // 2 reads two PropertyList entries from the stream that follows.
                val propertyListSize = parcel.readInt()
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "propertyList",
                    if (propertyListSize < 0) {
                        null
                    } else {
                        val propertyList = ArrayList<PropertyList?>(propertyListSize)
                        var index = 0
                        while (index < propertyListSize) {
                            // The shared collection is passed down so that list items take part in
                            // the same identity numbering as their parent.
                            propertyList.add(`PropertyList$$Parcelable`.read(parcel, collection))
                            index++
                        }
                        propertyList
                    }
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "singleProperty",
                    parcel.readInt() == 1
                )
                // A nullable Int is stored as a flag followed by its value. A negative flag means
                // null and nothing more is read. For example, icon 5 is stored as 1 then 5, while
                // a null icon is stored as -1 alone.
                val iconFlag = parcel.readInt()
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "icon",
                    if (iconFlag < 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "handle",
                    parcel.readInt() == 1
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "title",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "type",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "valueToServer",
                    parcel.readString()
                )
                val highlightFlag = parcel.readInt()
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "highlight",
                    if (highlightFlag < 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
                val maxSelectedFlag = parcel.readInt()
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "maxSelected",
                    if (maxSelectedFlag < 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                )
                val nativeListSize = parcel.readInt()
                // nativeList also survives the round trip, unlike in the copy constructor, which
                // leaves it out.
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "nativeList",
                    if (nativeListSize < 0) {
                        null
                    } else {
                        val nativeList = ArrayList<NativeList?>(nativeListSize)
                        var index = 0
                        while (index < nativeListSize) {
                            nativeList.add(`NativeList$$Parcelable`.read(parcel, collection))
                            index++
                        }
                        nativeList
                    }
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "propertyId",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "value",
                    parcel.readString()
                )
                InjectionUtil.setField(
                    ExtParam::class.java,
                    extParam,
                    "hashTag",
                    parcel.readInt() == 1
                )
                // Registering the object under the identity read from the parcel makes later
                // references to that number in this pass return this same object.
                collection.put(identity, extParam)
                extParam
            }
        }

        /**
         * Writes the fields in exactly the order that read consumes them, so any change must be
         * mirrored there.
         */
        @JvmStatic
        fun write(param: ExtParam?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // -1 means this object has not yet been written in this pass.
            val identity = collection.getKey(param)
            if (identity != -1) {
                // For a repeat occurrence only the identity is written, and read returns the
                // instance it already built for that number.
                parcel.writeInt(identity)
            } else {
                // put assigns and returns the next identity number. read finds that number unknown
                // and therefore reads the full set of fields after it.
                parcel.writeInt(collection.put(param))
                parcel.writeLong(param!!.dateTime)
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.java,
                        ExtParam::class.java,
                        param,
                        "maxDateTime"
                    )
                )
                // Booleans travel as 1 or 0, and read treats only 1 as true.
                parcel.writeInt(
                    if (
                        InjectionUtil.getField(
                            Boolean::class.java,
                            ExtParam::class.java,
                            param,
                            "hidden"
                        )
                    ) 1 else 0
                )
                // -1 marks a null list. Otherwise the size comes before the items, and read relies
                // on that count to know how many entries to consume.
                if (
                    InjectionUtil.getField(
                        InjectionUtil.GenericType<List<PropertyList>>(),
                        ExtParam::class.java,
                        param,
                        "propertyList"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(
                        InjectionUtil.getField(
                            InjectionUtil.GenericType<List<PropertyList>>(),
                            ExtParam::class.java,
                            param,
                            "propertyList"
                        ).size
                    )
                    for (item in InjectionUtil.getField(
                        InjectionUtil.GenericType<List<PropertyList>>(),
                        ExtParam::class.java,
                        param,
                        "propertyList"
                    )) {
                        // Items pass through the same collection, so an item already written in
                        // this pass is stored again only as its identity.
                        `PropertyList$$Parcelable`.write(item, parcel, flags, collection)
                    }
                }
                parcel.writeInt(
                    if (
                        InjectionUtil.getField(
                            Boolean::class.java,
                            ExtParam::class.java,
                            param,
                            "singleProperty"
                        )
                    ) 1 else 0
                )
                if (
                    InjectionUtil.getField(
                        Int::class.javaObjectType, ExtParam::class.java, param,
                        "icon"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    // The 1 is only a non-negative flag. read checks that the flag is not below 0
                    // and then reads the next int as the value.
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Int::class.javaObjectType,
                            ExtParam::class.java,
                            param,
                            "icon"
                        )
                    )
                }
                parcel.writeInt(
                    if (InjectionUtil.getField(
                            Boolean::class.java,
                            ExtParam::class.java,
                            param,
                            "handle"
                        )
                    ) 1 else 0
                )
                // writeString accepts null and readString returns it as null, so nullable String
                // fields need no separate flag.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java, ExtParam::class.java, param,
                        "title"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java, ExtParam::class.java, param,
                        "type"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java, ExtParam::class.java, param,
                        "valueToServer"
                    )
                )
                if (
                    InjectionUtil.getField(
                        Int::class.javaObjectType, ExtParam::class.java, param,
                        "highlight"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Int::class.javaObjectType,
                            ExtParam::class.java,
                            param,
                            "highlight"
                        )
                    )
                }
                if (
                    InjectionUtil.getField(
                        Int::class.javaObjectType, ExtParam::class.java, param,
                        "maxSelected"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Int::class.javaObjectType,
                            ExtParam::class.java,
                            param,
                            "maxSelected"
                        )
                    )
                }
                // nativeList uses the same -1 or size prefix as propertyList, and its items go
                // through the NativeList serializer.
                if (
                    InjectionUtil.getField(
                        InjectionUtil.GenericType<List<NativeList>>(),
                        ExtParam::class.java, param,
                        "nativeList"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(
                        InjectionUtil.getField(
                            InjectionUtil.GenericType<List<NativeList>>(),
                            ExtParam::class.java,
                            param,
                            "nativeList"
                        ).size
                    )
                    for (item in InjectionUtil.getField(
                        InjectionUtil.GenericType<List<NativeList>>(),
                        ExtParam::class.java,
                        param,
                        "nativeList"
                    )) {
                        `NativeList$$Parcelable`.write(item, parcel, flags, collection)
                    }
                }
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java, ExtParam::class.java, param,
                        "propertyId"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java, ExtParam::class.java, param,
                        "value"
                    )
                )
                // hashTag is the last value written. A new field must be added at the same
                // position in both write and read.
                parcel.writeInt(
                    if (InjectionUtil.getField(
                            Boolean::class.java,
                            ExtParam::class.java,
                            param,
                            "hashTag"
                        )
                    ) 1 else 0
                )
            }
        }
    }
}
