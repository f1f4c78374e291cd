/*
 * Dagger module giving one ConfirmEmailFragment's presentation objects: the fragment, a
 * NewsListener and ViewModelTransformer built from it, and a BindingsFactory combining them with
 * the feature.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.di

import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailFeature
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.BindingsFactory
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ConfirmEmailFragment
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.NewsListener
import belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class ConfirmEmailUIModule(
    private val fragment: ConfirmEmailFragment
) {

    @Provides
    fun createBindingsFactory(
        view: ConfirmEmailFragment,
        feature: ConfirmEmailFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener,
    ) =
        BindingsFactory(view, feature, viewModelTransformer, newsListener)

    /**
     * Binding the held fragment here lets createBindingsFactory receive it as its view.
     */
    @Provides
    fun createFragment(): ConfirmEmailFragment = fragment

    @Provides
    fun createNewsListener() = NewsListener(fragment)

    /**
     * fragment.resources needs the fragment attached to a context, so this provider must run after
     * attachment.
     */
    @Provides
    fun createViewModelTransformer() = ViewModelTransformer(fragment.resources)
}
