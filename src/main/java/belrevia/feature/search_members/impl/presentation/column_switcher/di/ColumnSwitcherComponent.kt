/*
 * Dagger component, scoped @Singleton, that builds the column switcher feature from
 * ColumnSwitcherModule and externally supplied ColumnSwitcherDependencies, and exposes it as
 * ColumnSwitcherFeatureApi.
 */
package belrevia.feature.search_members.impl.presentation.column_switcher.di

import belrevia.feature.search_members.api.domain.column_switcher_store.ColumnSwitcherFeatureApi

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(
    modules = [ColumnSwitcherModule::class],
    dependencies = [ColumnSwitcherDependencies::class]
)
abstract class ColumnSwitcherComponent : ColumnSwitcherFeatureApi {

    companion object {

        fun create(
            dependencies: ColumnSwitcherDependencies
        ): ColumnSwitcherComponent {
            // ColumnSwitcherComponentHolder calls this once per owner key instead of building the
            // component itself.
            return DaggerColumnSwitcherComponent.newBuilder().setDependencies(dependencies).build()
        }
    }
}
