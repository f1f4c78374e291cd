/*
 * Turns each one-off news item from the complaint feature into one fragment action: showing the
 * complaint choice list, opening phone verification or email settings, showing a message dialog,
 * or going back.
 */
package com.bratevan.net.presentation.main.common.complaint

import com.bratevan.net.features.main.complaint.UserComplaintFeature
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import date123.me.dating.app.R
import io.reactivex.functions.Consumer

class NewsListener(private val fragment: UserComplaintFragment) : Consumer<UserComplaintFeature.News> {
    override fun accept(news: UserComplaintFeature.News) {
        when (news) {
            is UserComplaintFeature.News.ChangeComplaintsVariant ->
                fragment.showComplaints(news.complaints.map {
                    // Each complaint becomes a selectable item keyed by its id converted to a
                    // string and shown with its title.
                    SelectableListDialogFragment.InitialData.Item(
                        it.id.toString(),
                        it.title
                    )
                })
            is UserComplaintFeature.News.ChangePhone -> fragment.openPhoneVerify(news.phone)
            UserComplaintFeature.News.GoToEmailSettingsButton -> fragment.openEmailSettings()
            is UserComplaintFeature.News.Error -> fragment.showMessageDialog(news.message)
            // Success shows a fixed string resource, while Error shows the message the feature
            // supplied.
            UserComplaintFeature.News.Sent ->
                fragment.showMessageDialog(fragment.getString(R.string.help_fragment_success_send))
            UserComplaintFeature.News.GoToBack -> fragment.goBack()
        }
    }
}
