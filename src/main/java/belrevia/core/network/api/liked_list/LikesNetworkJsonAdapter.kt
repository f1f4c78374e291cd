/*
 * Reads and writes LikesNetwork as a JSON object with Moshi. fromJson walks the keys once and
 * hands each known key to a per-type adapter created in the constructor. It records which of the
 * four constructor fields were present in a bit mask, then builds the object either directly or
 * through Kotlin's default-argument constructor. The four alert fields are assigned afterwards as
 * properties, and toJson writes all eight keys back in a fixed order.
 */
package belrevia.core.network.api.liked_list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LikesNetworkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LikesNetwork>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches in fromJson: 0 is likeslist, 4 is alert_code, 7 is error_level. Adding or
     * reordering names without updating those branches sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("likeslist", "photos", "next_page",
            "unlock_ways", "alert_code", "alert_message", "alert_title", "error_level")

    /**
     * Each adapter is fetched once per adapter instance and reused on every call; the trailing
     * string names the property in lookup errors.
     */
    private val nullableListOfUserInfoAdapter: JsonAdapter<List<LikesNetwork.UserInfo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            LikesNetwork.UserInfo::class.java), emptySet(), "likesList")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
            moshi.adapter(Types.arrayOf(String::class.java),
            emptySet(), "photosArray")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "nextPage")

    private val nullableUnlockWaysAdapter: JsonAdapter<LikesNetwork.UnlockWays?> =
            moshi.adapter(LikesNetwork.UnlockWays::class.java, emptySet(), "unlockWays")

    /**
     * One String adapter serves all four alert keys; its "alertCode" label does not limit it to
     * that key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "alertCode")

    @Volatile
    private var constructorRef: Constructor<LikesNetwork>? = null

    /**
     * The capacity 34 equals the result's length: 21 characters of "GeneratedJsonAdapter(", 12 of
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("LikesNetwork").append(')') }
    }

    override fun fromJson(reader: JsonReader): LikesNetwork {
        var likesList: List<LikesNetwork.UserInfo>? = null
        var photosArray: Array<String>? = null
        var nextPage: Boolean? = null
        var unlockWays: LikesNetwork.UnlockWays? = null
        var alertCode: String? = null
        var alertCodeSet = false
        var alertMessage: String? = null
        var alertMessageSet = false
        var alertTitle: String? = null
        var alertTitleSet = false
        var errorLevel: String? = null
        var errorLevelSet = false
        // Starts with all 32 bits set; bit i is cleared when constructor field i is read, and any
        // bit left set tells the default-argument constructor to use that parameter's default. A
        // key present with JSON null still clears its bit and passes null explicitly.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    likesList = nullableListOfUserInfoAdapter.fromJson(reader)
                    // 0xfffffffe has only bit 0 clear; the next three branches clear bits 1, 2 and
                    // 3 in turn.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    photosArray = nullableArrayOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    nextPage = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    unlockWays = nullableUnlockWaysAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    alertCode = nullableStringAdapter.fromJson(reader)
                    // Alert fields are not constructor parameters, so instead of a mask bit they
                    // track presence with a flag used after construction.
                    alertCodeSet = true
                }
                5 -> {
                    alertMessage = nullableStringAdapter.fromJson(reader)
                    alertMessageSet = true
                }
                6 -> {
                    alertTitle = nullableStringAdapter.fromJson(reader)
                    alertTitleSet = true
                }
                7 -> {
                    errorLevel = nullableStringAdapter.fromJson(reader)
                    errorLevelSet = true
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every constructor key was present, so the plain
        // constructor is called. Example: a body with only likeslist and next_page leaves mask
        // 0xfffffffa, with bits 1 and 3 set, so photosArray and unlockWays fall back to their null
        // defaults through the branch below.
        val result: LikesNetwork = if (mask == 0xfffffff0.toInt()) {
            LikesNetwork(
                    likesList = likesList,
                    photosArray = photosArray,
                    nextPage = nextPage,
                    unlockWays = unlockWays
            )
        } else {
            // Looks up the synthetic constructor taking the four fields, an int mask and a
            // DefaultConstructorMarker, and stores it in constructorRef for later calls.
            val localConstructorRef = constructorRef
                ?: LikesNetwork::class.java.getDeclaredConstructor(
                        List::class.java,
                        Array<String>::class.java,
                        Boolean::class.javaObjectType,
                        LikesNetwork.UnlockWays::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            // The mask fills the int slot and null fills the marker slot.
            localConstructorRef.newInstance(
                likesList,
                photosArray,
                nextPage,
                unlockWays,
                mask,
                null
            )
        }
        // Assigns only keys that appeared, so an absent alert key leaves whatever value the object
        // held after construction, while an explicit JSON null overwrites it with null.
        result.apply {
            if (alertCodeSet) {
                this.alertCode = alertCode
            }
            if (alertMessageSet) {
                this.alertMessage = alertMessage
            }
            if (alertTitleSet) {
                this.alertTitle = alertTitle
            }
            if (errorLevelSet) {
                this.errorLevel = errorLevel
            }
        }
        return result
    }

    override fun toJson(writer: JsonWriter,
            value: LikesNetwork?
            ) {
        // A null value is rejected; callers who need nullable output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those nulls reach the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("likeslist")
        nullableListOfUserInfoAdapter.toJson(writer, value.likesList)
        writer.name("photos")
        nullableArrayOfStringAdapter.toJson(writer, value.photosArray)
        writer.name("next_page")
        nullableBooleanAdapter.toJson(writer, value.nextPage)
        writer.name("unlock_ways")
        nullableUnlockWaysAdapter.toJson(writer, value.unlockWays)
        writer.name("alert_code")
        nullableStringAdapter.toJson(writer, value.alertCode)
        writer.name("alert_message")
        nullableStringAdapter.toJson(writer, value.alertMessage)
        writer.name("alert_title")
        nullableStringAdapter.toJson(writer, value.alertTitle)
        writer.name("error_level")
        nullableStringAdapter.toJson(writer, value.errorLevel)
        writer.endObject()
    }
}
