/*
 * Puts one logged request into the app's database, opens the matching logging activity, taps the
 * first row of its list and checks the detail screen. The plain log is seeded through its DAO, and
 * the long-poll log through SQL on the lp_rest_request table. Both tests share openFirstRow, which
 * waits for the nav host's list fragment and clicks row 0. They also share assertTitled, which
 * reads each section's content as the sibling that follows its title in the button's parent.
 */
package com.bratevan.net.presentation.settings.developer.restlogging

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import belrevia.core.utils.database.AppDatabase
import belrevia.core.utils.database.restlogging.JustRestRequests
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LongpollLoggingActivity
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestDetailFragment
import com.bratevan.net.presentation.settings.developer.restlogging.longolling.LpRequestListFragment
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import date123.me.dating.app.R
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The request logs of "for developers": each opens on its list, and a recorded request's row opens its detail, whose sections and button have their words. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class RequestLogTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = AppDatabase.getDatabase(context)

    @Test
    fun aRecordedRequestOpensItsDetail() {
        // The insert runs on its own thread and is joined before the activity is built, so the row
        // is already stored when the list first loads.
        thread { database.justRestRequestsDao.insert(JustRestRequests("Member/GetProfile", "Member", "GetProfile", "{}", "Content-Type: text/plain", "the body")) }.join()
        val host = Robolectric.buildActivity(RequestLoggingActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        openFirstRow<RequestListFragment>(host)
        // awaitValue retries until the nav host's primary fragment is the detail that the row tap
        // leads to.
        assertTitled(awaitValue { host.childFragmentManager.primaryNavigationFragment as? RequestDetailFragment })
    }

    @Test
    fun aRecordedLongPollOpensItsDetail() {
        thread {
            // Only the four named columns are given values; the other columns are left to the
            // table's own definition.
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO lp_rest_request (mainTitle, requestBody, responseHeader, responseBody) VALUES (?, ?, ?, ?)",
                arrayOf("/sub/token", "", "Content-Type: text/plain", "the body"))
        }.join()
        val host = Robolectric.buildActivity(LongpollLoggingActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        openFirstRow<LpRequestListFragment>(host)
        assertTitled(awaitValue { host.childFragmentManager.primaryNavigationFragment as? LpRequestDetailFragment })
    }

    /**
     * The detail's section titles and the button that shows the body read their words; the header
     * stands under its title, and the body, after the button's tap, under its own.
     */
    private fun assertTitled(detail: Fragment) {
        val view = detail.requireView()
        assertEquals(listOf("Request", "Response header", "Response body"),
            listOf(R.id.request_title_text_view, R.id.response_header_title_text_view, R.id.response_body_title_text_view)
                .map { view.findViewById<TextView>(it).text.toString() })
        // Finds the one view anywhere in the detail that shows the button's text; single() fails
        // if none or several match.
        val button = ArrayList<View>().also { view.findViewsWithText(it, "Show response body", View.FIND_VIEWS_WITH_TEXT) }.single()
        val sections = button.parent as ViewGroup
        // A section's content is the child right after its title in the button's parent, so title
        // and content must be adjacent siblings there. For the body, the button takes the title's
        // place, so the text after the button is checked.
        fun textAfter(title: View) = (sections.getChildAt(sections.indexOfChild(title) + 1) as TextView).text.toString()
        assertEquals("Content-Type: text/plain", textAfter(view.findViewById(R.id.response_header_title_text_view)))
        button.performClick()
        // The body is awaited, not asserted at once, because it may be filled only some time after
        // the tap.
        await { textAfter(button) == "the body" }
    }

    /** The nav host shows the list first; its first row is tapped. */
    private inline fun <reified T : Fragment> openFirstRow(host: NavHostFragment) {
        val list = awaitValue { host.childFragmentManager.primaryNavigationFragment as? T }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A row's view holder exists only once the adapter has bound it after layout, so waiting
        // avoids a null on the click below.
        await { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }
}
