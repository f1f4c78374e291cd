/*
 * Wraps a Model so it can travel in Android parcels through the Parceler runtime, copying its
 * highlight, id and title fields by reflection. Each record starts with an integer identity from
 * an IdentityCollection. An instance already written in the same pass is therefore stored as that
 * identity alone and read back as the same object. read and write must keep the same field order,
 * because the parcel carries no field names.
 */
package belrevia.core.utils.domain.models.my_profile.automobile

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Model$$Parcelable`(private val model: Model): Parcelable, ParcelWrapper<Model> {

  override fun getParcel(): Model {
    return model
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A new IdentityCollection for each call means identities are shared only within this one
    // write.
    write(model, dest, flags, IdentityCollection())
  }

  companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<`Model$$Parcelable`> {
        override fun createFromParcel(parcel: Parcel): `Model$$Parcelable` {
          return `Model$$Parcelable`(read(parcel, IdentityCollection()))
        }

        override fun newArray(size: Int): Array<`Model$$Parcelable`?> {
          return arrayOfNulls(size)
        }
      }

      @JvmStatic
      fun read(parcel: Parcel, identityCollection: IdentityCollection): Model {
        var realParcel: Model
        val identity = parcel.readInt()
        // An identity that is still reserved belongs to a Model being built higher up in this same
        // read. Reading it would form a loop, so reading stops with an exception.
        if (identityCollection.containsKey(identity)) {
          if (identityCollection.isReserved(identity)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
          realParcel = identityCollection.get<Model>(identity)
        } else {
          // The empty Model is registered under a reservation before its fields are read. The real
          // identity is stored only once all fields are set.
          val reservation = identityCollection.reserve()
          realParcel = Model()
          identityCollection.put(reservation, realParcel)
          // The order highlight, id, title must match write below. Otherwise values land in the
          // wrong fields.
          InjectionUtil.setField(Model::class.java, realParcel, "highlight", parcel.readInt())
          InjectionUtil.setField(Model::class.java, realParcel, "id", parcel.readInt())
          InjectionUtil.setField(Model::class.java, realParcel, "title", parcel.readString())
          identityCollection.put(identity, realParcel)
        }
        return realParcel
      }

      @JvmStatic
      fun write(model: Model?, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
        val identity: Int
        val key = identityCollection.getKey(model)
        // getKey returns -1 for an instance not yet written in this collection. Any other key
        // means the model was already written, so only its key is recorded.
        if (key != -1) {
          parcel.writeInt(key)
        } else {
          identity = identityCollection.put(model)
          parcel.writeInt(identity)
          parcel.writeInt((InjectionUtil.getField(Int::class.javaPrimitiveType, Model::class.java, model, "highlight") as Int))
          parcel.writeInt((InjectionUtil.getField(Int::class.javaPrimitiveType, Model::class.java, model, "id") as Int))
          parcel.writeString((InjectionUtil.getField(String::class.java, Model::class.java, model, "title") as String?))
        }
      }
  }
}
