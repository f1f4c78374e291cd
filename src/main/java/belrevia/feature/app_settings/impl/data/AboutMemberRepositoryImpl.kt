/*
 * Implements the about-member repository: it exposes the current profile id, asks the app to
 * reload profile data, restores in-app purchases by confirming each one with the server, and runs
 * profile-deletion calls. Every Observable-returning method turns thrown errors into an
 * EntityWrapper through ResponseToWrapperHandler instead of letting them reach the subscriber.
 */
package belrevia.feature.app_settings.impl.data

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.api.member_payments.MemberPaymentsApiService
import belrevia.core.network.api.member_profile.MemberProfileApiService
import belrevia.core.utils.rest.models.StatusResponseNetwork
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.app_settings.impl.domain.about_member.AboutMemberRepository
import belrevia.feature.app_settings.impl.domain.about_member.models.RecoveryPurchasesResult
import belrevia.feature.inapp_billing.api.domain.EventWrapper
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AboutMemberRepositoryImpl(
	private val myProfileDataSource: MyProfileDataSource,
	private val inAppBillingRepository: InAppBillingRepository,
	val memberPaymentsApiService: MemberPaymentsApiService,
	private val memberProfileApiService: MemberProfileApiService,
	private val globalNewsDataSource: GlobalNewsDataSource,
) : AboutMemberRepository {

	/**
	 * Read from the profile data source on every access, so it follows whatever profile is
	 * current.
	 */
	override val userId: Int
		get() = myProfileDataSource.myProfile.id

	/**
	 * Does not reload anything itself; it only broadcasts NeedUpdateMyProfileDataNews for
	 * listeners of the global news channel.
	 */
	override fun refresh() {
		globalNewsDataSource.sendNews(
			NeedUpdateMyProfileDataNews()
		)
	}

	/**
	 * A billing error becomes a successful wrapper holding RecoveryPurchasesResult.Error, while a
	 * failed server confirmation becomes an error wrapper. Confirmations run concurrently via
	 * flatMap, so pairList order may differ from purchase order.
	 */
	override fun recoveryPurchases(): Observable<EntityWrapper<*>> = inAppBillingRepository.getMyPurchases()
		.toObservable()
		.flatMap { eventWrapper ->
			when (eventWrapper) {
				is EventWrapper.Error -> Observable.just(
					EntityWrapper.success(RecoveryPurchasesResult.Error(eventWrapper.msg)),
				)

				is EventWrapper.Success ->
					Observable.fromIterable(
						eventWrapper.value
					)
						.delay(1, TimeUnit.SECONDS)
						.flatMap { purchasePair ->
							memberPaymentsApiService.confirmTransaction(
								prepareId = purchasePair.first.payload,
								signedData = purchasePair.first.originalJson,
								signature = purchasePair.first.signature
							)
								.map { it to purchasePair }
						}
						.toList()
						.map { pairList ->
							val purchasesBuilder = ArrayList<Pair<BelreviaBilling.BillingPurchase, String>>()
							// Set once any confirmed purchase is recoverable; it chooses between
							// Success and NotFound.
							var found = false
							// Confirmed recoverable purchases are collected, other confirmed ones are consumed
							pairList.forEach { pair ->
								val response = pair.first
								// Purchases the server did not confirm are neither collected nor
								// consumed.
								if (response.isConfirmed) {
									if (response.isRecoverable) {
										purchasesBuilder.add(pair.second)
										found = true
									} else {
										// Consumption runs only after every confirmation
										// succeeded, because one failed call fails toList and
										// skips this map.
										inAppBillingRepository.consumePurchase(pair.second.first)
									}
								}
							}
							// The fold prefixes each entry with a newline, so entries "a" and "b"
							// give "\na\nb".
							if (found) {
								EntityWrapper.success(
									RecoveryPurchasesResult.Success(
										purchasesBuilder.fold("") { acc, pair -> "$acc\n${pair.second}" },
									)
								)
							} else {
								// Also reached when the purchase list is empty.
								EntityWrapper.success(
									RecoveryPurchasesResult.NotFound
								)
							}
						}
						.toObservable()
						.onErrorReturn { throwable ->
							throwable.printStackTrace()
							ResponseToWrapperHandler.fromThrowable(throwable)
						}
			}
		}

	/**
	 * The empty data lambda means a successful response carries Unit rather than a payload.
	 */
	override fun deleteProfile(): Observable<EntityWrapper<*>> = memberProfileApiService
		.taskMakeProfileOff()
		.map<EntityWrapper<*>> { response ->
			ResponseToWrapperHandler.fromResponseWith(response, data = { })
		}
		.onErrorReturn { throwable ->
			throwable.printStackTrace()
			ResponseToWrapperHandler.fromThrowable(throwable)
		}

	override fun prepareDeleteProfile(): Observable<EntityWrapper<*>> = memberProfileApiService
		.taskPrepareProfileOff()
		.map<EntityWrapper<*>> { response: StatusResponseNetwork ->
			ResponseToWrapperHandler.fromResponseWith(
				response,
				// A member message is only shown when the server asks for confirmation
				additional = {
					if (response.alertCode == "are_you_sure") {
						// A null alert message becomes an empty string.
						response.alertMessage.orEmpty()
					} else {
						null
					}
				},
				data = {
					it.alertMessage.orEmpty()
				}
			)
		}
		.onErrorReturn { throwable ->
			throwable.printStackTrace()
			ResponseToWrapperHandler.fromThrowable(throwable)
		}
}
