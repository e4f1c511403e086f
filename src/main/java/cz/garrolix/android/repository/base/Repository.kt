/*
 * Lets callers drop a repository's cached data without knowing its concrete type.
 */
package cz.garrolix.android.repository.base

interface Repository {

    fun clearCache()
}
