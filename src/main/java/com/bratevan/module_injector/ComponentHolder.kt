package com.bratevan.module_injector

/**
 * Keeps the component of one module for the process. Holders name their steps in several ways
 * (init or initialize; get, getApi or provide; reset, clear or release): each holder overrides one
 * name of a step and the others lead to it.
 */
interface ComponentHolder<A : BaseAPI, D : BaseDependencies> {

    fun init(dependencies: D): Unit = initialize(dependencies)

    fun initialize(dependencies: D): Unit = init(dependencies)

    fun get(): A = getApi()

    fun getApi(): A = provide()

    fun provide(): A = get()

    /** Drops the component; holders that keep theirs for the whole process leave it as it is. */
    fun reset() {
    }

    fun clear(): Unit = reset()

    fun release(): Unit = reset()
}
