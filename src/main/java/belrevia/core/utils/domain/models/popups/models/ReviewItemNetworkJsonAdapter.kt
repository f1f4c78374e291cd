/*
 * Converts a JSON object with the keys "title", "url" and "name" into a ReviewItemNetwork and
 * back, passing each value through one shared String adapter. While reading, fromJson clears one
 * bit of a mask per key it sees. If all three keys arrived, it calls the constructor directly.
 * Otherwise it uses the defaults-aware constructor, looked up by reflection and cached. toJson
 * always writes the three keys in the same order.
 */
package belrevia.core.utils.domain.models.popups.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class ReviewItemNetworkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewItemNetwork>() {

    /**
     * selectName returns the index in this list: 0 fills reviewMessage, 1 fills photoUrl and 2
     * fills name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "url",
        "name"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "reviewMessage")

    /**
     * Volatile lets a constructor looked up on one thread be seen by others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewItemNetwork>? = null

    override fun fromJson(reader: JsonReader): ReviewItemNetwork {
        var reviewMessage: String? = null
        var photoUrl: String? = null
        var name: String? = null
        // For example, reading only title and name clears bits 1 and 4, which gives 0xFFFFFFFA, so
        // the defaults path is taken.
        var mask = 0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reviewMessage = stringAdapter.fromJson(reader)
                    // each property read clears its bit; unset bits make the
                    // synthetic constructor fall back to the default values
                    mask = mask and 1.inv()
                }

                1 -> {
                    photoUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // An unknown key returns -1, and both its name and value are skipped so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 has exactly the lowest three bits cleared, which means every key was present.
        return if (mask == 0xFFFFFFF8.toInt()) ReviewItemNetwork(
            reviewMessage = reviewMessage,
            photoUrl = photoUrl,
            name = name
        ) else {
            val localConstructor: Constructor<ReviewItemNetwork> = constructorRef
                ?: ReviewItemNetwork::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter of the synthetic constructor.
            localConstructor.newInstance(reviewMessage, photoUrl, name, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReviewItemNetwork?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.reviewMessage)
        writer.name("url")
        stringAdapter.toJson(writer, value.photoUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ReviewItemNetwork").append(')')
        }
    }
}
