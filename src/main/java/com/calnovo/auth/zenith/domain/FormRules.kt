package com.calnovo.auth.zenith.domain

import android.util.Patterns

/** True for a well-formed e-mail address. */
internal fun isEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/** True when the whole [password] matches [passwordRule], a regular expression from resources. */
internal fun meetsRule(password: String, passwordRule: String): Boolean = Regex(passwordRule).matches(password)
