package belrevia.feature.liked_list.api

import com.bratevan.module_injector.BaseAPI

/**
 * The liked-list feature is reached through its screen only; the component behind this API is
 * what the screen's injector reads.
 */
interface LikedListFeatureApi : BaseAPI
