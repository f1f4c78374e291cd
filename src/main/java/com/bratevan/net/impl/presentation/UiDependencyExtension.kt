package com.bratevan.net.impl.presentation

import androidx.core.view.get
import androidx.fragment.app.Fragment
import belrevia.feature.auth.impl.presentation.AuthFragment

// The first child of the main container is deactivated while the auth screen is shown.
internal fun AppActivity.updateNavigationActivated(currentFragment: Fragment) {
    // Any fragment other than AuthFragment activates it.
    val newState = when (currentFragment) {
        is AuthFragment -> false
        else -> true
    }
    // get(0) throws if the container has no children.
    this.mainContainer.get(0)?.isActivated = newState
}
