/*
 * Turns one-off chat news from the feature layer into Compose UI state. Depending on the news, it
 * sets a congratulation flag, stores fullscreen image URLs, builds context menu data, or scrolls
 * the list to item 0. Each case either writes a MutableState that the screen reads or launches
 * work on the given coroutine scope; any other kind of news is ignored.
 */
package com.bratevan.net.presentation.main.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.bratevan.net.features.main.chat.State
import com.bratevan.net.features.main.chat.attached.News
import com.bratevan.net.presentation.main.chat.composables.messages.MessageContextMenuData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewsHandler(
    private val congratulationState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val fullscreenImageState: MutableState<Pair<String, String>>,
    private val fragment: ChatFragment,
    private val contextMenuState: MutableState<MessageContextMenuData>,
    private val listState: LazyListState
) : (News) -> Unit {
    override fun invoke(news: News) {
        when (news) {
            News.ShowCongratulationInChat -> congratulationState.value = true
            is News.ShowFullscreenImage -> {
                fullscreenImageState.value = news.thumbUrl to news.url
            }

            is News.ShowMessageContextMenu -> {
                // The mapping keeps the order and count of news.menuItems; an empty list still
                // produces a visible menu, just with no items.
                val recipeMenuItems = news.menuItems.map { menuItem ->
                    when (menuItem) {
                        // The actions hold no reference to a message; each one only sends a UI
                        // event through the fragment.
                        State.Dialog.MessageContextMenu.MenuItem.Copy -> {
                            MessageContextMenuData.Item.Copy(
                                CopyTextMessageAction(fragment)
                            )
                        }

                        State.Dialog.MessageContextMenu.MenuItem.Edit -> {
                            MessageContextMenuData.Item.Edit(
                                EditMessageAction(fragment)
                            )
                        }

                        State.Dialog.MessageContextMenu.MenuItem.Remove -> {
                            MessageContextMenuData.Item.Remove(
                                RemoveMessageAction(fragment)
                            )
                        }
                    }
                }
                // This sets isVisible to true; DismissContextMenuAction and MenuDismissAction
                // later write default data back.
                contextMenuState.value = MessageContextMenuData(
                    isVisible = true,
                    items = recipeMenuItems
                )
            }

            is News.ScrollToLastMessage -> {
                // scrollToItem suspends, so it runs in a coroutine launched on scope rather than
                // in this callback; each piece of scroll news launches its own coroutine.
                scope.launch {
                    ScrollToLastMessageRoutine(listState).run()
                }
            }

            else -> Unit
        }
    }
}
