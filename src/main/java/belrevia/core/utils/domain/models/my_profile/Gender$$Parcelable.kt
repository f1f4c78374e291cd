/*
 * Parcels a Gender and rebuilds it with the same identity scheme as the other Parceler wrappers.
 * It reaches id and title through InjectionUtil reflection, because Gender's properties are
 * read-only.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parceler wrapper for Gender: id with a null marker, then title.
 */
class `Gender$$Parcelable`(private val gender: Gender?) : Parcelable, ParcelWrapper<Gender> {
  override fun getParcel(): Gender? = gender

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(gender, parcel, flags, IdentityCollection())
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<`Gender$$Parcelable`> {
    @JvmStatic
    fun write(gender: Gender?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
      // A Gender already written in this parcel call goes out as its id only.
      val cachedId: Int = identity.getKey(gender)
      if (cachedId != -1) {
        parcel.writeInt(cachedId)
      } else {
        parcel.writeInt(identity.put(gender))
        // getField reads the boxed Int, so a null id can be written as the -1 marker.
        val id = InjectionUtil.getField(Int::class.javaObjectType, Gender::class.java, gender, "id")
        if (id == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(id)
        }
        parcel.writeString(InjectionUtil.getField(String::class.java, Gender::class.java, gender, "title"))
      }
    }

    override fun createFromParcel(parcel: Parcel): `Gender$$Parcelable` =
      `Gender$$Parcelable`(read(parcel, IdentityCollection()))

    @JvmStatic
    fun read(parcel: Parcel, identity: IdentityCollection): Gender? {
      val id: Int = parcel.readInt()
      if (identity.containsKey(id)) {
        if (identity.isReserved(id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        return identity.get<Gender?>(id)
      }
      // Gender() works because every constructor parameter has a default. The fields are filled
      // afterwards by setField.
      val gender = Gender()
      identity.put(identity.reserve(), gender)
      // A negative marker gives null without reading a value. Otherwise the next int is the id.
      InjectionUtil.setField(Gender::class.java, gender, "id", if (parcel.readInt() < 0) null else parcel.readInt())
      InjectionUtil.setField(Gender::class.java, gender, "title", parcel.readString())
      // Registered under the written id, so repeated references return this same instance.
      identity.put(id, gender)
      return gender
    }

    override fun newArray(size: Int): Array<`Gender$$Parcelable`?> = arrayOfNulls(size)
  }
}
