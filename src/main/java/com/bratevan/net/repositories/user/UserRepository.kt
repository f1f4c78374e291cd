package com.bratevan.net.repositories.user

import com.bratevan.net.utils.command.UserCommand
import belrevia.feature.popups.api.domain.PopupDataStore

/**
 * The member and the member's pending popups, for the legacy graph; no screen reads them through
 * it yet.
 */
class UserRepository(
    private val userCommand: UserCommand?,
    private val popupDataStore: PopupDataStore
)
