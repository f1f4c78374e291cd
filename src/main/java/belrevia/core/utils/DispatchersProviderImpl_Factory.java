/*
 * Dagger factory for DispatchersProviderImpl, which takes no dependencies. create() always returns
 * the one shared factory, and each get() builds a new DispatchersProviderImpl through newInstance.
 */
package belrevia.core.utils;

import dagger.internal.Factory;

public final class DispatchersProviderImpl_Factory implements Factory<DispatchersProviderImpl> {
    private static final DispatchersProviderImpl_Factory INSTANCE = new DispatchersProviderImpl_Factory();

    public static DispatchersProviderImpl_Factory create() {
        return INSTANCE;
    }

    public static DispatchersProviderImpl newInstance() {
        return new DispatchersProviderImpl();
    }

    @Override // javax.inject.Provider
    public DispatchersProviderImpl get() {
        return newInstance();
    }
}
