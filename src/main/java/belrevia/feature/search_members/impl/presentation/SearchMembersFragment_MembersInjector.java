/*
 * Dagger members injector for the search members fragment. Its only field write happens in the
 * static injectBinder method.
 */
package belrevia.feature.search_members.impl.presentation;

import dagger.MembersInjector;

public final class SearchMembersFragment_MembersInjector implements MembersInjector<SearchMembersFragment> {
  @Override
  public void injectMembers(SearchMembersFragment instance) {
    // The binder is set through injectBinder.
  }

  public static void injectBinder(SearchMembersFragment instance, SearchMembersBinder binder) {
    instance.binder = binder;
  }
}
