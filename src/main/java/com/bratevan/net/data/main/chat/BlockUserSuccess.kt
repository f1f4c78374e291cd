/*
 * Accepts any EntityWrapper result and discards it, since the function body is empty.
 */
package com.bratevan.net.data.main.chat

import belrevia.core.network.api.domain.models.core.EntityWrapper

internal object BlockUserSuccess: (EntityWrapper<*>) -> Unit {
    override fun invoke(wrapper: EntityWrapper<*>) {
        // do nothing
    }
}
