/*
 * Sends review text and review feedback to backend services, and drives the Google Play in-app
 * review flow. Each network call returns a cold flow that emits Loading first and then one
 * ApiResult. No request is made until that flow is collected. For the Play flow,
 * onShowInAppReviewNews can start fetching review info early and store the task in
 * preparedRequest. launchStoreReviewFlow then uses that task, or starts a new request, and opens
 * the review on the current belrevia activity once the request completes.
 */
package belrevia.feature.inapp_review.impl.data

import android.content.Context
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.user.UserApiService
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InAppReviewDataSourceImpl(
    private val appContext: Context,
    private val activityManagerDataSource: ActivityManagerDataSource,
    private val userApiService: UserApiService,
    private val memberProfileApiService: MemberProfileApiServiceV2
) : InAppReviewDataSource {

    init {
        Log.e("InAppReviewDataSource", "init")
    }

    /**
     * The id is passed to the user service as the review alert id.
     */
    override fun sendReview(id: Int, message: String): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        val apiResult = userApiService.taskSendAppReviewMessage(reviewAlertId = id, message = message).toApiResult {}
        emit(apiResult)
    }

    /**
     * The rating may be null and is sent as is, together with the status and the review alert id.
     */
    override fun saveReviewFeedback(
        rating: Int?,
        status: MemberProfileApiServiceV2.ReviewStatus,
        id: Int
    ): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        val apiResult = memberProfileApiService.taskSaveReviewFeedback(
            rating = rating,
            status = status,
            reviewAlertId = id
        ).toApiResult {}
        emit(apiResult)
    }

    /**
     * Unlike sendReview, this takes no review alert id and posts the text as a support message.
     */
    override fun createReview(message: String): Flow<ApiResult<Unit>> = flow {
        emit(ApiResult.Loading)
        val apiResult = userApiService.taskSendMessageToSupport(message = message).toApiResult {}
        emit(apiResult)
    }

    override fun launchStoreReviewFlow() {
        val manager = ReviewManagerFactory.create(appContext)
        // A review info fetched ahead by onShowInAppReviewNews is used once; otherwise it is
        // requested now.
        val request = preparedRequest?.takeIf { it.isComplete && it.isSuccessful } ?: manager.requestReviewFlow()
        // The field is cleared even when the prepared task was still pending or had failed. Such a
        // task is dropped, not awaited.
        preparedRequest = null
        request.addOnCompleteListener { onReviewRequestComplete(manager, it) }
    }

    private fun onReviewRequestComplete(manager: ReviewManager, task: Task<*>) {
        // If no belrevia activity is available at this point, the review flow is skipped without
        // any log.
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            activityManagerDataSource.belreviaActivity?.let { activity ->
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                    onReviewFlowComplete(it)
                }
            }
        } else {
            // errorCode stays null when the failure is not a ReviewException, and the exception is
            // still logged.
            val errorCode = (task.exception as? ReviewException)?.errorCode
            Log.e("InAppReviewDataSource", "requestReviewFlow failed, errorCode=$errorCode", task.exception)
        }
    }

    /**
     * Holds at most one request started ahead of launch. A second onShowInAppReviewNews call
     * replaces the first request.
     */
    private var preparedRequest: Task<ReviewInfo>? = null

    override fun onShowInAppReviewNews() {
        preparedRequest = ReviewManagerFactory.create(appContext).requestReviewFlow()
    }

    // Nothing to do once the review flow has finished.
    private fun onReviewFlowComplete(task: Task<*>) {}
}
