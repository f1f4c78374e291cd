/*
 * Feeds SmsBroadcastReceiver two SMS_RETRIEVED intents and checks what reaches
 * GlobalNewsDataSource. The receiver is made with no arguments, so its collaborators come from
 * SmsRetrievedFeatureComponentHolder, which is first initialised with the test's own news source.
 * Only the successful broadcast may publish, and only the code's digits.
 */
package belrevia.feature.sms_retrieved.impl

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl
import belrevia.feature.sms_retrieved.impl.data.SmsRetrievedEvent
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureComponentHolder
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureDependencies
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SMS the retriever hands over: its code reaches the app as news; a failed retrieval sends nothing. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Wraps the status code in a Play services Status and puts it and the text under the extra
     * keys SmsRetriever defines.
     */
    private fun retrieved(status: Int, message: String) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
        .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)

    @Test
    fun theCodeOfAnArrivedSmsIsPublished() {
        val news = GlobalNewsDataSourceImpl()
        SmsRetrievedFeatureComponentHolder.init(object : SmsRetrievedFeatureDependencies {
            override val context: Context = this@SmsCodeReceiverTest.context
            override val globalNewsDataSource: GlobalNewsDataSource = news
        })
        // Subscribed before any broadcast, and filtered to SmsRetrievedEvent so that other news
        // doesn't count.
        val heard = news.observeNews().filter { it is SmsRetrievedEvent }.test()

        // A TIMEOUT whose text still holds a code: the status, not the text, must decide that
        // nothing is published.
        SmsBroadcastReceiver().onReceive(context, retrieved(CommonStatusCodes.TIMEOUT, "<#> Your code: 1111"))
        SmsBroadcastReceiver().onReceive(context, retrieved(CommonStatusCodes.SUCCESS, "<#> Your code: 4821 FA+9qCX9VSu"))

        // Exactly one event, with the text before and after 4821 dropped.
        assertEquals(listOf(SmsRetrievedEvent("4821")), heard.values())
    }
}
