/*
 * Data operations behind the popup. They cover the current email, the popup id and gender that
 * seed State, delivery marking and dismissal, sending and checking codes wrapped in EntityWrapper,
 * user messages and profile refresh.
 */
package belrevia.feature.email_confirm_popup.impl.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.email_confirm_popup.impl.domain.models.CheckCodeResult
import belrevia.feature.email_confirm_popup.impl.domain.models.SentCodeData

import belrevia.core.utils.domain.models.Gender
import io.reactivex.Observable
import io.reactivex.Single

interface ConfirmEmailRepository {
    /**
     * The member's current e-mail, read from the settings; "" when it is not known.
     */
    fun observeEmail(): Observable<String>

    /**
     * Nullable like State.popupId. Callers must have a value before calling markPopupAsDelivered,
     * which takes a non-null Long.
     */
    val popupId: Long?

    val gender: Gender

    fun resetState()

    /**
     * The emitted type is left open, so only success or failure can be acted on.
     */
    fun markPopupAsDelivered(popupId: Long): Single<*>

    fun dismissPopup()

    fun sendConfirmCode(email: String): Observable<EntityWrapper<SentCodeData>>

    fun checkConfirmCode(email: String, code: String): Observable<EntityWrapper<CheckCodeResult>>

    fun showMessage(message: String)

    fun requestProfileRefresh()
}
