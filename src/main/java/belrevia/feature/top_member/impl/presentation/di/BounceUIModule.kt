/*
 * Dagger module that exposes the dialog fragment passed to its constructor and assembles a
 * BounceBinder. The binder takes that fragment plus the dispatchers, data sources and router from
 * the component graph. provideFragment's result is what Dagger passes back as createBinder's view
 * parameter, so the binder drives the same fragment instance.
 */
package belrevia.feature.top_member.impl.presentation.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.BounceRouter
import belrevia.feature.top_member.impl.presentation.BounceBinder
import belrevia.feature.top_member.impl.presentation.BounceDialogFragment
import dagger.Module
import dagger.Provides

@Module
internal class BounceUIModule(
    private val fragment: BounceDialogFragment
) {

    @Provides
    fun provideFragment(): BounceDialogFragment {
        return fragment
    }

    @Provides
    fun createBinder(
        view: BounceDialogFragment,
        dispatchersProvider: DispatchersProvider,
        bounceDataSource: BounceDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        myProfileDataSource: MyProfileDataSource,
        router: BounceRouter,
    ): BounceBinder {
        // The method carries no scope annotation, so every binder request builds a new binder with
        // its own DefaultStoreFactory.
        return BounceBinder(
            DefaultStoreFactory(),
            view,
            dispatchersProvider,
            bounceDataSource,
            globalNewsDataSource,
            myProfileDataSource,
            router
        )
    }

}
