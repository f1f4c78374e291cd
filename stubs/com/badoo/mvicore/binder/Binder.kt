// Stand-in for MVICore (com.badoo.mvicore), which no registry here serves: the binder, which
// connects an ObservableSource to a Consumer (through an optional transformer that may drop an
// item by answering null). With a lifecycle, the connections are subscribed from ON_CREATE and
// disposed at ON_DESTROY; without one, they are subscribed at once.
package com.badoo.mvicore.binder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins

class Binder(lifecycle: Lifecycle? = null) : Disposable {

    private val connections = mutableListOf<Connection<*, *>>()
    private val subscriptions = CompositeDisposable()
    private var connected = lifecycle == null
    private var disposed = false

    init {
        lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                connected = true
                connections.forEach { subscribe(it) }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                connected = false
                subscriptions.clear()
            }
        })
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<in T>>) {
        bind(Connection(connection.first, connection.second))
    }

    fun <Out, In> bind(connection: Connection<Out, In>) {
        if (disposed) return
        connections += connection
        if (connected) subscribe(connection)
    }

    override fun dispose() {
        disposed = true
        connected = false
        connections.clear()
        subscriptions.clear()
    }

    override fun isDisposed(): Boolean = disposed

    private fun <Out, In> subscribe(connection: Connection<Out, In>) {
        subscriptions.add(
            Observable.wrap(connection.from).subscribe(
                { item -> connection.deliver(item) },
                { error -> RxJavaPlugins.onError(IllegalStateException("Binder connection $connection failed", error)) }
            )
        )
    }
}

/** One connection of a [Binder]; without a connector the items go through as they are. */
data class Connection<Out, In>(
    val from: ObservableSource<out Out>,
    val to: Consumer<in In>,
    val connector: ((Out) -> In?)? = null,
    val name: String? = null
) {
    @Suppress("UNCHECKED_CAST")
    internal fun deliver(item: Out) {
        val value = if (connector != null) connector.invoke(item) else item as In
        if (value != null) to.accept(value)
    }

    override fun toString(): String = name ?: "$from -> $to"
}

infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<in In>>.using(transformer: (Out) -> In?): Connection<Out, In> =
    Connection(first, second, transformer)

infix fun <T> Pair<ObservableSource<out T>, Consumer<in T>>.named(name: String): Connection<T, T> =
    Connection(first, second, name = name)

infix fun <Out, In> Connection<Out, In>.named(name: String): Connection<Out, In> =
    copy(name = name)
