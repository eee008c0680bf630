package com.cysanix.fs.auth.data.exception

/**
 * Registration failed because the email is taken; the server suggests other emails.
 */
class AccountAlreadyExistsException(val suggestedEmails: List<String>) : Exception()
