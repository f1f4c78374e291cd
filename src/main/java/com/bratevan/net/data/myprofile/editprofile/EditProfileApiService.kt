/*
 * Saves the current user's profile parameters in one form POST. Service and task default to
 * MemberProfile and SaveExtParams, and member_id names the user. Each entry of params becomes its
 * own form field, and the server answers with a UserModel.
 */
package com.bratevan.net.data.myprofile.editprofile

import belrevia.core.utils.rest.models.my_profile.UserModel

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * API "Мой профиль"
 */
interface EditProfileApiService {

    /**
     * Сохранить общие параметры профиля текущего пользователя
     */
    @FormUrlEncoded
    @POST("/")
    fun saveExtParams(@Field("service") service: String = "MemberProfile",
                      @Field("task") task: String = "SaveExtParams",
                      @Field("member_id") memberId: Int,
                      @FieldMap params: Map<String, String>): Single<belrevia.core.utils.rest.models.my_profile.UserModel>

    companion object
}
