package belrevia.feature.popups.impl.domain

import belrevia.feature.popups.api.domain.PopupsRepository
import io.reactivex.schedulers.Schedulers

class PopupsInteractor(
    private val popupsRepository: PopupsRepository
) {

    fun fetchPopup() = popupsRepository
        .fetchPopup()
        .subscribeOn(Schedulers.io())

    fun getDelayToNextPopupMillis() = popupsRepository.getDelayToNextPopupMillis()

    /**
     * Returns the repository's markPopupAsDelivered call for logId, on the same scheduler as
     * fetchPopup.
     */
    fun markPopupAsDelivered(logId: Long) = popupsRepository
        .markPopupAsDelivered(logId)
        .subscribeOn(Schedulers.io())
}
