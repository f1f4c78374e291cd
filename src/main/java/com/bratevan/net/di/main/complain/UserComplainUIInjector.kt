/*
 * Keeps one scoped complaint component per reported member id and hands each fragment a small
 * wrapper around it. bind creates or reuses the entry, the wrapper's inject builds the fragment
 * bindings, and unbind removes the entry and destroys it.
 */
package com.bratevan.net.di.main.complain

import com.bratevan.net.di.featuresscope.complain.UserComplainComponent
import com.bratevan.net.di.featuresscope.complain.UserComplainScopedComponent
import com.bratevan.net.presentation.main.common.complaint.BindingsFactory
import com.bratevan.net.presentation.main.common.complaint.NewsListener
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.presentation.main.common.complaint.ViewModelTransformer

import belrevia.core.utils.domain.models.Gender

/**
 * One complaint scope per reported member: fragments about the same member share its feature
 * until unbind.
 */
object UserComplainUIInjector {

    private val components = HashMap<Int, UserComplainScopedComponent>()

    fun bind(
        fragment: UserComplaintFragment,
        userId: Int,
        userFirstName: String,
        userLocation: String,
        userAge: Int,
        userPhotoUrl: String?,
        userGender: Gender
    ): UserComplainUIComponent {
        // Member details count only on the first bind for an id: binding id 7 with one name and
        // then again with another reuses the first component unchanged.
        val scopedComponent = components.getOrPut(userId) {
            UserComplainScopedComponent(userId, userFirstName, userLocation, userAge, userPhotoUrl, userGender)
        }
        return UserComplainUIComponent(scopedComponent.getInstance())
    }

    fun unbind(userId: Int) {
        // An unknown id does nothing; a known one is dropped and then destroyed, so the next bind
        // starts fresh.
        components.remove(userId)?.destroy()
    }

    /**
     * Binds the complaint feature to the fragment: the bindings live with the fragment's lifecycle.
     */
    class UserComplainUIComponent(private val userComplainComponent: UserComplainComponent) {

        fun inject(fragment: UserComplaintFragment) {
            // requireContext throws IllegalStateException if the fragment is not attached, so
            // inject must run after attach.
            BindingsFactory(
                fragment,
                userComplainComponent.complaintFeature(),
                ViewModelTransformer(fragment.requireContext()),
                NewsListener(fragment)
            )
        }
    }
}
