package com.bratevan.net.presentation.routing

import com.github.terrakok.cicerone.Router

/**
 * A screen holding its own router, used by the child screens it shows.
 */
interface RouterProvider {
    val router: Router
}
