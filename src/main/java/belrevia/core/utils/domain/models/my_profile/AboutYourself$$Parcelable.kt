/*
 * Writes an AboutYourself into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an instance met twice in one pass is written once and read back as the
 * same object. writeToParcel and CREATOR each start a fresh IdentityCollection and delegate to the
 * static write and read. Those two must handle fields in the same order.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `AboutYourself$$Parcelable`(
    private val aboutYourself: AboutYourself
) : Parcelable, ParcelWrapper<AboutYourself> {

    override fun getParcel(): AboutYourself = aboutYourself

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(aboutYourself, dest, flags, IdentityCollection())
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<`AboutYourself$$Parcelable`> =
            object : Parcelable.Creator<`AboutYourself$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `AboutYourself$$Parcelable` {
                    return `AboutYourself$$Parcelable`(read(parcel, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`AboutYourself$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Each record starts with an int id. An id already in the collection returns the instance
         * built for it, unless its slot is still only reserved, which means the object is being
         * read inside its own construction, and reading stops with an exception.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): AboutYourself {
            val id = parcel.readInt()
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException(
                            "An instance loop was detected whild building Parcelable and " +
                                    "deseralization cannot continue.  This error is most likely" +
                                    " due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(id) as AboutYourself
                }
            }

            // The new object is registered under a reserved key before its fields are read, then
            // under the written id once done. Fields are set by name through InjectionUtil, so
            // renaming currentText or moderateText in AboutYourself breaks this without a compile
            // error.
            val entityId = identityCollection.reserve()
            val aboutYourself = AboutYourself()
            identityCollection.put(entityId, aboutYourself)
            val currentText = parcel.readString()

            InjectionUtil.setField(AboutYourself::class.java, aboutYourself,
                    "currentText", currentText)

            val moderateText = parcel.readString()

            InjectionUtil.setField(AboutYourself::class.java, aboutYourself,
                    "moderateText", moderateText)

            identityCollection.put(id, aboutYourself)
            return aboutYourself
        }

        @JvmStatic
        fun write(
            aboutYourself: AboutYourself,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey gives -1 for an object not yet written. A known object is written as its id
            // alone; otherwise a new id is followed by currentText then moderateText, the order
            // read expects.
            val id = identityCollection.getKey(aboutYourself)
            if (id != -1) {
                parcel.writeInt(id)
            } else {
                val newId = identityCollection.put(aboutYourself)
                parcel.writeInt(newId)

                val currentText = InjectionUtil.getField(String::class.java,
                        AboutYourself::class.java, aboutYourself, "currentText") as String?

                parcel.writeString(currentText)

                val moderateText = InjectionUtil.getField(String::class.java,
                        AboutYourself::class.java, aboutYourself, "moderateText") as String?

                parcel.writeString(moderateText)
            }
        }
    }
}
