/*
 * Dagger module that supplies the about-subscription fragment and the presentation objects built
 * around it. Its providers carry no scope annotation, so each request gets a fresh NewsListener
 * and ViewModelTransformer. AboutSubscriptionFeature is not provided here and must come from
 * elsewhere in the component graph.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription.di

import belrevia.feature.app_settings.impl.domain.about_subscription.AboutSubscriptionFeature
import belrevia.feature.app_settings.impl.presentation.about_subscription.AboutSubscriptionFragment
import belrevia.feature.app_settings.impl.presentation.about_subscription.BindingsFactory
import belrevia.feature.app_settings.impl.presentation.about_subscription.NewsListener
import belrevia.feature.app_settings.impl.presentation.about_subscription.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class AboutSubscriptionUIModule(
    private val fragment: AboutSubscriptionFragment,
) {

    @Provides
    fun getFragment() = fragment

    @Provides
    fun createNewsListener() =
        NewsListener()

    /**
     * Fragment.resources throws IllegalStateException unless the fragment is attached to a context
     * when this provider runs.
     */
    @Provides
    fun createViewModelTransformer() =
        ViewModelTransformer(
            resources = fragment.resources
        )

    /**
     * The view parameter is satisfied by getFragment, so it is the fragment this module was
     * created with.
     */
    @Provides
    fun createBindingsFactory(
        view: AboutSubscriptionFragment,
        feature: AboutSubscriptionFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener,
    ) =
        BindingsFactory(
            view = view,
            feature = feature,
            viewModelTransformer = viewModelTransformer,
            newsListener = newsListener
        )
}
