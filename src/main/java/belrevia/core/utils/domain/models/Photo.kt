/*
 * Holds one photo record parsed from JSON by Moshi or Gson under snake_case keys, plus client-only
 * state for uploads and deletes, and is marked for Parceler so it can travel in a Parcel. The
 * secondary constructors, setData and setPhotos all fill the same mutable fields. getViewType,
 * thumbUrl, getUri and the two boolean checks work out display values from those fields on each
 * call.
 */
package belrevia.core.utils.domain.models

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField
import org.parceler.Parcel

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
@Parcel
class Photo(
	@Json(name = "photo_id")
	@SerializedName(value = "photo_id")
	var photoId: Int? = null,
	@Json(name = "photo")
	@SerializedName(value = "photo")
	var photo: String? = null,
	@Json(name = "thumb_120x180")
	@SerializedName(value = "thumb_120x180")
	var thumb120x180: String? = null,
	@Json(name = "thumb_250x250")
	@SerializedName(value = "thumb_250x250")
	var thumb250x250: String? = null,
	@Json(name = "thumb_500x500")
	@SerializedName(value = "thumb_500x500")
	var thumb500x500: String? = null,
	@Json(name = "order")
	@SerializedName(value = "order")
	var order: Int? = null,
	@Json(name = "approve")
	@SerializedName(value = "approve")
	var approve: Int? = null,
	@Json(name = "is_avatar")
	@SerializedName(value = "is_avatar")
	@JvmField
	var isAvatar: Int? = null,
	@Json(name = "selected")
	@SerializedName(value = "selected")
	var selected: Int? = null,
) {

	@Json(ignore = true)
	@JvmField
	var uri: Uri? = null
	var message: String = ""
	var tag: String? = null
	/**
	 * Starts as VIEW_TYPE_PHOTO. getViewType may overwrite it in place, so reading the field
	 * directly can give a different answer than calling getViewType.
	 */
	@JvmField
	var viewType: MyPhotoItemModel.MyPhotoItemType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO
	var progress: Float = 0F
	var isDeleting: Boolean = false
	var isLocal: Boolean = false

	companion object {
		/**
		 * The only approve value that counts as approved. Null or any other number, such as 0,
		 * means not approved.
		 */
		const val IS_APPROVED = 1
	}

	constructor(
		photoId: Int,
		photo: String?,
		thumb120x180: String?,
		thumb250x250: String?,
		thumb500x500: String?,
		order: Int?,
		approve: Int?,
		isAvatar: Int?,
		selected: Int?,
		uri: Uri?,
		message: String,
		tag: String?,
		viewType: MyPhotoItemModel.MyPhotoItemType,
		progress: Float,
		isDeleting: Boolean,
		isLocal: Boolean,
	) : this() {
		this.photoId = photoId
		this.photo = photo
		this.thumb120x180 = thumb120x180
		this.thumb250x250 = thumb250x250
		this.thumb500x500 = thumb500x500
		this.order = order
		this.approve = approve
		this.isAvatar = isAvatar
		this.selected = selected
		this.uri = uri
		this.message = message
		this.tag = tag
		this.viewType = viewType
		this.progress = progress
		this.isDeleting = isDeleting
		this.isLocal = isLocal
	}

	constructor(
		photoId: Int,
		photo: String?,
		thumb120x180: String?,
		thumb250x250: String?,
		order: Int?,
		approve: Int?,
		isAvatar: Int?,
		selected: Int?,
		uri: Uri?,
		message: String,
		tag: String?,
		viewType: MyPhotoItemModel.MyPhotoItemType,
		progress: Float,
		isDeleting: Boolean,
		isLocal: Boolean,
	) : this() {
		this.photoId = photoId
		this.photo = photo
		this.thumb120x180 = thumb120x180
		this.thumb250x250 = thumb250x250
		this.order = order
		this.approve = approve
		this.isAvatar = isAvatar
		this.selected = selected
		this.uri = uri
		this.message = message
		this.tag = tag
		this.viewType = viewType
		this.progress = progress
		this.isDeleting = isDeleting
		this.isLocal = isLocal
	}

	constructor(
		photoId: Int,
		photo: String?,
		thumb120x180: String?,
		thumb250x250: String?,
		order: Int?,
		approve: Int?,
	) : this() {
		this.photoId = photoId
		this.photo = photo
		this.thumb120x180 = thumb120x180
		this.thumb250x250 = thumb250x250
		this.order = order
		this.approve = approve
	}

	constructor(photoId: Int, thumb120x180: String?, thumb250x250: String?, photo: String?) : this() {
		this.photoId = photoId
		this.thumb120x180 = thumb120x180
		this.thumb250x250 = thumb250x250
		this.photo = photo
	}

	/**
	 * Builds a photo picked on the device before upload. It starts in the progress view type, and
	 * isLocal makes getUri build a file address from uri instead of using the photo string.
	 */
	constructor(uri: Uri, photo: String?) : this() {
		this.uri = uri
		this.photo = photo
		viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_PROGRESS
		isLocal = true
	}

	// A photo that is not approved yet is shown as waiting for moderation
	fun getViewType(): MyPhotoItemModel.MyPhotoItemType {
		// Only the plain photo type is switched to wait, so a progress or error item keeps its
		// type. The change is stored in viewType, so once switched the item stays in wait even if
		// approve later becomes 1.
		if (approve != IS_APPROVED && viewType == MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO) {
			viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT
		}
		return viewType
	}

	/**
	 * Prefers the largest non-empty thumbnail. With thumb500x500 null, thumb250x250 empty and
	 * thumb120x180 "a.jpg", it returns "a.jpg". With none set, it returns an empty string.
	 */
	val thumbUrl: String
		get() = when {
			!thumb500x500.isNullOrEmpty() -> thumb500x500!!
			!thumb250x250.isNullOrEmpty() -> thumb250x250!!
			!thumb120x180.isNullOrEmpty() -> thumb120x180!!
			else -> ""
		}

	fun getUri(): Uri {
		// A local photo is addressed through the device path in uri. A server photo uses the photo
		// URL, or an empty Uri string when photo is null.
		return if (isLocal) {
			(Uri.parse("file://" + this.uri))
		} else {
			Uri.parse(photo ?: "")
		}
	}

	/**
	 * Both checks are true only for the value 1, so null, 0 or 2 all give false.
	 */
	fun isAvatar(): Boolean = isAvatar?.let { return@let it == 1 } ?: false
	fun isSelectedAvatar(): Boolean = selected?.let { return@let it == 1 } ?: false

	/**
	 * Turns the item into a server-backed photo. It drops the local uri and flag and marks the
	 * item as waiting for moderation, whatever approve holds.
	 */
	fun setData(photoId: Int, thumb120x180: String?, thumb250x250: String?, photo: String?) {
		this.photoId = photoId
		this.thumb120x180 = thumb120x180
		this.thumb250x250 = thumb250x250
		this.photo = photo
		viewType = MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT
		isLocal = false
		uri = null
	}

	/**
	 * Copies six fields from another photo. thumb500x500, isAvatar, selected and all client-side
	 * state keep their values, and a null argument leaves this photo unchanged.
	 */
	fun setPhotos(photo: Photo?) {
		photo?.let {
			this.photoId = it.photoId
			this.photo = it.photo
			this.thumb120x180 = it.thumb120x180
			this.thumb250x250 = it.thumb250x250
			this.order = it.order
			this.approve = it.approve
		}
	}

	enum class MyPhotoItemType {
		VIEW_TYPE_ADD_PHOTO, VIEW_TYPE_PHOTO, VIEW_TYPE_PHOTO_PROGRESS, VIEW_TYPE_PHOTO_WAIT, VIEW_TYPE_ERROR, VIEW_TYPE_DOT
	}

}
