package belrevia.feature.auth.impl.start

import androidx.fragment.app.Fragment
import belrevia.feature.auth.impl.presentation.AuthFragment

/**
 * Builds the screen every signed-out start leads to: sign in, sign up, recovery and quick login
 * all live in one fragment.
 */
class AuthStarterImpl {
    fun createAuthScreen(): Fragment = AuthFragment()
}
