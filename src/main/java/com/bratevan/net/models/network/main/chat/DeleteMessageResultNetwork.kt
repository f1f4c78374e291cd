package com.bratevan.net.models.network.main.chat

import belrevia.core.utils.rest.models.StatusResponseNetwork

/**
 * Envelope only; the deletion is read from the status.
 */
class DeleteMessageResultNetwork : StatusResponseNetwork()
