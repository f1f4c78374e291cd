package belrevia.feature.sms_retrieved.impl.data

import android.content.Context
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever

import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource

class SmsRetrieverDataSourceImpl(private val context: Context) : SmsRetrieverDataSource {

    /**
     * Returns before the retriever has started; the start outcome is only logged, so results reach
     * the app solely through the SMS_RETRIEVED broadcast.
     */
    override fun startSmsRetriever() {

        // Get an instance of SmsRetriever
        val client = SmsRetriever.getClient(context)

        // Starts SmsRetriever, which waits for one matching SMS message.
        // The matching SMS message will be sent via a Broadcast Intent with
        // action SmsRetriever#SMS_RETRIEVED_ACTION.
        val task = client.startSmsRetriever()

        // Listen for success/failure of the start Task.
        task.addOnSuccessListener {
            Log.e("SmsRetriever", "start SUCCESS")
        }

        task.addOnFailureListener {
            Log.e("SmsRetriever", "start EXCEPTION ${it.message}")
        }

    }
}
