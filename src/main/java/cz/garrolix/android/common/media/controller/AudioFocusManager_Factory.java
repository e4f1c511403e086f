/*
 * Dagger factory for AudioFocusManager. Each get() asks the Context provider for a context and
 * builds a new manager from it. create() returns a new factory, and newInstance builds a manager
 * from a context already at hand.
 */
package cz.garrolix.android.common.media.controller;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFocusManager_Factory implements Factory<AudioFocusManager> {
  private final Provider<Context> contextProvider;

  public AudioFocusManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioFocusManager get() {
    return newInstance(contextProvider.get());
  }

  public static AudioFocusManager_Factory create(Provider<Context> contextProvider) {
    return new AudioFocusManager_Factory(contextProvider);
  }

  public static AudioFocusManager newInstance(Context context) {
    return new AudioFocusManager(context);
  }
}
