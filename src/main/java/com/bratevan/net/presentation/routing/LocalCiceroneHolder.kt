package com.bratevan.net.presentation.routing

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * Keeps one Cicerone per container name, so a nested container finds its own router and navigator
 * holder again after it is recreated.
 */
class LocalCiceroneHolder {

    private val containers = HashMap<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> =
        containers.getOrPut(containerTag) { Cicerone.create() }
}
