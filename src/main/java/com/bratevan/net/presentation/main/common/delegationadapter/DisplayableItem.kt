package com.bratevan.net.presentation.main.common.delegationadapter

/**
 * Marks a row item that a delegation adapter can show.
 */
interface DisplayableItem
