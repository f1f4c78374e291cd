/*
 * Three data-free like states, each a singleton object under a sealed parent.
 */
package com.bratevan.net.models.entities.member

sealed class LikeStatus {
    object CantLike: LikeStatus()
    object Like: LikeStatus()
    object NotVote: LikeStatus()
}
