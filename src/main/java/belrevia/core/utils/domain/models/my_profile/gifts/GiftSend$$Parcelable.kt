/*
 * Wraps a GiftSend so Android can pass it in a Parcel, reading and writing its seven fields by
 * reflection through Parceler's InjectionUtil. write and read mirror each other: each object gets
 * an integer key from an IdentityCollection. An object already seen in the same pass is sent as
 * its key alone, so shared references come back as one instance. Both sides must handle the fields
 * in the same order and with the same null encoding.
 */
package belrevia.core.utils.domain.models.my_profile.gifts

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `GiftSend$$Parcelable`(private var giftSend: GiftSend) : Parcelable,
    ParcelWrapper<GiftSend> {
  override fun getParcel(): GiftSend {
    return giftSend
  }

  /**
   * Each parcel write starts a fresh IdentityCollection, so back-references only span objects
   * reached from this one call.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    write(giftSend, parcel, flags, IdentityCollection())
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<`GiftSend$$Parcelable`> = object :
        Parcelable.Creator<`GiftSend$$Parcelable`> {
      override fun createFromParcel(parcel: Parcel): `GiftSend$$Parcelable` {
        return `GiftSend$$Parcelable`(
            read(parcel, IdentityCollection())
        )
      }

      override fun newArray(size: Int): Array<`GiftSend$$Parcelable`?>? {
        return arrayOfNulls(
            size
        )
      }
    }

    @JvmStatic
    fun read(parcel: Parcel, identityCollection: IdentityCollection): GiftSend {
      val giftSend: GiftSend
      // The first int is either a key already read in this pass, which returns that instance, or a
      // new key followed by the fields.
      val parcelConstant = parcel.readInt()
      if (identityCollection.containsKey(parcelConstant)) {

        // A key the collection reports as reserved is treated as an instance loop and stops
        // reading.
        if (identityCollection.isReserved(parcelConstant)) {
          throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
        }
        giftSend = identityCollection.get(parcelConstant) as GiftSend
      } else {
        // The new object is registered before its fields are filled, which needs a no-argument
        // GiftSend constructor.
        val id: Int = identityCollection.reserve()
        giftSend = GiftSend()
        identityCollection.put(id, giftSend)
        // Each nullable Int reads a flag first: a negative flag (write uses -1) means null,
        // otherwise the next int is the value. Fields are found by name through reflection, so a
        // renamed GiftSend field is not caught by the compiler.
        InjectionUtil.setField(
            GiftSend::class.java, giftSend, "privatePrice", if (parcel.readInt() < 0) null else parcel.readInt()
        )

        InjectionUtil.setField(
            GiftSend::class.java,
            giftSend,
            "price",
            if (parcel.readInt() < 0) null else parcel.readInt()
        )
        InjectionUtil.setField(
            GiftSend::class.java, giftSend, "icon", parcel.readString()
        )
        InjectionUtil.setField(
            GiftSend::class.java,
            giftSend,
            "targetGender",
            if (parcel.readInt() < 0) null else parcel.readInt()
        )
        InjectionUtil.setField(
            GiftSend::class.java,
            giftSend,
            "id",
            if (parcel.readInt() < 0) null else parcel.readInt()
        )
        InjectionUtil.setField(
            GiftSend::class.java, giftSend, "title", parcel.readString()
        )
        InjectionUtil.setField(
            GiftSend::class.java,
            giftSend,
            "categoryId",
            if (parcel.readInt() < 0) null else parcel.readInt()
        )

        // Also maps the key read from the parcel, so later back-references to it in this pass
        // resolve to this instance.
        identityCollection.put(parcelConstant, giftSend)
      }
      return giftSend
    }

    @JvmStatic
    fun write(
      giftSend: GiftSend,
      parcel: Parcel,
      flags: Int,
      identityCollection: IdentityCollection
    ) {
      // getKey gives -1 for an object not yet written in this pass; otherwise only that key is
      // written.
      val parcelConstant = identityCollection.getKey(giftSend)

      if (parcelConstant != -1) {
        parcel.writeInt(parcelConstant)
      } else {
        // put assigns the key that read sees as its first int. The fields follow in the order
        // privatePrice, price, icon, targetGender, id, title, categoryId, which read must follow
        // exactly.
        parcel.writeInt(identityCollection.put(giftSend))

        if (InjectionUtil.getField(
                Int::class.javaObjectType, GiftSend::class.java, giftSend, "privatePrice"
            ) == null
        ) {
          // Null is encoded as the single int -1 and a non-null value as 1 followed by the value,
          // e.g. price 250 becomes 1, 250.
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(
              InjectionUtil.getField(
                  Int::class.javaObjectType,
                  GiftSend::class.java,
                  giftSend,
                  "privatePrice"
              ) as Int
          )
        }

        if (InjectionUtil.getField(
                Int::class.javaObjectType, GiftSend::class.java, giftSend, "price"
            ) == null
        ) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(
              InjectionUtil.getField(
                  Int::class.javaObjectType,
                  GiftSend::class.java,
                  giftSend,
                  "price"
              ) as Int
          )
        }

        // Strings go straight through writeString and readString, which carry null themselves, so
        // no flag is written.
        parcel.writeString(
            InjectionUtil.getField(
                String::class.java, GiftSend::class.java, giftSend, "icon"
            ) as String?
        )

        if (InjectionUtil.getField(
                Int::class.javaObjectType, GiftSend::class.java, giftSend, "targetGender"
            ) == null
        ) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(
              InjectionUtil.getField(
                  Int::class.javaObjectType,
                  GiftSend::class.java,
                  giftSend,
                  "targetGender"
              ) as Int
          )
        }

        if (InjectionUtil.getField(
                Int::class.javaObjectType, GiftSend::class.java, giftSend, "id"
            ) == null
        ) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(
              InjectionUtil.getField(
                  Int::class.javaObjectType, GiftSend::class.java, giftSend, "id"
              ) as Int
          )
        }

        parcel.writeString(
            InjectionUtil.getField(
                String::class.java, GiftSend::class.java, giftSend, "title"
            ) as String?
        )

        if (InjectionUtil.getField(
                Int::class.javaObjectType, GiftSend::class.java, giftSend, "categoryId"
            ) == null
        ) {
          parcel.writeInt(-1)
        } else {
          parcel.writeInt(1)
          parcel.writeInt(
              InjectionUtil.getField(
                  Int::class.javaObjectType,
                  GiftSend::class.java,
                  giftSend,
                  "categoryId"
              ) as Int
          )
        }
      }
    }
  }
}
