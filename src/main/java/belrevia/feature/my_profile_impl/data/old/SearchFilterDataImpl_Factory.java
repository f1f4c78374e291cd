/*
 * Builds a new SearchFilterDataImpl from the context provider on each get. create wraps a
 * provider, and newInstance builds one from a context already at hand.
 */
package belrevia.feature.my_profile_impl.data.old;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFilterDataImpl_Factory implements Factory<SearchFilterDataImpl> {
  private final Provider<Context> contextProvider;

  public SearchFilterDataImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchFilterDataImpl get() {
    // The context is read anew on each call.
    return newInstance(contextProvider.get());
  }

  public static SearchFilterDataImpl_Factory create(Provider<Context> contextProvider) {
    return new SearchFilterDataImpl_Factory(contextProvider);
  }

  public static SearchFilterDataImpl newInstance(Context context) {
    return new SearchFilterDataImpl(context);
  }
}
