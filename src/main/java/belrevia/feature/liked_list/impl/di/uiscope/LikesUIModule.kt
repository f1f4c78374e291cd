/*
 * Supplies fragment-bound presentation objects to the UI component. The fragment's resources go
 * into ViewModelTransformer, and the fragment itself goes into NewsListener. BindingsFactory is
 * assembled from the fragment together with the feature, transformer and listener that Dagger
 * resolves, the last two through this module's own providers.
 */
package belrevia.feature.liked_list.impl.di.uiscope

import dagger.Module
import dagger.Provides
import belrevia.feature.liked_list.impl.domain.LikesFeature
import belrevia.feature.liked_list.impl.presentation.BindingsFactory
import belrevia.feature.liked_list.impl.presentation.LikesFragment
import belrevia.feature.liked_list.impl.presentation.NewsListener
import belrevia.feature.liked_list.impl.presentation.ViewModelTransformer

@Module
internal class LikesUIModule(
    private val fragment: LikesFragment
) {

    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(fragment.resources)
    }

    @Provides
    fun provideNewsListener(): NewsListener {
        return NewsListener(fragment)
    }

    /**
     * These providers have no scope annotation, so Dagger calls them again for each request and
     * builds a new BindingsFactory every time.
     */
    @Provides
    fun createBindingsFactory(
        feature: LikesFeature,
        viewModelTransformer: ViewModelTransformer,
        newsListener: NewsListener,
    ): BindingsFactory {
        return BindingsFactory(fragment, feature, viewModelTransformer, newsListener)
    }
}
