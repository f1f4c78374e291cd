package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * The received gifts were viewed.
 */
class ReadGiftsNews : GlobalNewsDataSource.GlobalNews
