/*
 * A base Fragment that reports itself to a ChainHolder activity across attach, start and detach,
 * and toggles the home indicator on a BelreviaActivityBase. It keeps a creation time that survives
 * state restore. Actions registered by key run once in onDestroy, followed by the
 * StoreLifecycleHolder callbacks for that creation time.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import belrevia.core.utils.di.general.StoreLifecycleHolder

open class BaseFragment : Fragment() {
    private var createTime: Long = 0
    /**
     * Keyed by Long; adding an action under an existing key replaces the earlier one.
     */
    private val actions: MutableMap<Long, () -> Unit> = HashMap()

    override fun onStart() {
        super.onStart()
        val activity: FragmentActivity? = activity
        if (activity is ChainHolder) {
            (activity as ChainHolder).addItem(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val activity: FragmentActivity? = activity
        if (activity is BelreviaActivityBase) {
            (activity as BelreviaActivityBase).enableHomeIndicator()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: FragmentActivity? = activity
        if (activity is ChainHolder) {
            (activity as ChainHolder).setCurrentItem(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored fragment keeps its first creation time, so destroy callbacks keyed by it
        // still match; a new fragment takes the current time.
        createTime = savedInstanceState?.getLong("createTime", System.currentTimeMillis()) ?: System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("createTime", createTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Actions and destroy callbacks run only when isSafeForUi() returns true; otherwise the
        // map is left untouched.
        if (isSafeForUi()) {
            for (each in actions.values) {
                each.invoke()
            }
            actions.clear()
            StoreLifecycleHolder.runDestroyCallbacks(createTime)
        }
    }

    override fun onDetach() {
        val activity: FragmentActivity? = activity
        if (activity is ChainHolder) {
            (activity as ChainHolder).removeItem(this)
        }
        super.onDetach()
    }

    /**
     * The counterpart of the enable call in onResume; callers must trigger it explicitly.
     */
    fun notifyActivityBase() {
        val activity: FragmentActivity? = activity
        if (activity is BelreviaActivityBase) {
            (activity as BelreviaActivityBase).disableHomeIndicator()
        }
    }

    fun getCreateTime(): Long {
        return createTime
    }

    fun addAction(key: Long, action: () -> Unit) {
        actions[key] = action
    }
}
