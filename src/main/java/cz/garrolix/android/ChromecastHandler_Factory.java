/*
 * Creates ChromecastHandler instances from a ChromecastPlayer and a source of CastContext. create
 * keeps the two providers, and each get builds a new handler.
 */
package cz.garrolix.android;

import com.google.android.gms.cast.framework.CastContext;
import cz.garrolix.android.mobile.media.player.ChromecastPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChromecastHandler_Factory implements Factory<ChromecastHandler> {
  private final Provider<ChromecastPlayer> chromecastPlayerProvider;

  private final Provider<CastContext> castContextProvider;

  public ChromecastHandler_Factory(Provider<ChromecastPlayer> chromecastPlayerProvider, Provider<CastContext> castContextProvider) {
    this.chromecastPlayerProvider = chromecastPlayerProvider;
    this.castContextProvider = castContextProvider;
  }

  @Override
  public ChromecastHandler get() {
    // Only the player is resolved here. The CastContext provider itself is handed to the handler,
    // so building a handler never asks for a CastContext.
    return newInstance(chromecastPlayerProvider.get(), castContextProvider);
  }

  public static ChromecastHandler_Factory create(Provider<ChromecastPlayer> chromecastPlayerProvider, Provider<CastContext> castContextProvider) {
    return new ChromecastHandler_Factory(chromecastPlayerProvider, castContextProvider);
  }

  public static ChromecastHandler newInstance(ChromecastPlayer chromecastPlayer, Provider<CastContext> castContext) {
    return new ChromecastHandler(chromecastPlayer, castContext);
  }
}
