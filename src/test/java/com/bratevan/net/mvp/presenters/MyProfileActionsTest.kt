package com.bratevan.net.mvp.presenters

import belrevia.feature.app_events.impl.data.GlobalNewsDataSourceImpl
import com.bratevan.net.mvp.views.MyProfileView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My profile's actions reach their own screens: the verification block's phone link the phone
 * confirmation, its status the social networks, the control rows their own dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileActionsTest {

    private val calls = mutableListOf<String>()
    private val presenter = MyProfilePresenter(GlobalNewsDataSourceImpl())
    /** Moxy holds the views attached to a presenter weakly: the test keeps its own. */
    private lateinit var view: MyProfileView

    @After
    fun tearDown() = presenter.onDestroy()

    @Test
    fun eachActionOpensItsOwnScreen() {
        view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyProfileView::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "view"
                else -> { calls += method.name; null }
            }
        } as MyProfileView
        presenter.attachView(view)
        calls.clear()

        presenter.showProfileMessage("https://127.0.0.1/verification")
        presenter.showProfileDialog()
        presenter.showProfileLoading()
        presenter.hideProfileLoading()
        presenter.showProfileEmpty()
        assertEquals(listOf("openWebPage", "showConfirmSocialNetworkDialog", "showBoldMemberDialog", "showInvisibleMemberDialog", "showBounceDialog"), calls)
    }
}
