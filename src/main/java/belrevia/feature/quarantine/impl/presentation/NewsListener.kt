/*
 * Shows a long toast for each ShowSystemMessage news with a non-empty message. Other news and
 * empty messages are ignored.
 */
package belrevia.feature.quarantine.impl.presentation

import android.widget.Toast
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.functions.Consumer

class NewsListener(
    private val fragment: QuarantinePopupFragment
) : Consumer<PhoneNumberConfirmFeature.News> {

    override fun accept(news: PhoneNumberConfirmFeature.News) {
        when (news) {
            is PhoneNumberConfirmFeature.News.ShowSystemMessage -> {
                if (news.message.isNotEmpty())
                    // In BindingsFactory this listener gets news only while the fragment is added,
                    // so requireContext, which throws when no context is attached, finds one
                    // there.
                    Toast.makeText(fragment.requireContext(), news.message, Toast.LENGTH_LONG).show()
            }
            else -> {
                //do nothing
            }
        }
    }
}
