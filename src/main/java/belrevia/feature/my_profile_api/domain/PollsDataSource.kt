package belrevia.feature.my_profile_api.domain

import belrevia.core.utils.rest.MessageServerModel
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel
import belrevia.core.utils.rest.models.memberpolls.PollModel
import belrevia.core.utils.rest.models.memberpolls.PollsModel
import rx.Observable

/**
 * The member's polls: the list a page at a time, one poll with its answers, the answer the member
 * gives or takes back, and the members who gave the same answer. Results arrive on the main thread.
 */
interface PollsDataSource {

    fun getPolls(page: Int): Observable<PollsModel>

    /**
     * pollId asks for that poll; without it, questionId asks for the poll after that one, and
     * with neither the server picks the poll.
     */
    fun getPoll(pollId: Int?, questionId: Int?): Observable<PollModel>

    fun saveAnswer(pollId: Int, answerId: Int): Observable<MessageServerModel>

    fun deleteAnswer(answerId: Int): Observable<MessageServerModel>

    fun getMatches(pollId: Int, questionId: Int): Observable<MatchMembersModel>
}
