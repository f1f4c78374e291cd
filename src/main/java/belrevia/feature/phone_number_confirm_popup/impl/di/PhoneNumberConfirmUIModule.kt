/*
 * Dagger module that binds one popup fragment into the UI graph and derives its helpers from it.
 * The news listener, route listener and view model transformer each wrap that fragment or its
 * context, and the bindings factory combines them with the two features taken from the wider
 * graph.
 */
package belrevia.feature.phone_number_confirm_popup.impl.di

import androidx.compose.runtime.internal.StabilityInferred
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.phone_number_confirm_popup.api.presentation.BindingsFactory
import belrevia.feature.phone_number_confirm_popup.api.presentation.NewsListener
import belrevia.feature.phone_number_confirm_popup.api.presentation.PhoneNumberConfirmPopupFragment
import belrevia.feature.phone_number_confirm_popup.api.presentation.RouteListener
import belrevia.feature.phone_number_confirm_popup.api.presentation.ViewModelTransformer
import belrevia.feature.popups.api.domain.PopupFeature
import dagger.Module
import dagger.Provides

@Module
@StabilityInferred(parameters = 0)
class PhoneNumberConfirmUIModule(private val fragment: PhoneNumberConfirmPopupFragment) {
    /**
     * The view argument is the fragment from provideFragment; the two features are not provided
     * here and must come from the parent component.
     */
    @Provides
    fun createBindingsFactory(
        view: PhoneNumberConfirmPopupFragment,
        phoneNumberConfirmFeature: PhoneNumberConfirmFeature,
        popupFeature: PopupFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener,
        routeListener: RouteListener
    ): BindingsFactory = BindingsFactory(
        view,
        phoneNumberConfirmFeature,
        popupFeature,
        viewModelTransformer,
        newsListener,
        routeListener
    )

    @Provides
    fun provideFragment(): PhoneNumberConfirmPopupFragment {
        return fragment
    }

    @Provides
    fun createNewsListener(): NewsListener {
        return NewsListener(fragment)
    }

    @Provides
    fun createRouteListener(): RouteListener {
        return RouteListener(fragment)
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached when this
     * binding is resolved.
     */
    @Provides
    fun createViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(fragment.requireContext())
    }
}
