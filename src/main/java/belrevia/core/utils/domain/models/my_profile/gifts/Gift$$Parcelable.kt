/*
 * Wraps a Gift so it can travel in Android parcels through Parceler. Each field is copied by
 * reflection in one fixed order, and the user is delegated to the User wrapper. Every record
 * begins with an identity from a shared IdentityCollection. A Gift or User already seen in the
 * same pass is therefore written as its identity only and restored as the same instance. Nullable
 * integers carry a marker word and booleans are stored as 1 or 0. read has to mirror write's order
 * exactly, because the parcel holds bare values with no names.
 */
package belrevia.core.utils.domain.models.my_profile.gifts

import android.os.Parcel
import android.os.Parcelable
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.core.utils.domain.models.my_profile.`User$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Gift$$Parcelable`(private val gift: Gift): Parcelable, ParcelWrapper<Gift> {

  override fun getParcel(): Gift {
    return gift
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A new collection per call means repeated instances are detected only within this write.
    write(gift, dest, flags, IdentityCollection())
  }

  companion object {

      @JvmField
      val CREATOR = object : Parcelable.Creator<`Gift$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `Gift$$Parcelable` {
          return `Gift$$Parcelable`(read(parcel, IdentityCollection()))
        }

        override fun newArray(size: Int): Array<`Gift$$Parcelable`?> {
          return arrayOfNulls(size)
        }
      }

      @JvmStatic
      fun read(parcel: Parcel, identityCollection: IdentityCollection): Gift {
        var realParcel: Gift
        val identity = parcel.readInt()
        // An identity seen before returns the stored instance. If it is still reserved, the Gift
        // is still being built higher up this read, so the cycle cannot be resolved and reading
        // fails.
        if (identityCollection.containsKey(identity)) {
          if (identityCollection.isReserved(identity)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
          realParcel = identityCollection.get<Gift>(identity)
        } else {
          // The empty Gift is registered under a reservation before any nested read, such as the
          // user, can refer back to it.
          val reservation = identityCollection.reserve()
          realParcel = Gift()
          identityCollection.put(reservation, realParcel)
          // The order localIcon, giftIcon, giftDate, giftVisibility, giftTitle, recipientMemberId,
          // user, giftOrder, addGiftMode, senderMemberId must match write below.
          InjectionUtil.setField(Gift::class.java, realParcel, "localIcon", parcel.readInt())
          InjectionUtil.setField(Gift::class.java, realParcel, "giftIcon", parcel.readString())
          InjectionUtil.setField(Gift::class.java, realParcel, "giftDate", parcel.readString())
          InjectionUtil.setField(Gift::class.java, realParcel, "giftVisibility", parcel.readString())
          InjectionUtil.setField(Gift::class.java, realParcel, "giftTitle", parcel.readString())
          // A negative marker means null. Otherwise a second int holds the value, so the pair 1,
          // 42 reads as 42.
          val recipientMemberId = if ((parcel.readInt() < 0)) null else parcel.readInt()
          InjectionUtil.setField(Gift::class.java, realParcel, "recipientMemberId", recipientMemberId)
          // The same IdentityCollection is passed on, so a User shared by several gifts is
          // restored as a single instance.
          InjectionUtil.setField(Gift::class.java, realParcel, "user", `User$$Parcelable`.read(parcel, identityCollection))
          val giftOrder = if ((parcel.readInt() < 0)) null else parcel.readInt()
          InjectionUtil.setField(Gift::class.java, realParcel, "giftOrder", giftOrder)
          // Only 1 reads as true, and write emits 1 or 0.
          val addGiftMode = (parcel.readInt() == 1)
          InjectionUtil.setField(Gift::class.java, realParcel, "addGiftMode", addGiftMode)
          val senderMemberId = if ((parcel.readInt() < 0)) null else parcel.readInt()
          InjectionUtil.setField(Gift::class.java, realParcel, "senderMemberId", senderMemberId)
          // The Gift is registered under its real identity only after all of its fields are
          // filled.
          identityCollection.put(identity, realParcel)
        }
        return realParcel
      }

      @JvmStatic
      fun write(gift: Gift, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
        val identity: Int
        // -1 means this Gift was not yet written in this collection. Any other key is written
        // alone and resolved by read.
        val key = identityCollection.getKey(gift)
        if (key != -1) {
          parcel.writeInt(key)
        } else {
          identity = identityCollection.put(gift)
          parcel.writeInt(identity)
          parcel.writeInt((InjectionUtil.getField(Int::class.javaPrimitiveType, Gift::class.java, gift, "localIcon") as Int))
          parcel.writeString((InjectionUtil.getField(String::class.java, Gift::class.java, gift, "giftIcon") as String?))
          parcel.writeString((InjectionUtil.getField(String::class.java, Gift::class.java, gift, "giftDate") as String?))
          parcel.writeString((InjectionUtil.getField(String::class.java, Gift::class.java, gift, "giftVisibility") as String?))
          parcel.writeString((InjectionUtil.getField(String::class.java, Gift::class.java, gift, "giftTitle") as String?))
          // Null is written as the single value -1. Otherwise 1 is written, followed by the value,
          // which is the pair read checks for.
          if ((InjectionUtil.getField(Int::class.javaObjectType, Gift::class.java, gift, "recipientMemberId") == null)) {
            parcel.writeInt(-1)
          } else {
            parcel.writeInt(1)
            parcel.writeInt((InjectionUtil.getField(Int::class.javaObjectType, Gift::class.java, gift, "recipientMemberId") as Int))
          }
          // The user is written inline here, between recipientMemberId and giftOrder, matching
          // read's position for it.
          `User$$Parcelable`.write((InjectionUtil.getField(User::class.java, Gift::class.java, gift, "user") as User?), parcel, flags, identityCollection)
          if ((InjectionUtil.getField(Int::class.javaObjectType, Gift::class.java, gift, "giftOrder") == null)) {
            parcel.writeInt(-1)
          } else {
            parcel.writeInt(1)
            parcel.writeInt((InjectionUtil.getField(Int::class.javaObjectType, Gift::class.java, gift, "giftOrder") as Int))
          }
          // The boolean is stored as 1 for true and 0 for false.
          parcel.writeInt(if ((InjectionUtil.getField(Boolean::class.javaPrimitiveType, Gift::class.java, gift, "addGiftMode") as Boolean)) 1 else 0)
          if ((InjectionUtil.getField(Int::class.javaObjectType, Gift::class.java, gift, "senderMemberId") == null)) {
            parcel.writeInt(-1)
          } else {
            parcel.writeInt(1)
            parcel.writeInt((InjectionUtil.getField(Int::class.javaObjectType, Gift::class.java, gift, "senderMemberId") as Int))
          }
        }
      }
  }
}
