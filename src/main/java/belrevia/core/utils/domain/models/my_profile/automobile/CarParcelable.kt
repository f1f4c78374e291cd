/*
 * Wraps a Car for an Android Parcel. write emits an identity key and then model, title and
 * manufacturer, and read consumes them in exactly that order. Nested values go to
 * Model$$Parcelable and Manufacturer$$Parcelable along with the same IdentityCollection. Car's
 * properties are read-only, so both directions use InjectionUtil field access by name, and
 * renaming a property means updating these strings. An instance met twice within one write is
 * emitted as its key alone.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Car$$Parcelable` : Parcelable, ParcelWrapper<Car> {
    private var car: Car

    constructor(car: Car) {
        this.car = car
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Car$$Parcelable`> =
            object : Parcelable.Creator<`Car$$Parcelable`> {
                override fun createFromParcel(`in`: Parcel): `Car$$Parcelable` {
                    return `Car$$Parcelable`(read(`in`, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Car$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(
            `in`: Parcel,
            identityCollection: IdentityCollection
        ): Car {
            // For some leading ints nothing else follows and read returns at once. write sends
            // only that int when getKey is not -1.
            val hashCode = `in`.readInt()

            if (identityCollection.containsKey(hashCode)) {
                if (identityCollection.isReserved(hashCode)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(hashCode) as Car
                }
            } else {
                // The car is registered in the collection before model and manufacturer are read,
                // so it is already present during those nested reads.
                val wmp = identityCollection.reserve()
                // Every Car parameter has a default, so this call works. Field values are then
                // passed to InjectionUtil.setField with their names as strings.
                val car = Car()

                identityCollection.put(wmp, car)
                // model must be read first because write emits it first. Swapping any of these
                // three steps misaligns every value after it.
                InjectionUtil.setField(
                    Car::class.java, car,
                    "model",
                    `Model$$Parcelable`.read(
                        `in`, identityCollection
                    )
                )
                InjectionUtil.setField(Car::class.java, car, "title", `in`.readString())
                InjectionUtil.setField(
                    Car::class.java, car,
                    "manufacturer",
                    `Manufacturer$$Parcelable`.read(
                        `in`, identityCollection
                    )
                )
                // Stored under the parcel's key only after all fields are set, so later records
                // with this key return the finished car.
                identityCollection.put(hashCode, car)

                return car
            }
        }

        @JvmStatic
        fun write(
            car: Car,
            out: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            val wmp = identityCollection.getKey(car)

            if (wmp != -1) {
                out.writeInt(wmp)
            } else {
                out.writeInt(identityCollection.put(car))
                // The field is read back by name and cast, and a null model is passed on as is.
                `Model$$Parcelable`.write(
                    InjectionUtil.getField(
                        Model::class.java,
                        Car::class.java, car, "model"
                    ) as Model?, out, flags, identityCollection
                )
                out.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Car::class.java, car, "title"
                    ) as String?
                )
                `Manufacturer$$Parcelable`.write(
                    InjectionUtil.getField(
                        Manufacturer::class.java,
                        Car::class.java, car, "manufacturer"
                    ) as Manufacturer?, out, flags, identityCollection
                )
            }
        }
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each top-level write starts a fresh IdentityCollection, so keys are not shared across
     * parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(car, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Car {
        return car
    }
}
