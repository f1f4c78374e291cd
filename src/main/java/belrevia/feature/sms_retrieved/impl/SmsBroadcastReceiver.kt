/*
 * Receives SMS Retriever broadcasts and turns a successful one into an SmsRetrievedEvent sent
 * through the global news data source. Construction pulls that source from the SMS feature
 * component, so the component must exist before the receiver is created. onReceive checks the
 * action and status, then extractDigits picks the code from the message text.
 */
package belrevia.feature.sms_retrieved.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.sms_retrieved.impl.data.SmsRetrievedEvent
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureComponentHolder

import java.util.regex.Pattern

import javax.inject.Inject

/**
 * BroadcastReceiver for SMS Retriever results. Should filter Intents on
 * SMS_RETRIEVED_ACTION. Upon receiving the Intent, publishes the first number
 * found in the message contents.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    @set:Inject
    var newsDataSource: GlobalNewsDataSource? = null

    init {
        // If the holder has no component yet, nothing is injected and newsDataSource stays null,
        // so later broadcasts publish no event.
        SmsRetrievedFeatureComponentHolder.component?.inject(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras ?: return
            val smsRetrieverStatus = extras[SmsRetriever.EXTRA_STATUS] as Status

            // Any status code other than SUCCESS is ignored.
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get SMS message contents
                    val bodyFull = extras.getString(
                        SmsRetriever.EXTRA_SMS_MESSAGE)

                    val smsCode = extractDigits(bodyFull)

                    newsDataSource?.sendNews(SmsRetrievedEvent(smsCode))

                }
            }
        }
    }

    /**
     * Returns the first run of consecutive digits, or an empty string, which is still published,
     * when the text is null or has no digits. For example, "Code 4821, valid 5 min" gives "4821".
     */
    private fun extractDigits(src: String?): String {
        var result = ""
        val p = Pattern.compile("\\d+")
        val m = p.matcher(src ?: "")
        if (m.find()) {
            if (m.group(0)?.isNotEmpty() == true) {
                result = m.group(0)
                Log.e("SmsRetriever", "result received")
            }
        }
        return result
    }
}
