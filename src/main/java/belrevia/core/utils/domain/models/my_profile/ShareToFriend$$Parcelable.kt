/*
 * Writes a ShareToFriend's subject and message into an Android Parcel and reads them back, setting
 * the fields by name through InjectionUtil. An IdentityCollection makes a repeated instance appear
 * as a bare id. write and read must handle subject, then message, in that order.
 */
package belrevia.core.utils.domain.models.my_profile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `ShareToFriend$$Parcelable`(private val shareToFriend: ShareToFriend?) : Parcelable, ParcelWrapper<ShareToFriend> {
  public override fun getParcel(): ShareToFriend? = shareToFriend

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    `ShareToFriend$$Parcelable`.write(shareToFriend, parcel, flags, IdentityCollection())
  }

  override public fun describeContents(): Int {
    return 0;
  }

  companion object CREATOR : Parcelable.Creator<`ShareToFriend$$Parcelable`> {
    @JvmStatic
    public fun write(shareToFriend: ShareToFriend?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
      // -1 means not yet written; otherwise only the earlier id is emitted and no fields follow.
      val cachedId: Int = identity.getKey(shareToFriend)
      if (cachedId != -1) {
        parcel.writeInt(cachedId)
      } else {
        val id = identity.put(shareToFriend)
        parcel.writeInt(id)

        // Strings store their own null marker, so no presence flag is written; swapping these two
        // lines would swap the fields on read.
        parcel.writeString((InjectionUtil.getField<String>(String::class.java, ShareToFriend::class.java, shareToFriend, "subject")) as String?)
        parcel.writeString((InjectionUtil.getField<String>(String::class.java, ShareToFriend::class.java, shareToFriend, "message")) as String?)

      }
    }

    public override fun createFromParcel(parcel: Parcel): `ShareToFriend$$Parcelable` {
      return `ShareToFriend$$Parcelable`(`ShareToFriend$$Parcelable`.read(parcel, IdentityCollection()))
    }

    @JvmStatic
    public fun read(parcel: Parcel, identity: IdentityCollection): ShareToFriend? {
      val id: Int = parcel.readInt()
      // An already known identity refers to an instance read earlier
      if (identity.containsKey(id)) {
        // A reserved id points at an instance still being filled, which read cannot resolve.
        if (identity.isReserved(id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        return identity.get<ShareToFriend?>(id)
      }
      val shareToFriend = ShareToFriend()
      // Stored under a reserved key first, then under the stream id once both strings are set.
      identity.put(identity.reserve(), shareToFriend)

      InjectionUtil.setField(ShareToFriend::class.java, shareToFriend, "subject", parcel.readString())
      InjectionUtil.setField(ShareToFriend::class.java, shareToFriend, "message", parcel.readString())

      identity.put(id, shareToFriend)
      return shareToFriend
    }

    public override fun newArray(size: Int): Array<`ShareToFriend$$Parcelable`?> {
      return arrayOfNulls<`ShareToFriend$$Parcelable`>(size)
    }
  }
}
