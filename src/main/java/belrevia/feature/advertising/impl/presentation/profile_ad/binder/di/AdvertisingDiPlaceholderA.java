package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di;

/**
 * Declares no members; being abstract, it cannot be instantiated directly.
 */
public abstract class AdvertisingDiPlaceholderA {
}
