/*
 * Carries a confirmation dialog's state: whether it shows, its message and button titles, and the
 * UI events each way of closing it sends.
 */
package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent

/**
 * Both actions default to onDismissRequest, so passing only that event makes every button send it.
 */
class ConfirmDialogData(val visibility: Boolean = false,
                        val message: String = "",
                        val confirmButtonTitle: String? = null,
                        val dismissButtonTitle: String? = null,
                        val onDismissRequest: UIEvent? = null,
                        val dismissAction: UIEvent? = onDismissRequest,
                        val confirmAction: UIEvent? = onDismissRequest)
