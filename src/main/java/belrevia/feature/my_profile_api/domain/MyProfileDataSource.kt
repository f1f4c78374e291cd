package belrevia.feature.my_profile_api.domain

import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.models.my_profile.User
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.flow.Flow

interface MyProfileDataSource {
    val myProfile: MyProfile
    fun observeMyProfile(source: MyProfile.Source): Flow<MyProfile>
    val properties: List<Any>

    fun saveProperties(propertyId: PropertyId, values: List<Long>)

    /**
     * Unlike saveProperties, this suspends and accepts null entries in values; isPopup defaults to
     * false.
     */
    suspend fun saveMyProfileProperties(
        isPopup: Boolean = false,
        propertyId: PropertyId,
        values: List<Long?>
    )

    /**
     * When callers omit updateOnlyProfile, false is passed, the same default refresh uses.
     */
    fun setMyProfile(user: User, source: MyProfile.Source, updateOnlyProfile: Boolean = false)
    fun clear()
    fun observeChanges(): Flow<Any>
    fun refresh(updateOnlyProfile: Boolean = false)
    fun setSubscriptionsOption(value: SubscriptionsOption)
    fun setColumnType(columnType: MyProfile.ColumnType)
    fun setIntValue(value: Int?)
    fun setTabIndex(value: Int?)

    fun resetMyProfile()
}
