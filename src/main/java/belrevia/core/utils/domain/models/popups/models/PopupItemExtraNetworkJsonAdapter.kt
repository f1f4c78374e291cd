/*
 * Converts PopupItemExtraNetwork to and from JSON with Moshi through per-type adapters built once
 * from the Moshi instance. fromJson matches each key against options, stores its value in a local
 * and clears that key's bit in mask. When the object ends it calls the plain constructor if every
 * key was seen; otherwise it uses the default-arguments constructor, which it looks up by
 * reflection and caches. toJson writes all eleven keys in a fixed order.
 */
package belrevia.core.utils.domain.models.popups.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import belrevia.core.utils.domain.models.my_profile.payments.Price
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PopupItemExtraNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopupItemExtraNetwork>() {

    /**
     * Index order here defines the when branches in fromJson and each key's mask bit: index n
     * clears bit 1 shl n. Reordering these names means reordering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "video_id",
        "video_url",
        "people_counter",
        "tariff_counter",
        "sound",
        "loop",
        "title",
        "countdown_timer",
        "fly_faces",
        "testimonials",
        "trial_prices"
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer so JSON null is accepted; this one
     * adapter serves all six Int fields, not only videoId.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "videoId"
    )

    /**
     * Shared by videoUrl and title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "videoUrl"
    )

    private val flyFacesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "flyFaces"
    )

    private val reviewsAdapter: JsonAdapter<List<ReviewItemNetwork>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReviewItemNetwork::class.java),
        emptySet(),
        "reviews"
    )

    private val trialPricesAdapter: JsonAdapter<List<Price>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Price::class.java),
        emptySet(),
        "trialPrices"
    )

    @Volatile
    private var cachedConstructor: Constructor<PopupItemExtraNetwork>? = null

    override fun fromJson(reader: JsonReader): PopupItemExtraNetwork {
        // Starts with all 32 bits set; a bit still set at the end tells the default-arguments
        // constructor to use that parameter's default.
        var mask = -1
        var videoId: Int? = null
        var videoUrl: String? = null
        var peopleCounter: Int? = null
        var tariffCounter: Int? = null
        var sound: Int? = null
        var loop: Int? = null
        var title: String? = null
        var countdownTimer: Int? = null
        var flyFaces: List<String>? = null
        var reviews: List<ReviewItemNetwork>? = null
        var trialPrices: List<Price>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the last value wins; clearing a bit that
            // is already clear changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means a name not in options; both the name and its value are skipped, so
                    // unknown keys are ignored instead of causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    videoId = integerAdapter.fromJson(reader)
                    // 0x1.inv() has every bit set except bit 0, so the and clears only videoId's
                    // bit. An explicit JSON null still clears it, because the key was present.
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    peopleCounter = integerAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    tariffCounter = integerAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    sound = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    loop = integerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    countdownTimer = integerAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    flyFaces = flyFacesAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    reviews = reviewsAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    trialPrices = trialPricesAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()

        // When all eleven keys are read, bits 0 to 10 are cleared: -1 and not 0x7FF equals -2048.
        // Example: JSON missing only title leaves bit 6 set, giving mask -1984, so the path below
        // is taken.
        if (mask == -2048) {
            // Используем обычный конструктор
            return PopupItemExtraNetwork(
                videoId = videoId,
                videoUrl = videoUrl,
                peopleCounter = peopleCounter,
                tariffCounter = tariffCounter,
                sound = sound,
                loop = loop,
                title = title,
                countdownTimer = countdownTimer,
                flyFaces = flyFaces,
                reviews = reviews,
                trialPrices = trialPrices
            )
        }

        // Some fields were absent: use the synthetic constructor that applies defaults for unset mask bits
        val constructor = cachedConstructor ?: run {
            // Parameter types must match the primary constructor in order, followed by the int
            // mask and DefaultConstructorMarker that Kotlin adds for default arguments; any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val ctor = PopupItemExtraNetwork::class.java.getDeclaredConstructor(
                Integer::class.javaObjectType,
                String::class.java,
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                Integer::class.javaObjectType,
                String::class.java,
                Integer::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ) as Constructor<PopupItemExtraNetwork>
            cachedConstructor = ctor
            ctor
        }

        // The mask is passed as is. Every default here is null, so a missing key and an explicit
        // null give the same property value. The trailing null fills the DefaultConstructorMarker
        // slot.
        return constructor.newInstance(
            videoId,
            videoUrl,
            peopleCounter,
            tariffCounter,
            sound,
            loop,
            title,
            countdownTimer,
            flyFaces,
            reviews,
            trialPrices,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PopupItemExtraNetwork?) {
        // Null input is rejected here; callers that need null output wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written in options order. With Moshi's default writer settings a
        // null value drops its key unless serializeNulls is enabled.
        writer.beginObject()
        writer.name("video_id")
        integerAdapter.toJson(writer, value.videoId)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("people_counter")
        integerAdapter.toJson(writer, value.peopleCounter)
        writer.name("tariff_counter")
        integerAdapter.toJson(writer, value.tariffCounter)
        writer.name("sound")
        integerAdapter.toJson(writer, value.sound)
        writer.name("loop")
        integerAdapter.toJson(writer, value.loop)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("countdown_timer")
        integerAdapter.toJson(writer, value.countdownTimer)
        writer.name("fly_faces")
        flyFacesAdapter.toJson(writer, value.flyFaces)
        // The JSON key is testimonials while the property is reviews; it must match options entry
        // 9 so that written JSON reads back.
        writer.name("testimonials")
        reviewsAdapter.toJson(writer, value.reviews)
        writer.name("trial_prices")
        trialPricesAdapter.toJson(writer, value.trialPrices)
        writer.endObject()
    }

    /**
     * Names the model this adapter serves.
     */
    override fun toString() = "GeneratedJsonAdapter(${"PopupItemExtraNetwork"})"
}
