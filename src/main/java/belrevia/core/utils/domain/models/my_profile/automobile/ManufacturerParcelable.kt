/*
 * Wraps a Manufacturer for an Android Parcel, reading and writing its fields models, highlight, id
 * and title by name through InjectionUtil. The record is an identity key, then the models list as
 * a size followed by one Model record per element. After that come highlight and id as ints and
 * title as a string, and read mirrors that order step for step. Each Model goes through
 * Model$$Parcelable with the same IdentityCollection passed down.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Manufacturer$$Parcelable` : Parcelable, ParcelWrapper<Manufacturer> {
    private var manufacturer: Manufacturer

    constructor(manufacturer: Manufacturer) {
        this.manufacturer = manufacturer
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Manufacturer$$Parcelable`> =
            object : Parcelable.Creator<`Manufacturer$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `Manufacturer$$Parcelable` {
                    return `Manufacturer$$Parcelable`(read(`in`, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Manufacturer$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(
            `in`: Parcel,
            identityCollection: IdentityCollection
        ): Manufacturer {
            // A lone leading int ends the record. read returns early, and write emits only that
            // int when getKey is not -1.
            val hashCode = `in`.readInt()

            if (identityCollection.containsKey(hashCode)) {
                if (identityCollection.isReserved(hashCode)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(hashCode) as Manufacturer
                }
            } else {
                val wmp = identityCollection.reserve()
                // A no-argument Manufacturer() must exist. Field values are then passed by name to
                // InjectionUtil.setField.
                val manufacturer = Manufacturer()

                identityCollection.put(wmp, manufacturer)
                // A negative size means the list was written as null
                val size = `in`.readInt()
                var models: MutableList<Model>?
                if (size < 0) {
                    models = null
                } else {
                    // For example, a size of 2 allocates capacity 2 and reads two Model records in
                    // turn. A size of 0 gives an empty list, not null.
                    val list = ArrayList<Model>(size)

                    for (i in 0 until size) {
                        list.add(
                            `Model$$Parcelable`.read(
                                `in`, identityCollection
                            )
                        )
                    }

                    models = list
                }
                // A null list is set back as null, not replaced by an empty list.
                InjectionUtil.setField(Manufacturer::class.java, manufacturer, "models", models)
                // highlight and id are read as plain ints with no null marker, matching write.
                InjectionUtil.setField(
                    Manufacturer::class.java,
                    manufacturer,
                    "highlight",
                    `in`.readInt()
                )
                InjectionUtil.setField(Manufacturer::class.java, manufacturer, "id", `in`.readInt())
                InjectionUtil.setField(Manufacturer::class.java, manufacturer, "title", `in`.readString())
                identityCollection.put(hashCode, manufacturer)

                return manufacturer
            }
        }

        @JvmStatic
        fun write(
            manufacturer: Manufacturer?,
            out: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // manufacturer may be null here, since Car passes its nullable field straight through,
            // and getKey and put receive whatever arrives.
            val wmp = identityCollection.getKey(manufacturer)

            if (wmp != -1) {
                out.writeInt(wmp)
            } else {
                out.writeInt(identityCollection.put(manufacturer))
                // Describes the List<Model> field type for the getField calls below.
                val modelsType = InjectionUtil.GenericType<List<Model>>()
                // The field is fetched three times: for the null check, for the size and for the
                // elements. The size written must equal the number of elements iterated, or read
                // would consume the wrong values.
                if (InjectionUtil.getField(
                        modelsType, Manufacturer::class.java,
                        manufacturer, "models"
                    ) == null
                ) {
                    // -1 stands for a null list and matches read's negative-size case.
                    out.writeInt(-1)
                } else {
                    out.writeInt((InjectionUtil.getField(modelsType, Manufacturer::class.java, manufacturer,
                            "models") as MutableList<*>).size)
                    val models = InjectionUtil.getField(
                        modelsType, Manufacturer::class.java,
                        manufacturer, "models"
                    ) as Iterable<*>
                    val iterator = models.iterator()
                    while (iterator.hasNext()) {
                        val element = iterator.next()
                        // Each element is cast to Model? and written in list order, which is the
                        // order read adds them back.
                        val instance = element as Model?
                        `Model$$Parcelable`.write(
                            instance, out, flags, identityCollection
                        )
                    }
                }
                // Fetched through the primitive int type and cast to Int, so highlight and id are
                // written as plain ints with no presence marker.
                out.writeInt(
                    InjectionUtil.getField(
                        Int::class.javaPrimitiveType as Class<*>?, Manufacturer::class.java,
                        manufacturer, "highlight"
                    ) as Int
                )
                out.writeInt(
                    InjectionUtil.getField(
                        Int::class.javaPrimitiveType as Class<*>?, Manufacturer::class.java,
                        manufacturer, "id"
                    ) as Int
                )
                // title goes last, after the two ints, as read expects.
                out.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Manufacturer::class.java, manufacturer, "title"
                    ) as String?
                )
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
     * Each top-level write uses its own IdentityCollection, so keys do not carry over between
     * parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(manufacturer, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Manufacturer {
        return manufacturer
    }
}
