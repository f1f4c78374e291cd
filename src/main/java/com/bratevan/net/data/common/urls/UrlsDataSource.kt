/*
 * Exposes the support URL. getHelpUrl returns that same URL unless an implementation overrides it.
 */
package com.bratevan.net.data.common.urls

interface UrlsDataSource {
    val supportUrl: String

    fun getHelpUrl(): String = supportUrl
}
