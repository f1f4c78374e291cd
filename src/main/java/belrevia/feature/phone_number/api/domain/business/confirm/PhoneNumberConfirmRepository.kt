package belrevia.feature.phone_number.api.domain.business.confirm

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.phone_number.api.domain.business.confirm.models.CheckConfirmCodeResult

import belrevia.core.utils.domain.models.Gender
import io.reactivex.Observable

interface PhoneNumberConfirmRepository {

    val gender: Gender

    fun showMessage(message: String)

    fun startSmsRetriever()

    fun requestProfileRefresh()

    /**
     * PhoneVerify/CheckCode; the result carries the server's message.
     */
    fun checkConfirmCode(
        countryCode: String,
        phoneNumber: String,
        verifyCode: String
    ): Observable<EntityWrapper<CheckConfirmCodeResult>>

    /**
     * The global news the confirmation reacts to: codes read from an incoming SMS.
     */
    fun observeSmsRetrieved(): Observable<GlobalNewsDataSource.GlobalNews>

    /**
     * PhoneVerify/SendCode; the triple is the phone code, the number and the code length.
     */
    fun requestConfirmCode(countryCode: String, phoneNumber: String): Observable<EntityWrapper<Triple<String, String, Int>>>

    fun notifyPhoneNumberVerified()
}
