package belrevia.feature.profile.impl.presentation.profile


/**
 * A photo of the carousel, by its url.
 */
typealias ProfilePhotoUIData = String
