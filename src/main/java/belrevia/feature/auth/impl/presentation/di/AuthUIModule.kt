/*
 * Supplies the objects the auth screen's bindings need, each built from the one fragment passed
 * in. Dagger takes the fragment, transformer and both listeners from the other provider methods
 * here, plus LoginFeature, which no method here provides, and passes them all to BindingsFactory.
 */
package belrevia.feature.auth.impl.presentation.di

import belrevia.feature.auth.impl.domain.business.LoginFeature
import belrevia.feature.auth.impl.presentation.AuthFragment
import belrevia.feature.auth.impl.presentation.BindingsFactory
import belrevia.feature.auth.impl.presentation.NewsListener
import belrevia.feature.auth.impl.presentation.RouteListener
import belrevia.feature.auth.impl.presentation.ViewModelTransformer

import dagger.Module
import dagger.Provides

@Module
class AuthUIModule(private val activity: AuthFragment) {

    /**
     * Exposes the held fragment so Dagger can inject it as the view argument of
     * createBindingsFactory.
     */
    @Provides
    fun createAuthFragment(): AuthFragment {
        return activity
    }

    @Provides
    fun createViewModelTransformer(): ViewModelTransformer {
        return ViewModelTransformer(activity.resources)
    }

    @Provides
    fun createNewsListener(): NewsListener {
        return NewsListener(activity)
    }

    @Provides
    fun createRouteListener(): RouteListener {
        return RouteListener(activity)
    }

    /**
     * None of these providers is scoped, so each request builds new transformer, listener and
     * factory instances.
     */
    @Provides
    fun createBindingsFactory(
        view: AuthFragment,
        feature: LoginFeature,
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
}
