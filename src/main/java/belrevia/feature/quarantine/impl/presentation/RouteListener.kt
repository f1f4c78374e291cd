/*
 * Calls fragment.exit() when the feature emits News.Exit and ignores all other news.
 * BindingsFactory feeds it news without the isAdded filter.
 */
package belrevia.feature.quarantine.impl.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.functions.Consumer

class RouteListener(
    private val fragment: QuarantinePopupFragment
) : Consumer<PhoneNumberConfirmFeature.News> {

    override fun accept(news: PhoneNumberConfirmFeature.News) {
        when (news) {
            PhoneNumberConfirmFeature.News.Exit -> {
                fragment.exit()
            }
            else -> {
                //do nothing
            }
        }
    }
}
