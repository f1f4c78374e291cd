/*
 * Adapts the toCommonInterests extension into a function object, so CommonInterestsWrapper can
 * call it as the mapping step for a CommonInterestsNetwork DTO.
 */
package com.bratevan.net.data.main.chat

import com.bratevan.net.models.entities.main.chat.CommonInterests
import com.bratevan.net.models.entities.main.chat.toCommonInterests
import com.bratevan.net.models.network.main.chat.CommonInterestsNetwork

internal object CommonInterestsMapper: (CommonInterestsNetwork) -> CommonInterests {
    override fun invoke(networkDto: CommonInterestsNetwork) = networkDto.toCommonInterests()
}
