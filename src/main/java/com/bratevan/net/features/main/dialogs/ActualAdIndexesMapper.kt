package com.bratevan.net.features.main.dialogs

internal object ActualAdIndexesMapper :
    (Set<Int>) -> DialogsFeature.Action.ActualAdIndexes {

    /**
     * Passes the index set through as is; an empty set is forwarded too.
     */
    override fun invoke(
        indexes: Set<Int>
    ): DialogsFeature.Action.ActualAdIndexes =
        DialogsFeature.Action.ActualAdIndexes(indexes)
}
