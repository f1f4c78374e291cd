/*
 * Flattens an InnerNotification into an Android Parcel and rebuilds it from one, so it can be
 * passed as a Parcelable. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to the companion's write and read. Those two must handle fields in the same order:
 * pictureUrl, text, type, genderType, memberId, username. Fields are read and set by name through
 * InjectionUtil, not through the properties. The identity collection lets an instance already
 * written in the same stream go out as just its id and come back as the same object.
 */
package com.bratevan.net.models.entities.innernotifications

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `InnerNotification$$Parcelable`(
    private val innerNotification: InnerNotification
) : Parcelable, ParcelWrapper<InnerNotification> {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        write(innerNotification, parcel, i, IdentityCollection())
    }

    override fun getParcel(): InnerNotification = innerNotification

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`InnerNotification$$Parcelable`> =
            object : Parcelable.Creator<`InnerNotification$$Parcelable`> {

                // Each top-level unparcel gets its own IdentityCollection, so ids from one parcel
                // never resolve against another.
                override fun createFromParcel(parcel: Parcel): `InnerNotification$$Parcelable` {
                    return `InnerNotification$$Parcelable`(
                        read(
                            parcel,
                            IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`InnerNotification$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): InnerNotification {
            val id = parcel.readInt()
            // A known id either points at a finished instance, which is returned as is, or at a
            // reserved slot still being built, which means the object graph loops back on itself.
            if (identityCollection.containsKey(id)) {
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                            "  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                    )
                }
                return identityCollection.get(id) as InnerNotification
            }

            // The new instance is registered under a reserved key before its fields are filled,
            // and under the stream id only once all fields are set.
            val wrapperId = identityCollection.reserve()
            val innerNotification = InnerNotification()
            identityCollection.put(wrapperId, innerNotification)

            InjectionUtil.setField(
                InnerNotification::class.java,
                innerNotification,
                "pictureUrl",
                parcel.readString()
            )

            InjectionUtil.setField(
                InnerNotification::class.java,
                innerNotification,
                "text",
                parcel.readString()
            )

            InjectionUtil.setField(
                InnerNotification::class.java,
                innerNotification,
                "type",
                parcel.readString().takeIf { it != null }?.let {  InnerNotificationType.valueOf(it) }
            )

            InjectionUtil.setField(
                InnerNotification::class.java,
                innerNotification,
                "genderType",
                parcel.readString().takeIf { it != null }?.let {  GenderType.valueOf(it) }
            )

            InjectionUtil.setField(
                InnerNotification::class.java,
                innerNotification,
                "memberId",
                if (parcel.readInt() < 0) null else parcel.readInt()
            )

            InjectionUtil.setField(
                InnerNotification::class.java,
                innerNotification,
                "username",
                parcel.readString()
            )

            identityCollection.put(id, innerNotification)

            return innerNotification
        }

        @JvmStatic
        fun write(
            innerNotification: InnerNotification,
            parcel: Parcel,
            parcelFlags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey returns -1 for an instance not yet written in this stream. An instance
            // already seen is written as its id alone, and read returns it from its collection.
            val id = identityCollection.getKey(innerNotification)
            if (id != -1) {
                parcel.writeInt(id)
                return
            }

            // put assigns a new id, which is written before the fields so read can check and
            // register it first.
            parcel.writeInt(identityCollection.put(innerNotification))

            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    InnerNotification::class.java,
                    innerNotification,
                    "pictureUrl"
                ) as String?
            )

            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    InnerNotification::class.java,
                    innerNotification,
                    "text"
                ) as String?
            )

            // Enums are written as their constant names, or null, to match the valueOf calls in
            // read.
            parcel.writeString(
                (InjectionUtil.getField(
                    InnerNotificationType::class.java,
                    InnerNotification::class.java,
                    innerNotification,
                    "type"
                ) as InnerNotificationType?)?.name
            )

            parcel.writeString(
            (InjectionUtil.getField(
                GenderType::class.java,
                InnerNotification::class.java,
                innerNotification,
                "genderType"
            ) as GenderType?)?.name
            )

            // A null memberId is written as -1 alone. A value is written as 1 followed by the
            // value, which is the two-int layout read expects.
            if (InjectionUtil.getField(
                    Int::class.javaObjectType,
                    InnerNotification::class.java,
                    innerNotification,
                    "memberId"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(
                    (InjectionUtil.getField(
                        Int::class.javaObjectType,
                        InnerNotification::class.java,
                        innerNotification,
                        "memberId"
                    ) as Int as Int)
                )
            }

            // username goes last here and must also be read last.
            parcel.writeString(
                InjectionUtil.getField(
                    String::class.java,
                    InnerNotification::class.java,
                    innerNotification,
                    "username"
                ) as String?
            )
        }
    }
}
