/*
 * Holds one lazily built NewMembersWidgetComponent per process; init must run before provide or
 * requireComponent, which throw IllegalStateException until then.
 */
package belrevia.widget.new_members.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.widget.new_members.api.NewMembersWidgetApi

object NewMembersWidgetComponentHolder : ComponentHolder<NewMembersWidgetApi, NewMembersWidgetDependencies> {
    @Volatile
    private var component: NewMembersWidgetComponent? = null

    override fun provide(): NewMembersWidgetApi = requireComponent()

    fun requireComponent(): NewMembersWidgetComponent = component
        ?: throw IllegalStateException("DeviceInfoCoreComponent was not initialized!")

    override fun init(dependencies: NewMembersWidgetDependencies) {
        // Double-checked locking: the unlocked read skips the lock once the component exists, and
        // the locked re-read stops two racing callers from building two components, so later init
        // calls keep the first dependencies.
        component ?: synchronized(NewMembersWidgetComponentHolder::class.java) {
            component ?: NewMembersWidgetComponent.create(dependencies).also { component = it }
        }
    }
}
