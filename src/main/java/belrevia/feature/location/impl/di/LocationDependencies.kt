package belrevia.feature.location.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies

/**
 * The host supplies the context the location clients are built from.
 */
interface LocationDependencies : BaseDependencies {
    fun context(): Context
}
