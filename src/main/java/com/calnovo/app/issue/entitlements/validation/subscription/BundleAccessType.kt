package com.calnovo.app.issue.entitlements.validation.subscription

/** An access bundle is offered as a free trial to a user who never held one, else paid. */
enum class BundleAccessType { FreeTrial, Paid }
