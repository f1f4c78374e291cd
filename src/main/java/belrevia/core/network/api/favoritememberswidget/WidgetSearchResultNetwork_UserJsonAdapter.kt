/*
 * Converts JSON member objects with nine keys to and from User. Ints, strings, the gender value
 * and the nested photo go through adapters taken from the Moshi instance. fromJson collects values
 * in locals and clears one mask bit per key seen. It then calls User's constructor directly when
 * every key was present, and otherwise calls the cached Kotlin default-arguments constructor,
 * which fills defaults for the keys whose bits remain set. toJson writes the nine keys back in
 * option order.
 */
package belrevia.core.network.api.favoritememberswidget

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import belrevia.core.network.api.domain.models.core.GenderNetwork
import belrevia.core.network.api.favoritememberswidget.WidgetSearchResultNetwork.Photo
import belrevia.core.network.api.favoritememberswidget.WidgetSearchResultNetwork.User
import java.lang.reflect.Constructor

class WidgetSearchResultNetwork_UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
  /**
   * Each name's index is its when branch and the mask bit it clears, from member_id at 0 to
   * profile_verified at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("member_id", "username", "name",
      "age", "gender", "online", "total_photos", "main_photo", "profile_verified")

  /**
   * One instance serves all five Int properties: member id, age, online, total photos and profile
   * verified.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "memberId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val genderAdapter: JsonAdapter<GenderNetwork?> = moshi.adapter(GenderNetwork::class.java,
      emptySet(), "gender")

  /**
   * Nested main_photo values are parsed by whatever adapter Moshi resolves for Photo, so this
   * class holds no photo key logic of its own.
   */
  private val photoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(),
      "mainPhoto")

  @Volatile
  private var constructorCache: Constructor<User>? = null

  override fun fromJson(reader: JsonReader): User {
    var memberId: Int? = null
    var username: String? = null
    var name: String? = null
    var age: Int? = null
    var gender: GenderNetwork? = null
    var online: Int? = null
    var totalPhotos: Int? = null
    var mainPhoto: Photo? = null
    var profileVerified: Int? = null
    // A cleared bit marks a constructor parameter that was read from the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unlisted keys are consumed along with their values, so the reader stays positioned at
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          memberId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          age = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          gender = genderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          online = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalPhotos = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          mainPhoto = photoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          profileVerified = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Nine cleared bits give 0xfffffe00. With only member_id and username present, mask0 is
    // 0xfffffffc and the reflective path below runs.
    if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return User(
          memberId = memberId,
          username = username,
          name = name,
          age = age,
          gender = gender,
          online = online,
          totalPhotos = totalPhotos,
          mainPhoto = mainPhoto,
          profileVerified = profileVerified
      )
    }
    // The parameter types mirror User's nine properties, then the Int mask and the marker. If
    // User's constructor changes, this list must change too, or getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor: Constructor<User> = constructorCache ?:
        User::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
        String::class.java, Int::class.javaObjectType, GenderNetwork::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, Photo::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorCache = it }
    // mask0 tells the constructor which of the nine arguments to replace with defaults; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        memberId,
        username,
        name,
        age,
        gender,
        online,
        totalPhotos,
        mainPhoto,
        profileVerified,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member_id")
    intAdapter.toJson(writer, value_.memberId)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("gender")
    genderAdapter.toJson(writer, value_.gender)
    writer.name("online")
    intAdapter.toJson(writer, value_.online)
    writer.name("total_photos")
    intAdapter.toJson(writer, value_.totalPhotos)
    writer.name("main_photo")
    photoAdapter.toJson(writer, value_.mainPhoto)
    writer.name("profile_verified")
    intAdapter.toJson(writer, value_.profileVerified)
    writer.endObject()
  }

  /**
   * 52 is the exact output length: 21 prefix characters, 30 for the class name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WidgetSearchResultNetwork.User").append(')') }
}
