/*
 * Declares a Dagger module with no bindings, so installing it adds nothing to the graph.
 */
package cz.garrolix.android.dependencies.modules

import dagger.Module

@Module
abstract class RepositoryModule {

}
