/*
 * Translates the chat status into the effects that set the chat's restriction. Read-only statuses
 * also insert an already loaded message portion. Full access emits nothing, so the caller's own
 * effects decide the state.
 */
package com.bratevan.net.features.main.chat

import com.bratevan.net.features.main.chat.attached.Effect
import com.bratevan.net.models.entities.main.chat.ChatStatus
import com.bratevan.net.models.entities.main.chat.Message

import io.reactivex.Observable

/**
 * Each status except full access emits Effect.Initialized with a matching restriction, which the
 * post-processor checks: only WithNoRestriction leads to the push-warning request.
 */
fun ChatStatus?.handleChatStatus(
    portion: List<Message>?,
    lastMessageId: Int?,
    availableNextPortion: Boolean?
): Observable<Effect> =
    when (this) {
        is ChatStatus.FullAccess -> Observable.empty()
        is ChatStatus.LimitReached -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedLimitReached(
                this.message
            )))
        is ChatStatus.NeedConfirmEmail -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedRequiredEmailVerification(
                this.message
            )))
        is ChatStatus.OnlyRead -> {
            // The restriction is emitted before the portion, so the reducer sets the read-only
            // mode and then fills in messages.
            val list = mutableListOf<Effect>()
            list.add(
                Effect.Initialized(
                    State.Restriction.ReadOnly(
                        this.message
                    )
                )
            )
            portion.let {
                if (it != null) {
                    // Only an explicit false counts as fully loaded; a null availableNextPortion
                    // is treated as more being available. A null lastMessageId marks this as the
                    // first portion requested.
                    val isLoadedAll: Boolean = availableNextPortion == false
                    val isNeedToSetFirstPortionFlag: Boolean = lastMessageId == null
                    list.add(Effect.InsertMessagesPortion(it, isLoadedAll, isNeedToSetFirstPortionFlag))
                }
            }
            // A null portion yields only the Initialized effect.
            Observable.fromIterable(list)
        }
        is ChatStatus.OnlyReadWithBuy -> {
            val list = mutableListOf<Effect>()
            list.add(Effect.Initialized(State.Restriction.ReadOnlyRequiredSubscription))
            portion.let {
                if (it != null) {
                    val isLoadedAll: Boolean = availableNextPortion == false
                    val isNeedToSetFirstPortionFlag: Boolean = lastMessageId == null
                    list.add(Effect.InsertMessagesPortion(it, isLoadedAll, isNeedToSetFirstPortionFlag))
                }
            }
            Observable.fromIterable(list)
        }
        is ChatStatus.OutsideSearchGenderFilter -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedFilter(
                this.message
            )))
        is ChatStatus.OutsideSearchPhotoFilter -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedFilterWithAddPhoto(
                this.message
            )))
        is ChatStatus.OutsideSearchFilterWithSendGift -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedWithAbilitySendGift(
                this.message
            )))
        is ChatStatus.RequiredSubscription -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedRequiredSubscription(
                this.message
            )))
        is ChatStatus.ChatForCoins -> Observable.just(Effect.Initialized(
            State.Restriction.ChatForCoins(
                this.message,
                this.hasEnoughCoins,
                this.price
            )
        ))
        is ChatStatus.SuggestSend -> Observable.just<Effect>(
            Effect.ChangeAllowSuggestPhrase(true),
            Effect.Initialized(
                State.Restriction.ClosedAvailalbeOnlySuggestSend(
                    this.message
                )
            )
        )
        is ChatStatus.YouAreBlocked -> Observable.just(Effect.Initialized(
            State.Restriction.ClosedBlocked(
                this.message
            )))
        is ChatStatus.Other -> Observable.just(Effect.Initialized(State.Restriction.Other(this.message.orEmpty())))
        // A missing status is handled like Other and gets an empty message.
        null -> Observable.just(Effect.Initialized(State.Restriction.Other("")))
    }
