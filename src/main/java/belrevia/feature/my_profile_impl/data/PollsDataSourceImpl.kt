/*
 * Implements PollsDataSource by building the matching Retrofit Call on the shared REST client and
 * turning it into an Observable through call. Each method maps its arguments one to one onto the
 * client's call.
 */
package belrevia.feature.my_profile_impl.data

import android.content.Context
import belrevia.core.utils.helpers.RxUtils
import belrevia.core.utils.rest.MessageServerModel
import belrevia.core.utils.rest.RestService
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel
import belrevia.core.utils.rest.models.memberpolls.PollModel
import belrevia.core.utils.rest.models.memberpolls.PollsModel
import belrevia.feature.my_profile_api.domain.PollsDataSource
import retrofit2.Call
import rx.Observable
import javax.inject.Inject

/**
 * The Polls service calls of the REST client, each run on io and answered on the main thread.
 */
class PollsDataSourceImpl @Inject constructor(private val context: Context) : PollsDataSource {

    /**
     * This is a getter, not a stored field, so each request looks the client up again through
     * RestService.getInstance.
     */
    private val restService: RestService
        get() = RestService.getInstance(context)

    override fun getPolls(page: Int): Observable<PollsModel> = call(restService.getPollsList(page))

    override fun getPoll(pollId: Int?, questionId: Int?): Observable<PollModel> =
        call(restService.getPoll(pollId, questionId))

    override fun saveAnswer(pollId: Int, answerId: Int): Observable<MessageServerModel> =
        call(restService.saveAnswer(pollId, answerId))

    override fun deleteAnswer(answerId: Int): Observable<MessageServerModel> =
        call(restService.deletePollAnswer(answerId))

    override fun getMatches(pollId: Int, questionId: Int): Observable<MatchMembersModel> =
        call(restService.getPollMatches(pollId, questionId))

    /**
     * The cast is unchecked because of type erasure, so the caller's T must match the body type of
     * the Call passed in.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(call: Call<*>): Observable<T> =
        RxUtils.wrapRetrofitCall(context, call) as Observable<T>
}
