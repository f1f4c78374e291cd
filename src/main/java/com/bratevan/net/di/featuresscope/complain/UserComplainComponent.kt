/*
 * Declares a feature-scoped Dagger component built on AppComponent and UserComplainModule that
 * hands out UserComplaintFeature.
 */
package com.bratevan.net.di.featuresscope.complain

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.complaint.UserComplaintFeature

import dagger.Component

@FeatureScope
@Component(modules = [UserComplainModule::class], dependencies = [AppComponent::class])
interface UserComplainComponent {

    fun complaintFeature(): UserComplaintFeature
}
