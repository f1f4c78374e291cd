/*
 * Implements DisplayParametersDataSource, which declares no members, and only holds the given
 * Context.
 */
package com.bratevan.net.data.common

import android.content.Context

class DisplayParametersDataSourceImpl(private val context: Context) : DisplayParametersDataSource
