package com.bratevan.net.models.entities.main.gaydatacapture

/**
 * Whether every parameter of the gay data capture has an answer.
 */
class SaveGayDataCaptureResultEntity {
    private var allSelected: Boolean = false

    fun isComplete(): Boolean = allSelected

    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
    }
}
