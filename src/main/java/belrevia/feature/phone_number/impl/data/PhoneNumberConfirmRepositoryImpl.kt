/*
 * Backs the phone-number confirmation flow by delegating to the profile source, the confirm API,
 * the global news bus and the SMS retriever. The two network calls each create a fresh
 * ResponseToWrapperHandler, map the response into an EntityWrapper and turn stream errors into a
 * wrapped item. Messages, profile refresh requests and the verified signal are sent as news on the
 * global bus, and observeSmsRetrieved reads that same bus. The class keeps no state beyond its
 * injected collaborators.
 */
package belrevia.feature.phone_number.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.phone_number.PhoneNumberConfirmApiService
import belrevia.core.network.api.phone_number.models.SendCodeNetwork
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.PhoneNumberVerified
import belrevia.feature.app_events.api.news.ShowSystemMessageNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmRepository
import belrevia.feature.phone_number.api.domain.business.confirm.models.CheckConfirmCodeResult
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import belrevia.feature.sms_retrieved.impl.data.SmsRetrievedEvent

import io.reactivex.Observable

internal class PhoneNumberConfirmRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val phoneNumberConfirmApiService: PhoneNumberConfirmApiService,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val smsRetrieverDataSource: SmsRetrieverDataSource
) : PhoneNumberConfirmRepository {

    /**
     * Read from the profile source on each access, so it reflects the profile held at that moment.
     */
    override val gender: Gender get() {
        return myProfileDataSource.myProfile.gender
    }

    override fun showMessage(message: String) {
        globalNewsDataSource.sendNews(ShowSystemMessageNews(message))
    }

    override fun startSmsRetriever() {
        smsRetrieverDataSource.startSmsRetriever()
    }

    override fun requestProfileRefresh() {
        globalNewsDataSource.sendNews(NeedUpdateMyProfileDataNews())
    }

    override fun checkConfirmCode(
        countryCode: String,
        phoneNumber: String,
        verifyCode: String
    ): Observable<EntityWrapper<CheckConfirmCodeResult>> {
        val handler = ResponseToWrapperHandler()
        // onErrorReturn prints the stack trace and then emits one wrapped error item, so
        // subscribers receive an EntityWrapper and the stream completes instead of calling
        // onError.
        return phoneNumberConfirmApiService.taskCheckCode(countryCode = countryCode, number = phoneNumber, code = verifyCode)
            .map { answer -> handler.fromResponse(answer, answer.toCheckConfirmCodeResult()).typed<CheckConfirmCodeResult>() }
            .onErrorReturn { error ->
                error.printStackTrace()
                handler.fromThrowable(error)
            }
    }

    /**
     * Only SmsRetrievedEvent items pass the filter, but the element type stays GlobalNews, so
     * subscribers have to cast to reach the event's fields.
     */
    override fun observeSmsRetrieved(): Observable<GlobalNewsDataSource.GlobalNews> {
        return globalNewsDataSource.observeNews()
            .filter { it is SmsRetrievedEvent }
    }

    override fun requestConfirmCode(
        countryCode: String,
        phoneNumber: String
    ): Observable<EntityWrapper<Triple<String, String, Int>>> {
        val handler = ResponseToWrapperHandler()
        return phoneNumberConfirmApiService.taskSendCode(countryCode = countryCode, number = phoneNumber)
            .map { answer -> handler.fromResponse(answer, answer.toSendCodeTriple()).typed<Triple<String, String, Int>>() }
            .onErrorReturn { error ->
                error.printStackTrace()
                handler.fromThrowable(error)
            }
    }

    override fun notifyPhoneNumberVerified() {
        globalNewsDataSource.sendNews(PhoneNumberVerified)
    }

    private fun SendCodeNetwork?.toSendCodeTriple(): Triple<String, String, Int>? {
        // A Triple is built only when the response is non-null, isSuccess is true and all three
        // fields are present. For example, a successful response with a null verifyCodeLength
        // yields null, which is then passed to the handler as the payload.
        return if (this != null && this.isSuccess && ccode != null && phoneNumber != null && verifyCodeLength != null)
            Triple(ccode!!, phoneNumber!!, verifyCodeLength!!)
        else
            null
    }

    private fun StatusResponseNetwork?.toCheckConfirmCodeResult(): CheckConfirmCodeResult? {
        // A null alertMessage becomes an empty string and isError is the inverse of isSuccess; a
        // null response yields null.
        return this?.let { CheckConfirmCodeResult(message = it.alertMessage ?: "", isError = !it.isSuccess) }
    }

    /**
     * The cast is unchecked because generics are erased, so a payload of the wrong type only fails
     * where the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> EntityWrapper<Any?>.typed(): EntityWrapper<T> = this as EntityWrapper<T>
}
