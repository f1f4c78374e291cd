package com.bratevan.net.presentation.main.gameofsympathy

import android.content.Context
import androidx.fragment.app.Fragment
import belrevia.core.utils.presentation.common.ChainHolder

/**
 * A screen inside the game container: it enters the container's chain when attached, becomes its
 * current item when resumed and leaves the chain when destroyed.
 */
open class FragmentNavigationBase : Fragment() {

    private val chainHolder: ChainHolder?
        get() = parentFragment as? ChainHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        chainHolder?.addItem(this)
    }

    override fun onResume() {
        super.onResume()
        chainHolder?.setCurrentItem(this)
    }

    override fun onDestroy() {
        chainHolder?.removeItem(this)
        super.onDestroy()
    }
}
