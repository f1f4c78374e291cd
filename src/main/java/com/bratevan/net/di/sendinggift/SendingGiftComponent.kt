/*
 * Subcomponent that injects SendGiftDialogFragment with SendingGiftModule bindings plus those of
 * its parent.
 */
package com.bratevan.net.di.sendinggift

import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment

import dagger.Subcomponent

@Subcomponent(modules = [SendingGiftModule::class])
interface SendingGiftComponent {
    fun inject(dialogFragment: SendGiftDialogFragment)
}
