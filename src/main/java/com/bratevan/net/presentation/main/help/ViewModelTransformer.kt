/*
 * Turns HelpFeature state into a ViewModel by resolving each title key to an Android string
 * resource, with male and female variants chosen by the key itself.
 */
package com.bratevan.net.presentation.main.help

import android.content.Context
import com.bratevan.net.data.main.help.StringKeys
import com.bratevan.net.features.main.help.HelpFeature
import date123.me.dating.app.R

internal class ViewModelTransformer(
    private val context: Context
) : (HelpFeature.State) -> ViewModel {
    /**
     * A null key gives an empty string, so that title shows blank. For example, qaTitleTextKey =
     * QaTitleTextKeyFemale with inquiryTitleTextKey = null yields the female QA advice text and an
     * empty inquiry title.
     */
    private fun resolveString(key: StringKeys?) = when (key)  {
        StringKeys.QaTitleTextKeyMale -> context.getString(R.string.support_main_titles_go_to_website_advice_m)
        StringKeys.QaTitleTextKeyFemale -> context.getString(R.string.support_main_titles_go_to_website_advice_f)
        StringKeys.InquiryTitleTextKeyMale -> context.getString(R.string.support_main_titles_send_message_m)
        StringKeys.InquiryTitleTextKeyFemale -> context.getString(R.string.support_main_titles_send_message_f)
        null -> ""
    }

    override operator fun invoke(state: HelpFeature.State) = ViewModel(
        qaTitleText = resolveString(state.qaTitleTextKey),
        inquiryTitleText = resolveString(state.inquiryTitleTextKey)
    )
}
