package com.bratevan.net.data.main.gaydatacapture

import belrevia.core.utils.domain.models.my_profile.ExtParam

/**
 * The gay block parameters asked on the data capture screen.
 */
interface GayDataCaptureDataStore {
    fun getParameters(): io.reactivex.Observable<List<ExtParam>>
}
