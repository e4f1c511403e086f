/*
 * Repository built from the shared base repository and the API calls. @Reusable lets Dagger reuse
 * an instance across injections without promising a single one.
 */
package cz.garrolix.android.repository

import cz.garrolix.android.repository.base.BaseRepository
import cz.garrolix.android.repository.base.Repository
import cz.garrolix.androidapi.ApiCalls
import dagger.Reusable
import javax.inject.Inject

@Reusable
class MiscRepository @Inject constructor(private val baseRepository: BaseRepository,
                                         private val api: ApiCalls) : Repository {

    /**
     * The class holds nothing cached, so there is nothing to clear.
     */
    override fun clearCache() {}
}
