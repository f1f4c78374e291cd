/*
 * Wraps a ProfileTemplate so Android can carry it in a Parcel, moving its mode and type strings
 * through the companion's write and read. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection, which maps integer ids to instances so that an object already seen in one
 * pass is sent as its id alone. read must consume values in exactly the order write produces them:
 * id, mode, then type. Changing one side without the other misaligns every later value in the
 * parcel.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProfileTemplate$$Parcelable`(
    private val profileTemplate: ProfileTemplate,
) : Parcelable, ParcelWrapper<ProfileTemplate> {

    override fun getParcel(): ProfileTemplate = profileTemplate
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this.profileTemplate, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ProfileTemplate$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                `ProfileTemplate$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`ProfileTemplate$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ProfileTemplate {
            // The leading id is either a back-reference to an instance already read in this pass
            // or the key for a new one whose fields follow.
            val _Id = parcel.readInt()
            if (identityCollection.containsKey(_Id)) {
                // A key that is only reserved belongs to an object whose read has not finished, so
                // meeting it again means a reference loop and reading stops with an exception. A
                // completed key returns the shared instance, and no field data is read.
                return if (identityCollection.isReserved(_Id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else identityCollection.get<ProfileTemplate>(_Id)
            }
            val _profileTemplate = ProfileTemplate()
            // Reserving a slot before the fields are read registers the in-progress instance while
            // its fields are filled.
            identityCollection.put(
                identityCollection.reserve(),
                _profileTemplate,
            )
            // The field is set by name on the new instance instead of being passed to the
            // constructor, and a null string in the parcel yields a null mode.
            InjectionUtil.setField(
                ProfileTemplate::class.java,
                _profileTemplate,
                "mode",
                parcel.readString(),
            )
            InjectionUtil.setField(
                ProfileTemplate::class.java,
                _profileTemplate,
                "type",
                parcel.readString(),
            )
            // Recording the finished instance under the id the writer chose lets later
            // back-references in the same parcel resolve to it.
            identityCollection.put(_Id, _profileTemplate)
            return _profileTemplate
        }

        @JvmStatic
        fun write(
            profileTemplate: ProfileTemplate,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey returns -1 for an instance not yet written in this pass; otherwise only its
            // id is written, and read will return the earlier copy.
            val _id = identityCollection.getKey(profileTemplate)
            if (_id != -1) {
                parcel.writeInt(_id)
            } else {
                // put assigns a new id, which is written first so the reader can key the instance
                // before its fields arrive.
                parcel.writeInt(identityCollection.put(profileTemplate))
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        ProfileTemplate::class.java,
                        profileTemplate,
                        "mode",
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        ProfileTemplate::class.java,
                        profileTemplate,
                        "type",
                    )
                )
            }
        }
    }
}
