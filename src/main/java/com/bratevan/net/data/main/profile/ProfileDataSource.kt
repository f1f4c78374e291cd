/*
 * Wraps the profile API calls into Observables that emit an EntityWrapper. A call error becomes a
 * wrapped value and is not passed on as a stream error. getProfile uses the user's current units
 * from MyProfileDataSource to map the response. The favorite and block calls also send news
 * through GlobalNewsDataSource once a response has been wrapped, so other listeners learn about
 * the change.
 */
package com.bratevan.net.data.main.profile

import com.bratevan.net.models.mappers.main.profile.ProfileMapper
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.Units
import io.reactivex.Observable

class ProfileDataSource(
    private val profileApiService: ProfileApiService,
    private val profileMapper: ProfileMapper,
    private val myProfileDataSource: MyProfileDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
) {

    /**
     * Reads the units fresh on each call, so mapping uses whatever units the own profile holds at
     * that moment.
     */
    fun getCurrentUnits(): Units {
        return myProfileDataSource.myProfile.units
    }

    fun getProfile(username: String?, profileType: ProfileType): Observable<out EntityWrapper<Any?>> {
        var responseToWrapperHandler = ResponseToWrapperHandler()

        // Requested profile form as expected by the API
        val profileUsername = when (profileType) {
            ProfileType.Full -> "full"
            ProfileType.Short -> "short"
        }

        // The username may be null, and it is passed to the API unchanged.
        return profileApiService.getProfile(userName = username, profileOutputType = profileUsername)
            .map {
                // The units are read inside map, when each response arrives, not when getProfile
                // is called.
                responseToWrapperHandler.fromResponse(it, profileMapper.mapProfileHolder(it, getCurrentUnits()))
            }.onErrorReturn {
                it.printStackTrace()
                responseToWrapperHandler.fromThrowable(it)
            }
    }

    fun addToFavorites(username: String): Observable<out EntityWrapper<Any?>> {
        val handler = ResponseToWrapperHandler()
        return profileApiService.addToFavorites(username = username)
            .map {
                // fromResponseWith builds the payload lazily from the lambda; the other calls pass
                // true directly to fromResponse.
                val result = handler.fromResponseWith(it) {
                    true
                }
                // The news is sent only after the wrapper is built, so it is skipped when the
                // request or the wrapping throws.
                globalNewsDataSource.sendNews(SwitchUserFavoriteStatusNews(username = username, isFavorite = true))
                result
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.fromThrowable(it)
            }
    }

    fun removeFromFavorites(username: String): Observable<out EntityWrapper<Any?>> {
        val handler = ResponseToWrapperHandler()

        return profileApiService.removeFromFavorites(username = username)
            .map {
                val result = handler.fromResponse(it, true)
                globalNewsDataSource.sendNews(SwitchUserFavoriteStatusNews(username = username, isFavorite = false))
                result
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.fromThrowable(it)
            }
    }

    fun blockUser(username: String, userId: Int): Observable<out EntityWrapper<Any?>> {
        val handler = ResponseToWrapperHandler()

        return profileApiService.blockUser(username = username)
            .map {
                val result = handler.fromResponse(it, true)
                // The request is keyed by username but the news by userId, so callers must pass
                // both for the same user.
                globalNewsDataSource.sendNews(UserBlockNews(userId = userId, action = UserBlockNews.Action.Block, whom = UserBlockNews.Whom.I))
                result
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.fromThrowable(it)
            }
    }

    fun unblockUser(username: String, userId: Int): Observable<out EntityWrapper<Any?>> {
        val handler = ResponseToWrapperHandler()

        return profileApiService.unblockUser(username = username)
            .map {
                val result = handler.fromResponse(it, true)
                globalNewsDataSource.sendNews(UserBlockNews(userId = userId, action = UserBlockNews.Action.Unblock, whom = UserBlockNews.Whom.I))
                result
            }
            .onErrorReturn {
                it.printStackTrace()
                handler.fromThrowable(it)
            }
    }

    fun getOnlineStatus(userId: Int): Observable<out EntityWrapper<Any?>> {
        // toObservable makes this call fit the Observable return type shared by the other methods;
        // it uses the handler's static-style functions instead of a new instance.
        return profileApiService.getOnlineStatus(userId = userId)
            .toObservable()
            .map { answer ->
                ResponseToWrapperHandler.fromResponseWith(answer) {
                    profileMapper.buildOnlineStatus(onlineAgo = answer.onlineAgo, onlineKey = answer.onlineKey)
                }
            }
            .onErrorReturn {
                it.printStackTrace()
                ResponseToWrapperHandler.fromThrowable(it)
            }
    }

    /**
     * The when in getProfile is exhaustive over these subtypes, so adding one requires a matching
     * API string there.
     */
    sealed class ProfileType {
        object Full : ProfileType()
        object Short : ProfileType()
    }
}
