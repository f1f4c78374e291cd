/*
 * Turns a ProfileStore into screen data for a profile screen, driven by an Android lifecycle.
 * Events passed to dispatch go through a shared flow and are mapped to store intents. They reach
 * the store only while the lifecycle is started, and an Init event carrying the constructor's
 * initial data goes first each time that binding starts. Each store state with a handled status is
 * rebuilt into a fresh UIData and written to the state flow. The status decides whether the screen
 * gets a placeholder name and main photo or the full profile, and store labels are forwarded to
 * labels only between resume and pause.
 */
package belrevia.feature.profile.impl.presentation.profile.binder

import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.core.utils.domain.models.profile.OnlineStatus
import belrevia.feature.profile.R
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.feature.profile.api.domain.models.GetProfileStatus
import belrevia.feature.profile.api.domain.profile_store.ProfileStore
import belrevia.feature.profile.api.domain.profile_store.models.Polls
import belrevia.feature.profile.impl.presentation.profile.UIData
import belrevia.feature.profile.impl.presentation.profile.blocks.ChipGroup
import belrevia.feature.profile.impl.presentation.profile.blocks.GiftBlockItem
import belrevia.feature.profile.impl.presentation.profile.blocks.GroupType
import belrevia.feature.profile.impl.presentation.profile.blocks.VerificationType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import belrevia.core.utils.presentation.models.LikeStatus as PresentationLikeStatus

/**
 * All binding is set up in init, so the lifecycle passed in decides when the store is fed and
 * observed. The constructor's initialData gives the toolbar title for every placeholder state.
 */
