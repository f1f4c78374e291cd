package com.bratevan.net.data.common.globalnews

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * A member visited this member's profile.
 */
class NewGuestNews : GlobalNewsDataSource.GlobalNews
