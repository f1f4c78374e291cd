/*
 * Help screen title texts, already resolved to display strings.
 */
package com.bratevan.net.presentation.main.help

internal data class ViewModel(
    val qaTitleText: String,
    val inquiryTitleText: String
)
