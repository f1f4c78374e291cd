package belrevia.core.network.api.liked_list

/**
 * The Rx twin of the likes list; the list is loaded through LikeOrNotApiService, and no operation
 * is called through this one.
 */
interface LikesApiService
