package belrevia.feature.my_profile_impl.data.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.my_profile_api.MyProfileFeatureApi

/**
 * Keeps the one my-profile component of the app; init builds it from the first dependencies it
 * gets, get throws until then.
 */
object MyProfileFeatureComponentHolder : ComponentHolder<MyProfileFeatureApi, MyProfileFeatureDependencies> {

    @Volatile
    private var component: MyProfileFeatureComponent? = null

    override fun init(dependencies: MyProfileFeatureDependencies) {
        if (component == null) {
            synchronized(MyProfileFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = MyProfileFeatureComponent.create(dependencies)
                }
            }
        }
    }

    override fun get(): MyProfileFeatureApi =
        component ?: throw IllegalStateException("MyProfileFeatureComponent was not initialized!")

    override fun reset() {
        component = null
    }
}
