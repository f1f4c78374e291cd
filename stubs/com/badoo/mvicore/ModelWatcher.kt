// Stand-in for MVICore (com.badoo.mvicore), which no registry here serves: the model watcher.
// Each watch has an accessor, a diff (old, new) -> changed and a callback. The first model after
// building or clear() calls every callback; later models call a callback only when its diff says
// the watched value changed. Several fields watched together (`a or b`, `a and b`, `or(a, b)`)
// count as changed when any of them changes, and their callback gets the whole model.
package com.badoo.mvicore

class ModelWatcher<T : Any> private constructor(private val watches: List<Watch<T, *>>) {

    private var model: T? = null

    operator fun invoke(newModel: T) {
        val oldModel = model
        model = newModel
        watches.forEach { it.check(oldModel, newModel) }
    }

    /** Forgets the last model, so the next one calls every callback again. */
    fun clear() {
        model = null
    }

    private class Watch<T : Any, F>(
        private val accessor: (T) -> F,
        private val diff: (F, F) -> Boolean,
        private val callback: (F) -> Unit
    ) {
        fun check(oldModel: T?, newModel: T) {
            val newValue = accessor(newModel)
            if (oldModel == null || diff(accessor(oldModel), newValue)) callback(newValue)
        }
    }

    class Builder<T : Any> {
        private val watches = mutableListOf<Watch<T, *>>()

        fun <F> watch(accessor: (T) -> F, diff: (F, F) -> Boolean = { old, new -> old != new }, callback: (F) -> Unit) {
            watches += Watch(accessor, diff, callback)
        }

        fun watch(fields: Fields, callback: (T) -> Unit) {
            watch({ it }, { old, new -> fields.accessors.any { it(old) != it(new) } }, callback)
        }

        operator fun <F> ((T) -> F).invoke(callback: (F) -> Unit) {
            watch(this, callback = callback)
        }

        infix fun ((T) -> Any?).or(other: (T) -> Any?): Fields = Fields(listOf(this, other))

        infix fun ((T) -> Any?).and(other: (T) -> Any?): Fields = Fields(listOf(this, other))

        @JvmName("orOf")
        fun or(first: (T) -> Any?, second: (T) -> Any?): Fields = Fields(listOf(first, second))

        fun build(): ModelWatcher<T> = ModelWatcher(watches.toList())

        /** Fields watched together. */
        inner class Fields(internal val accessors: List<(T) -> Any?>) {
            operator fun invoke(callback: (T) -> Unit) {
                watch(this, callback)
            }
        }
    }
}

fun <T : Any> modelWatcher(init: ModelWatcher.Builder<T>.() -> Unit): ModelWatcher<T> =
    ModelWatcher.Builder<T>().apply(init).build()
