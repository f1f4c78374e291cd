/*
 * Lazily holds one GiftsFeatureComponent and hands it out as GiftsFeatureApi.
 */
package belrevia.feature.gifts.impl.di

import belrevia.feature.gifts.api.GiftsFeatureApi

/**
 * Holder для создания экземпляра [GiftsFeatureComponent] для [GiftsFeatureApi]
 * */
internal object GiftsFeatureComponentHolder {

    @Volatile
    private var component: GiftsFeatureComponent? = null

    /**
     * Throws NullPointerException unless initComponent has run first.
     */
    fun getComponent(): GiftsFeatureComponent = component!!

    val api: GiftsFeatureApi get() = getComponent()

    /**
     * Takes the component from getOrCreateComponent, so it shares the companion's instance;
     * returns the holder so calls can be chained.
     */
    fun initComponent(dependencies: GiftsFeatureDependencies): GiftsFeatureComponentHolder {
        if (component == null) {
            synchronized(GiftsFeatureComponentHolder::class.java) {
                if (component == null) {
                    component = GiftsFeatureComponent.getOrCreateComponent(dependencies)
                }
            }
        }
        return this
    }
}
