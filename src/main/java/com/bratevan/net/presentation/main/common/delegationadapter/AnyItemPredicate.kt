package com.bratevan.net.presentation.main.common.delegationadapter

// Accepts every non-null item
object AnyItemPredicate : (Any?) -> Boolean {
    /**
     * Null yields false, so null items match no delegate using this.
     */
    override fun invoke(item: Any?): Boolean = item is Any
}
