/*
 * Holds one lazily created feature component for the process. init must run before get or
 * getComponent, because both use the force-unwrapped field, which throws while it is still null.
 */
package belrevia.feature.upload_photos.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.upload_photos.api.UploadPhotosFeatureApi

object UploadPhotosFeatureComponentHolder :
    ComponentHolder<UploadPhotosFeatureApi, UploadPhotosFeatureDependencies> {

    /**
     * Volatile, so that a component written inside the lock is seen by threads reading it outside.
     */
    @Volatile
    private var component: UploadPhotosFeatureComponent? = null

    override fun get(): UploadPhotosFeatureApi = getComponent()

    fun getComponent(): UploadPhotosFeatureComponent = component!!

    // Creates the component once; later calls keep the existing instance.
    override fun init(dependencies: UploadPhotosFeatureDependencies) {
        if (component == null) {
            synchronized(UploadPhotosFeatureComponentHolder::class.java) {
                // Checked again under the lock so that racing callers create only one instance.
                if (component == null) {
                    component = UploadPhotosFeatureComponent.createComponent(dependencies)
                }
            }
        }
    }
}
