/*
 * Moves a PopupItemExtraNetwork through an Android Parcel by reading and writing its eleven
 * properties by field name through Parceler's InjectionUtil, so the model itself carries no
 * Parcelable code. writeToParcel and the CREATOR each start an empty IdentityCollection and hand
 * off to the static write and read. Those two pass the same collection down to the
 * ReviewItemNetwork and Price parcelables, so ids stay consistent across one parcel. read must
 * consume values in exactly the order write emits them: an identity id, videoUrl, peopleCounter,
 * reviews, trialPrices, loop, sound, flyFaces, tariffCounter, videoId, title, countdownTimer.
 */
package belrevia.core.utils.domain.models.popups.models

import android.os.Parcel
import android.os.Parcelable
import belrevia.core.utils.domain.models.my_profile.payments.Price
import belrevia.core.utils.domain.models.my_profile.payments.`Price$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps one instance for sending; Android uses the CREATOR below to rebuild the wrapper on the
 * receiving side, and getParcel hands back the unwrapped model.
 */
class `PopupItemExtraNetwork$$Parcelable`(
    private val popupItemExtraNetwork: PopupItemExtraNetwork
) :
    Parcelable, ParcelWrapper<PopupItemExtraNetwork> {

    /**
     * Each call starts with an empty IdentityCollection, so back-reference ids only link objects
     * inside this one write; flags are passed on unchanged to the nested writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        `PopupItemExtraNetwork$$Parcelable`.write(popupItemExtraNetwork, parcel, flags, IdentityCollection())
    }

    /**
     * Zero means the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): PopupItemExtraNetwork {
        return popupItemExtraNetwork
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`PopupItemExtraNetwork$$Parcelable`> = object :
            Parcelable.Creator<`PopupItemExtraNetwork$$Parcelable`> {
            // Starts its own empty IdentityCollection, matching writeToParcel, so the ids read
            // here line up with the ids produced by one write call.
            override fun createFromParcel(parcel: Parcel): `PopupItemExtraNetwork$$Parcelable` {
                return `PopupItemExtraNetwork$$Parcelable`(read(parcel, IdentityCollection()))
            }

            // Required by Parcelable.Creator for unparceling arrays; every slot starts as null.
            override fun newArray(size: Int): Array<`PopupItemExtraNetwork$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): PopupItemExtraNetwork {
            // The leading int is the id that write produced: either a new id followed by all
            // fields, or an id seen earlier with nothing after it.
            val id = parcel.readInt()
            // An id already in the collection means write sent a back-reference, so the stored
            // instance is returned and no fields are read.
            if (identityCollection.containsKey(id)) {
                // A slot that is only reserved belongs to an object whose fields are still being
                // read, so reading aborts with ParcelerRuntimeException.
                if (identityCollection.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get<PopupItemExtraNetwork>(id)
            } else {
                // Reserve an identity slot before reading fields so nested references resolve to this instance
                val realId = identityCollection.reserve()
                // Uses the no-argument constructor Kotlin provides because every constructor
                // parameter has a default, so all properties start null. They are vals with no
                // setters, which is why each one is then assigned by reflection.
                val popupItemExtraNetwork = PopupItemExtraNetwork()
                identityCollection.put(realId, popupItemExtraNetwork)
                // setField assigns by field name, so renaming a property in PopupItemExtraNetwork
                // without changing this string fails only at runtime; the same holds for every
                // name in read and write. readString returns null when a null string was written.
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "videoUrl",
                    parcel.readString() as String?
                )
                // Nullable Int fields use a marker int: write puts -1 for null, or 1 followed by
                // the value, and any negative marker here reads as null. Example: peopleCounter 42
                // arrives as 1, 42; a null peopleCounter arrives as a single -1.
                val peopleCounter: Int?
                val peopleCounterMarker = parcel.readInt()
                if (peopleCounterMarker < 0) {
                    peopleCounter = null
                } else {
                    peopleCounter = parcel.readInt()
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "peopleCounter",
                    peopleCounter
                )
                var reviews: List<ReviewItemNetwork>? = null
                // A negative size means the list was null and reviews stays null; a size of zero
                // gives an empty list, not null. Example: two reviews arrive as 2 followed by two
                // nested records.
                val reviewsSize = parcel.readInt()
                if (reviewsSize >= 0) {
                    reviews = mutableListOf<ReviewItemNetwork>()
                    for (i in 0 until reviewsSize) {
                        // Each element is read with the shared identityCollection so its ids
                        // resolve against the same table; the !! throws NullPointerException if
                        // the nested read returns null.
                        reviews.add(`ReviewItemNetwork$$Parcelable`.read(parcel, identityCollection)!!)
                    }
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "reviews",
                    reviews
                )
                var trialPrices: MutableList<Price>? = null
                // Uses the same size prefix as reviews, and each Price is read through
                // Price$$Parcelable with the shared identity table.
                val trialPricesSize = parcel.readInt()
                if (trialPricesSize >= 0) {
                    trialPrices = mutableListOf()
                    for (i in 0 until trialPricesSize) {
                        trialPrices.add(`Price$$Parcelable`.read(parcel, identityCollection))
                    }
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "trialPrices",
                    trialPrices
                )
                val loop: Int?
                val loopMarker = parcel.readInt()
                if (loopMarker < 0) {
                    loop = null
                } else {
                    loop = parcel.readInt()
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "loop",
                    loop
                )
                val sound: Int?
                val soundMarker = parcel.readInt()
                if (soundMarker < 0) {
                    sound = null
                } else {
                    sound = parcel.readInt()
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "sound",
                    sound
                )
                var flyFaces: MutableList<String?>? = null
                val flyFacesSize = parcel.readInt()
                if (flyFacesSize >= 0) {
                    flyFaces = mutableListOf()
                    for (i in 0 until flyFacesSize) {
                        // Elements may be null, because writeString accepts null and readString
                        // gives it back, so the list is built as String?.
                        flyFaces.add(parcel.readString() as String?)
                    }
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "flyFaces",
                    flyFaces
                )
                val tariffCounter: Int?
                val tariffCounterMarker = parcel.readInt()
                if (tariffCounterMarker < 0) {
                    tariffCounter = null
                } else {
                    tariffCounter = parcel.readInt()
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "tariffCounter",
                    tariffCounter
                )
                // videoId is read ninth even though it is the first constructor parameter; only
                // its position in write's output decides where it is read.
                val videoId: Int?
                val videoIdMarker = parcel.readInt()
                if (videoIdMarker < 0) {
                    videoId = null
                } else {
                    videoId = parcel.readInt()
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "videoId",
                    videoId
                )
                // title has no marker because the string encoding already covers null. Moving this
                // read without moving the matching write shifts every later value.
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "title",
                    parcel.readString() as String?
                )
                val countdownTimer: Int?
                val countdownTimerMarker = parcel.readInt()
                if (countdownTimerMarker < 0) {
                    countdownTimer = null
                } else {
                    countdownTimer = parcel.readInt()
                }
                InjectionUtil.setField(
                    PopupItemExtraNetwork::class.java,
                    popupItemExtraNetwork,
                    "countdownTimer",
                    countdownTimer
                )
                // Also registers the instance under the id read from the parcel, so a later
                // back-reference carrying that id in the same read resolves to this object.
                identityCollection.put(id, popupItemExtraNetwork)
                return popupItemExtraNetwork
            }
        }

        @JvmStatic
        fun write(
            popupItemExtraNetwork: PopupItemExtraNetwork, parcel: Parcel, flags: Int,
            identityCollection: IdentityCollection
        ) {
            // getKey returns -1 when this instance has not yet been written with this collection;
            // any other value is the id it was given earlier.
            val key = identityCollection.getKey(popupItemExtraNetwork)
            if (key != -1) {
                // A repeat instance is sent as its id alone; read then finds that id in its
                // collection and returns the stored object.
                parcel.writeInt(key)
            } else {
                // put registers the instance and returns its new id before any field is written,
                // so a later getKey on the same instance in this collection finds it.
                parcel.writeInt(identityCollection.put(popupItemExtraNetwork))
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "videoUrl"
                    ) as String?
                )
                // Each getField call is a separate reflective read. A null value writes -1 alone;
                // otherwise 1 is written as a presence marker and then the unboxed value, as read
                // expects.
                if (InjectionUtil.getField(
                        Integer::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "peopleCounter"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Integer::class.java,
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "peopleCounter"
                        ).toInt()
                    )
                }
                // A null list writes -1; otherwise the size goes first and then each element in
                // list order, so read can rebuild a list of the same length.
                if (InjectionUtil.getField(
                        InjectionUtil.GenericType<List<ReviewItemNetwork>>(),
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "reviews"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(
                        InjectionUtil.getField(
                            InjectionUtil.GenericType<List<ReviewItemNetwork>>(),
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "reviews"
                        ).size
                    )
                    for (reviewItemNetwork in InjectionUtil.getField(
                        InjectionUtil.GenericType<List<ReviewItemNetwork>>(),
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "reviews"
                    )) {
                        // Passes the same flags and identityCollection on, so nested reviews share
                        // one id table with this object.
                        `ReviewItemNetwork$$Parcelable`.write(
                            reviewItemNetwork,
                            parcel,
                            flags,
                            identityCollection
                        )
                    }
                }
                if (InjectionUtil.getField(
                        InjectionUtil.GenericType<List<Price>>(),
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "trialPrices"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(
                        InjectionUtil.getField(
                            InjectionUtil.GenericType<List<Price>>(),
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "trialPrices"
                        ).size
                    )
                    for (price in InjectionUtil.getField(
                        InjectionUtil.GenericType<List<Price>>(),
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "trialPrices"
                    )) {
                        `Price$$Parcelable`.write(price, parcel, flags, identityCollection)
                    }
                }
                if (InjectionUtil.getField(
                        Integer::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "loop"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Integer::class.java,
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "loop"
                        ).toInt()
                    )
                }
                if (InjectionUtil.getField(
                        Integer::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "sound"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Integer::class.java,
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "sound"
                        ).toInt()
                    )
                }
                if (InjectionUtil.getField(
                        InjectionUtil.GenericType<List<String>>(),
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "flyFaces"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(
                        InjectionUtil.getField(
                            InjectionUtil.GenericType<List<String>>(),
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "flyFaces"
                        ).size
                    )
                    for (string in InjectionUtil.getField(
                        InjectionUtil.GenericType<List<String>>(),
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "flyFaces"
                    )) {
                        // Each string goes out raw and may be null; for example, a list a, null
                        // goes out as 2, then "a", then a null string.
                        parcel.writeString(string as String?)
                    }
                }
                if (InjectionUtil.getField(
                        Integer::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "tariffCounter"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Integer::class.java,
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "tariffCounter"
                        ).toInt()
                    )
                }
                if (InjectionUtil.getField(
                        Integer::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "videoId"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Integer::class.java,
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "videoId"
                        ).toInt()
                    )
                }
                // Written as a plain string with no marker, to match the single readString for
                // title in read.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "title"
                    ) as String?
                )
                // countdownTimer is the last value and read also ends with it; any new field must
                // be added at the same point in both methods.
                if (InjectionUtil.getField(
                        Integer::class.java,
                        PopupItemExtraNetwork::class.java,
                        popupItemExtraNetwork,
                        "countdownTimer"
                    ) == null
                ) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(
                        InjectionUtil.getField(
                            Integer::class.java,
                            PopupItemExtraNetwork::class.java,
                            popupItemExtraNetwork,
                            "countdownTimer"
                        ).toInt()
                    )
                }
            }
        }
    }
}
