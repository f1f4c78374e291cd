/*
 * Backs the email-confirmation popup by reading the stored marketing popup, sending and checking
 * verification codes through the email API, and reading the current email from the change-email
 * settings block. Network answers become EntityWrapper values: listed alert codes become typed
 * results, and thrown errors become wrapped items instead of ending the stream. Profile refresh
 * and system messages go out as global news events. resetState and dismissPopup act on the same
 * stored popup, so resetState must run before dismissPopup clears it if the delivery report is
 * wanted.
 */
package belrevia.feature.email_confirm_popup.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.email_verify.EmailVerifyApiService
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_events.api.news.ShowSystemMessageNews
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailRepository
import belrevia.feature.email_confirm_popup.impl.domain.models.CheckCodeResult
import belrevia.feature.email_confirm_popup.impl.domain.models.SentCodeData
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.PopupItem
import io.reactivex.Observable
import io.reactivex.Single

class ConfirmEmailRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val emailVerifyApiService: EmailVerifyApiService,
    private val popupDataStore: PopupDataStore,
    private val popupsRepository: PopupsRepository,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val appSettingsDataSource: AppSettingsDataSource,
) : ConfirmEmailRepository {

    /**
     * Fire-and-forget: the subscription is not kept, and any error is replaced by a success value,
     * so the caller never learns whether delivery was recorded.
     */
    override fun resetState() {
        // Only an email-verified popup is reported back as delivered
        val id = popupId ?: return
        markPopupAsDelivered(id)
            .onErrorReturn { EntityWrapper.success(Unit) }
            .subscribe()
    }

    override fun dismissPopup() {
        // Clears the stored popup whatever its type, so popupId reads null afterwards.
        popupDataStore.setMarketingPopup(null)
    }

    override fun markPopupAsDelivered(popupId: Long): Single<EntityWrapper<Unit>> {
        return popupsRepository.markPopupAsDelivered(popupId)
    }

    /**
     * Re-read on each access: the stored popup's logId when its type is EmailVerified, otherwise
     * null, including when nothing is stored.
     */
    override val popupId: Long? get() {
        return popupDataStore.getMarketingPopup()?.let {
            if (it.popupType is PopupItem.PopupType.EmailVerified) {
                it.logId
            } else {
                null
            }
        }
    }

    override fun checkConfirmCode(
        email: String,
        code: String
    ): Observable<EntityWrapper<CheckCodeResult>> {
        // The three listed alert codes become NotValid with the server message, or an empty string
        // if none. Any other alert code gives null from additional and is left to
        // fromResponseWith, while data builds Valid from answer.text.
        return emailVerifyApiService
            .checkCode(
                email = email,
                code = code
            )
            .map { answer ->
                @Suppress("UNCHECKED_CAST")
                ResponseToWrapperHandler.fromResponseWith(
                    response = answer,
                    additional = {
                        when (answer.alertCode) {
                            "wrong_code",
                            "wrong_code_limit",
                            "code_is_expired" -> {
                                CheckCodeResult.NotValid(answer.alertMessage.orEmpty())
                            }

                            else -> null
                        }
                    },
                    data = { CheckCodeResult.Valid(answer.text.orEmpty()) }
                ) as EntityWrapper<CheckCodeResult>
            }
            .onErrorReturn { throwable ->
                throwable.printStackTrace()
                // Errors are printed and emitted as one wrapped item, so subscribers get a value
                // instead of onError.
                ResponseToWrapperHandler.fromThrowable(throwable)
            }
    }

    override fun sendConfirmCode(email: String): Observable<EntityWrapper<SentCodeData>> {
        return emailVerifyApiService
            .sendCode(
                email = email
            )
            .map { answer ->
                @Suppress("UNCHECKED_CAST")
                ResponseToWrapperHandler.fromResponseWith(
                    response = answer,
                    additional = {
                        when (answer.alertCode) {
                            "invalid_email",
                            "email_so_long",
                            "email_exists",
                            "email_already_exists" -> {
                                // alertMessage here, and email and codeLength in data, are
                                // force-unwrapped, so a null in any of them throws inside map and
                                // is then caught by onErrorReturn below.
                                SentCodeData(
                                    result = SentCodeData.Result.Error(answer.alertMessage!!)
                                )
                            }

                            else -> null
                        }
                    },
                    data = {
                        SentCodeData(
                            result = SentCodeData.Result.Sent(answer.email!!, answer.codeLength!!)
                        )
                    }
                ) as EntityWrapper<SentCodeData>
            }
            .onErrorReturn { throwable ->
                throwable.printStackTrace()
                ResponseToWrapperHandler.fromThrowable(throwable)
            }
    }

    override fun requestProfileRefresh() {
        // Only broadcasts the event; the refresh happens wherever NeedUpdateMyProfileDataNews is
        // handled.
        globalNewsDataSource.sendNews(NeedUpdateMyProfileDataNews())
    }

    override fun showMessage(message: String) {
        globalNewsDataSource.sendNews(ShowSystemMessageNews(message = message))
    }

    override val gender: Gender get() {
        return myProfileDataSource.myProfile.gender
    }

    override fun observeEmail(): Observable<String> {
        // Emits the title of the Text-typed setting with id "email". A failed page, a missing
        // block or setting, or a non-Text type each emit an empty string, so subscribers never see
        // null.
        return appSettingsDataSource
            .getSettingsBlock(
                blockId = SettingsBlock.BlockId.ChangeEmail,
                readCache = false
            )
            .map { page ->
                if (page.state.isSuccess) {
                    (page.data as SettingsBlock?)
                        ?.settings
                        ?.firstOrNull { it.id == "email" }
                        ?.type
                        ?.let { it as? SettingsBlock.Setting.Type.Text }
                        ?.title.orEmpty()
                } else {
                    ""
                }
            }
    }
}
