/*
 * Supplies the fragment-bound parts of the screen's graph: the fragment itself as the view, a
 * ViewModelTransformer that reads the fragment's resources, and a BindingsFactory that joins the
 * view, the feature and the transformer.
 */
package belrevia.feature.app_settings.impl.presentation.about_member.di

import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberFeature
import belrevia.feature.app_settings.impl.presentation.about_member.AboutMemberFragment
import belrevia.feature.app_settings.impl.presentation.about_member.BindingsFactory
import belrevia.feature.app_settings.impl.presentation.about_member.ViewModelTransformer
import dagger.Module
import dagger.Provides

@Module
class AboutMemberUIModule(
    private val fragment: AboutMemberFragment
) {

    /**
     * Fragment.getResources needs an attached context, so the fragment must be attached by the
     * time this provider runs.
     */
    @Provides
    fun provideViewModelTransformer(): ViewModelTransformer =
        ViewModelTransformer(fragment.resources)

    @Provides
    fun provideBindingsFactory(
        view: AboutMemberFragment,
        feature: AboutMemberFeature,
        viewModelTransformer: ViewModelTransformer
    ) =
        BindingsFactory(
            view = view,
            feature = feature,
            viewModelTransformer = viewModelTransformer
        )

    /**
     * Exposes the held fragment so the bindings provider can receive it as its view parameter.
     */
    @Provides
    fun provideView(): AboutMemberFragment = fragment
}
