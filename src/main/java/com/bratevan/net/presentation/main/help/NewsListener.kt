/*
 * Consumes the HelpFeature news bound in BindingsFactory and turns it into side effects. OpenLink
 * opens its url in a custom tab using the fragment's context, and NavigateToNewTicket pushes the
 * new inquiry screen on the host activity's router.
 */
package com.bratevan.net.presentation.main.help

import com.github.terrakok.cicerone.Router
import com.bratevan.net.features.main.help.HelpFeature
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import belrevia.core.utils.presentation.openLinkInCustomTab
import io.reactivex.functions.Consumer

internal class NewsListener(
    private val fragment: HelpFragment
) : Consumer<HelpFeature.News> {
    override fun accept(news: HelpFeature.News) {
        when (news) {
            is HelpFeature.News.OpenLink -> {
                // If the fragment has no context, the link is dropped silently.
                fragment.context?.let {
                    it.openLinkInCustomTab(
                        url = news.url
                    )
                }
            }
            // requireActivity throws when the fragment is detached, and the cast requires the host
            // to be AppActivity.
            HelpFeature.News.NavigateToNewTicket -> {
                (fragment.requireActivity() as AppActivity)
                    .router
                    .navigateTo(
                        screen = Screens.newInquiryScreen()
                    )
            }
        }
    }
}
