package belrevia.feature.advertising.impl.presentation

/**
 * Gradient colors are red, green and blue triples.
 */
class PromoBackground(val url: String, val gradientColors: List<Triple<Int, Int, Int>>)
