/*
 * Stand-in for ICAuth's social sign-in list (com.cysanix.auth.social), not the real library.
 */
package com.cysanix.auth.social

enum class ICAuthSocialProvider(val value: String) { GOOGLE("google"), FACEBOOK("facebook"), LINKEDIN("linkedin") }
