package belrevia.feature.advertising.api.domain.models

/**
 * Every field has a default, so AdConfigEntity() is a complete empty config, with nextUpdateTime
 * starting at 0.
 */
data class AdConfigEntity(
    val nextUpdateTime: Long = 0,
    val likeOrNotAdGroup: AdGroupEntity = AdGroupEntity(),
    val searchListAdGroup: AdGroupEntity = AdGroupEntity(),
    val transitionFromSearchAdGroup: AdGroupEntity = AdGroupEntity(),
    val profileTopAdGroup: AdGroupEntity = AdGroupEntity(),
    val profileBottomAdGroup: AdGroupEntity = AdGroupEntity(),
    val contactListAdGroup: AdGroupEntity = AdGroupEntity(),
    val guestListAdGroup: AdGroupEntity = AdGroupEntity(),
    val likedMeListAdGroup: AdGroupEntity = AdGroupEntity(),
    val openAppAdGroup: AdGroupEntity = AdGroupEntity(),
    /** The ad network the config's ads come from, with its units; null when it names none. */
    val provider: AdvertisingProvider? = null,
)
