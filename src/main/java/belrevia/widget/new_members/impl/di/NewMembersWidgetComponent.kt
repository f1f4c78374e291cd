/*
 * Dagger component for the new-members widget feature; it builds its bindings from
 * NewMembersWidgetModule, takes outside inputs through NewMembersWidgetDependencies, and exposes
 * the result as NewMembersWidgetApi.
 */
package belrevia.widget.new_members.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.widget.new_members.api.NewMembersWidgetApi
import dagger.Component

@Component(
    modules = [NewMembersWidgetModule::class],
    dependencies = [NewMembersWidgetDependencies::class]
)
@PerFeature
abstract class NewMembersWidgetComponent : NewMembersWidgetApi {
    companion object {
        fun create(newMembersWidgetDependencies: NewMembersWidgetDependencies): NewMembersWidgetComponent {
            // DaggerNewMembersWidgetComponent is generated by Dagger from this class, and the
            // dependencies instance must be set before build().
            return DaggerNewMembersWidgetComponent.builder()
                .newMembersWidgetDependencies(newMembersWidgetDependencies)
                .build()
        }
    }
}
