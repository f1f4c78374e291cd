/*
 * Gives the photo pager a DelegationAdapter over DisplayableItem, with rendering chosen by the
 * supplied delegates manager. ItemData is the item for one photo: the full-size url is required,
 * and the thumbnail url may be null.
 */
package com.bratevan.net.presentation.main.common.photopagerview

import com.bratevan.net.presentation.main.common.delegationadapter.AdapterDelegatesManager
import com.bratevan.net.presentation.main.common.delegationadapter.DelegationAdapter
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem

class PhotoPagerDelegationAdapter(delegatesManager: AdapterDelegatesManager<DisplayableItem>, items: List<DisplayableItem>) : DelegationAdapter<DisplayableItem>(delegatesManager, items) {
    data class ItemData(val thumbUrl: String? = null, val url: String) :
        DisplayableItem
}
