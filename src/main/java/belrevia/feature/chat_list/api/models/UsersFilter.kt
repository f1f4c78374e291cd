/*
 * User filters for the chat list; each case is a singleton object.
 */
package belrevia.feature.chat_list.api.models

sealed class UsersFilter {
    object All : UsersFilter()
    object OnlineOnly : UsersFilter()
    object FavoritesOnly : UsersFilter()
    object ActiveOnly : UsersFilter()
}
