/*
 * Converts the JSON object for a search-result member to and from SearchResultNetwork.Member with
 * Moshi. fromJson matches each key to its index in the options table and reads the value with the
 * adapter for that type. It also clears one bit of a mask, so the mask records which of the 18
 * constructor parameters were seen. If every key was seen, it calls the constructor directly.
 * Otherwise it passes the mask to the Kotlin default-arguments constructor, which is found by
 * reflection once and then cached in a field.
 */
package belrevia.core.network.api.search.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.common.GenderNetwork
import belrevia.core.network.api.common.Location
import belrevia.core.network.api.common.Photo
import java.lang.reflect.Constructor

internal class SearchResultNetwork_MemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResultNetwork.Member>() {
  /**
   * A name's index here is both its case number in fromJson and the bit it clears in mask0.
   * Reordering or inserting a name means renumbering the cases and the masks together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "username", "name",
      "dob", "age", "gender", "online_ago", "online", "bold", "total_photos", "location",
      "main_photo", "photos", "bold_photos", "favorite_status", "distance", "distance_short",
      "profile_verified")

  /**
   * Each value type has one adapter, shared by every field of that type. The last argument only
   * names a field for error messages.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "memberId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val genderAdapter: JsonAdapter<GenderNetwork?> = moshi.adapter(GenderNetwork::class.java,
      emptySet(), "genderNetwork")

  private val locationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  /**
   * The same list adapter reads and writes both photos and bold_photos.
   */
  private val photoListAdapter: JsonAdapter<List<Photo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Photo::class.java), emptySet(),
      "photos")

  @Volatile
  private var constructor: Constructor<SearchResultNetwork.Member>? = null

  override fun fromJson(reader: JsonReader): SearchResultNetwork.Member {
    var memberId: Int? = null
    var username: String? = null
    var name: String? = null
    var dob: String? = null
    var age: Int? = null
    var genderNetwork: GenderNetwork? = null
    var onlineAgo: String? = null
    var online: Int? = null
    var bold: Int? = null
    var totalPhotos: Int? = null
    var location: Location? = null
    var mainPhoto: Photo? = null
    var photos: List<Photo>? = null
    var boldPhotos: List<Photo>? = null
    var favoriteStatus: Int? = null
    var distance: String? = null
    var distanceShort: String? = null
    var profileVerified: Int? = null
    // Starts with all 32 bits set, and each key read clears bit i for option index i. A bit still
    // set after the loop marks a parameter that should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unlisted
          // keys do not stop parsing.
          reader.skipValue()
        }
        0 -> {
          memberId = integerAdapter.fromJson(reader)
          // -2 is every bit except bit 0, and each case below clears the next bit: -3 for bit 1,
          // -5 for bit 2, and so on up to -131073 for bit 17. A key present with JSON null still
          // clears its bit, so null is passed instead of the default. A repeated key keeps the
          // last value.
          mask0 = mask0 and -2
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          dob = stringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          age = integerAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          genderNetwork = genderAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        6 -> {
          onlineAgo = stringAdapter.fromJson(reader)
          mask0 = mask0 and -65
        }
        7 -> {
          online = integerAdapter.fromJson(reader)
          mask0 = mask0 and -129
        }
        8 -> {
          bold = integerAdapter.fromJson(reader)
          mask0 = mask0 and -257
        }
        9 -> {
          totalPhotos = integerAdapter.fromJson(reader)
          mask0 = mask0 and -513
        }
        10 -> {
          location = locationAdapter.fromJson(reader)
          mask0 = mask0 and -1025
        }
        11 -> {
          mainPhoto = photoAdapter.fromJson(reader)
          mask0 = mask0 and -2049
        }
        12 -> {
          photos = photoListAdapter.fromJson(reader)
          mask0 = mask0 and -4097
        }
        13 -> {
          boldPhotos = photoListAdapter.fromJson(reader)
          mask0 = mask0 and -8193
        }
        14 -> {
          favoriteStatus = integerAdapter.fromJson(reader)
          mask0 = mask0 and -16385
        }
        15 -> {
          distance = stringAdapter.fromJson(reader)
          mask0 = mask0 and -32769
        }
        16 -> {
          distanceShort = stringAdapter.fromJson(reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          profileVerified = integerAdapter.fromJson(reader)
          mask0 = mask0 and -131073
        }
      }
    }
    reader.endObject()
    // -262144 has bits 0 to 17 clear and the rest set, which happens only when all 18 keys
    // appeared. For example, if only photos is missing, bit 12 stays set, mask0 is -262144 + 4096
    // = -258048, and the reflective path runs.
    if (mask0 == -262144) {
      // All parameters with defaults are provided, evaluate on fast path.
      return SearchResultNetwork.Member(
        memberId = memberId,
        username = username,
        name = name,
        dob = dob,
        age = age,
        gender = genderNetwork,
        onlineAgo = onlineAgo,
        online = online,
        bold = bold,
        totalPhotos = totalPhotos,
        location = location,
        mainPhoto = mainPhoto,
        photos = photos,
        boldPhotos = boldPhotos,
        favoriteStatus = favoriteStatus,
        distance = distance,
        distanceShort = distanceShort,
        profileVerified = profileVerified
      )
    }
    // Reflection constructor we either cached or are about to create and cache due to missing parameters
    val localConstructor: Constructor<SearchResultNetwork.Member> = this.constructor ?:
        SearchResultNetwork.Member::class.java.getDeclaredConstructor(Integer::class.java,
        String::class.java, String::class.java, String::class.java, Integer::class.java,
        GenderNetwork::class.java, String::class.java, Integer::class.java, Integer::class.java,
        Integer::class.java, Location::class.java, Photo::class.java, List::class.java,
        List::class.java, Integer::class.java, String::class.java, String::class.java,
        Integer::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Later objects reuse this constructor and skip getDeclaredConstructor.
      this.constructor = it
    }
    // The parameter types in the lookup must match the 18 fields in order, followed by the int
    // mask and the marker, or the lookup fails at runtime. Set bits in the mask tell the
    // constructor which arguments to replace with their defaults.
    val instance = localConstructor.newInstance(
      memberId, 
      username, 
      name, 
      dob, 
      age, 
      genderNetwork, 
      onlineAgo, 
      online, 
      bold, 
      totalPhotos, 
      location, 
      mainPhoto, 
      photos, 
      boldPhotos, 
      favoriteStatus, 
      distance, 
      distanceShort, 
      profileVerified, 
      mask0,
      null   // DefaultConstructorMarker
    )
    return instance
  }

  override fun toJson(writer: JsonWriter, value_: SearchResultNetwork.Member?) {
    // This adapter never writes a null member. Callers that may hold null need the nullSafe
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order and spelling as the options table.
    writer.name("member_id")
    integerAdapter.toJson(writer, value_.memberId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("dob")
    stringAdapter.toJson(writer, value_.dob)
    writer.name("age")
    integerAdapter.toJson(writer, value_.age)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("online_ago")
    stringAdapter.toJson(writer, value_.onlineAgo)
    writer.name("online")
    integerAdapter.toJson(writer, value_.online)
    writer.name("bold")
    integerAdapter.toJson(writer, value_.bold)
    writer.name("total_photos")
    integerAdapter.toJson(writer, value_.totalPhotos)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("main_photo")
    photoAdapter.toJson(writer, value_.mainPhoto)
    writer.name("photos")
    photoListAdapter.toJson(writer, value_.photos)
    writer.name("bold_photos")
    photoListAdapter.toJson(writer, value_.boldPhotos)
    writer.name("favorite_status")
    integerAdapter.toJson(writer, value_.favoriteStatus)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("distance_short")
    stringAdapter.toJson(writer, value_.distanceShort)
    writer.name("profile_verified")
    integerAdapter.toJson(writer, value_.profileVerified)
    writer.endObject()
  }

  /**
   * Names the adapter and its target type for logs and error text.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SearchResultNetwork.Member").append(')') }
}
