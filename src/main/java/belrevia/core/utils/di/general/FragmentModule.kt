/*
 * Dagger module that holds one fragment and returns it unchanged.
 */
package belrevia.core.utils.di.general

import androidx.fragment.app.Fragment
import dagger.Module

@Module
class FragmentModule(
    private val fragment: Fragment
) {

    fun getFragment() = fragment
}
