/*
 * Hosts a UserComplaintFragment in a full-screen FrameLayout built in code. The fragment's
 * InitialData is read from the launching intent's "initial_data" extra.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import belrevia.core.utils.presentation.common.BelreviaActivityBase

class TemporaryUserComplaintActivity : BelreviaActivityBase() {
    lateinit var frameLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        frameLayout = FrameLayout(this)
        // The fragment transaction below attaches to the container by this id, so the view needs
        // one.
        frameLayout.id = View.generateViewId()
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(frameLayout)
        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on a fresh start. The cast throws if the extra is missing or has another
        // type.
        if (savedInstanceState == null) {
            val initialData = intent.getSerializableExtra("initial_data") as UserComplaintFragment.InitialData
            supportFragmentManager.beginTransaction()
                .replace(frameLayout.id, UserComplaintFragment.newInstance(initialData), "Main").commit()
        }
    }

    companion object
}
