/*
 * Pairs a UserInfo with an AccountData so both can be passed around as one value.
 */
package cz.garrolix.android.repository.service

import cz.garrolix.androidapi.model.UserInfo

data class UserInfoWithAccountData(
    val userInfo: UserInfo,
    val accountData : AccountData
)
