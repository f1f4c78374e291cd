/*
 * Dagger factory for MessageMapper. get() pulls the current ChatStringResourcesProvider and
 * MyProfileDataSource from the two providers and constructs a new mapper on every call.
 */
package com.bratevan.net.models.mappers.chat;

import com.bratevan.net.data.chat.ChatStringResourcesProvider;

import belrevia.feature.my_profile_api.domain.MyProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageMapper_Factory implements Factory<MessageMapper> {
  private final Provider<ChatStringResourcesProvider> chatResourcesProvider;

  private final Provider<MyProfileDataSource> profileDataSourceProvider;

  public MessageMapper_Factory(Provider<ChatStringResourcesProvider> chatResourcesProvider,
      Provider<MyProfileDataSource> profileDataSourceProvider) {
    this.chatResourcesProvider = chatResourcesProvider;
    this.profileDataSourceProvider = profileDataSourceProvider;
  }

  public static MessageMapper_Factory create(
      Provider<ChatStringResourcesProvider> chatResourcesProvider,
      Provider<MyProfileDataSource> profileDataSourceProvider) {
    return new MessageMapper_Factory(chatResourcesProvider, profileDataSourceProvider);
  }

  /**
   * The providers are raw types and their values are cast, so a provider of the wrong type
   * surfaces as a ClassCastException at get() time, not at construction.
   */
  @SuppressWarnings("unchecked")
  public static MessageMapper newInstance(Provider chatResourcesProvider, Provider profileDataSourceProvider) {
    return new MessageMapper(
        (ChatStringResourcesProvider) chatResourcesProvider.get(),
        (MyProfileDataSource) profileDataSourceProvider.get()
    );
  }

  @Override
  public MessageMapper get() {
    return newInstance(chatResourcesProvider, profileDataSourceProvider);
  }
}
