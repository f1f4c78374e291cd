/*
 * Writes a NotificationDataModel into a Parcel and rebuilds it through static write and read,
 * which share one IdentityCollection per parcel call. Each model gets an id in that collection.
 * The first time a model is written it goes out in full; after that only its id is written, and
 * read returns the instance already built for that id.
 */
package belrevia.core.utils.domain.models

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Parceler wrapper for NotificationDataModel, which Parcels.wrap finds by name. Int fields carry a
 * null marker (-1) before the value; read and write keep the same field order.
 */
class `NotificationDataModel$$Parcelable`(private val notificationDataModel: NotificationDataModel?) :
  Parcelable, ParcelWrapper<NotificationDataModel> {
  override fun getParcel(): NotificationDataModel? = notificationDataModel

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(notificationDataModel, parcel, flags, IdentityCollection())
  }

  /**
   * No file descriptors are written.
   */
  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<`NotificationDataModel$$Parcelable`> {
    @JvmStatic
    fun write(model: NotificationDataModel?, parcel: Parcel, flags: Int, identity: IdentityCollection) {
      // getKey gives -1 for a model not yet written. Otherwise only its id goes out, as a
      // back-reference.
      val cachedId: Int = identity.getKey(model)
      if (cachedId != -1) {
        parcel.writeInt(cachedId)
      } else {
        // The new id is written before the fields, so read can register the instance under it.
        parcel.writeInt(identity.put(model))
        model!!
        val pushId = model.pushId
        // A pushId of 7 writes 1 and then 7. A null pushId writes only -1, so read takes one int.
        if (pushId == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(pushId)
        }
        parcel.writeString(model.pushType)
        val memberId = model.memberId
        if (memberId == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(memberId)
        }
        val initMemberId = model.initMemberId
        if (initMemberId == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(initMemberId)
        }
        parcel.writeString(model.initUsername)
        parcel.writeString(model.secureAuthHash)
        parcel.writeString(model.title)
        parcel.writeString(model.body)
        parcel.writeString(model.icon)
        parcel.writeString(model.bigPicture)
        val badge = model.badge
        if (badge == null) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(badge)
        }
        // There are twelve fields in all. A new field must go at the same place here and in read.
        parcel.writeString(model.testRndString)
      }
    }

    /**
     * Each top-level parcel starts with an empty identity collection.
     */
    override fun createFromParcel(parcel: Parcel): `NotificationDataModel$$Parcelable` =
      `NotificationDataModel$$Parcelable`(read(parcel, IdentityCollection()))

    @JvmStatic
    fun read(parcel: Parcel, identity: IdentityCollection): NotificationDataModel? {
      val id: Int = parcel.readInt()
      if (identity.containsKey(id)) {
        if (identity.isReserved(id)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        return identity.get<NotificationDataModel?>(id)
      }
      val model = NotificationDataModel()
      // The half-built model is registered before its fields are read.
      identity.put(identity.reserve(), model)
      // Any negative marker means null. Otherwise the next int is the value.
      model.pushId = if (parcel.readInt() < 0) null else parcel.readInt()
      model.pushType = parcel.readString()
      model.memberId = if (parcel.readInt() < 0) null else parcel.readInt()
      model.initMemberId = if (parcel.readInt() < 0) null else parcel.readInt()
      model.initUsername = parcel.readString()
      model.secureAuthHash = parcel.readString()
      model.title = parcel.readString()
      model.body = parcel.readString()
      model.icon = parcel.readString()
      model.bigPicture = parcel.readString()
      model.badge = if (parcel.readInt() < 0) null else parcel.readInt()
      model.testRndString = parcel.readString()
      // Stored under the written id, so later references to it resolve to this instance.
      identity.put(id, model)
      return model
    }

    override fun newArray(size: Int): Array<`NotificationDataModel$$Parcelable`?> = arrayOfNulls(size)
  }
}
