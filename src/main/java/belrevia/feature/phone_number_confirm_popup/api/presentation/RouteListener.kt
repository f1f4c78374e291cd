/*
 * Consumes news from the phone number confirm feature. It calls exit on the fragment it holds when
 * Exit arrives, and ignores all other news.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.functions.Consumer

class RouteListener(private val fragment: PhoneNumberConfirmPopupFragment) :
    Consumer<PhoneNumberConfirmFeature.News> {
    override fun accept(news: PhoneNumberConfirmFeature.News) {
        when (news) {
            PhoneNumberConfirmFeature.News.Exit -> fragment.exit()
            else -> {}
        }
    }
}
