package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parceler wrapper for User. User has more than seventy fields, many of them nested objects, so
 * its body travels as the JSON that UserJsonAdapter writes and reads back; the identity scheme is
 * the one of the other wrappers. A null User is written as an empty string.
 */
class `User$$Parcelable`(private val user: User?) : Parcelable, ParcelWrapper<User> {
  override fun getParcel(): User? = user

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(user, parcel, flags, IdentityCollection())
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<`User$$Parcelable`> {
    private val adapter by lazy {
      UserJsonAdapter(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())
    }

    @JvmStatic
    fun write(user: User?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
      val cachedId: Int = identity.getKey(user)
      if (cachedId != -1) {
        parcel.writeInt(cachedId)
      } else {
        parcel.writeInt(identity.put(user))
        parcel.writeString(if (user == null) "" else adapter.toJson(user))
      }
    }

    override fun createFromParcel(parcel: Parcel): `User$$Parcelable` =
      `User$$Parcelable`(read(parcel, IdentityCollection()))

    @JvmStatic
    fun read(parcel: Parcel, identity: IdentityCollection): User? {
      val id: Int = parcel.readInt()
      if (identity.containsKey(id)) {
        if (identity.isReserved(id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        return identity.get<User?>(id)
      }
      val reserved = identity.reserve()
      val json = parcel.readString()
      val user = if (json.isNullOrEmpty()) null else adapter.fromJson(json)
      identity.put(reserved, user)
      identity.put(id, user)
      return user
    }

    override fun newArray(size: Int): Array<`User$$Parcelable`?> = arrayOfNulls(size)
  }
}
