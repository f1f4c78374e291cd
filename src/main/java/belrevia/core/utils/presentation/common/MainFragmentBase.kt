package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MainFragmentBase : BaseFragment() {

    private var belreviaActivity: BelreviaActivityBase? = null

    private var badgeDrawable: BadgeDrawable? = null

    private var insetTopJob: Job? = null

    /**
     * The drawable is built once and reused. A read also launches a collection of insetTopFlow, unless one is already running,
     * that writes every value into the badge count.
     */
    val homeIndicator: Drawable get() {
        if (badgeDrawable == null) {
             badgeDrawable = BadgeDrawable(requireContext())
        }
        if (insetTopJob?.isActive != true) insetTopJob = lifecycleScope.launch(Dispatchers.IO) {
            belreviaActivity?.getInsetTopFlow()?.collect { x ->
                withContext(Dispatchers.Main) {
                    badgeDrawable?.setCount(x)
                }
            }
        }
       return badgeDrawable!!
    }

    fun onHomeIndicatorClick() {
        belreviaActivity?.getHomeIndicatorClickAction()?.invoke()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must extend BelreviaActivityBase, or attaching throws.
        if (requireActivity() is BelreviaActivityBase) {
            belreviaActivity = requireActivity() as BelreviaActivityBase
        } else {
            throw Exception("parent activity not implemented BelreviaActivityBase")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the home indicator click does nothing.
        belreviaActivity = null
    }
}
