package com.bratevan.net.repositories.main.help

import com.bratevan.net.models.entities.main.help.inquiry.PrepareData
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable

/**
 * Phone and email are required only when isPhoneRequired or isEmailRequired say so. sendInquiry
 * still takes both as plain strings.
 */
interface NewInquiryRepository {
    fun getEmail(): String
    //
    // Список предметов инкуяри
    //
    fun observeSubjectList(): Observable<EntityWrapper<PrepareData>>
    //
    // Телефонный код
    //
    fun getPhoneCode(): String
    //
    // Признак того, что бэкенд требует
    // ввод телефона
    //
    fun isPhoneRequired(): Boolean
    //
    // Признак того, что бэкенд требует
    // ввод мейла
    //
    fun isEmailRequired(): Boolean
    //
    // Состояние запроса
    //
    fun observeSendState(): Observable<GlobalNewsDataSource.GlobalNews> = getGlobalNewsChannel()

    fun getGlobalNewsChannel(): Observable<GlobalNewsDataSource.GlobalNews>
    //
    // Отправка инкуяри на бэкенд
    //
    fun sendInquiry(subject: Int, phoneCode: String, phone: String, email: String?, description: String): Observable<EntityWrapper<Boolean>>
}
