/*
 * Fragment helpers that hide the soft keyboard and report lifecycle state from the host activity
 * and the fragment's ancestor chain.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

internal fun Fragment.hideKeyboard() {
    try {
        activity?.let { context ->
            view?.let { view ->
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Nothing happens unless both activity and view are non-null. Any exception is
                // printed and swallowed.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Recurses through parentFragment until a removing fragment or null is reached.
 */
private fun isRemovingInHierarchy(fragment: Fragment?): Boolean {
    if (fragment == null) return false
    return if (fragment.isRemoving) {
        true
    } else {
        isRemovingInHierarchy(fragment.parentFragment)
    }
}

/**
 * A configuration change returns false even when finishing, because it is checked first. Otherwise
 * a finishing activity returns true, else the ancestor removal check decides.
 */
fun Fragment.isSafeForUi(): Boolean {
    if (activity?.isChangingConfigurations == true) {
        return false
    }
    if (activity?.isFinishing == true) {
        return true
    }
    return isRemovingInHierarchy(this)
}
