/*
 * Ties destroy callbacks to the create time of the BaseFragment reached from a context, using that
 * time as the StoreLifecycleHolder key.
 */
package belrevia.core.utils.di.general

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import belrevia.core.utils.getFragment
import belrevia.core.utils.presentation.common.BaseFragment

fun Context.getCreateTime(): Long? {
    val fragment: Fragment? = this.getFragment()
    // Null when the context leads to no BaseFragment.
    val result = (fragment as? BaseFragment)?.getCreateTime()
    FirebaseCrashlytics.getInstance().log("Context.getCreateTime() fragment $fragment result $result")
    return result
}

fun Context.addDestroyCallback(destroy: () -> Unit) {
    val fragment: Fragment? = this.getFragment()
    (fragment as? BaseFragment)?.apply {
        StoreLifecycleHolder.addDestroyCallback(this.getCreateTime(), destroy)
    }
}
