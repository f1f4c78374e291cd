/*
 * Writes a Photo into an Android Parcel and rebuilds it field by field, using Parceler's
 * reflective field access. The wrapper hands the Photo to Android and Parceler. The companion's
 * write and read must walk the same sixteen fields in the same order, because a Parcel stores no
 * field names. An IdentityCollection passed through both calls gives each instance an id, so a
 * Photo met twice is written once and read back as the same object.
 */
package belrevia.core.utils.domain.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

// Parceler finds this wrapper by the name "Photo$$Parcelable"
class `Photo$$Parcelable`(private val photo: Photo) : Parcelable, ParcelWrapper<Photo> {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each top-level write starts a fresh identity collection, so ids are shared only within
		// this one Photo's write.
		`Photo$$Parcelable`.write(photo, parcel, flags, IdentityCollection())
	}

	override fun getParcel(): Photo = photo

	/**
	 * Zero: the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<`Photo$$Parcelable`> = object : Parcelable.Creator<`Photo$$Parcelable`> {
			override fun createFromParcel(source: Parcel): `Photo$$Parcelable` =
				`Photo$$Parcelable`(read(source, IdentityCollection()))

			override fun newArray(size: Int): Array<`Photo$$Parcelable`?> = arrayOfNulls(size)
		}

		@JvmStatic
		public fun read(parcel: Parcel, identityCollection: IdentityCollection): Photo {
			// The first int is the instance id that write put before the fields.
			val parcelableId: Int = parcel.readInt()
			if (identityCollection.containsKey(parcelableId)) {
				// A reserved id means this instance is still being built higher up the stack, so
				// there is no finished object to return.
				if (identityCollection.isReserved(parcelableId)) {
					throw ParcelerRuntimeException(
						"An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
					)
				} else {
					// An id that is already filled in means this Photo was read earlier from the
					// same parcel. The same object is returned, and no fields are consumed.
					return identityCollection.get(parcelableId) as Photo
				}
			} else {
				// Reserve a slot first so nested references to this instance can be resolved
				val reservation: Int = identityCollection.reserve()
				// Built empty through the all-default primary constructor, then filled by
				// reflection in the exact order write used.
				val photo_TYPED_PARCELER_0: Photo = Photo()
				identityCollection.put(reservation, photo_TYPED_PARCELER_0)

				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "thumb500x500", parcel.readString() as String?)
				val isDeleting: Boolean = parcel.readInt() == 1
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "isDeleting", isDeleting)
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "thumb120x180", parcel.readString() as String?)
				// Nullable ints use a marker: write puts -1 for null, or 1 followed by the value.
				// So photoId 42 becomes 1, 42, and the second readInt returns 42.
				val photoId: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "photoId", photoId)
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "photo", parcel.readString() as String?)
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "message", parcel.readString() as String?)
				// The class loader is needed to instantiate the Uri that write stored with
				// writeParcelable.
				photo_TYPED_PARCELER_0.uri = parcel.readParcelable(`Photo$$Parcelable`::class.java.classLoader) as Uri?
				val isLocal: Boolean = parcel.readInt() == 1
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "isLocal", isLocal)
				val approve: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "approve", approve)
				// A null name leaves the default VIEW_TYPE_PHOTO. An unknown name makes valueOf
				// throw IllegalArgumentException.
				parcel.readString()?.let { viewType ->
					photo_TYPED_PARCELER_0.viewType = MyPhotoItemModel.MyPhotoItemType.valueOf(viewType)
				}


				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "progress", parcel.readFloat())
				InjectionUtil.setField(
					Photo::class.java,
					photo_TYPED_PARCELER_0,
					"tag",
					parcel.readString() as String?
				)
				photo_TYPED_PARCELER_0.isAvatar = if (parcel.readInt() < 0) null else parcel.readInt()
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "thumb250x250", parcel.readString() as String?)
				val selected: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "selected", selected)
				val order: Int? = if (parcel.readInt() < 0) null else parcel.readInt()
				InjectionUtil.setField(Photo::class.java, photo_TYPED_PARCELER_0, "order", order)
				// Also registers the object under the id from the stream, so later references to
				// it resolve to this instance.
				identityCollection.put(parcelableId, photo_TYPED_PARCELER_0)
				return photo_TYPED_PARCELER_0
			}
		}

		@JvmStatic
		fun write(photo: Photo, parcel: Parcel, flags: Int, identitySet: IdentityCollection) {
			// getKey gives -1 for an instance not yet written. A known instance is written as its
			// id alone, and read answers that with the stored object.
			val parcelableId: Int = identitySet.getKey(photo)
			if (parcelableId != -1) {
				parcel.writeInt(parcelableId)
			} else {
				// put assigns and returns the new id, which is the first int read will see.
				parcel.writeInt(identitySet.put(photo))

				parcel.writeString(InjectionUtil.getField(String::class.java, Photo::class.java, photo, "thumb500x500") as String?)

				// Booleans travel as 1 or 0, and read treats only 1 as true.
				parcel.writeInt(
					if (InjectionUtil.getField(
							Boolean::class.javaPrimitiveType,
							Photo::class.java,
							photo,
							"isDeleting"
						) as Boolean
					) 1 else 0
				)

				parcel.writeString(InjectionUtil.getField(String::class.java, Photo::class.java, photo, "thumb120x180") as String?)

				// Nullable ints are written as -1 for null, or as 1 then the value, matching the
				// two readInt calls in read.
				if (InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "photoId") == null) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "photoId") as Int)
				}

				parcel.writeString(InjectionUtil.getField(String::class.java, Photo::class.java, photo, "photo") as String?)

				parcel.writeString(InjectionUtil.getField(String::class.java, Photo::class.java, photo, "message") as String?)

				// Written with the caller's flags. read restores it with this class's loader.
				parcel.writeParcelable(photo.uri, flags)

				parcel.writeInt(
					if (InjectionUtil.getField(
							Boolean::class.javaPrimitiveType,
							Photo::class.java,
							photo,
							"isLocal"
						) as Boolean
					) 1 else 0
				)

				if (InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "approve") == null) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "approve") as Int)
				}
				
				// The enum is stored by its name, so the name written here must still exist in
				// MyPhotoItemType when read, or valueOf throws.
				parcel.writeString(photo.viewType?.name)
                parcel.writeFloat(InjectionUtil.getField(
                    Float::class.javaPrimitiveType,
                    Photo::class.java,
                    photo,
                    "progress"
                ) as Float
                )
				
				parcel.writeString(InjectionUtil.getField(String::class.java, Photo::class.java, photo, "tag") as String?)

				// isAvatar is read directly because it is a @JvmField property. Its encoding is
				// the same -1 or 1-plus-value marker as the other ints.
				if (photo.isAvatar == null) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(photo.isAvatar!!)
				}

				parcel.writeString(InjectionUtil.getField(String::class.java, Photo::class.java, photo, "thumb250x250") as String?)

				if (InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "selected") == null) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "selected") as Int)
				}

				// order is last in both write and read, so a new field has to be added at the same
				// position in both.
				if (InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "order") == null) {
					parcel.writeInt(-1)
				} else {
					parcel.writeInt(1)
					parcel.writeInt(InjectionUtil.getField(Int::class.javaObjectType, Photo::class.java, photo, "order") as Int)
				}
			}
		}
	}

}
