/*
 * Turns each one-off News event from the chat feature into a call on the ChatFragment given at
 * construction. As an RxJava Consumer, it gets one event per accept call and acts on it at once,
 * with no state of its own. Events that carry data are repacked into the argument types the target
 * screens take: gift dialog data, profile initial data and complaint initial data. Plain events
 * map straight to a fragment method. Error popups read their fallback text from string resources
 * through the fragment's context, so the fragment must be attached when those events arrive.
 */
package com.bratevan.net.presentation.main.chat

import android.util.Log
import com.bratevan.net.features.main.chat.attached.News
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import date123.me.dating.app.R
import io.reactivex.functions.Consumer

class NewsListener(
    private val chatFragment: ChatFragment
) : Consumer<News> {

    /**
     * The parameter is nullable because Consumer is a Java interface, and the null case gets its
     * own branch in the when. Every event is logged before dispatch.
     */
    override fun accept(news: News?) {
        Log.e("NewsListener", "accept $news")
        when(news) {
            News.ShowVoiceRecordHint -> chatFragment.showVoiceRecordHint()
            News.TakePhoto -> chatFragment.takePhoto()
            News.OpenGallery -> chatFragment.openGallery()
            is News.CopyUserIdToClipboard -> chatFragment.copyUserIdToClipboard(news.userId)
            is News.ShowGiftStoreScreen -> {
                // The boolean argument is true only for Gender.Male, and every other gender value
                // gives false.
                chatFragment.showSendGiftDialog(
                    SendGiftDialogFragment.Data(
                        news.userId,
                        news.name,
                        news.gender == Gender.Male,
                        // Prefer the full photo list; fall back to the single thumbnail
                        ArrayList<String>().apply {
                            // A non-null but empty photo list gives an empty list, and the
                            // thumbnail is not used. When photos is null and there is no
                            // thumbnail, the list is empty too.
                            if (news.photos != null) {
                                news.photos.forEach { photo ->
                                    add(photo.thumbUrl)
                                }
                            } else if (news.photoThumbUrl != null) {
                                add(news.photoThumbUrl)
                            }
                        }
                    )
                )
            }
            is News.ShowProfileScreen -> {
                // This uses the same male test as the gift dialog. The thumbnail URL and the full
                // photo URL are passed as separate fields.
                chatFragment.showProfileScreen(
                    ProfileInitialData(
                        username = news.username,
                        name = news.name,
                        age = news.age,
                        isMale = news.gender == Gender.Male,
                        thumbPhotoUrl = news.thumbPhotoUrl,
                        mainPhotoUrl = news.photoUrl
                    )
                )
            }
            is News.ShowReportScreen -> {
                // Unlike the profile data, gender is passed through as the Gender value rather
                // than reduced to a boolean.
                chatFragment.showReportScreen(
                    UserComplaintFragment.InitialData(
                        userId = news.userId,
                        userFirstName = news.name,
                        userLocation = news.location,
                        userAge = news.age,
                        userPhotoUrl = news.photoUrl,
                        userGender = news.gender
                    )
                )
            }
            is News.CopyMessageText -> chatFragment.copyMessageText(news.text)
            News.NavigateToMyPhotosScreen -> chatFragment.navigateToMyPhotos()
            News.NavigateToSubscriptionStoreScreen -> chatFragment.navigateToSubscriptionStore()
            News.GetCoins -> chatFragment.getCoins()
            News.NavigateToBack -> chatFragment.navigateBack()
            is News.ShowMessage -> chatFragment.showMessage(news.text)
            News.TurnOnPushNotify -> chatFragment.turnOnPushNotify()
            // requireContext throws IllegalStateException if the fragment is detached, so this
            // branch and the service-error branch rely on the fragment still being attached.
            News.NetworkErrorPopup -> chatFragment.showErrorPopup(
                message = chatFragment.requireContext().getString(R.string.service_temporarily_error_network)
            )
            is News.ServiceErrorPopup -> {
                // An empty message falls back to a fixed resource. For example, "" shows
                // R.string.service_temporarily_unavailable_title, while "Limit reached" is shown
                // as it is.
                if (news.message.isNotEmpty()) {
                    chatFragment.showErrorPopup(message = news.message)
                } else {
                    chatFragment.showErrorPopup(
                        message = chatFragment.requireContext().getString(R.string.service_temporarily_unavailable_title)
                    )
                }
            }
            // Scrolling, the congratulation, the full-screen image and the message menu are drawn
            // by the screen's NewsHandler, which gets the same news; a null news does nothing.
            News.ScrollToLastMessage, News.ShowCongratulationInChat, is News.ShowFullscreenImage,
            is News.ShowMessageContextMenu, null -> Unit
        }
    }
}
