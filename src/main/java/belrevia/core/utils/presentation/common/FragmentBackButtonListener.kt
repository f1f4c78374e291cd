package belrevia.core.utils.presentation.common

/**
 * A fragment that handles back itself. Returning true consumes the press.
 */
interface FragmentBackButtonListener {
    fun onBackPressed(): Boolean
}
