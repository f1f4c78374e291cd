/*
 * Wires the complaint feature for one reported user. A Retrofit API service is created from
 * CoreNetworkApi's altRetrofit and wrapped in UserComplainDataSource. That data source, the
 * profile data source, the global news source and the ContextHolder form the repository, and the
 * repository plus the user's details make the feature. Each provider takes the output of the one
 * before it, so Dagger resolves them in the order service, data source, repository, feature.
 */
package com.bratevan.net.di.featuresscope.complain

import com.bratevan.net.ContextHolder
import com.bratevan.net.data.main.complain.SendUserComplaintFeatureRepositoryImpl
import com.bratevan.net.data.main.complain.UserComplainDataSource
import com.bratevan.net.data.main.complain.UserComplaintApiService
import com.bratevan.net.features.main.complaint.UserComplaintFeature
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import dagger.Module
import dagger.Provides

/**
 * One module instance describes exactly one reported user, since the details are fixed at
 * construction. Callers must pass location before age, which is not the order used in
 * State.UserInfo below.
 */
@Module
class UserComplainModule(
    private val userId: Int,
    private val userFirstName: String,
    private val userLocation: String,
    private val userAge: Int,
    private val userPhotoUrl: String?,
    private val userGender: Gender
) {

    /**
     * The provider has no scope annotation, so Dagger calls it and creates a new Retrofit proxy
     * each time the service is requested.
     */
    @Provides
    fun createApiService(coreNetworkApi: CoreNetworkApi): UserComplaintApiService =
        coreNetworkApi.altRetrofit.create(UserComplaintApiService::class.java)

    @Provides
    fun createDataSource(
        userComplaintApiService: UserComplaintApiService
    ) = UserComplainDataSource(userComplaintApiService)

    @Provides
    fun createComplaintRepository(
        myProfileFeatureApi: MyProfileFeatureApi,
        userComplainDataSource: UserComplainDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        contextHolder: ContextHolder
    ) = SendUserComplaintFeatureRepositoryImpl(
        userComplainDataSource,
        myProfileFeatureApi.myProfileDataSource,
        globalNewsDataSource,
        contextHolder
    )

    /**
     * The constructor values are mapped by name into State.UserInfo. A null photoUrl is passed
     * through unchanged.
     */
    @Provides
    fun createFeature(repository: SendUserComplaintFeatureRepositoryImpl) = UserComplaintFeature(
        UserComplaintFeature.State.UserInfo(
            id = userId,
            firstname = userFirstName,
            age = userAge,
            photoUrl = userPhotoUrl,
            location = userLocation,
            gender = userGender
        ),
        repository
    )

}
