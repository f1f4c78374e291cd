package com.bratevan.net.presentation.innernotifications;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * The generated subclass of InnerNotificationService: the one named in the manifest, with the
 * builder of the intent that starts or binds it.
 */
public final class InnerNotificationService_
    extends InnerNotificationService
{

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, InnerNotificationService_.class);
        }
    }
}
