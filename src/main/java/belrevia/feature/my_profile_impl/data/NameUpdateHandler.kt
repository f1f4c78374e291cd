/*
 * Handles a network response by patching the cached profile locally and then re-fetching it; only
 * the names captured at construction are used, never the response data.
 */
package belrevia.feature.my_profile_impl.data

import belrevia.core.network.api.common.NetworkBase
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

// Puts the saved international name into the cached profile, then reloads the profile.
internal class NameUpdateHandler(
    private val dataSource: MyProfileDataSourceImpl,
    private val names: List<String>
) : (NetworkBase) -> Unit {

    override fun invoke(data: NetworkBase) {
        updateNameProperty(data)
    }

    private fun updateNameProperty(data: NetworkBase) {
        with(dataSource) {
            myProfile.properties
                .firstOrNull { it.propertyId is PropertyId.NameInternational }
                ?.let {
                    // Only a text-valued international-name property is replaced; if it is missing
                    // or holds other data, no state is emitted and no news is sent.
                    if (it.data is MyProfile.Property.Data.Text) {
                        val update = it.copy(
                            data = MyProfile.Property.Data.Text(
                                names.first()
                            )
                        )
                        // Re-emits the whole profile with every NameInternational property swapped
                        // for the update, marked as an update.
                        profileState.tryEmit(
                            myProfile.copy(
                                properties = myProfile.properties
                                    .map { property ->
                                        if (property.propertyId is PropertyId.NameInternational) update
                                        else property
                                    },
                                source = MyProfile.Source.Update,
                            )
                        )
                        globalNews.sendNews(UpdatedMyProfileDataNews())
                    }
                }

            // Runs in every case, after any local patch.
            refresh()
        }
    }
}
