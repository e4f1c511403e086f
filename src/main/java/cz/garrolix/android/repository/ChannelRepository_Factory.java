/*
 * Builds ChannelRepository objects for dependency injection: get takes an IpChannelRepository from
 * the stored provider and passes it to newInstance, which calls the constructor.
 */
package cz.garrolix.android.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<IpChannelRepository> ipChannelRepositoryProvider;

  public ChannelRepository_Factory(Provider<IpChannelRepository> ipChannelRepositoryProvider) {
    this.ipChannelRepositoryProvider = ipChannelRepositoryProvider;
  }

  @Override
  public ChannelRepository get() {
    // Calls the provider each time, so every get returns a new ChannelRepository.
    return newInstance(ipChannelRepositoryProvider.get());
  }

  public static ChannelRepository_Factory create(Provider<IpChannelRepository> ipChannelRepositoryProvider) {
    return new ChannelRepository_Factory(ipChannelRepositoryProvider);
  }

  public static ChannelRepository newInstance(IpChannelRepository ipChannelRepository) {
    return new ChannelRepository(ipChannelRepository);
  }
}
