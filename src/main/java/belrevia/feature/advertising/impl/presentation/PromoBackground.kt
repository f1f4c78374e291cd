package belrevia.feature.advertising.impl.presentation

/**
 * Gradient colors are kept as strings; this class does not parse them.
 */
class PromoBackground(val url: String, val gradientColors: List<String>)
