/*
 * The email pattern used by isValidEmail.
 */
package com.cysanix.fanscore2.ui.common

object ValidationHelper {
    /**
     * The pattern allows lowercase letters only, which is why isValidEmail lowercases its input
     * first.
     */
    const val EMAIL_REGEX = "[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,}"
}
