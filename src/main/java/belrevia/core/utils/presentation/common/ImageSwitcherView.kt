/*
 * Hosts a Compose avatar inside a FrameLayout so view-based layouts can show it with 14 dp rounded
 * corners. Every public setter funnels into setAvatarData, which builds a new ContactAvatarData
 * and writes it into avatarState. The ComposeView created in initView reads that state, so each
 * write recomposes the avatar. The styled dimension is read in init before initView runs. The
 * completion lambda reads requestListener each time it fires, so a listener set after construction
 * is still called.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Photo
import belrevia.core.utils.domain.models.my_profile.User

class ImageSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Compose state read inside setContent; replacing its value is what triggers recomposition.
     */
    private val avatarState = mutableStateOf(ContactAvatarData(0L))

    private val dimensionPx = mutableIntStateOf(0)

    private var requestListener: RequestListener? = null

    init {
        attrs?.let { attributeSet ->
            val values = context.obtainStyledAttributes(attributeSet, R.styleable.O0, defStyleAttr, 0)
            dimensionPx.intValue = values.getDimensionPixelSize(R.styleable.O0_imageSwitcherDimension, 0)
            values.recycle()
        }
        initView()
    }

    private fun initView() {
        val composeView = ComposeView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            setContent {
                ContactAvatar(
                    contactAvatarData = avatarState.value,
                    shape = RoundedCornerShape(14.dp),
                    modifier = Modifier.fillMaxSize(),
                    onComplete = { requestListener?.onSuccess() }
                )
            }
        }
        addView(composeView)
    }

    fun setMainPhoto(photo: Photo?, isMale: Boolean) {
        // A null photo becomes an empty URL, which setAvatarData turns into an empty url list.
        setPhotoUrl(photo?.thumbUrl ?: "", isMale)
    }

    fun bindUser(user: User) {
        // Bold users show their whole photo set; others show only the main photo.
        if (user.isBold) {
            setPhotos(
                photos = user.boldPhotos,
                mainPhoto = user.mainPhoto,
                isMale = user.isMale
            )
        } else {
            setMainPhoto(
                photo = user.mainPhoto,
                isMale = user.isMale
            )
        }
    }

    fun setPhotoUrl(url: String, isMale: Boolean) {
        setAvatarData(
            photoUrls = null,
            mainPhotoUrl = url,
            isMale = isMale
        )
    }

    fun setPhotos(photos: List<Photo>?, mainPhoto: Photo?, isMale: Boolean) {
        setAvatarData(
            photoUrls = photos?.map { it.thumbUrl },
            mainPhotoUrl = mainPhoto?.thumbUrl,
            isMale = isMale
        )
    }

    fun setAvatarData(photoUrls: List<String?>?, mainPhotoUrl: String?, isMale: Boolean) {
        val gender = if (isMale) {
            ContactAvatarData.PlaceholderGender.Male
        } else {
            ContactAvatarData.PlaceholderGender.Female
        }

        // A non-empty photo list wins, even if it holds null entries; otherwise a non-empty main
        // URL becomes a one-item list; otherwise the list is empty. Example: photoUrls = [] and
        // mainPhotoUrl = "a" give ["a"].
        val urls = photoUrls.takeIf { !it.isNullOrEmpty() } ?: if (mainPhotoUrl.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(mainPhotoUrl)
        }

        // contactId is always 0 here, whatever user was bound.
        avatarState.value = ContactAvatarData(
            contactId = 0L,
            placeholderGender = gender,
            urls = urls
        )
    }

    fun setRequestListener(listener: RequestListener) {
        this.requestListener = listener
    }

    interface RequestListener {
        fun onSuccess()
    }

}
