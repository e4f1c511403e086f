/*
 * Carries one non-null UserInfo, read through a Kotlin getter.
 */
package cz.garrolix.android.mobile.core.event

import cz.garrolix.androidapi.model.UserInfo

class UserInfoLoadedEvent(val userInfo: UserInfo)
