package belrevia.feature.top_member.impl.presentation.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.top_member.impl.di.BounceComponent
import belrevia.feature.top_member.impl.presentation.BounceDialogFragment

import dagger.Component

/**
 * Gives the bounce dialog its binder, built from the store component's data sources.
 */
@PerFeature
@Component(dependencies = [BounceComponent::class], modules = [BounceUIModule::class])
internal interface BounceUIComponent {
    fun inject(fragment: BounceDialogFragment)
}
