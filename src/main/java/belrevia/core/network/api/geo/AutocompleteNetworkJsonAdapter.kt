/*
 * Converts autocomplete replies to and from AutocompleteNetwork. It reads four list keys that feed
 * the constructor and four alert keys that belong to properties inherited from NetworkBase.
 * fromJson tracks the list keys with mask bits and the alert keys with separate flags. It builds
 * the object first, then assigns only the alert values that appeared. toJson writes all eight keys
 * in option order.
 */
package belrevia.core.network.api.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AutocompleteNetworkJsonAdapter(moshi: Moshi) :
    JsonAdapter<AutocompleteNetwork>() {
  /**
   * Indices 0 to 3 are constructor parameters with mask bits 0 to 3; indices 4 to 7 are mutable
   * inherited properties set after construction.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("countries", "regions", "cities", "geo_list",
      "alert_code", "alert_message", "alert_title", "error_level")

  /**
   * One adapter is shared by all four list keys, and each element is read with the adapter Moshi
   * resolves for GeoRegionItem.
   */
  private val listOfNullableGeoRegionItemNullableAnyAdapter:
      JsonAdapter<List<AutocompleteNetwork.GeoRegionItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AutocompleteNetwork.GeoRegionItem::class.java), emptySet(), "countries")

  /**
   * Used only for the four inherited alert strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "alertCode")

  @Volatile
  private var constructorCache: Constructor<AutocompleteNetwork>? = null

  override fun fromJson(reader: JsonReader): AutocompleteNetwork {
    var countries: List<AutocompleteNetwork.GeoRegionItem>? = null
    var regions: List<AutocompleteNetwork.GeoRegionItem>? = null
    var cities: List<AutocompleteNetwork.GeoRegionItem>? = null
    var geoList: List<AutocompleteNetwork.GeoRegionItem>? = null
    var alertCode: String? = null
    // Separate flags are needed because a present JSON null and an absent key both leave the local
    // null, yet only the first should overwrite the inherited value.
    var alertCodeSet = false
    var alertMessage: String? = null
    var alertMessageSet = false
    var alertTitle: String? = null
    var alertTitleSet = false
    var errorLevel: String? = null
    var errorLevelSet = false
    // A cleared bit marks a constructor parameter that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          countries = listOfNullableGeoRegionItemNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          regions = listOfNullableGeoRegionItemNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          cities = listOfNullableGeoRegionItemNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          geoList = listOfNullableGeoRegionItemNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          alertCode = nullableStringAdapter.fromJson(reader)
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
    val result: AutocompleteNetwork
    // Four cleared bits give 0xfffffff0. Since every constructor default here is null, both
    // branches build equal objects; the direct call just skips reflection.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = AutocompleteNetwork(
          countries = countries,
          regions = regions,
          cities = cities,
          geoList = geoList
      )
    } else {
      // Example: a reply with only cities leaves mask0 at 0xfffffffb, so bits 0, 1 and 3 tell the
      // constructor to default countries, regions and geoList.
      val localConstructor: Constructor<AutocompleteNetwork> = constructorCache ?:
          AutocompleteNetwork::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorCache = it }
      result = localConstructor.newInstance(
          countries,
          regions,
          cities,
          geoList,
          mask0,
          null
      )
    }
    // Inherited properties are only overwritten when present in the JSON
    if (alertCodeSet) {
      // These are assigned after construction because they are not constructor parameters; an
      // absent key keeps whatever value the base class holds.
      result.alertCode = alertCode
    }
    if (alertMessageSet) {
      result.alertMessage = alertMessage
    }
    if (alertTitleSet) {
      result.alertTitle = alertTitle
    }
    if (errorLevelSet) {
      result.errorLevel = errorLevel
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AutocompleteNetwork?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The inherited alert fields are written too, so a round trip keeps them beside the lists.
    writer.beginObject()
    writer.name("countries")
    listOfNullableGeoRegionItemNullableAnyAdapter.toJson(writer, value_.countries)
    writer.name("regions")
    listOfNullableGeoRegionItemNullableAnyAdapter.toJson(writer, value_.regions)
    writer.name("cities")
    listOfNullableGeoRegionItemNullableAnyAdapter.toJson(writer, value_.cities)
    writer.name("geo_list")
    listOfNullableGeoRegionItemNullableAnyAdapter.toJson(writer, value_.geoList)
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

  /**
   * 41 equals 21 prefix characters, 19 for AutocompleteNetwork and one parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AutocompleteNetwork").append(')') }
}
