/*
 * Poll calls: fetching one poll or a page of polls, saving and deleting answers, a member's voted
 * polls, and the member matches for a poll question.
 */
package belrevia.core.utils.rest.api;

import belrevia.core.utils.rest.MessageServerModel;
import belrevia.core.utils.rest.models.memberpolls.MatchMembersModel;
import belrevia.core.utils.rest.models.memberpolls.MemberVotedPollsModel;
import belrevia.core.utils.rest.models.memberpolls.PollModel;
import belrevia.core.utils.rest.models.memberpolls.PollsModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A null Integer field is left out of the form.
 */
public interface PollsApi {

    /**
     * Either id may be null and is then omitted, so the request can name a poll, a question, both
     * or neither.
     */
    @FormUrlEncoded
    @POST("/")
    Call<PollModel> getPoll(@FieldMap Map<String, String> map, @Field("poll_id") Integer pollId, @Field("poll_question_id") Integer questionId);

    /**
     * page is written as decimal text.
     */
    @FormUrlEncoded
    @POST("/")
    Call<PollsModel> getPollsList(@FieldMap Map<String, String> map, @Field("page") int pageNumber);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> saveAnswer(@FieldMap Map<String, String> map, @Field("poll_question_id") int pollQuestionId, @Field("answer_id") int answerId);

    @FormUrlEncoded
    @POST("/")
    Call<MessageServerModel> deletePollAnswer(@FieldMap Map<String, String> map, @Field("poll_answer_id") int pollAnswerId);

    /**
     * memberId is nullable and is dropped from the form when null, while page and poll_question_id
     * are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("/")
    Call<MemberVotedPollsModel> getMemberVotedPolls(@FieldMap Map<String, String> map, @Field("page") int pageNumber, @Field("member_id") Integer memberId, @Field("poll_question_id") int pollQuestionId);

    @FormUrlEncoded
    @POST("/")
    Call<MatchMembersModel> getPollMatches(@FieldMap Map<String, String> map, @Field("poll_id") int pollId, @Field("poll_question_id") int pollQuestionId);
}
