/*
 * Wraps ProfileService so that each call first gets a token from AuthRepository and passes it as
 * the Authorization header.
 */
package com.cysanix.fs.profile.data

import com.cysanix.fs.auth.data.AuthRepository
import com.cysanix.fs.profile.domain.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable

/** The signed-in user's FanScore profile and a club's contact preferences. */
class ProfileRepository internal constructor(
    private val profileService: ProfileService,
    private val authRepository: AuthRepository
) {

    /**
     * A response without data fails the stream with a NullPointerException. A token error ends the
     * stream before any request is made.
     */
    fun getUserProfile(): Observable<UserProfile> =
        authRepository.getAuthToken().flatMap { profileService.getUserProfile(it) }.map { it.data!! }

    /** Sends the names and, when given, the avatar image (base64) of the signed-in user. */
    fun updateUserProfile(screenName: String, firstName: String, lastName: String, avatarBase64: String?): Completable =
        authRepository.getAuthToken().flatMapCompletable {
            profileService.updateUserProfile(it, ProfileService.ProfileBody(screenName, firstName, lastName, avatarBase64))
        }

    /**
     * selectedOptionIds may be null and is sent as given; clientId picks which club's preferences
     * change.
     */
    fun updatePreferences(email: Boolean, clientId: String, selectedOptionIds: List<Int>?): Completable =
        authRepository.getAuthToken().flatMapCompletable {
            profileService.updatePreferences(it, clientId, ProfileService.PreferencesBody(email, selectedOptionIds))
        }
}
