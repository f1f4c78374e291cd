/*
 * Converts Look to and from JSON with Moshi, mapping the snake_case names in options to Look's
 * sixteen properties. fromJson reads whichever names are present and records the ones it saw by
 * clearing bits in a mask. If all sixteen appeared it calls the full constructor; otherwise it
 * calls Kotlin's defaults constructor, so absent properties keep their declared defaults. toJson
 * always writes all sixteen names in one fixed order. Three delegate adapters from the supplied
 * Moshi handle the Gender, Int and String values, and the reflected defaults constructor is cached
 * after its first lookup.
 */
package belrevia.core.utils.domain.models.my_profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LookJsonAdapter(moshi: Moshi): JsonAdapter<Look>() {
    /**
     * The index of each name here is what selectName returns and drives the when branches below,
     * so reordering this list means renumbering those branches and their mask bits. The JSON name
     * title_tag fills regionTag.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gender", "age_from", "age_to", "country", "region", "city", "region_name",
            "title_tag", "geo_id", "look_photo", "education", "no_children", "radius", "look_near_me",
            "look_online", "text_explain")

    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet<Annotation>(),
        "gender")

    /**
     * A single Int adapter and a single String adapter are shared by all properties of those
     * types, although each is requested under one property's name.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet<Annotation>(),
        "ageFrom")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(java.lang.String::class.java, emptySet<Annotation>(),
        "country")

    @Volatile
    private var constructor: Constructor<Look>? = null

    override fun fromJson(reader: JsonReader): Look? {
        reader.beginObject()
        var ageFrom: Int? = null
        var ageTo: Int? = null
        var noChildren: Int? = null
        var education: Int? = null
        var geoId: Int? = null
        var gender: Gender? = null
        var country: String? = null
        var region: String? = null
        var city: String? = null
        var radius: Int? = null
        var textExplain: String? = null
        var lookPhoto: Int? = null
        var lookOnline: Int? = null
        var lookNearMe: Int? = null
        var regionName: String? = null
        var regionTag: String? = null
        // Each cleared bit marks a property present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName returns the position of the name in options, or -1 for a name not listed
            // there.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped together with their whole value, so extra JSON
                    // fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    gender = genderAdapter.fromJson(reader)
                    // Bit n is cleared for option n. An explicit JSON null still clears the bit,
                    // so a present null replaces the default, while an absent key does not.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    ageFrom = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    ageTo = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    country = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    region = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    regionName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    regionTag = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    geoId = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    lookPhoto = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    education = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    noChildren = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    radius = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    lookNearMe = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    lookOnline = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    textExplain = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
            }
        }
        reader.endObject()
        // All properties present: otherwise missing ones take their defaults via the synthetic constructor
        if (mask0 == 0xffff0000.toInt()) {
            // The upper sixteen bits are never cleared, so every key being present gives exactly
            // 0xffff0000. For example, JSON with every key except text_explain leaves bit 15 set
            // and takes the else branch.
            return Look(gender, ageFrom, ageTo, country, region, city, regionName, regionTag, geoId,
                lookPhoto, education, noChildren, radius, lookNearMe, lookOnline, textExplain)
        } else {
            var localConstructor: Constructor<Look>? = this.constructor
            if (localConstructor == null) {
                // The defaults constructor takes the sixteen values plus an int mask and a
                // DefaultConstructorMarker; Integer.TYPE is the primitive int for the mask.
                localConstructor = Look::class
                    .java.getDeclaredConstructor(Gender::class.java, Integer::class.java,
                    Integer::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java,
                    Integer::class.java, Integer::class.java, Integer::class.java, Integer::class.java,
                    Integer::class.java,
                    Integer::class.java, Integer::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructor = localConstructor
            }
            // Kotlin's defaults constructor uses the declared default for every parameter whose
            // bit is set in mask0. Example: JSON with only gender and age_from gives -1 and ~1 and
            // ~2 = 0xfffffffc, so only those two values are taken from the JSON. The trailing null
            // fills the marker slot.
            return localConstructor.newInstance(gender, ageFrom, ageTo, country, region, city,
                regionName, regionTag, geoId, lookPhoto, education, noChildren, radius, lookNearMe,
                lookOnline, textExplain, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Look?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, null ones included, in the same order as options. Whether a
        // null is emitted as JSON null depends on the writer's settings.
        writer.beginObject()
        writer.name("gender")
        this.genderAdapter.toJson(writer, value.gender)
        writer.name("age_from")
        this.integerAdapter.toJson(writer, value.ageFrom)
        writer.name("age_to")
        this.integerAdapter.toJson(writer, value.ageTo)
        writer.name("country")
        this.stringAdapter.toJson(writer, value.country)
        writer.name("region")
        this.stringAdapter.toJson(writer, value.region)
        writer.name("city")
        this.stringAdapter.toJson(writer, value.city)
        writer.name("region_name")
        this.stringAdapter.toJson(writer, value.regionName)
        // regionTag goes out under title_tag, which matches option 7, so it reads back into the
        // same property.
        writer.name("title_tag")
        this.stringAdapter.toJson(writer, value.regionTag)
        writer.name("geo_id")
        this.integerAdapter.toJson(writer, value.geoId)
        writer.name("look_photo")
        this.integerAdapter.toJson(writer, value.lookPhoto)
        writer.name("education")
        this.integerAdapter.toJson(writer, value.education)
        writer.name("no_children")
        this.integerAdapter.toJson(writer, value.noChildren)
        writer.name("radius")
        this.integerAdapter.toJson(writer, value.radius)
        writer.name("look_near_me")
        this.integerAdapter.toJson(writer, value.lookNearMe)
        writer.name("look_online")
        this.integerAdapter.toJson(writer, value.lookOnline)
        writer.name("text_explain")
        this.stringAdapter.toJson(writer, value.textExplain)
        writer.endObject()
    }

    override fun toString(): String {
        // 26 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 4 for
        // Look and 1 for the closing parenthesis.
        val stringBuilder = StringBuilder(26)
        stringBuilder.append("GeneratedJsonAdapter(").append("Look").append(')')
        return stringBuilder.toString()
    }



}
