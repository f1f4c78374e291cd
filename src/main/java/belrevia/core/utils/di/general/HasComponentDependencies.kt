/*
 * Looks up a BaseDependencies object by the class that identifies it.
 */
package belrevia.core.utils.di.general

import com.bratevan.module_injector.BaseDependencies

interface HasComponentDependencies {
    fun getDependencies(dependenciesClass: Class<*>): BaseDependencies
}
