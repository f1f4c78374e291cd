/*
 * Lists the chat screen's states as one sealed hierarchy, so a when over ChatState can be
 * exhaustive. Open and read-only states carry messagesData with a change timestamp, plus an info
 * message or a subscription button with its UIEvent; closed states carry a details card, a
 * message, or payment and rewarded-video flags. Several closed states keep their details in a
 * lateinit field behind a protected no-argument constructor, with hand-written equals, hashCode
 * and toString that act like a data class over that field. ClosedChatDetailsData and
 * OnlySuggestSendDetailsData do not override equals, so states holding them compare by the
 * identity of those objects.
 */
package com.bratevan.net.presentation.main.chat.composables

import com.bratevan.net.presentation.main.chat.UIEvent

/**
 * Состояние экрана чата.
 */
sealed class ChatState {

    /**
     * Stateless singleton, so every reference is the same instance and equality is trivial.
     */
    object Initialization : ChatState()

    /**
     * Диалог полностью доступен.
     * [changeMessagesTimestamp] - время последнего изменения сообщений.
     */
    data class FullAccess(
        val changeMessagesTimestamp: Long,
        val messagesData: MessagesData,
    ) : ChatState()

    /**
     * Переписка доступна только для чтения, [infoMessage] - поясняющее сообщение.
     */
    data class ReadOnly(
        val changeMessagesTimestamp: Long,
        val messagesData: MessagesData,
        val infoMessage: String,
    ) : ChatState()

    /**
     * Переписка только для чтения с кнопкой покупки подписки.
     */
    data class ReadOnlyWithBuySubscription(
        val changeMessagesTimestamp: Long,
        val messagesData: MessagesData,
        val buttonVisible: Boolean,
        val buttonAction: UIEvent,
    ) : ChatState()

    /**
     * Закрытый диалог.
     */
    data class ClosedDefault(val details: ClosedChatDetailsData) : ChatState()

    /**
     * требуется подтверждение e-mail
     */
    class ClosedNeedEmailVerification protected constructor() : ChatState() {
        /**
         * Must be assigned before equals, hashCode or toString read it; the public constructor
         * below does so right after delegating.
         */
        private lateinit var details: ClosedChatDetailsData

        /**
         * Delegates to the protected no-argument constructor, then stores details, so instances
         * built here always have the field set.
         */
        constructor(details: ClosedChatDetailsData) : this() {
            this.details = details
        }

        /**
         * Equal only to another ClosedNeedEmailVerification holding the same details instance,
         * since ClosedChatDetailsData uses identity equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedNeedEmailVerification) return false
            return details == other.details
        }

        /**
         * Matches equals by hashing only details, which yields that object's identity hash.
         */
        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String = "ClosedNeedEmailVerification(details=$details)"
    }

    /**
     * требуется фото
     */
    class ClosedFilterNeedPhoto protected constructor() : ChatState() {
        private lateinit var details: ClosedChatDetailsData

        /**
         * Same rule as ClosedNeedEmailVerification: equality and hash depend on details alone.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedFilterNeedPhoto) return false
            return details == other.details
        }

        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String = "ClosedFilterNeedPhoto(details=$details)"
    }


    /**
     * Лимит исчерпан
     */
    class ClosedLimitReached protected constructor() : ChatState() {
        private lateinit var details: ClosedChatDetailsData

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedLimitReached) return false
            return details == other.details
        }

        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String = "ClosedLimitReached(details=$details)"
    }

    class ClosedFilterAbilitySendGift protected constructor() : ChatState() {
        private lateinit var details: ClosedChatDetailsData

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedFilterAbilitySendGift) return false
            return details == other.details
        }

        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String = "ClosedFilterAbilitySendGift(details=$details)"
    }

    /**
     * pickupLines is a star-projected Pair, so readers see its elements as Any?, and the whole
     * pair may be null.
     */
    class OnlySuggestSendDetailsData(val message: String, val pickupLines: Pair<*, *>?)

    data class ClosedAvailalbeOnlySuggestSend(val details: OnlySuggestSendDetailsData) : ChatState()

    /**
     * Data class over a String, so two instances with equal messages are equal.
     */
    data class ClosedRequiredSubscription(val message: String) : ChatState()

    //подписка или монеты
    data class ClosedRequiredSubscriptionOrCoins(val needAbonementOrCoinsUiData: NeedAbonementOrCoinsUiData) : ChatState()

    //подписка или реклама
    class ClosedRequiredSubscriptionOrRewarded protected constructor() : ChatState() {
        /**
         * Readable from outside, but assigned only inside the class, by the secondary constructor.
         */
        lateinit var message: String
            private set
        /**
         * These defaults are overwritten by the secondary constructor; being private, the flags
         * surface only through equals, hashCode and toString.
         */
        private var availableRewardedVideo: Boolean = false
        private var watchRewardedVideoButtonActive: Boolean = false
        private var watchRewardedVideoButtonLoading: Boolean = false

        /**
         * Delegating first lets the protected constructor run the field initializers; the body
         * then assigns all four values.
         */
        constructor(
            message: String,
            availableRewardedVideo: Boolean,
            watchRewardedVideoButtonActive: Boolean,
            watchRewardedVideoButtonLoading: Boolean,
        ) : this() {
            this.message = message
            this.availableRewardedVideo = availableRewardedVideo
            this.watchRewardedVideoButtonActive = watchRewardedVideoButtonActive
            this.watchRewardedVideoButtonLoading = watchRewardedVideoButtonLoading
        }

        /**
         * Compares the four fields in declaration order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedRequiredSubscriptionOrRewarded) return false
            if (message != other.message) return false
            if (availableRewardedVideo != other.availableRewardedVideo) return false
            if (watchRewardedVideoButtonActive != other.watchRewardedVideoButtonActive) return false
            return watchRewardedVideoButtonLoading == other.watchRewardedVideoButtonLoading
        }

        /**
         * Folds the fields with 31 in order: ((h(message)*31 + h(available))*31 + h(active))*31 +
         * h(loading); on the JVM a Boolean hashes to 1231 if true and 1237 if false, and Int
         * overflow wraps.
         */
        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + availableRewardedVideo.hashCode()
            result = 31 * result + watchRewardedVideoButtonActive.hashCode()
            result = 31 * result + watchRewardedVideoButtonLoading.hashCode()
            return result
        }

        override fun toString(): String =
            "ClosedRequiredSubscriptionOrRewarded(message=$message, availableRewardedVideo=$availableRewardedVideo" +
                ", watchRewardedVideoButtonActive=$watchRewardedVideoButtonActive" +
                ", watchRewardedVideoButtonLoading=$watchRewardedVideoButtonLoading)"
    }

    /**
     * Not a data class, so it has identity equality and the states holding it compare by which
     * instance they hold; isLoading may be omitted and defaults to false.
     */
    class ClosedChatDetailsData(
        val isLoading: Boolean = false,
        val iconResId: Int,
        val titleResId: Int,
        val message: String,
        val buttonTitleResId: Int?,
        val action: UIEvent,
    )

    class ClosedBlocked protected constructor() : ChatState() {
        private lateinit var details: ClosedChatDetailsData

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedBlocked) return false
            return details == other.details
        }

        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String = "ClosedBlocked(details=$details)"
    }

    class ClosedFilter protected constructor() : ChatState() {
        private lateinit var details: ClosedChatDetailsData

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedFilter) return false
            return details == other.details
        }

        override fun hashCode(): Int = details.hashCode()

        override fun toString(): String = "ClosedFilter(details=$details)"
    }
}
