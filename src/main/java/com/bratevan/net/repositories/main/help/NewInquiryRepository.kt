package com.bratevan.net.repositories.main.help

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
    fun observeSubjectList(): Observable<List<Subject>>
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
    fun observeSendState(): Observable<State>
    //
    // Отправка инкуяри на бэкенд
    //
    fun sendInquiry(subjectId: Int, phoneCode: String, phoneNumber: String, email: String, message: String): Observable<State>
}
