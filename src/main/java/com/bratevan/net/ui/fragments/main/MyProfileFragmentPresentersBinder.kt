/*
 * Tells the Moxy library which presenter field MyProfileFragment has, how to create that presenter
 * and where to store it. getPresenterFields returns one entry, whose providePresenter calls the
 * fragment's createPresenter and whose bind writes the result into myProfilePresenter.
 */
package com.bratevan.net.ui.fragments.main

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.bratevan.net.mvp.presenters.MyProfilePresenter

class MyProfileFragmentPresentersBinder : PresenterBinder<MyProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyProfileFragment>> = mutableListOf<PresenterField<MyProfileFragment>>().apply {
        this.add(this@MyProfileFragmentPresentersBinder.myProfilePresenterBinder())
    }

    /**
     * A LOCAL presenter with a null tag; the name string must match the fragment property that
     * bind writes.
     */
    inner class myProfilePresenterBinder : PresenterField<MyProfileFragment>(
        "myProfilePresenter",
        PresenterType.LOCAL, null, MyProfilePresenter::class.java) {

        override fun bind(delegate: MyProfileFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns what createPresenter builds.
            delegate.myProfilePresenter = presenter as MyProfilePresenter
        }

        override fun providePresenter(delegate: MyProfileFragment): MvpPresenter<*> = delegate.createPresenter()
    }
}
