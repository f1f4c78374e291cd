/*
 * Shows a contact avatar by hosting one ComposeView that renders ContactAvatar from a Compose
 * state holder. Every show method funnels into updateAvatar, which replaces the whole
 * ContactAvatarData. The favorite and online setters copy only their own flag into the current
 * value. Both flags also come from XML attributes and are kept in fields, so each rebuilt state
 * carries the latest flags forward.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.domain.models.my_profile.User

class AvatarSwitcherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private var borderWidth: Float = 0f
    /**
     * favorite and online are kept here so updateAvatar can copy the latest values into each newly
     * built state; each setter updates both its field and the live state.
     */
    private var favorite: Boolean = false
    private var online: Boolean = false

    /**
     * The content lambda reads this value, so each assignment recomposes the avatar; it starts
     * with contactId 0 and otherwise default data.
     */
    private val avatarState = mutableStateOf(
        ContactAvatarData(
            contactId = 0L
        )
    )

    init {
        readAttributes(attrs, defStyle)
        initView()
    }

    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.u, defStyle, 0)
        borderWidth = typedArray.getDimension(R.styleable.u_avatarBorderWidth, 0f)
        favorite = typedArray.getBoolean(R.styleable.u_avatarFavorite, false)
        online = typedArray.getBoolean(R.styleable.u_avatarOnline, false)
        typedArray.recycle()
    }

    private fun initView() {
        ComposeView(context).apply {
            setContent {
                ContactAvatar(
                    contactAvatarData = avatarState.value,
                    shape = CircleShape,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }.let {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    fun showPhoto(photo: Photo?, isMale: Boolean) {
        // A missing photo or thumbnail becomes "", which updateAvatar treats like no URL, leaving
        // an empty list and only the gender placeholder.
        showUrl(photo?.thumbUrl ?: "", isMale)
    }

    fun showUser(user: User) {
        if (user.isBold) {
            showBoldPhotos(user.boldPhotos, user.mainPhoto, user.isMale)
        } else {
            showPhoto(user.mainPhoto, user.isMale)
        }
    }

    fun showUrl(url: String, isMale: Boolean) {
        updateAvatar(null, url, isMale)
    }

    fun showBoldPhotos(photoList: List<Photo>?, mainPhoto: Photo?, isMale: Boolean) {
        updateAvatar(photoList?.map { it.thumbUrl }, mainPhoto?.thumbUrl, isMale)
    }

    fun updateAvatar(photoUrls: List<String?>?, mainPhotoUrl: String?, isMale: Boolean) {
        // contactId comes from the clock, so calls in different milliseconds build unequal states
        // even for identical URLs.
        avatarState.value = ContactAvatarData(
            contactId = System.currentTimeMillis(),
            placeholderGender = if (isMale) ContactAvatarData.PlaceholderGender.Male else ContactAvatarData.PlaceholderGender.Female,
            urls = if (photoUrls.isNullOrEmpty()) {
                if (mainPhotoUrl.isNullOrEmpty()) {
                    emptyList()
                } else {
                    listOf(mainPhotoUrl)
                }
            } else {
                photoUrls
            },
            isOnline = online,
            isFavorite = favorite
        )
    }

    fun setAsvFavorite(favorite: Boolean) {
        this.favorite = favorite
        // copy keeps the URLs and contactId and changes just this flag.
        avatarState.value = avatarState.value.copy(isFavorite = favorite)
    }

    fun setAsvOnline(online: Boolean) {
        this.online = online
        avatarState.value = avatarState.value.copy(isOnline = online)
    }
}
