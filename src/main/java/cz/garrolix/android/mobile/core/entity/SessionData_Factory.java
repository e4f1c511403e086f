/*
 * create always returns one shared factory from a nested holder class. Each get or newInstance
 * call constructs a new SessionData with no arguments.
 */
package cz.garrolix.android.mobile.core.entity;

import dagger.internal.Factory;

public final class SessionData_Factory implements Factory<SessionData> {
  @Override
  public SessionData get() {
    return newInstance();
  }

  public static SessionData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionData newInstance() {
    return new SessionData();
  }

  private static final class InstanceHolder {
    private static final SessionData_Factory INSTANCE = new SessionData_Factory();
  }
}
