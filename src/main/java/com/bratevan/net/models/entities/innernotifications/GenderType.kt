/*
 * Two gender values, MALE and FEMALE, with no unknown or default entry.
 */
package com.bratevan.net.models.entities.innernotifications

enum class GenderType {
    MALE,
    FEMALE
}
