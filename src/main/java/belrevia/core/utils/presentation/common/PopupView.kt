package belrevia.core.utils.presentation.common

/**
 * Marks a screen that is itself a popup, so no other popup is shown over it.
 */
interface PopupView
