/*
 * Dagger module that supplies the popup fragment and the presentation objects built around it.
 * None of its providers has a scope, so each request builds a new object.
 */
package belrevia.feature.quarantine.impl.di

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.quarantine.impl.presentation.BindingsFactory
import belrevia.feature.quarantine.impl.presentation.NewsListener
import belrevia.feature.quarantine.impl.presentation.QuarantinePopupFragment
import belrevia.feature.quarantine.impl.presentation.RouteListener
import belrevia.feature.quarantine.impl.presentation.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class QuarantineUIModule(
    private val fragment: QuarantinePopupFragment
) {
    /**
     * Lets BindingsFactory receive this same fragment instance as its view parameter.
     */
    @Provides
    fun provideFragment(
    ): QuarantinePopupFragment {
        return fragment
    }

    @Provides
    fun provideBindingsFactory(
        view: QuarantinePopupFragment,
        feature: PhoneNumberConfirmFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener,
        routeListener: RouteListener
    ): BindingsFactory {
        return BindingsFactory(
            view,
            feature,
            viewModelTransformer,
            newsListener,
            routeListener
        )
    }

    /**
     * requireContext throws IllegalStateException when the fragment has no context, so this
     * provider only succeeds once the fragment is attached.
     */
    @Provides
    fun provideViewModelTransformer(
    ): ViewModelTransformer {
        return ViewModelTransformer(
            fragment.requireContext()
        )
    }

    @Provides
    fun provideNewsListener(
    ): NewsListener {
        return NewsListener(
            fragment
        )
    }
}
