/*
 * Moshi adapter that reads and writes the eight nullable counts of CountersNetwork.Counters.
 * fromJson matches each key against a fixed option list and reads every value with one shared
 * nullable Int adapter. It also records in a bit mask which of the eight keys appeared. When all
 * eight appeared it calls the primary constructor directly; otherwise it calls Kotlin's
 * default-argument constructor, found once by reflection and cached, and passes the mask so that
 * missing counts take their defaults. toJson writes the eight keys in the same order.
 */
package belrevia.core.network.api.member_profile.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CountersNetwork_CountersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountersNetwork.Counters>() {
    /**
     * A key's position in this list is both the index selectName returns and the mask bit cleared
     * for that key, so reordering the keys means changing the mask constants below to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "new_messages_total",
        "new_gifts",
        "new_visits",
        "new_likes",
        "new_likes_match",
        "new_daily_rewards",
        "new_rewarded_videos",
        "new_spinner_spins"
    )

    /**
     * Built for the boxed Integer type, so a JSON null reads back as null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "newMessagesTotal")

    @Volatile
    private var constructorRef: Constructor<CountersNetwork.Counters>? = null

    override fun fromJson(reader: JsonReader): CountersNetwork.Counters {
        // All bits start set; bit n is cleared when the key at option index n is read, and a bit
        // still set tells the default-argument constructor to use that parameter's default.
        var mask0 = -1
        var newMessagesTotal: Int? = null
        var newGifts: Int? = null
        var newVisits: Int? = null
        var newLikes: Int? = null
        var newLikesMatch: Int? = null
        var newDailyRewards: Int? = null
        var newRewardedVideos: Int? = null
        var newSpinnerSpins: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values; a key seen twice keeps its last
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    newMessagesTotal = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    newGifts = this.nullableIntAdapter.fromJson(reader)
                    // Each constant is the complement of one bit: -3 clears bit 1, -5 bit 2, and
                    // so on up to -129 for bit 7.
                    mask0 = mask0 and -3
                }
                2 -> {
                    newVisits = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    newLikes = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    newLikesMatch = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    newDailyRewards = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    newRewardedVideos = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    newSpinnerSpins = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()

        // -256 means bits 0 to 7 are all cleared, so every key was present. Example: a reply with
        // only new_gifts and new_likes gives -1 and -3 and -9 = -11, so the else branch runs and
        // the other six counts take their default null.
        return if (mask0 == -256) {
            // All constructor parameters were read
            CountersNetwork.Counters(
                newMessagesTotal, newGifts, newVisits, newLikes, newLikesMatch,
                newDailyRewards, newRewardedVideos, newSpinnerSpins
            )
        } else {
            // Missing parameters take their defaults through the synthetic constructor,
            // which is looked up once and then cached
            val localConstructor: Constructor<CountersNetwork.Counters> =
                    this.constructorRef ?: CountersNetwork.Counters::class.java.getDeclaredConstructor(
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The reflected signature is the eight boxed Ints, then an int mask, then the
            // default-constructor marker, which is passed as null.
            localConstructor.newInstance(
                newMessagesTotal, newGifts, newVisits, newLikes, newLikesMatch,
                newDailyRewards, newRewardedVideos, newSpinnerSpins, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CountersNetwork.Counters?
    ) {
        // A null value is rejected here; writing null needs the nullSafe wrapper that the message
        // names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("new_messages_total")
        this.nullableIntAdapter.toJson(writer, value.newMessagesTotal)
        writer.name("new_gifts")
        this.nullableIntAdapter.toJson(writer, value.newGifts)
        writer.name("new_visits")
        this.nullableIntAdapter.toJson(writer, value.newVisits)
        writer.name("new_likes")
        this.nullableIntAdapter.toJson(writer, value.newLikes)
        writer.name("new_likes_match")
        this.nullableIntAdapter.toJson(writer, value.newLikesMatch)
        writer.name("new_daily_rewards")
        this.nullableIntAdapter.toJson(writer, value.newDailyRewards)
        writer.name("new_rewarded_videos")
        this.nullableIntAdapter.toJson(writer, value.newRewardedVideos)
        writer.name("new_spinner_spins")
        this.nullableIntAdapter.toJson(writer, value.newSpinnerSpins)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"CountersNetwork.Counters"})"
}
