/*
 * Holds one notification's picture URL, text, type, gender type, member id and username. It is
 * marked for Parceler, and every property has a default.
 */
package com.bratevan.net.models.entities.innernotifications

import org.parceler.Parcel

@Parcel
class InnerNotification(
    var pictureUrl: String ="",
    var text: String ="",
    var type: InnerNotificationType? = null,
    var genderType: GenderType? = null,
    var memberId: Int? = null,
    var username: String? = null
)
