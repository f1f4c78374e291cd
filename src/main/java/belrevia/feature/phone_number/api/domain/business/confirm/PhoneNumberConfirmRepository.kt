package belrevia.feature.phone_number.api.domain.business.confirm

import belrevia.core.utils.domain.models.Gender
import io.reactivex.Observable

interface PhoneNumberConfirmRepository {

    val gender: Gender

    fun showMessage(message: String)

    fun reset()

    fun close()

    /**
     * Each stream is untyped, so callers must know what it emits and cast it themselves.
     */
    fun checkConfirmCode(
        countryCode: String,
        phoneNumber: String,
        verifyCode: String
    ): Observable<*>

    fun observeState(): Observable<*>

    fun requestConfirmCode(countryCode: String, phoneNumber: String): Observable<*>

    fun onDestroy()
}
