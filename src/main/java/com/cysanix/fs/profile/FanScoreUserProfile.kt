/*
 * Singleton front for the signed-in user's profile. Each call is forwarded to
 * UserProfileProvider's repository at call time, so UserProfileProvider.init must run before any
 * call.
 */
package com.cysanix.fs.profile

import com.cysanix.fs.profile.domain.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable

/** The signed-in user's FanScore profile: the repository of UserProfileProvider. */
class FanScoreUserProfile private constructor() {

    fun getUserProfile(): Observable<UserProfile> = UserProfileProvider.profileRepository().getUserProfile()

    fun updateUserProfile(screenName: String, firstName: String, lastName: String, avatarBase64: String?): Completable =
        UserProfileProvider.profileRepository().updateUserProfile(screenName, firstName, lastName, avatarBase64)

    companion object {
        private val instance = FanScoreUserProfile()

        // Always returns the one eagerly created instance.
        fun getInstance(): FanScoreUserProfile = instance
    }
}
