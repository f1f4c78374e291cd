/*
 * Holds the immutable state of a guest list screen: the viewer's gender and past highlight flag,
 * the active filter, loading and error status, the loaded guests with paging data, a new-guest
 * counter and the ad setup. The defaults give an unfiltered, empty, non-loading first page with
 * ads off.
 */
package com.bratevan.net.features.main.guests

import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.NetworkErrorType
import belrevia.feature.advertising.api.domain.models.AdGroupEntity

data class State(
  val myGender: Gender,
  val myProfileHighlightedInPast: Boolean,
  val guestsFilter: GuestsFilterByUsers = GuestsFilterByUsers.All,
  val isLoading: Boolean = false,
  val error: NetworkErrorType? = null,
  val guestList: List<Guest> = emptyList(),
  val page: Int = 0,
  val newGuestsCounter: Int = 0,
  val allItemsReceived: Boolean = false,
  val needReportGuestsViewing: Boolean = false,
  val adConfig: AdConfig = AdConfig.Disabled
) {
  /**
   * Ads are either off or set up by an Enabled value. Both ad collections in Enabled may be null.
   */
  sealed class AdConfig {
    data object Disabled : AdConfig()
    data class Enabled(
      val closeable: Boolean,
      val startPosition: Int,
      val frequency: Int,
      val adsEntities: List<AdGroupEntity.Item>?,
      val adsList: Map<Int, AdGroupEntity.Item?>?
    ) : AdConfig()
  }
}
