/*
 * Dagger factory that builds AuthStarterImpl, which takes no constructor arguments, so one
 * stateless factory instance is shared by every caller.
 */
package belrevia.feature.auth.impl.start;

import dagger.internal.Factory;

public final class AuthStarterImpl_Factory implements Factory<AuthStarterImpl> {
    private static final AuthStarterImpl_Factory INSTANCE = new AuthStarterImpl_Factory();

    @Override
    public AuthStarterImpl get() {
        // Each call builds a new AuthStarterImpl; nothing is cached here.
        return newInstance();
    }

    public static AuthStarterImpl_Factory create() {
        return INSTANCE;
    }

    public static AuthStarterImpl newInstance() {
        return new AuthStarterImpl();
    }
}
