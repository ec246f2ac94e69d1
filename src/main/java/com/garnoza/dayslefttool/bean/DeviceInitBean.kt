/*
 * Wraps one string, userIdentificationDays, in an immutable data class.
 */
package com.garnoza.dayslefttool.bean

data class DeviceInitBean(
    val userIdentificationDays: String,
)
