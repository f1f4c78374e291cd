/*
 * Tracks an ordered list of fragments through weak references and publishes the current one
 * through a state flow. addItem appends, setCurrentItem points the flow at the stored reference
 * that holds a given fragment, and removeItem drops the first matching entry and then makes the
 * last remaining entry current. Implementers supply the flow and the list, which every method
 * shares.
 */
package belrevia.core.utils.presentation.common

import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

interface ChainHolder {
    val currentItemFlow: MutableStateFlow<WeakReference<Fragment>?>
    val items: MutableList<WeakReference<Fragment>>

    fun setCurrentItem(fragment: Fragment) {
        FirebaseCrashlytics.getInstance().log("setCurrentItem ${fragment.javaClass.simpleName}")
        // Fragments are compared by identity, so re-selecting the current fragment emits nothing.
        if (currentItemFlow.value?.get() === fragment) {
            return
        }

        items.forEach {
            if (it.get() === fragment) {
                currentItemFlow.value = it
            }
        }
    }

    fun  addItem(fragment: Fragment) {
        items.add(WeakReference(fragment))
    }

    fun removeItem(fragment: Fragment) {
        FirebaseCrashlytics.getInstance().log("removeItem ${fragment.javaClass.simpleName}")
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next().get()
            if (item != null && item === fragment) {
                iterator.remove()
                break
            }
        }

        // If the list becomes empty, the flow keeps its previous reference.
        if (items.isNotEmpty()) {
            currentItemFlow.value = items.last()
        }
    }

    fun findFragmentByClass(fragmentClass: Class<*>): Fragment? {
        for (reference in items) {
            val fragment = reference.get()
            if (fragment != null && fragment.javaClass == fragmentClass) {
                return fragment
            }
        }
        return null
    }

}
