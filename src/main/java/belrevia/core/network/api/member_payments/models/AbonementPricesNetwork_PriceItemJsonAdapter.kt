/*
 * Converts AbonementPricesNetwork.PriceItem to and from JSON with Moshi's streaming API. fromJson
 * reads each known key into a local through one of two shared adapters and skips the rest. It then
 * passes all thirteen locals straight to the constructor. toJson writes them back under the same
 * names. Because every parameter is nullable and has no default, no mask or reflective constructor
 * is needed.
 */
package belrevia.core.network.api.member_payments.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AbonementPricesNetwork_PriceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AbonementPricesNetwork.PriceItem>() {

    /**
     * Index order here is what selectName returns, so it must stay aligned with branches 0 to 12
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order",
        "plan_id", "android_id", "title", "title_bonus", "trial_days", "days", "months",
        "most_popular", "most_profitable", "text_description", "price_type", "selected")

    /**
     * Boxed Int type, so a JSON null reads as null instead of failing; shared by all eight number
     * fields.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "order")

    /**
     * Shared by the five text fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "androidId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AbonementPricesNetwork.PriceItem"})"
    }

    /**
     * A key seen twice keeps its last value, and a missing key leaves its local at null. A value
     * that cannot be read as the expected type makes the adapter throw.
     */
    override fun fromJson(reader: JsonReader): AbonementPricesNetwork.PriceItem {
        var order: Int? = null
        var planId: Int? = null
        var androidId: String? = null
        var title: String? = null
        var titleBonus: String? = null
        var trialDays: Int? = null
        var days: Int? = null
        var months: Int? = null
        var mostPopular: Int? = null
        var mostProfitable: Int? = null
        var textDescription: String? = null
        var priceType: String? = null
        var selected: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = integerAdapter.fromJson(reader)
                1 -> planId = integerAdapter.fromJson(reader)
                2 -> androidId = stringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader)
                4 -> titleBonus = stringAdapter.fromJson(reader)
                5 -> trialDays = integerAdapter.fromJson(reader)
                6 -> days = integerAdapter.fromJson(reader)
                7 -> months = integerAdapter.fromJson(reader)
                8 -> mostPopular = integerAdapter.fromJson(reader)
                9 -> mostProfitable = integerAdapter.fromJson(reader)
                10 -> textDescription = stringAdapter.fromJson(reader)
                11 -> priceType = stringAdapter.fromJson(reader)
                12 -> selected = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are consumed together with their values, so the reader stays
                    // in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Called directly with every local, absent keys included, since all thirteen parameters
        // accept null.
        return AbonementPricesNetwork.PriceItem(
            order = order,
            planId = planId,
            androidId = androidId,
            title = title,
            titleBonus = titleBonus,
            trialDays = trialDays,
            days = days,
            months = months,
            mostPopular = mostPopular,
            mostProfitable = mostProfitable,
            textDescription = textDescription,
            priceType = priceType,
            selected = selected
        )
    }

    override fun toJson(writer: JsonWriter, value_: AbonementPricesNetwork.PriceItem?) {
        // Null items are refused; wrap the adapter with nullSafe() to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen names are written every time; how a null value comes out depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("order")
        integerAdapter.toJson(writer, value_.order)
        writer.name("plan_id")
        integerAdapter.toJson(writer, value_.planId)
        writer.name("android_id")
        stringAdapter.toJson(writer, value_.androidId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("title_bonus")
        stringAdapter.toJson(writer, value_.titleBonus)
        writer.name("trial_days")
        integerAdapter.toJson(writer, value_.trialDays)
        writer.name("days")
        integerAdapter.toJson(writer, value_.days)
        writer.name("months")
        integerAdapter.toJson(writer, value_.months)
        writer.name("most_popular")
        integerAdapter.toJson(writer, value_.mostPopular)
        writer.name("most_profitable")
        integerAdapter.toJson(writer, value_.mostProfitable)
        writer.name("text_description")
        stringAdapter.toJson(writer, value_.textDescription)
        writer.name("price_type")
        stringAdapter.toJson(writer, value_.priceType)
        writer.name("selected")
        integerAdapter.toJson(writer, value_.selected)
        writer.endObject()
    }
}
