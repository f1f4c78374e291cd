/*
 * Declares the contract for the current user's profile: a current snapshot, a per-source flow of
 * user results, dictionary properties and setters for subscription option, column type and coins.
 * Callers can read myProfile directly or follow updates through observeChanges, whose emissions
 * may be null.
 */
package belrevia.feature.my_profile_api.domain

import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.flow.Flow

interface MyProfileDataSource {
    val myProfile: MyProfile
    fun observeMyProfile(source: MyProfile.Source): Flow<ApiResult<User>>
    val properties: List<DictionaryProperty>

    fun saveProperties(propertyId: PropertyId, values: List<String>)

    /**
     * Unlike saveProperties, the save runs only when the returned flow is collected; isPopup
     * defaults to false.
     */
    suspend fun saveMyProfileProperties(
        isPopup: Boolean = false,
        propertyId: PropertyId,
        values: List<String>
    ): Flow<ApiResult<Unit>>

    /**
     * The user may be null, and updateOnlyProfile defaults to false here, as it does in refresh.
     */
    fun setMyProfile(user: User?, source: MyProfile.Source, updateOnlyProfile: Boolean = false)
    fun clear()
    fun observeChanges(): Flow<MyProfile?>
    fun refresh(updateOnlyProfile: Boolean = false)
    fun setSubscriptionsOption(value: SubscriptionsOption)
    fun setColumnType(columnType: MyProfile.ColumnType)
    /**
     * Both setCoins and addCoins accept a null value.
     */
    fun setCoins(value: Int?)
    fun addCoins(value: Int?)

    fun resetMyProfile()
}
