/*
 * Loads the VK user's profile and profile photo in one command. onExecute runs two VK API calls in
 * turn through the manager, decodes each with its own private parser and joins the results into
 * VKAccountData. The account parser reads first name, sex and birth date from the response, while
 * user id and email are passed through from the constructor. The photos parser picks one URL from
 * the first returned photo by preferred height.
 */
package belrevia.feature.social_networks.impl.utils

import android.util.Log
import com.vk.api.sdk.VKApiJSONResponseParser
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.VKMethodCall
import com.vk.api.sdk.exceptions.VKApiIllegalResponseException
import com.vk.api.sdk.internal.ApiCommand
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class VKAccountCommand(
  private val userId: Long,
  private val email: String?
) : ApiCommand<VKAccountCommand.VKAccountData>() {

  data class VKAccountData(
    val account: Account,
    val photos: Photos
  ) {

    data class Account(
      val userId: Long,
      val firstName: String,
      val gender: VKGender?,
      val birthDate: Long?, // millis, parsed from "dd.MM.yyyy"
      val email: String?
    ) {

      sealed class VKGender {
        data object Male : VKGender()
        data object Female : VKGender()
      }

    }

    data class Photos(
      val url: String?
    )

  }

  /**
   * The profile call runs first; if it throws, the photos call is never made and no partial
   * VKAccountData is returned.
   */
  override fun onExecute(manager: VKApiManager): VKAccountData {
    val callProfile = VKMethodCall.Builder()
        .method("account.getProfileInfo")
        .version(manager.config.version)
        .build()

    val callPhotos = VKMethodCall.Builder()
        .method("photos.get")
        .args("album_id", "profile")
        .args("rev", "1")
        .version(manager.config.version)
        .build()

    return VKAccountData(
      manager.execute(callProfile, AccountResponseApiParser(userId, email)),
      manager.execute(callPhotos, PhotosResponseApiParser())
    )
  }

  private class AccountResponseApiParser(
    private val userId: Long,
    private val email: String?
  ) : VKApiJSONResponseParser<VKAccountData.Account> {

    companion object {}

    override fun parse(ja: JSONObject): VKAccountData.Account {
      val response = ja.getJSONObject("response")

      try {

        val sex = response.optInt("sex")
        val firstName = response.optString("first_name")
        val bdateString = response.optString("bdate")

        return VKAccountData.Account(
          userId = userId,
          firstName = firstName,
          gender = when (sex) {
            1 -> VKAccountData.Account.VKGender.Female
            2 -> VKAccountData.Account.VKGender.Male
            else -> null
          },
          birthDate = parseBirthDate(bdateString),
          email = email
        )

      } catch (ex: JSONException) {
        throw VKApiIllegalResponseException(ex)
      }
    }

    /**
     * A missing bdate arrives as an empty string, which fails to parse and yields null, as does a
     * date without a year such as "12.5"; otherwise the result is midnight of that day in the
     * device's default time zone, in epoch millis.
     */
    private fun parseBirthDate(dateString: String) : Long? {
      return try {
        val sdf = SimpleDateFormat(
          "dd.MM.yyyy",
          Locale.getDefault()
        )
        sdf.parse(dateString)?.time
      } catch (e: Exception) {
        e.printStackTrace()
        null
      }


    }
  }

  private class PhotosResponseApiParser : VKApiJSONResponseParser<VKAccountData.Photos> {

    override fun parse(ja: JSONObject): VKAccountData.Photos {
      Log.e("VKAccountCommand", "response $ja")
      try {
        var photoUrl: String? = null
        val items = ja.optJSONObject("response")?.optJSONArray("items")
        // An empty items array makes getJSONObject(0) throw JSONException, which the catch below
        // turns into Photos(null).
        val sizes = items?.getJSONObject(0)?.optJSONArray("sizes")
        if (sizes != null && sizes.length() > 0) {
          // For sizes with heights 130, 604 and 807, the map holds 604 and 807, and the 807 URL is
          // chosen.
          val urls = HashMap<Int, String>()
          for (i in 0 until sizes.length()) {
            val height = sizes.getJSONObject(i).optInt("height")
            val url = sizes.getJSONObject(i).optString("url")
            // Only these three heights are kept; a later size with the same height overwrites an
            // earlier one.
            if (height > 0 && url.isNotEmpty() &&
              (height == 604 || height == 807 || height == 1280)
            ) {
              urls[height] = url
            }
          }
          // prefer the largest of the supported sizes
          photoUrl = when {
            urls.containsKey(1280) -> urls[1280]
            urls.containsKey(807) -> urls[807]
            urls.containsKey(604) -> urls[604]
            else -> null
          }
        }

        return VKAccountData.Photos(photoUrl)

      } catch (e: JSONException) {
        e.printStackTrace()
      }

      // Reached only after a JSONException, so a parse failure yields no photo instead of failing
      // the command.
      return VKAccountData.Photos(null)
    }

  }

}
