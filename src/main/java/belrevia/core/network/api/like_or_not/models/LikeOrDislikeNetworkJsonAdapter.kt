/*
 * Reads and writes LikeOrDislikeNetwork as JSON with Moshi. fromJson walks the object once,
 * storing each known value in a local and recording which keys appeared. It then builds the object
 * through the plain constructor or through a reflective one that applies Kotlin defaults. Finally
 * it copies over any alert fields that were present. toJson writes the same nine names in a fixed
 * order.
 */
package belrevia.core.network.api.like_or_not.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class LikeOrDislikeNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikeOrDislikeNetwork>() {

    /**
     * selectName returns the position in this list, so the order here must match the when branches
     * in fromJson. The last four names are the alert fields held by NetworkBase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("match",
            "service_name", "unlock_ways", "likes_extra_count", "member_balance",
            "alert_code", "alert_message", "alert_title", "error_level")

    /**
     * One Int adapter serves all three integer fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "match")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "serviceName")

    private val nullableUnlockWaysAdapter: JsonAdapter<LikeOrDislikeNetwork.UnlockWays?> =
            moshi.adapter(LikeOrDislikeNetwork.UnlockWays::class.java, emptySet(),
            "unlockWays")

    /**
     * Cached after the first reflective lookup, so later objects with missing keys skip
     * getDeclaredConstructor. Volatile makes a stored constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LikeOrDislikeNetwork>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LikeOrDislikeNetwork").append(')')
    }

    override fun fromJson(reader: JsonReader): LikeOrDislikeNetwork {
        reader.beginObject()
        var match: Int? = null
        var serviceName: String? = null
        var unlockWays: LikeOrDislikeNetwork.UnlockWays? = null
        var likesExtraCount: Int? = null
        var memberBalance: Int? = null
        var alertCode: String? = null
        var alertMessage: String? = null
        var alertTitle: String? = null
        var errorLevel: String? = null
        // Starts with every bit set. Each constructor key that appears clears its own bit, from
        // bit 0 for match up to bit 4 for memberBalance, even when its JSON value is null.
        var mask = -1
        // The alert fields are not constructor parameters, so separate flags track whether they
        // appeared.
        var alertCode_set = false
        var alertMessage_set = false
        var alertTitle_set = false
        var errorLevel_set = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, here and in every branch below.
                0 -> {
                    match = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    serviceName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    unlockWays = nullableUnlockWaysAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    likesExtraCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    memberBalance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    alertCode = nullableStringAdapter.fromJson(reader)
                    alertCode_set = true
                }
                6 -> {
                    alertMessage = nullableStringAdapter.fromJson(reader)
                    alertMessage_set = true
                }
                7 -> {
                    alertTitle = nullableStringAdapter.fromJson(reader)
                    alertTitle_set = true
                }
                8 -> {
                    errorLevel = nullableStringAdapter.fromJson(reader)
                    errorLevel_set = true
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the low five bits clear, meaning all five keys appeared and every
        // argument is known. For example, a reply with only match and member_balance leaves mask
        // at 0xffffffee, so the else branch runs.
        val result = if (mask == 0xffffffe0.toInt()) {
            LikeOrDislikeNetwork(
                match = match,
                serviceName = serviceName,
                unlockWays = unlockWays,
                likesExtraCount = likesExtraCount,
                memberBalance = memberBalance
            )
        } else {
            // This constructor takes the five values, the mask as an int and a marker. Parameters
            // whose bit is still set receive their declared defaults instead of the passed value.
            val localConstructor = constructorRef ?: LikeOrDislikeNetwork::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    LikeOrDislikeNetwork.UnlockWays::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(match, serviceName, unlockWays, likesExtraCount,
                    memberBalance, mask, null)
        }.apply {
            // Each alert field is assigned only when its key appeared. An absent key keeps
            // whatever NetworkBase initialises, while an explicit JSON null overwrites it.
            if (alertCode_set) {
                this.alertCode = alertCode
            }
            if (alertMessage_set) {
                this.alertMessage = alertMessage
            }
            if (alertTitle_set) {
                this.alertTitle = alertTitle
            }
            if (errorLevel_set) {
                this.errorLevel = errorLevel
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: LikeOrDislikeNetwork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, even when its value is null. Whether those null entries survive
        // depends on the writer's serializeNulls setting.
        writer.name("match")
        nullableIntAdapter.toJson(writer, value_.match)
        writer.name("service_name")
        nullableStringAdapter.toJson(writer, value_.serviceName)
        writer.name("unlock_ways")
        nullableUnlockWaysAdapter.toJson(writer, value_.unlockWays)
        writer.name("likes_extra_count")
        nullableIntAdapter.toJson(writer, value_.likesExtraCount)
        writer.name("member_balance")
        nullableIntAdapter.toJson(writer, value_.memberBalance)
        writer.name("alert_code")
        nullableStringAdapter.toJson(writer, value_.alertCode)
        writer.name("alert_message")
        nullableStringAdapter.toJson(writer, value_.alertMessage)
        writer.name("alert_title")
        nullableStringAdapter.toJson(writer, value_.alertTitle)
        writer.name("error_level")
        nullableStringAdapter.toJson(writer, value_.errorLevel)
        writer.endObject()
    }
}