class ProfileBinder(
    private val initialData: ProfileStore.State.InitialData,
    private val store: ProfileStore,
    private val lifecycle: Lifecycle,
    private val resources: Resources,
    private val dispatchersProvider: DispatchersProvider,
) {

    /**
     * Holds UI events until the START_STOP binding collects them. It has no replay, so an event
     * dispatched while nothing collects it is lost. With one extra buffer slot, a second event
     * sent before the first is taken can be refused by tryEmit.
     */
    private val intents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    /**
     * Starts as a default UIData and is replaced by whole new objects from the store binding. As a
     * StateFlow it keeps only the latest value and does not re-emit a value equal to the current
     * one.
     */
    val state: MutableStateFlow<UIData> = MutableStateFlow(UIData())

    /**
     * Relay for store labels. It has no replay, so a label emitted while nothing collects it is
     * not delivered later.
     */
    private val mutableLabels = MutableSharedFlow<ProfileStore.Label>(extraBufferCapacity = 1)
    /**
     * Read-only view of the relay, for observers of one-off store labels.
     */
    val labels: SharedFlow<ProfileStore.Label> = mutableLabels

    init {
        // Both bindings below share this one Essenty lifecycle, converted from the Android one.
        val essentyLifecycle = lifecycle.asEssentyLifecycle()
        // START_STOP starts this binder when the lifecycle reaches started and stops it at
        // stopped, so intents and state updates flow only while the screen is started. Work runs
        // on the main dispatcher from dispatchersProvider.
        bind(essentyLifecycle, BinderLifecycleMode.START_STOP, dispatchersProvider.main) {
            // onStart runs again on every new collection, so each restart of the lifecycle sends
            // Init with the constructor's initial data once more. Events for which eventToIntent
            // returns null never reach the store.
            intents.onStart { emit(Event.Init(initialData)) }.mapNotNull(eventToIntent) bindTo store
            // Maps each store state to UIData. The three non-success statuses build the same
            // placeholder in which only status differs. Name and photo come from
            // storeState.initialData and the toolbar title from the constructor's initialData.
            // Statuses that no branch matches fall into the empty else branch at the end and leave
            // the previous UIData in place.
            store.states bindTo { storeState ->
                when (val status = storeState.status) {
                    is ProfileStore.State.Status.Loading -> {
                        // Placeholder while loading: toolbar controls are hidden, and photoList
                        // holds just the main photo when one is known, otherwise it is empty.
                        val loadingData = UIData(
                            status = UIData.Status.Loading,
                            userId = storeState.profile?.userId,
                            titleToolbar = initialData.name.orEmpty(),
                            toolbarControlVisible = false,
                            name = storeState.initialData?.let { data ->
                                buildString {
                                    // The name is written only when it is known, so an age without
                                    // a name still gives an empty string. Example: name Anna with
                                    // age 25 gives "Anna, 25", and with no age just "Anna".
                                    data.name?.let {
                                        append(it)
                                        val age = data.age
                                        if (age != null) {
                                            // age is printed through toInt(), so only its
                                            // whole-number part appears.
                                            append(", ${age.toInt()}")
                                        }
                                    }
                                }
                            } ?: "",
                            photoList = storeState.initialData?.mainPhotoUrl?.let { listOf(it) } ?: emptyList(),
                        )
                        // Replaces the whole screen state, so no field from an earlier Success
                        // state carries over.
                        state.value = loadingData
                    }
                    // NetworkError is matched by equality rather than by type and carries no
                    // message into the UI status.
                    ProfileStore.State.Status.NetworkError -> {
                        val loadingData = UIData(
                            status = UIData.Status.NetworkError,
                            userId = storeState.profile?.userId,
                            titleToolbar = initialData.name.orEmpty(),
                            toolbarControlVisible = false,
                            name = storeState.initialData?.let { data ->
                                buildString {
                                    data.name?.let {
                                        append(it)
                                        val age = data.age
                                        if (age != null) {
                                            append(", ${age.toInt()}")
                                        }
                                    }
                                }
                            } ?: "",
                            photoList = storeState.initialData?.mainPhotoUrl?.let { listOf(it) } ?: emptyList(),
                        )
                        state.value = loadingData
                    }
                    is ProfileStore.State.Status.ServiceError -> {
                        // ServiceError passes its message through to the UI status. Everything
                        // else matches the loading placeholder.
                        val loadingData = UIData(
                            status = UIData.Status.ServiceError(message = status.message),
                            userId = storeState.profile?.userId,
                            titleToolbar = initialData.name.orEmpty(),
                            toolbarControlVisible = false,
                            name = storeState.initialData?.let { data ->
                                buildString {
                                    data.name?.let {
                                        append(it)
                                        val age = data.age
                                        if (age != null) {
                                            append(", ${age.toInt()}")
                                        }
                                    }
                                }
                            } ?: "",
                            photoList = storeState.initialData?.mainPhotoUrl?.let { listOf(it) } ?: emptyList(),
                        )
                        state.value = loadingData
                    }
                    is ProfileStore.State.Status.Success -> {
                        // A Success store status can still hold a refusal result. Only
                        // GetProfileStatus.Success builds the full profile, and any other result
                        // goes to the fallback branch below.
                        when (status.getProfileStatus) {
                            is GetProfileStatus.Success -> {
                                // Precondition: the store must hold a profile whenever the result
                                // is GetProfileStatus.Success. Otherwise this throws a
                                // NullPointerException inside the binding.
                                val profile = storeState.profile!!
                                // Built entirely from the loaded profile and the store state, so
                                // fields not set here keep UIData's defaults. Gift ids are
                                // positions in alreadyExistsGifts, so they shift if that list's
                                // order changes. Polls keep only Polls.Item entries. Each one
                                // becomes a group with a single chip under PropertyId.Unimportant,
                                // holding the answer and its match flag. The more button shows
                                // only while the polls status is Success.
                                state.value = UIData(
                                    status = UIData.Status.Success,
                                    userId = profile.userId,
                                    username = profile.username,
                                    titleToolbar = profile.name,
                                    gender = profile.gender,
                                    name = "${profile.name}, ${profile.age}",
                                    unreadMessagesCounter = storeState.unreadMessagesCounter,
                                    photoList = profile.photosData.photos?.map { it.url }
                                        ?: emptyList(),
                                    thumbUrl = profile.photosData.mainPhoto?.thumbUrl ?: "",
                                    isFavorite = profile.isFavorite,
                                    contextMenuVisible = storeState.contextMenuVisible,
                                    confirmBlockUserTitle = if (storeState.confirmBlockUserVisible) resources.getString(
                                        if (profile.gender is Gender.Female) R.string.confirm_block_contact_warning_female
                                        else R.string.confirm_block_contact_warning_male, profile.name
                                    ) else null,
                                    toolbarControlVisible = true,
                                    isVerify = profile.verificationData.isFullyVerified,
                                    isHighlighted = profile.isHighlighted,
                                    likeStatus = when (profile.likeStatus) {
                                        // The when has no else branch, so every domain like status
                                        // must be mapped here for it to compile. Adding a new
                                        // domain value forces a new branch.
                                        LikeStatus.Like -> PresentationLikeStatus.Like
                                        LikeStatus.MatchLike -> PresentationLikeStatus.MatchLike
                                        LikeStatus.None -> PresentationLikeStatus.None
                                    },
                                    isOnline = profile.onlineStatus.status is OnlineStatus.Status.Online,
                                    onlineAgo = profile.onlineStatus.title,
                                    horoscopeIconResId = profile.properties.find { it.propertyId == PropertyId.ZodiacSign }?.value?.let(
                                        ::zodiacIconRes
                                    ),
                                    horoscopeTitle = profile.properties.find { it.propertyId == PropertyId.ZodiacSign }?.displayText ?: "",
                                    location = profile.locationData.city,
                                    distance = profile.locationData.distance,
                                    gifts = profile.giftsData.alreadyExistsGifts.mapIndexed { index, gift ->
                                        GiftBlockItem(
                                            id = index,
                                            giftUrl = gift.iconUrl,
                                            isPrivate = !gift.isPublic,
                                            isMale = gift.senderIsMale,
                                            photoUrl = if (gift.isPublic) gift.senderAvatarUrl ?: "" else "",
                                            // Public gifts show their sender, plus ", age" when it
                                            // is known. Non-public gifts show their title instead.
                                            title = when {
                                                // senderName is used as is. Example: sender Max aged
                                                // 30 gives "Max, 30", and with no age just "Max".
                                                gift.isPublic -> gift.senderName + (gift.senderAge?.let { ", $it" } ?: "")
                                                else -> gift.title
                                            },
                                            location = if (gift.isPublic) gift.senderLocationTitle ?: "" else ""
                                        )
                                    },
                                    verifications = buildList {
                                        // Badges are added in a fixed order: photo, email, social
                                        // network, phone. Each appears at most once and only when
                                        // its flag is set.
                                        if (profile.verificationData.byPhoto) {
                                            add(VerificationType.Photo)
                                        }
                                        if (profile.verificationData.byEmail) {
                                            add(VerificationType.Email)
                                        }
                                        if (profile.verificationData.bySocialNetwork) {
                                            // filterIsInstance keeps only the entries that are
                                            // SocialNetworks and drops any others from the list.
                                            add(
                                                VerificationType.SocialNetwork(
                                                    profile.verificationData.socialNetworkVerifiedList.filterIsInstance<SocialNetworks>()
                                                )
                                            )
                                        }
                                        if (profile.verificationData.byPhone) {
                                            add(VerificationType.Phone)
                                        }
                                    },
                                    aboutMeTitle = profile.aboutMeTitle,
                                    searchCriteria = buildList {
                                        // The search text goes first and only when non-empty. The
                                        // LookTarget property follows it if the profile has one.
                                        if (profile.searchCriteriaText.isNotEmpty()) {
                                            // This group's title comes from resources rather than
                                            // from the profile.
                                            add(
                                                GroupType.Text(
                                                    title = resources.getString(R.string.profile_about),
                                                    text = profile.searchCriteriaText
                                                )
                                            )
                                        }
                                        // A missing LookTarget property simply leaves it out.
                                        profile.properties.find { it.propertyId == PropertyId.LookTarget }
                                            ?.let {
                                                // The property is rendered with the store's units,
                                                // the same conversion the sections below use.
                                                add(
                                                    it.toGroupType(
                                                        resources,
                                                        storeState.units
                                                    )
                                                )
                                            }
                                    },
                                    personalProperties = UIData.personalDataProperties.mapNotNull {
                                        // Each section follows its UIData list of property ids.
                                        // The list order fixes the display order, and mapNotNull
                                        // skips ids the profile lacks. Example: if the list holds
                                        // three ids and the profile has two of them, the section
                                        // shows two groups. Every lookup scans the whole property
                                        // list.
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    roleAndSafety = UIData.roleProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    appearance = UIData.appearanceProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    countryAndReligion = UIData.religionProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    habits = UIData.habitProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    hobbies = UIData.hobbyProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    extra = UIData.transportProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    international = UIData.internationalProperties.mapNotNull {
                                        profile.properties.find { p -> p.propertyId == it }
                                            ?.toGroupType(resources, storeState.units)
                                    },
                                    polls = UIData.Polls(
                                        isLoading = storeState.pollsData.status is ProfileStore.State.PollsData.Status.Loading,
                                        items = storeState.pollsData.votedPolls.filterIsInstance<Polls.Item>().map { item: Polls.Item ->
                                            GroupType.Chips(
                                                ChipGroup(
                                                    propertyId = PropertyId.Unimportant,
                                                    title = item.question,
                                                    items = listOf(
                                                        ChipGroup.ChipData(
                                                            null,
                                                            title = item.answer,
                                                            isMatch = item.match,
                                                        ),
                                                    ),
                                                    isBlur = false,
                                                ),
                                            )
                                        },
                                        moreButtonVisible = storeState.pollsData.status is ProfileStore.State.PollsData.Status.Success,
                                        allReceived = storeState.pollsData.status is ProfileStore.State.PollsData.Status.AllReceived,
                                    ),
                                )
                            }
                            else -> {
                                // Known refusal results keep their server message. Any other
                                // result falls back to Loading. photoList is emptied and the toolbar
                                // controls are hidden whatever the initial photo was.
                                val errorData = UIData(
                                    status = when (val profileStatus = status.getProfileStatus) {
                                        is GetProfileStatus.UserIsIgnoring -> UIData.Status.UserIsIgnoring(
                                            message = profileStatus.message
                                        )
                                        is GetProfileStatus.UserIsInactive -> UIData.Status.UserIsInactive(
                                            message = profileStatus.message
                                        )
                                        is GetProfileStatus.UserNotFound -> UIData.Status.UserNotFound(
                                            message = profileStatus.message
                                        )
                                        is GetProfileStatus.YouHaveBeenIgnored -> UIData.Status.YouHaveBeenIgnored(
                                            message = profileStatus.message
                                        )
                                        else -> UIData.Status.Loading
                                    },
                                    userId = storeState.profile?.userId,
                                    titleToolbar = initialData.name.orEmpty(),
                                    gender = storeState.initialData?.gender,
                                    toolbarControlVisible = false,
                                    name = if (storeState.initialData != null) {
                                        // The name is gated on storeState.initialData but read
                                        // from the constructor's initialData. Example: a known
                                        // name Anna with no age gives "Anna", and a null
                                        // storeState.initialData gives an empty name whatever the
                                        // constructor holds.
                                        buildString {
                                            initialData.name?.let {
                                                append(it)
                                                val age = initialData.age
                                                if (age != null) {
                                                    append(", ${age.toInt()}")
                                                }
                                            }
                                        }
                                    } else {
                                        ""
                                    },
                                    photoList = emptyList(),
                                )
                                // Replaces any earlier full profile, so a refusal shown after a
                                // Success drops its photos and sections.
                                state.value = errorData
                            }
                        }
                    }
                    else -> { }
                }
            }
        }

        // RESUME_PAUSE limits label forwarding to the resumed span. Labels the store sends while
        // the screen is only started are not relayed here.
        bind(essentyLifecycle, BinderLifecycleMode.RESUME_PAUSE, dispatchersProvider.main) {
            // emit suspends while a collector exists and the single buffer slot is full. That
            // holds back further labels until the slot frees.
            store.labels bindTo { mutableLabels.emit(it) }
        }
    }

    /**
     * Entry point for UI events. It returns nothing, so an event lost because no collector is
     * active or the buffer is full gives the caller no sign.
     */
    internal fun dispatch(event: Event) {
        intents.tryEmit(event)
    }
}
