/*
 * Converts between JSON objects and Photo values with Moshi. Snake_case keys such as photo_id and
 * thumb_120x180 feed the nine constructor arguments, and camel-case keys such as isDeleting set
 * six properties after construction. fromJson accepts keys in any order and records in a bit mask
 * which constructor arguments were present. That mask decides between the plain constructor and a
 * defaults constructor found by reflection and cached. toJson writes every key in one fixed order,
 * reusing the per-type adapters built once from Moshi.
 */
package belrevia.core.utils.domain.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PhotoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Photo>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo_id", "photo", "thumb_120x180",
        "thumb_250x250", "thumb_500x500", "order", "approve", "is_avatar", "selected",
        "isDeleting", "isLocal", "message", "progress", "tag", "viewType")

    /**
     * One nullable Int adapter serves photo_id, order, approve, is_avatar and selected for both
     * reading and writing; the string argument is only the property name Moshi puts in error
     * messages.
     */
    private val photoIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "photoId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "photo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isDeleting")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    private val progressAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "progress")

    private val viewTypeAdapter: JsonAdapter<MyPhotoItemModel.MyPhotoItemType> =
        moshi.adapter(MyPhotoItemModel.MyPhotoItemType::class.java, emptySet(), "viewType")

    @Volatile
    private var constructorRef: Constructor<Photo>? = null

    override fun fromJson(reader: JsonReader): Photo {
        var photoId: Int? = null
        var photo: String? = null
        var thumb120x180: String? = null
        var thumb250x250: String? = null
        var thumb500x500: String? = null
        var order: Int? = null
        var approve: Int? = null
        var isAvatar: Int? = null
        var selected: Int? = null
        var isDeleting: Boolean? = null
        var isLocal: Boolean? = null
        var message: String? = null
        var progress: Float? = null
        var tag: String? = null
        var isTagSet = false
        var viewType: MyPhotoItemModel.MyPhotoItemType? = null
        // Starts with every bit set, and each present constructor key clears its own bit, from
        // photo_id at bit 0 to selected at bit 8; a bit still set at the end means that argument
        // takes its declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    photoId = photoIdAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    photo = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    thumb120x180 = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    thumb250x250 = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    thumb500x500 = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> { order = photoIdAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    approve = photoIdAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    isAvatar = photoIdAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    selected = photoIdAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }
                // Keys 9 to 14 are not constructor arguments, so they leave the mask alone; their
                // values wait in locals and are applied to the built object afterwards.
                9 -> isDeleting = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDeleting", "isDeleting", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                10 -> isLocal = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLocal", "isLocal", reader)
                11 -> message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                12 -> progress = progressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("progress", "progress", reader)
                // tag is nullable, so isTagSet tells an explicit JSON null, which must overwrite
                // the default, apart from an absent key, which must leave it untouched.
                13 -> {
                    tag = stringAdapter.fromJson(reader)
                    isTagSet = true
                }
                14 -> viewType = viewTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewType", "viewType", reader)
            }
        }

        reader.endObject()

        // 0xfffffe00 has only the low nine bits cleared, meaning all constructor keys appeared. If
        // order is missing, bit 0x20 stays set and mask is 0xfffffe20, so the else branch passes
        // the mask to the defaults constructor and only order gets its default.
        val result = if (mask == 0xfffffe00.toInt()) {
            Photo(
                photoId = photoId,
                photo = photo,
                thumb120x180 = thumb120x180,
                thumb250x250 = thumb250x250,
                thumb500x500 = thumb500x500,
                order = order,
                approve = approve,
                isAvatar = isAvatar,
                selected = selected
            )
        } else {
            (constructorRef ?: Photo::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
                photoId,
                photo,
                thumb120x180,
                thumb250x250,
                thumb500x500,
                order,
                approve,
                isAvatar,
                selected,
                mask,
                null
            )
        }

        // A null local means the key was absent, so the constructor's value is kept; these five
        // fields cannot hold a parsed null because fromJson throws on one.
        result.isDeleting = isDeleting ?: result.isDeleting
        result.isLocal = isLocal ?: result.isLocal
        result.message = message ?: result.message
        result.progress = progress ?: result.progress
        if (isTagSet) { result.tag = tag }
        result.viewType = viewType ?: result.viewType

        return result
    }

    /**
     * Throws on a null Photo instead of writing JSON null, so callers needing that must wrap the
     * adapter with nullSafe(); otherwise every name is written in options order.
     */
    override fun toJson(writer: JsonWriter, value: Photo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("photo_id")
        photoIdAdapter.toJson(writer, value.photoId)

        writer.name("photo")
        stringAdapter.toJson(writer, value.photo)

        writer.name("thumb_120x180")
        stringAdapter.toJson(writer, value.thumb120x180)

        writer.name("thumb_250x250")
        stringAdapter.toJson(writer, value.thumb250x250)

        writer.name("thumb_500x500")
        stringAdapter.toJson(writer, value.thumb500x500)

        writer.name("order")
        photoIdAdapter.toJson(writer, value.order)

        writer.name("approve")
        photoIdAdapter.toJson(writer, value.approve)

        writer.name("is_avatar")
        photoIdAdapter.toJson(writer, value.isAvatar)

        writer.name("selected")
        photoIdAdapter.toJson(writer, value.selected)

        writer.name("isDeleting")
        booleanAdapter.toJson(writer, value.isDeleting)

        writer.name("isLocal")
        booleanAdapter.toJson(writer, value.isLocal)

        writer.name("message")
        messageAdapter.toJson(writer, value.message)

        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)

        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)

        writer.name("viewType")
        viewTypeAdapter.toJson(writer, value.viewType)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; 27 is only the initial buffer capacity.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Photo").append(')')
    }
}
