/*
 * Supplies the builder that creates this subclass. build makes a new instance and attaches the
 * builder's accumulated arguments Bundle as its fragment arguments.
 */
package com.bratevan.net.presentation.myprofile.confirmsocialnetwork;

import org.androidannotations.api.builder.FragmentBuilder;

/**
 * The generated subclass of ConfirmSocialNetworkDialogFragment, with its builder.
 */
public final class ConfirmSocialNetworkDialogFragment_
    extends ConfirmSocialNetworkDialogFragment
{

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ConfirmSocialNetworkDialogFragment>
    {

        @Override
        public ConfirmSocialNetworkDialogFragment build() {
            ConfirmSocialNetworkDialogFragment_ fragment_ = new ConfirmSocialNetworkDialogFragment_();
            // Arguments are set here, before the fragment is attached, which is when Android
            // accepts them.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
