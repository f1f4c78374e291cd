package belrevia.feature.email_confirm_popup.impl.domain

import belrevia.core.utils.domain.models.Gender
import io.reactivex.Observable
import io.reactivex.Single

interface ConfirmEmailRepository {
    /**
     * Element type is star-projected, so callers can react only to emissions, completion and
     * errors.
     */
    fun observePopup(): Observable<*>

    val popupId: Long?

    val gender: Gender

    fun resetState()

    /**
     * The id is non-null here, so callers must unwrap popupId first.
     */
    fun markPopupAsDelivered(popupId: Long): Single<*>

    fun dismissPopup()

    fun sendConfirmCode(email: String): Observable<*>

    fun checkConfirmCode(email: String, code: String): Observable<*>

    fun showError(message: String)

    fun clearError()
}
