/*
 * Converts the server's profile response into the app's Profile and ProfileHolder models.
 * mapProfileHolder branches on the result code, and only on success calls mapProfile, which fills
 * every profile section in one constructor call. Most sections come from the same extParams list:
 * mapExtParamsByIds picks the entries for one section using an id array from ProfileNetwork, and
 * mapExtParams builds the search criteria and adds the car's manufacturer and model. Numeric flags
 * count as true only when equal to 1. Height and weight text depends on the Units argument, and
 * the gender row's match flag compares against the viewer's gender given to the constructor.
 */
package com.bratevan.net.models.mappers.main.profile

import com.bratevan.net.data.main.profile.ProfileStringResourcesProvider
import com.bratevan.net.data.units.UnitsStringDataSource
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.profiles.memberprofile.ProfileHolder
import belrevia.core.network.api.common.profile.GetProfileNetwork
import belrevia.core.network.api.common.profile.ProfileNetwork
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.cmToFeetInches
import belrevia.core.utils.kgToPounds
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.core.utils.domain.models.profile.PhotosData
import belrevia.feature.my_profile_api.domain.models.entity.Units
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Holds no mutable state, so one instance can map any number of responses; myGender is used only
 * to set the match flag on the gender row.
 */
class ProfileMapper(
  private val myGender: Gender,
  private val stringResourcesProvider: ProfileStringResourcesProvider,
  private val unitsStringDataSource: UnitsStringDataSource
) {

  /**
   * Keeps only ext params whose id is in ProfileNetwork.searchCriteriaIds, in the order of the
   * input list, and gives one Property per kept entry; a null extParams gives an empty list.
   */
  private fun mapExtParams(
    extParams: List<ProfileNetwork.ExtParam>?,
    car: ProfileNetwork.Car?
  ): List<Profile.Property> =
    mutableListOf<Profile.Property>().also { profileProperties ->
      extParams?.filter { extParam ->
        ProfileNetwork.searchCriteriaIds.contains(extParam.id)
      }?.forEach { extParam ->
        val items = mutableListOf<Profile.Property.Item>()
        // When properties is null this let block is skipped, so items stays empty and no car items
        // are added either, even for the "car" entry.
        extParam.properties?.map { extParamProperty ->
          Profile.Property.Item(
            extParamProperty.title.orEmpty(),
            extParamProperty.icon.orEmpty(),
            extParamProperty.matching == 1
          )
        }?.let { mappedItems ->
          items.addAll(mappedItems)
          // The car parameter also lists the chosen manufacturer and model
          if (extParam.id == "car") {
            items.addAll(mapCar(car))
          }
        }
        // The Property is added even when items is empty, so a kept entry with no properties still
        // shows up as a row with no values.
        Profile.Property(
          propertyId = extParam.id.toPropertyId(),
          title = extParam.title.orEmpty(),
          values = items
        ).also(profileProperties::add)
      }
    }

  /**
   * Adds at most two items, the manufacturer first and then the model, each only when present; a
   * null car gives an empty list. For example, a car with a manufacturer and no model gives one
   * item.
   */
  private fun mapCar(car: ProfileNetwork.Car?): List<Profile.Property.Item> =
    mutableListOf<Profile.Property.Item>().also { items ->
      car?.manufacturer?.let { manufacturer ->
        Profile.Property.Item(
          manufacturer.title.orEmpty(),
          isMatching = manufacturer.matching == 1
        ).also(items::add)
      }
      // A model without a title still adds an item, with empty text.
      car?.model?.let { model ->
        Profile.Property.Item(
          model.title.orEmpty(),
          isMatching = model.matching == 1
        ).also(items::add)
      }
    }

  /**
   * Builds one section's rows from the ext params whose id is in ids; the rows follow the order of
   * extParams, not the order of ids, and an entry with null properties gives a row with no values.
   */
  private fun mapExtParamsByIds(
    extParams: List<ProfileNetwork.ExtParam>?,
    ids: Array<String>
  ): List<Profile.Property> =
    mutableListOf<Profile.Property>().also { profileProperties ->
      extParams?.filter { extParam ->
        ids.contains(extParam.id)
      }?.forEach { extParam ->
        Profile.Property(
          propertyId = extParam.id.toPropertyId(),
          title = extParam.title.orEmpty(),
          values = extParam.properties?.map { extParamProperty ->
            val value = if (extParam.type == ProfileNetwork.ExtParam.dateType){
              // Date-type entries show their raw value, reformatted to day.month.year, instead of
              // the title the other types use.
              formatDate(ProfileNetwork.ExtParam.dateFormat, extParamProperty.value)
            } else {
              // Non-date entries use the server-supplied title as the display text, or empty text
              // when it is missing.
              extParamProperty.title.orEmpty()
            }

            // The matching flag is true only when the server sends 1.
            Profile.Property.Item(
              value,
              extParamProperty.icon.orEmpty(),
              extParamProperty.matching == 1
            )
          }.orEmpty()
        ).also(profileProperties::add)
      }
    }

  /**
   * Reads the single value of the first ext param with id "zodiac_sign". It returns null when that
   * entry or its value is missing, or when the key is not one of the twelve listed below.
   */
  private fun parseZodiacSign(extParams: List<ProfileNetwork.ExtParam>?): Profile.ZodiacSign? {
    val zodiacProperty = extParams?.find { extParam ->
      extParam.id == "zodiac_sign"
    }?.value ?: return null
    // The localized title is kept alongside the sign, so the display text comes from the server
    // rather than from the enum case.
    val title = zodiacProperty.title.orEmpty()
    return when (zodiacProperty.value) {
      "aquarius" -> Profile.ZodiacSign.Aquarius(title)
      "capricorn" -> Profile.ZodiacSign.Capricorn(title)
      "cancer" -> Profile.ZodiacSign.Cancer(title)
      "gemini" -> Profile.ZodiacSign.Gemini(title)
      "pisces" -> Profile.ZodiacSign.Pisces(title)
      "taurus" -> Profile.ZodiacSign.Taurus(title)
      "leo" -> Profile.ZodiacSign.Leo(title)
      "aries" -> Profile.ZodiacSign.Aries(title)
      "libra" -> Profile.ZodiacSign.Libra(title)
      "virgo" -> Profile.ZodiacSign.Virgo(title)
      "scorpio" -> Profile.ZodiacSign.Scorpio(title)
      "sagittarius" -> Profile.ZodiacSign.Sagittarius(title)
      else -> null
    }
  }

  /**
   * Turns a date string in the given pattern into dd.MM.yyyy. A null date gives "", and a string
   * that cannot be parsed is returned unchanged, so the caller always gets some text.
   */
  private fun formatDate(format: String, date: String?): String {
    // New formatter objects are made on each call, so no SimpleDateFormat instance is shared
    // between calls or threads.
    val inputFormatter = SimpleDateFormat(format, Locale.getDefault())
    val outputFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    return try {
      // The return inside the elvis leaves formatDate at once with "" when date is null; parsing
      // is tried only for a non-null string.
      inputFormatter.parse(date ?: return "")?.let { parsedDate ->
        outputFormatter.format(parsedDate.time)
      } ?: date
    } catch (err: Exception){
      // Parse errors are not passed on; the unparsed text is shown instead.
      date.orEmpty()
    }
  }

  /**
   * Gives epoch milliseconds, or 0 when the string cannot be parsed. mapProfile passes "" for a
   * missing birthday, which fails to parse and so gives 0.
   */
  private fun parseDateMillis(date: String, format: String): Long {
    return try {
      SimpleDateFormat(format, Locale.getDefault()).parse(date)?.time ?: 0L
    } catch (err: Exception){
      0L
    }
  }

  /**
   * Returns null only for a null gift, and mapProfile drops those. Missing fields get defaults:
   * order 0, empty texts, age 0, and false for every flag.
   */
  private fun mapGift(giftNetwork: ProfileNetwork.Gift?): Profile.GiftsData.Gift? {
    if (giftNetwork == null) return null
    return Profile.GiftsData.Gift(
      order = giftNetwork.productId ?: 0,
      title = giftNetwork.message.orEmpty(),
      iconUrl = giftNetwork.iconUrl.orEmpty(),
      isPublic = giftNetwork.visibility == "public",
      senderName = giftNetwork.sender?.name.orEmpty(),
      senderAge = giftNetwork.sender?.age ?: 0,
      senderIsMale = giftNetwork.sender?.gender?.id == 1,
      senderIsSupport = giftNetwork.sender?.role == "support",
      senderAvatarUrl  = giftNetwork.sender?.mainPhoto?.iconUrl.orEmpty(),
      senderLocationTitle = giftNetwork.sender?.location?.title.orEmpty()
    )
  }

  /**
   * Returns null for a null photo. The thumbnail uses the largest URL available: large, then
   * medium, then small, else empty.
   */
  private fun mapPhoto(photoNetwork: ProfileNetwork.Photo?): PhotosData.Photo? {
    return photoNetwork?.let {
      PhotosData.Photo(
        id = it.id ?: 0,
        order = it.order ?: 0,
        url = it.url.orEmpty(),
        thumbUrl = (it.largeUrl ?: it.mediumUrl ?: it.smallUrl).orEmpty()
      )
    }
  }

  /**
   * Maps the server's property keys to PropertyId. A null or unknown key becomes
   * PropertyId.Unimportant, so the call never fails. The keys must match the server's spelling
   * exactly, including "politycs".
   */
  private fun String?.toPropertyId(): PropertyId = when (this) {
    "smoking" -> PropertyId.Smoking
    "family_status" -> PropertyId.FamilyStatus
    "language" -> PropertyId.Language
    "skin_color" -> PropertyId.SkinColor
    "height" -> PropertyId.Height
    "food_type" -> PropertyId.FoodType
    "origin" -> PropertyId.Origin
    "regime" -> PropertyId.Regime
    "properties" -> PropertyId.Properties
    "army_duty" -> PropertyId.ArmyDuty
    "body_specials" -> PropertyId.BodySpecials
    "gay_hiv_status_date" -> PropertyId.GayHivStatusDate
    "weight" -> PropertyId.Weight
    "drinking" -> PropertyId.Drinking
    "look_target" -> PropertyId.LookTarget
    "religion" -> PropertyId.Religion
    "home_pet" -> PropertyId.HomePet
    "video_camera" -> PropertyId.VideoCamera
    "education" -> PropertyId.Education
    "car" -> PropertyId.Car
    "eyes" -> PropertyId.Eyes
    "religion_relation" -> PropertyId.ReligionRelation
    "hair_type" -> PropertyId.HairType
    "interests" -> PropertyId.Interests
    "politycs" -> PropertyId.Polytics
    "specialization" -> PropertyId.Specialization
    "gay_look_target" -> PropertyId.GayLookTarget
    "economic" -> PropertyId.Economic
    "living_conditions" -> PropertyId.LivingConditions
    "hair_color" -> PropertyId.HairColor
    "fav_alco" -> PropertyId.FavAlco
    "body_form" -> PropertyId.BodyForm
    "driving_license" -> PropertyId.DrivingLicense
    "country_born" -> PropertyId.CountryBorn
    "my_look" -> PropertyId.MyLook
    "gay_sex_role" -> PropertyId.GaySexRole
    "children" -> PropertyId.Children
    "geo_city" -> PropertyId.GeoCity
    "music_styles" -> PropertyId.MusicStyles
    "hair_length" -> PropertyId.HairLength
    "gay_hiv_status" -> PropertyId.GayHivStatus
    else -> PropertyId.Unimportant
  }

  /**
   * Builds the full Profile, using defaults instead of failing on missing fields: 0 for numbers,
   * "" for texts, false for flags and empty lists. Note that photos.total counts the raw list,
   * including null entries that mapNotNull removes from photos.photos.
   */
  fun mapProfile(profileNetwork: ProfileNetwork, units: Units): Profile = Profile(
      id = profileNetwork.id ?: 0,
      type = if (profileNetwork.profileTemplate?.type == "full") Profile.Type.Full else Profile.Type.Short,
      role = if (profileNetwork.role == "support") {
        // Only the exact role "support" marks a support account; any other value, including null,
        // is an ordinary user.
        Profile.Role.Support
      } else {
        Profile.Role.User
      },
      username = profileNetwork.username.orEmpty(),
      onlineStatus = buildOnlineStatus(profileNetwork.onlineAgo, profileNetwork.onlineKey),
      highlighted = profileNetwork.highlighted == 1,
      favorite = profileNetwork.favorite == 1,
      like = if (profileNetwork.likesMe && profileNetwork.isLiked){
        // MatchLike needs both flags; likesMe without isLiked falls through to None.
        LikeStatus.MatchLike
      } else if (profileNetwork.isLiked){
        LikeStatus.Like
      } else {
        LikeStatus.None
      },
      name = profileNetwork.name.orEmpty(),
      gender = if (profileNetwork.gender?.id == 1) {
        // Only gender id 1 gives Male; any other id, or a missing gender, gives Female.
        Gender.Male
      } else {
        Gender.Female
      },
      age = profileNetwork.age ?: 0,
      dateOfBirthMillis = parseDateMillis(
        date = profileNetwork.birthday.orEmpty(),
        format = "yyyy-MM-dd"
      ),
      heightCm = profileNetwork.height ?: 0,
      weightKg = profileNetwork.weight ?: 0,
      zodiacSign = parseZodiacSign(profileNetwork.extParams),
      locationData = Profile.LocationData(
        geoId = profileNetwork.location?.geoId ?: 0,
        title = profileNetwork.location?.title.orEmpty(),
        country = profileNetwork.location?.country.orEmpty(),
        region = profileNetwork.location?.region.orEmpty(),
        city = profileNetwork.location?.city.orEmpty(),
        distance = profileNetwork.distance.orEmpty(),
        distanceShort = profileNetwork.distanceShort.orEmpty()
      ),
      aboutMe = profileNetwork.aboutYourself?.text.orEmpty(),
      photos = PhotosData(
        total = profileNetwork.photos?.size ?: 0,
        mainPhoto = mapPhoto(profileNetwork.mainPhoto),
        photos = profileNetwork.photos?.mapNotNull(::mapPhoto)
      ),
      verificationData = Profile.VerificationData(
        byPhoto = profileNetwork.profileVerifiedDetails?.photoVerified == 1,
        byPhone = profileNetwork.profileVerifiedDetails?.phoneVerified == 1,
        byEmail = profileNetwork.profileVerifiedDetails?.emailVerified == 1,
        bySocialNetwork = profileNetwork.profileVerifiedDetails?.socialNetworkVerified == 1,
        socialNetworkVerifiedList = buildList<SocialNetworks> {
          // Unknown network names are skipped. The list keeps the server's order and any repeats.
          profileNetwork.profileVerifiedDetails?.socialNetworks?.forEach { item ->
            when (item) {
              "telegram" -> SocialNetworks.Telegram.also(::add)
              "google" -> SocialNetworks.Google.also(::add)
              "mailru" -> SocialNetworks.Mailru.also(::add)
              "twitter" -> SocialNetworks.Twitter.also(::add)
              "yandex" -> SocialNetworks.Yandex.also(::add)
              "odnoklassniki" -> SocialNetworks.Odnoklassniki.also(::add)
              "livejournal" -> SocialNetworks.Livejournal.also(::add)
              "instagram" -> SocialNetworks.Instagram.also(::add)
              "apple" -> SocialNetworks.Apple.also(::add)
              "loginza" -> SocialNetworks.Loginza.also(::add)
              "facebook" -> SocialNetworks.Facebook.also(::add)
              "linkedin" -> SocialNetworks.Linkedin.also(::add)
              "vkontakte" -> SocialNetworks.Vkontakte.also(::add)
            }
          }
        }
      ),
      giftsData = Profile.GiftsData(
        isAllowSendingGift = profileNetwork.allowSendingGift == 1,
        alreadyExistsGifts = buildList<Profile.GiftsData.Gift> {
          // Gifts that are null in the server list are left out; the others keep their order.
          profileNetwork.gifts?.forEach { giftNetwork ->
            mapGift(giftNetwork)?.also(::add)
          }
        }
      ),
      characterAndHobbiesData = buildList<Profile.Property> {
        // The free-text "my look" description comes first in this section, and only when it is
        // non-empty; it has no PropertyId of its own.
        profileNetwork.look?.text?.takeIf { it.isNotEmpty() }
          ?.let { lookText ->
            Profile.Property(
              PropertyId.Unimportant,
              stringResourcesProvider.myLookTitle(),
              false,
              values = listOf(Profile.Property.Item(lookText))
            ).also(::add)
          }

        // The character and hobbies ext params are appended after the look row.
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.characterAndHobbiesIds))
      },
      additionallyData = buildList<Profile.Property> {
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.additionallyIds))
      },
      personalDetailsData = buildList<Profile.Property> {
        // The gender row appears only with a non-empty gender title. Here id 2 counts as Female
        // and every other id as Male, unlike the gender field above, which treats only id 1 as
        // Male. The row is marked matching when that gender equals myGender.
        profileNetwork.gender?.let { gender ->
          gender.title?.takeIf { it.isNotEmpty() }?.let { genderTitle ->
            Profile.Property(
              title = stringResourcesProvider.genderTitle(),
              propertyId = PropertyId.Gender,
              values = listOf(
                Profile.Property.Item(
                  genderTitle,
                  isMatching = (if (gender.id == 2) Gender.Female else Gender.Male) == myGender
                )
              )
            ).also(::add)
          }
        }

        // Adds a country-of-birth row only when findExtParamProperty returns a property for the
        // countryBorn value; its title, icon and matching flag come from that property.
        profileNetwork.findExtParamProperty(profileNetwork.countryBorn)?.let { countryBorn ->

          Profile.Property(
            title = stringResourcesProvider.countryBornTitle(),
            propertyId = PropertyId.CountryBorn,
            values = listOf(
              Profile.Property.Item(
                countryBorn.title.orEmpty(),
                countryBorn.icon.orEmpty(),
                countryBorn.matching == 1
              )
            )
          ).also(::add)
        }

        // The remaining personal detail rows come after the gender and country rows.
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.personalDetailsIds))
      },
      appearanceData = buildList<Profile.Property> {
        // Elvis binds tighter than the comparison, so a missing or zero height adds no row. The
        // text depends on units: for 180 cm, Metric passes 180 to centimeters, British passes
        // 180.cmToFeetInches() to feet, and Mixed passes both values.
        if (profileNetwork.height ?: 0 > 0) {
          Profile.Property(
            title = stringResourcesProvider.heightTitle(),
            propertyId = PropertyId.Height,
            values = listOf(
              Profile.Property.Item(
                when (units) {
                  Units.British -> unitsStringDataSource.feet(
                    (profileNetwork.height ?: 0).cmToFeetInches()
                  )

                  Units.Metric -> unitsStringDataSource.centimeters(
                    profileNetwork.height ?: 0
                  )

                  Units.Mixed -> unitsStringDataSource.centimetersAndFeet(
                    profileNetwork.height ?: 0,
                    (profileNetwork.height ?: 0).cmToFeetInches()
                  )
                }
              )
            )
          ).also(::add)
        }

        // Works like the height row: a missing or non-positive weight adds no row, and units
        // chooses between kilograms, pounds from kgToPounds, or both.
        if (profileNetwork.weight ?: 0 > 0) {
          Profile.Property(
            title = stringResourcesProvider.weightTitle(),
            propertyId = PropertyId.Weight,
            values = listOf(
              Profile.Property.Item(
                when (units) {
                  Units.British -> unitsStringDataSource.pounds(
                    (profileNetwork.weight ?: 0).kgToPounds()
                  )

                  Units.Metric -> unitsStringDataSource.kilograms(
                    profileNetwork.weight ?: 0
                  )

                  Units.Mixed -> unitsStringDataSource.kilogramsAndPounds(
                    profileNetwork.weight ?: 0,
                    (profileNetwork.weight ?: 0).kgToPounds()
                  )
                }
              )
            )
          ).also(::add)
        }

        // Ext-param appearance rows follow the height and weight rows.
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.appearanceIds))
      },
      countryAndReligionData = buildList<Profile.Property> {
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.countryAndReligionIds))
      },
      habitsData = buildList<Profile.Property> {
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.habitsIds))
      },
      roleAndSafetyData = buildList<Profile.Property> {
        addAll(mapExtParamsByIds(profileNetwork.extParams, ProfileNetwork.roleAndSafetyIds))
      },
      searchCriteriaData = buildList<Profile.Property> {
        // Search criteria is the only section that uses mapExtParams, so it is the only one that
        // gets the car's manufacturer and model items.
        addAll(mapExtParams(profileNetwork.extParams, profileNetwork.car))
      },
      shareToFriendData = Profile.ShareToFriendData(
        subject = profileNetwork.shareToFriend?.subject.orEmpty(),
        message = profileNetwork.shareToFriend?.text.orEmpty()
      ),
      notFairData = buildList<PropertyId> {
        // Unknown keys become PropertyId.Unimportant and are kept, so the list can hold that value
        // more than once.
        profileNetwork.notFairProperties?.forEach { it.toPropertyId().also(::add) }
      }
    )

  /**
   * Maps the response envelope. Only "success" carries a mapped profile; the two ignore codes and
   * every other code carry just the server message.
   */
  fun mapProfileHolder(getProfileNetwork: GetProfileNetwork, units: Units): ProfileHolder =
    when (getProfileNetwork.resultCode){
      "user_is_ignoring" -> {
        ProfileHolder(
          resultCode = ProfileHolder.ResultCode.UserIsIgnoring(
            message = getProfileNetwork.message.orEmpty()
          )
        )
      }

      "you_have_been_ignored" -> {
        ProfileHolder(
          resultCode = ProfileHolder.ResultCode.YouHaveBeenIgnored(
            message = getProfileNetwork.message.orEmpty()
          )
        )
      }

      "success" -> {
        ProfileHolder(
          resultCode = ProfileHolder.ResultCode.Success,
          profile = mapProfile(getProfileNetwork.profile!!, units)
        )
      }

      else -> {
        // Any other result code, including a null one, is treated as an error with the server's
        // message, or an empty message when none is sent.
        ProfileHolder(
          resultCode = ProfileHolder.ResultCode.Error(getProfileNetwork.message.orEmpty())
        )
      }
    }

  /**
   * Public, so callers other than mapProfile can build a status too. Only onlineKey 1 means
   * online; null or any other value means offline. The onlineAgo text is used as given.
   */
  fun buildOnlineStatus(onlineAgo: String?, onlineKey: Int?): OnlineStatus =
    OnlineStatus(
      title = onlineAgo.orEmpty(),
      status = if (onlineKey == 1) {
        OnlineStatus.Status.Online
      } else {
        OnlineStatus.Status.Offline
      }
    )
}
