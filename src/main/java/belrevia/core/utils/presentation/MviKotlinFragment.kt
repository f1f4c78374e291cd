/*
 * Reports its lifecycle to a hosting activity that implements ChainHolder: on attach it becomes
 * the current item, on each start it is added, and on detach it is removed before the fragment
 * finishes detaching; hosts of other types are left untouched.
 */
package belrevia.core.utils.presentation

import android.content.Context
import androidx.fragment.app.Fragment

import belrevia.core.utils.presentation.common.ChainHolder

open class MviKotlinFragment : Fragment() {

    override fun onStart() {
        super.onStart()

        val activity = activity
        if (activity is ChainHolder) {
            activity.addItem(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = activity
        if (activity is ChainHolder) {
            activity.setCurrentItem(this)
        }
    }

    override fun onDetach() {
        val activity = activity
        if (activity is ChainHolder) {
            activity.removeItem(this)
        }

        super.onDetach()
    }
}
