/*
 * Wraps the plan, subscription, payment and cancel calls of two network services as flows that
 * first emit ApiResult.Loading and then one mapped result. Network plans become domain BouncePlan
 * objects through toBouncePlan, which getBouncePlans and getSubscription share. getBouncePlans
 * also reads the search position from the profile data source to choose which plans to offer. Each
 * request runs only when its returned flow is collected.
 */
package belrevia.feature.top_member.impl.data

import android.os.ParcelFormatException
import belrevia.core.network.api.bounce.BounceApiService
import belrevia.core.network.api.bounce.models.GetPlansNetwork
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.mapApiResult
import belrevia.core.network.api.member_spend_coins.MemberSpendCoinsApiService
import belrevia.core.network.api.parseDateToMillis
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.top_member.api.domain.BounceDataSource
import belrevia.feature.top_member.api.domain.models.BouncePlan
import belrevia.feature.top_member.api.domain.models.BounceSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class BounceDataSourceImpl(
    private val bounceApiService: BounceApiService,
    private val memberSpendCoinsApiService: MemberSpendCoinsApiService,
    private val myProfileDataSource: MyProfileDataSource
) : BounceDataSource {

    /**
     * The id, initCost and rebillCost fields throw when null, and the catch turns that into null,
     * so callers can drop the plan; missing titles become empty strings instead.
     */
    private fun toBouncePlan(bouncePlan: GetPlansNetwork.BouncePlan) = try {
        BouncePlan(
            id = bouncePlan.id ?: throw ParcelFormatException(),
            price = bouncePlan.initCost ?: throw ParcelFormatException(),
            reBillPrice = bouncePlan.rebillCost ?: throw ParcelFormatException(),
            titleShort = bouncePlan.titleShort ?: "",
            titleLong = bouncePlan.titleLong ?: ""
        )
    } catch (exc: Exception) {
        null
    }

    override suspend fun cancelSubscription(): Flow<ApiResult<Unit>> {
        return flow {
            // Loading is emitted before the request, so collectors can show progress before any
            // result arrives.
            emit(ApiResult.Loading)
            val response = bounceApiService.cancelSubscription()
            // The empty lambda discards the response body, so a success carries only Unit.
            val result = response.mapApiResult { }
            emit(result)
        }
    }

    override suspend fun getBouncePlans(): Flow<ApiResult<List<BouncePlan>>> {
        return flow {
            emit(ApiResult.Loading)
            val response = bounceApiService.getPlans()
            val result = response.mapApiResult {
                // After the posMax filter, mapNotNull drops plans that toBouncePlan rejects, and a
                // null plan list yields an empty list.
                val searchPosition = myProfileDataSource.myProfile.searchPosition
                it.bouncePlans?.filter { plan ->
                    val posMax = plan.posMax
                    // Keeps only plans whose posMax is below searchPosition, so a position of 40
                    // keeps posMax 30 and drops posMax 40 or 50. Plans with no posMax are always
                    // dropped.
                    posMax != null && searchPosition > posMax
                }
                    ?.mapNotNull(::toBouncePlan)
                    ?: emptyList()
            }
            emit(result)
        }
    }

    override suspend fun payBounce(planId: Int, isRebill: Boolean): Flow<ApiResult<Unit>> {
        return flow {
            emit(ApiResult.Loading)
            val response = memberSpendCoinsApiService.payBounce(
                bouncePlanId = planId, subscribe = if (isRebill) {
                    1
                } else {
                    0
                }
            )
            val result = response.mapApiResult { }
            emit(result)
        }
    }

    override suspend fun getSubscription(): Flow<ApiResult<BounceSubscription>> {
        return flow {
            emit(ApiResult.Loading)
            val response = bounceApiService.getSubscription()
            val result = response.mapApiResult { res ->
                val pos = res.pos ?: 0
                // A missing position defaults to 0 and a missing country to an empty string, so a
                // BounceSubscription is still built from a sparse response.
                val posCountry = res.posCountry ?: ""
                val data = res.subscription?.let {
                    // A missing id, rebill timestamp or usable plan sets only the subscription
                    // detail to null, while pos and posCountry are still returned.
                    try {
                        BounceSubscription.Data(
                            subscriptionId = it.id ?: throw ParcelFormatException(),
                            nextCheckDate = it.rebillTimestamp?.parseDateToMillis(
                                "yyyy-MM-dd HH:mm:ss"
                            ) ?: throw ParcelFormatException(),
                            plan = it.plan?.let(::toBouncePlan) ?: throw ParcelFormatException()
                        )
                    } catch (exc: Exception) {
                        null
                    }
                }
                BounceSubscription(pos, posCountry, data)
            }
            emit(result)
        }
    }
}
