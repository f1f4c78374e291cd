/*
 * Turns one-off news from the inquiry feature into fragment actions: the subject picker, phone
 * verification, navigation and message dialogs.
 */
package com.bratevan.net.presentation.main.help.inquiry

import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature.News
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import date123.me.dating.app.R
import io.reactivex.functions.Consumer

class NewsListener(private val fragment: NewInquiryFragment) : Consumer<News> {

    override fun accept(news: News) {
        when (news) {
            is News.ChangeSubject -> {
                // When subjects or its inner list is null, the picker gets an empty list instead.
                fragment.showReasonPicker(news.subjects
                        ?.subjects
                        ?.map {
                            // Each item keeps the subject id as a string key beside its title,
                            // e.g. id 12 becomes "12".
                            SelectableListDialogFragment.InitialData.Item(it.subjectId.toString(), it.title)
                        }
                        .orEmpty())
            }

            is News.ChangePhone -> {
                fragment.launchPhoneVerify(news.currentPhone)
            }

            News.GoToEmailSettingsButton -> {
                fragment.openChangeEmail()
            }

            News.GoToBack -> {
                fragment.goBack()
            }

            is News.Error -> {
                fragment.showMessageDialog(news.message)
            }
            
            News.Sent -> {
                // The success text comes from string resources, while Error shows the message
                // carried by the news itself.
                fragment.showMessageDialog(fragment.getString(R.string.help_fragment_success_send))
            }
        }
    }
}
