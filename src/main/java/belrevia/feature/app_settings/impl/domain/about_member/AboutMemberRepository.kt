package belrevia.feature.app_settings.impl.domain.about_member

import io.reactivex.Observable

/**
 * Feature output arrives as three separate streams: news, state and effects.
 */
interface AboutMemberRepository {
    fun refresh()

    fun observeNews(): Observable<News>

    fun observeState(): Observable<State>

    fun observeEffects(): Observable<Effect>

    fun getUserId(): Int
}
