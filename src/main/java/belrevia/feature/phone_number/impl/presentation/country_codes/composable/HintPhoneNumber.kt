/*
 * Offers the Google Play services phone number hint picker and hands the chosen number to
 * onGetPhoneNumber. Everything runs inside a LaunchedEffect keyed on countryCode, so the request
 * starts once per new country code and not when phoneNumber changes. Once a country code is known,
 * endOfWork follows every outcome: a picked or dismissed hint, a cancelled or failed request, a
 * launch error, or the hint being skipped.
 */
package belrevia.feature.phone_number.impl.presentation.country_codes.composable

import android.app.Activity
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import belrevia.core.utils.presentation.common.BelreviaActivityBase

@Composable
fun HintPhoneNumber(
    countryCode: String,
    phoneNumber: String,
    onGetPhoneNumber: (String) -> Unit,
    endOfWork: () -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(key1 = countryCode) {
        // Offer the hint only for an empty number and a known country, and only from a
        // BelreviaActivityBase, which supplies launchIntentSender.
        if (
            phoneNumber.isEmpty() &&
            countryCode.isNotEmpty() &&
            context is BelreviaActivityBase
        ) {
            val request: GetPhoneNumberHintIntentRequest =
                GetPhoneNumberHintIntentRequest.builder().build()
            Identity.getSignInClient(context as Activity)
                .getPhoneNumberHintIntent(request)
                .addOnSuccessListener {
                    try {
                        // launchIntentSenderForResult comes from BelreviaActivityBase; if
                        // launching throws, the catch below still calls endOfWork so the caller is
                        // not left waiting.
                        context.launchIntentSenderForResult(
                            IntentSenderRequest.Builder(it).build()
                        ) { activityResult ->
                            try {

                                // Any exception while reading the result is swallowed, so
                                // onGetPhoneNumber is skipped but endOfWork below still runs.
                                val result = Identity.getSignInClient(context as Activity)
                                    .getPhoneNumberFromIntent(activityResult.data)

                                onGetPhoneNumber(result)

                            } catch (e: Exception) {
                            }

                            endOfWork()
                        }

                    } catch (e: Exception) {
                        endOfWork()
                    }
                }
                .addOnCanceledListener {
                    endOfWork()
                }

                .addOnFailureListener {
                    endOfWork()
                }

        }else if (countryCode.isNotEmpty()) {
            // With an empty countryCode neither callback runs; the effect reruns, and finishes,
            // once a code arrives.
            endOfWork()
        }
    }
}
