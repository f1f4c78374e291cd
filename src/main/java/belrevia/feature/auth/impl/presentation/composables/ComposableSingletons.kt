/*
 * Holds prebuilt composable lambdas for the auth screens, grouped into one nested object per
 * screen or widget. Because each lambda is a property of a Kotlin object, it is created once and
 * every caller reuses that same instance. Screens pass these values into Material slots such as
 * app-bar titles, button content, navigation icons and loading indicators. Colors come from either
 * the shared utils resources (R) or the auth module's own resources (AuthR), and that choice is
 * the main difference between otherwise matching groups.
 */
package belrevia.feature.auth.impl.presentation.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.rtlMirror
import belrevia.feature.auth.R as AuthR

object ComposableSingletons {

    object TelegramLoginScreenKt {
        /**
         * The reference to titleLambda is read only when this lambda runs during composition,
         * after the object has finished initializing. So it does not matter that titleLambda is
         * declared below it.
         */
        val appBarLambda: @Composable () -> Unit = {
            TopAppBar(title = titleLambda)
        }
        /**
         * Title text drawn in white, independent of the theme's content color.
         */
        val titleLambda: @Composable () -> Unit = {
            Text(
                text = "\u0422\u0435\u043b\u0435\u0433\u0440\u0430\u043c \u043b\u043e\u0433\u0438\u043d",
                color = Color.White
            )
        }
        /**
         * Fills a scaffold-style content slot by rendering TelegramLoginContent.
         */
        val contentLambda: @Composable (androidx.compose.foundation.layout.PaddingValues) -> Unit = {
            TelegramLoginContent()
        }
    }

    /**
     * Each lambda is a RowScope receiver, so it can fill a Row-based slot such as button content.
     * Each one draws a vector icon and then a 5 dp spacer, which keeps a gap before whatever
     * follows in the row.
     */
    object SocialNetworkSliderKt {
        /**
         * The contentDescription strings here and below are fixed English names, not localized
         * resources.
         */
        val googleLambda: @Composable RowScope.() -> Unit = {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_google),
                contentDescription = "Google"
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        val vkontakteLambda: @Composable RowScope.() -> Unit = {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_vkontakte),
                contentDescription = "Vkontakte"
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        val facebookLambda: @Composable RowScope.() -> Unit = {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_facebook),
                contentDescription = "Facebook"
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        val odnoklassnikiLambda: @Composable RowScope.() -> Unit = {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_odnoklassniki),
                contentDescription = "Odnoklassniki"
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        val tiktokLambda: @Composable RowScope.() -> Unit = {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_tiktok),
                contentDescription = "Tiktok"
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
        val telegramLambda: @Composable RowScope.() -> Unit = {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_telegram),
                contentDescription = "Telegram"
            )
            Spacer(modifier = Modifier.width(5.dp))
        }
    }

    /**
     * The icon and loading indicator are tinted with the shared utils control_tint color.
     */
    object SignInScreenKt {
        /**
         * The arrow's modifier is built from the layout direction read out of the composition at
         * call time.
         */
        val backIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.rtlMirror(LocalLayoutDirection.current),
                tint = colorResource(id = R.color.control_tint)
            )
        }
        /**
         * The spinner is sized at 24 dp with a 2 dp stroke.
         */
        val progressIndicatorLambda: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = R.color.control_tint),
                strokeWidth = 2.dp
            )
        }
    }

    /**
     * Mirrors SignInScreenKt, but both members take their tint from the auth module's
     * auth_control_tint instead of the shared color.
     */
    object SignUpScreenKt {
        val backIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.rtlMirror(LocalLayoutDirection.current),
                tint = colorResource(id = AuthR.color.auth_control_tint)
            )
        }
        val progressIndicatorLambda: @Composable () -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(id = AuthR.color.auth_control_tint),
                strokeWidth = 2.dp
            )
        }
    }

    object RecoveryPasswordScreenKt {
        /**
         * The null contentDescription makes accessibility services treat this close icon as
         * decorative.
         */
        val closeIconLambda: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = colorResource(id = R.color.control_tint)
            )
        }
    }
}
