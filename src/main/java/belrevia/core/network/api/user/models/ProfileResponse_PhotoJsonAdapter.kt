/*
 * Converts ProfileResponse.Photo to and from a JSON object with the keys photo_id, photo, the
 * three thumb_ sizes, order, is_avatar and selected. The integer keys share one Int adapter and
 * the string keys share one String adapter. fromJson clears a mask bit for each key it sees, then
 * uses either the direct constructor or a cached default-arguments constructor. toJson writes all
 * eight keys back.
 */
package belrevia.core.network.api.user.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileResponse_PhotoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileResponse.Photo>() {
    /**
     * The eight names map to indices 0-7, the same numbers used as mask bits and as constructor
     * parameter positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("photo_id",
            "photo", "thumb_120x180", "thumb_250x250", "thumb_500x500", "order",
            "is_avatar", "selected")

    /**
     * Serves photo_id, order, is_avatar and selected, so is_avatar and selected are read through
     * the Int adapter like the other numeric keys.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "photoId")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "photo")

    @Volatile
    private var constructorRef: Constructor<ProfileResponse.Photo>? = null

    /**
     * 43 is 21 prefix characters plus 21 for the name plus one parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ProfileResponse.Photo").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileResponse.Photo {
        var localConstructor = constructorRef
        // Starts at -1. After the loop, any set bit among 0-7 marks a key missing from the JSON.
        var mask = -1
        var photoId: Int? = null
        var photo: String? = null
        var thumb_120x180: String? = null
        var thumb_250x250: String? = null
        var thumb_500x500: String? = null
        var order: Int? = null
        var is_avatar: Int? = null
        var selected: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    photoId = intAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    photo = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    thumb_120x180 = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    thumb_250x250 = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    thumb_500x500 = stringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                5 -> {
                    order = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    is_avatar = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    selected = intAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole unknown value, nested or not, keeping the reader
                    // on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight keys came in. A body with only photo_id and is_avatar clears
        // bits 0 and 6 to give 0xffffffbe, so the other six fields take their defaults.
        if (mask == 0xffffff00.toInt()) {
            return ProfileResponse.Photo(
                    photoId,
                    photo,
                    thumb_120x180,
                    thumb_250x250,
                    thumb_500x500,
                    order,
                    is_avatar,
                    selected
            )
        }  else {
            // Looked up once and cached: the eight field types, the int mask and the marker, in
            // the model's parameter order. A mismatch makes getDeclaredConstructor throw.
            @Suppress("UNCHECKED_CAST")
            localConstructor = localConstructor ?: ProfileResponse.Photo::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { constructorRef = this }
        }
        // mask tells the constructor which parameters to default, and null fills the marker slot.
        return localConstructor
                .newInstance(photoId,photo,thumb_120x180,thumb_250x250,
                        thumb_500x500,order,is_avatar,selected,mask,null)
    }

    /**
     * Emits all eight keys in options order, so a parsed object written back keeps the same names.
     * A null input throws.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileResponse.Photo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo_id")
        intAdapter.toJson(writer, value_.photoId)
        writer.name("photo")
        stringAdapter.toJson(writer, value_.photo)
        writer.name("thumb_120x180")
        stringAdapter.toJson(writer, value_.thumb_120x180)
        writer.name("thumb_250x250")
        stringAdapter.toJson(writer, value_.thumb_250x250)
        writer.name("thumb_500x500")
        stringAdapter.toJson(writer, value_.thumb_500x500)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("is_avatar")
        intAdapter.toJson(writer, value_.is_avatar)
        writer.name("selected")
        intAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
