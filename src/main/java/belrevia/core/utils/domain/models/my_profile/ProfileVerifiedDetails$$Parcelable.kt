/*
 * Wraps a ProfileVerifiedDetails for Android parcels, moving its four counters, two phone strings
 * and the list of verified networks through the companion's write and read. Each top-level write
 * or CREATOR read starts its own IdentityCollection, so repeated references to one instance within
 * that pass are sent once and restored as the same object. The wire layout is id, phone,
 * phoneVerifiedLink, phoneVerifiedNumber, photo, socialNetworks, list size and entries, then
 * email. read must follow that exact order, because Parcel values carry no names and a mismatch
 * shifts every later value.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ProfileVerifiedDetails$$Parcelable`(
    private val profileVerifiedDetails: ProfileVerifiedDetails,
) : Parcelable, ParcelWrapper<ProfileVerifiedDetails> {

    override fun getParcel(): ProfileVerifiedDetails = profileVerifiedDetails
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(this.profileVerifiedDetails, parcel, flags, IdentityCollection())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`ProfileVerifiedDetails$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel) =
                `ProfileVerifiedDetails$$Parcelable`(read(parcel, IdentityCollection()))
            override fun newArray(size: Int) = arrayOfNulls<`ProfileVerifiedDetails$$Parcelable`>(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ProfileVerifiedDetails {
            // An id already in the collection refers back to an instance read earlier in this
            // pass; a new id is followed by that instance's field data.
            val _Id = parcel.readInt()
            if (identityCollection.containsKey(_Id)) {
                // A reserved id whose object is still mid-read signals a reference loop and aborts
                // with an exception. A completed id returns the earlier instance without reading
                // any more data.
                return if (identityCollection.isReserved(_Id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else identityCollection.get<ProfileVerifiedDetails>(_Id)
            }
            val _profileVerifiedDetails = ProfileVerifiedDetails()
            // The placeholder key registers the instance before its fields are read.
            identityCollection.put(
                identityCollection.reserve(),
                _profileVerifiedDetails,
            )
            // Ints are read straight into the named fields, and the read order here mirrors write,
            // not the constructor's parameter order.
            InjectionUtil.setField(
                ProfileVerifiedDetails::class.java,
                _profileVerifiedDetails,
                "phone",
                parcel.readInt(),
            )
            InjectionUtil.setField(
                ProfileVerifiedDetails::class.java,
                _profileVerifiedDetails,
                "phoneVerifiedLink",
                parcel.readString(),
            )
            InjectionUtil.setField(
                ProfileVerifiedDetails::class.java,
                _profileVerifiedDetails,
                "phoneVerifiedNumber",
                parcel.readString(),
            )
            InjectionUtil.setField(
                ProfileVerifiedDetails::class.java,
                _profileVerifiedDetails,
                "photo",
                parcel.readInt(),
            )
            InjectionUtil.setField(
                ProfileVerifiedDetails::class.java,
                _profileVerifiedDetails,
                "socialNetworks",
                parcel.readInt(),
            )
            // A negative size marks a null list
            val size = parcel.readInt()
            val strings: ArrayList<String?>?
            if (size < 0) {
                strings = null
            } else {
                // A size of 0 gives an empty, non-null list, unlike -1. Each entry is read back
                // one string at a time.
                strings = ArrayList(size)
                for (index in 0 until size) {
                    strings.add(parcel.readString())
                }
            }
            // The list is assigned directly because the property is a public JvmField var. The
            // cast only changes the static type, so nothing is copied or checked per element.
            _profileVerifiedDetails.socialNetworksVerified = strings as List<String>?
            InjectionUtil.setField(
                ProfileVerifiedDetails::class.java,
                _profileVerifiedDetails,
                "email",
                parcel.readInt(),
            )
            // Registering under the writer's id lets later back-references resolve. email was read
            // last to match its position in write.
            identityCollection.put(_Id, _profileVerifiedDetails)
            return _profileVerifiedDetails
        }

        @JvmStatic
        fun write(
            profileVerifiedDetails: ProfileVerifiedDetails,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // -1 from getKey means this is the first sight in this pass, so the full field data
            // follows; any other value writes only the id.
            val _id = identityCollection.getKey(profileVerifiedDetails)
            if (_id != -1) {
                parcel.writeInt(_id)
            } else {
                // The new id comes before the fields so that read can register the instance under
                // it.
                parcel.writeInt(identityCollection.put(profileVerifiedDetails))
                // The field order from here on is the wire format that read depends on.
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        ProfileVerifiedDetails::class.java,
                        profileVerifiedDetails,
                        "phone",
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        ProfileVerifiedDetails::class.java,
                        profileVerifiedDetails,
                        "phoneVerifiedLink",
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        ProfileVerifiedDetails::class.java,
                        profileVerifiedDetails,
                        "phoneVerifiedNumber",
                    )
                )
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        ProfileVerifiedDetails::class.java,
                        profileVerifiedDetails,
                        "photo",
                    )
                )
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        ProfileVerifiedDetails::class.java,
                        profileVerifiedDetails,
                        "socialNetworks",
                    )
                )
                // A null list is written as size -1 with no entries, while an empty list writes 0,
                // so read can tell the two apart.
                if (profileVerifiedDetails.socialNetworksVerified == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(profileVerifiedDetails.socialNetworksVerified!!.size)
                    for (string in profileVerifiedDetails.socialNetworksVerified!!) {
                        parcel.writeString(string)
                    }
                }
                // email goes last, after the list entries, which is where read expects it.
                parcel.writeInt(
                    InjectionUtil.getField(
                        Int::class.java,
                        ProfileVerifiedDetails::class.java,
                        profileVerifiedDetails,
                        "email",
                    )
                )
            }
        }
    }
}
