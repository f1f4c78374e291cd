/*
 * Defines a closed set of twelve zodiac variants, each a data class holding a private title
 * string. Outside code cannot read title directly, so it tells signs apart by type, for example
 * with when. Generated equals, hashCode and toString still include the title.
 */
package belrevia.core.profile.api.domain.models

sealed class ZodiacSign {
    data class Aries(private val title: String) : ZodiacSign()
    data class Taurus(private val title: String) : ZodiacSign()
    data class Gemini(private val title: String) : ZodiacSign()
    data class Cancer(private val title: String) : ZodiacSign()
    data class Leo(private val title: String) : ZodiacSign()
    data class Virgo(private val title: String) : ZodiacSign()
    data class Libra(private val title: String) : ZodiacSign()
    data class Scorpio(private val title: String) : ZodiacSign()
    data class Sagittarius(private val title: String) : ZodiacSign()
    data class Capricorn(private val title: String) : ZodiacSign()
    data class Aquarius(private val title: String) : ZodiacSign()
    data class Pisces(private val title: String) : ZodiacSign()
}
