/*
 * Accepts any EntityWrapper result and ignores it, so a success needs no further handling.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper

internal object AddToFavoriteSuccess: (EntityWrapper<*>) -> Unit {
    override fun invoke(wrapper: EntityWrapper<*>) {
        // do nothing
    }
}
