package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * Envelope only; the edit is read from the status.
 */
class EditMessageResultNetwork : StatusResponseNetwork()
