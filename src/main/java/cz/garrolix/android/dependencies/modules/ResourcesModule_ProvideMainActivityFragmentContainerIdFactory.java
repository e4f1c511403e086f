/*
 * Supplies the "mainActivityFragmentContainerId" Integer. It holds no dependency provider because
 * the module method takes no arguments, so get() just hands the call to it.
 */
package cz.garrolix.android.dependencies.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvideMainActivityFragmentContainerIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvideMainActivityFragmentContainerIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideMainActivityFragmentContainerId(module);
  }

  public static ResourcesModule_ProvideMainActivityFragmentContainerIdFactory create(ResourcesModule module) {
    return new ResourcesModule_ProvideMainActivityFragmentContainerIdFactory(module);
  }

  public static Integer provideMainActivityFragmentContainerId(ResourcesModule instance) {
    // checkNotNull still guards the boxed Integer; since the module returns a constant view ID,
    // every call yields the same value.
    return Preconditions.checkNotNull(instance.provideMainActivityFragmentContainerId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
