package com.bratevan.net.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.presentation.main.Screens
import date123.me.dating.app.R

/**
 * Asks a member without a photo to add one: "add" opens the own photos, "later" goes back.
 */
class AddAvatarFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_avatar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val router = BrateVanApplication.getInstance().componentHolder.component.router
        view.findViewById<View>(R.id.add_photo_button).setOnClickListener {
            router.replaceScreen(Screens.myPhotosScreen())
        }
        view.findViewById<View>(R.id.later_button).setOnClickListener { router.exit() }
    }
}
