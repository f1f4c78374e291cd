/*
 * Wraps the parameter repository with RxJava for a parameter-capture flow, moving each repository
 * call onto the IO scheduler. Parameters flow out through the observable getter and come back for
 * a selection check that wraps its result in a SaveGayDataCaptureResultEntity. They are then
 * flattened into one key-value map for saving.
 */
package com.bratevan.net.business.main.gaydatacapture

import com.bratevan.net.models.entities.main.gaydatacapture.SaveGayDataCaptureResultEntity
import com.bratevan.net.repositories.main.gaydatacapture.GayDataCaptureRepository
import belrevia.core.utils.SchedulersProvider
import belrevia.core.utils.domain.models.my_profile.ExtParam
import io.reactivex.Observable
import io.reactivex.Single

class GayDataCaptureInteractor(
    private val gayDataCaptureRepository: GayDataCaptureRepository,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * Custom getter, so a new subscribeOn chain is built on each access.
     */
    val gayParameters: Observable<List<ExtParam>>
        get() = gayDataCaptureRepository.parameters.subscribeOn(schedulersProvider.getIoScheduler())

    fun checkParameterSelection(parameters: List<ExtParam>): Single<SaveGayDataCaptureResultEntity> =
        Single.create<SaveGayDataCaptureResultEntity> { emit ->
            val result = SaveGayDataCaptureResultEntity()

            // True only when every parameter is selected (also for an empty list)
            result.setAllSelected(parameters.all { it.isSelected })

            emit.onSuccess(result)
        }.subscribeOn(schedulersProvider.getIoScheduler())

    fun saveParameters(parameters: List<ExtParam>): Single<*> {
        val params: MutableMap<String, Any> = HashMap()

        for (parameter in parameters) {
            // Later parameters overwrite earlier ones when their maps share a key.
            params.putAll(parameter.valuesToMap())
        }

        // doOnError only prints the stack trace; the error still reaches the subscriber.
        return gayDataCaptureRepository.saveParameters(params).doOnError { error: Throwable -> error.printStackTrace() }
            .subscribeOn(schedulersProvider.getIoScheduler())
    }
}
