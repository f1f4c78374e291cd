/*
 * Declares the one entry point that fills a LikesFragment's fields.
 */
package belrevia.feature.liked_list.impl.di.uiscope

import belrevia.feature.liked_list.impl.presentation.LikesFragment

internal interface LikesUIComponent {
    fun inject(likesFragment: LikesFragment)
}
