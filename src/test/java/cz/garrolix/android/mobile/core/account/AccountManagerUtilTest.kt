/*
 * Checks AccountManagerUtil against the platform AccountManager under Robolectric for one fixed
 * account type. Adding a second login leaves a single account that holds the latest user name,
 * device id and password. removeAllAccounts leaves none. AccountRetriever reads the stored
 * accounts back, and AccountInfo reads their credentials.
 */
package cz.garrolix.android.mobile.core.account

import android.accounts.AccountManager
import android.app.Application
import cz.garrolix.android.utils.AndroidVersionUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagerUtilTest {

    private val type = "cz.garrolix.android.account"
    private val accountManager = AccountManager.get(RuntimeEnvironment.getApplication())
    /**
     * The same retriever instance is given to the util and used by the tests for reading back.
     */
    private val retriever = AccountRetriever()
    private val accountManagerUtil = AccountManagerUtil(accountManager, retriever, AndroidVersionUtil(), type)

    @Test
    fun storedAccountHoldsTheCredentialsOfTheLastLogin() {
        accountManagerUtil.addAccount("old@example.com", "device0", "secret0")
        accountManagerUtil.addAccount("user@example.com", "device1", "secret1")

        val accounts = retriever.getAccounts(accountManager, type)
        // Two adds leave one account, not two.
        assertEquals(1, accounts.size)
        val user = AccountInfo(accountManager).getUser(accounts[0])
        assertEquals(listOf("user@example.com", "device1", "secret1"), listOf(user.userName, user.deviceId, user.password))
    }

    @Test
    fun logoutRemovesTheStoredAccount() {
        accountManagerUtil.addAccount("user@example.com", "device1", "secret1")

        accountManagerUtil.removeAllAccounts()

        assertEquals(0, retriever.getAccounts(accountManager, type).size)
    }
}
