/*
 * Handles confirm feature news by showing a long toast for ShowSystemMessage and ignoring every
 * other kind of news.
 */
package belrevia.feature.phone_number_confirm_popup.api.presentation

import android.widget.Toast
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.functions.Consumer

class NewsListener(
    private val fragment: PhoneNumberConfirmPopupFragment
) : Consumer<PhoneNumberConfirmFeature.News> {

    override fun accept(news: PhoneNumberConfirmFeature.News) {
        when (news) {
            is PhoneNumberConfirmFeature.News.ShowSystemMessage -> {
                val message = news.message
                // An empty message shows nothing. requireContext throws once the fragment is
                // detached, which is why the news reaching this listener is filtered on isAdded.
                if (message.length > 0) {
                    Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                }
            }
            else -> Unit
        }
    }
}
