// Stand-in backend (see BackendServer.kt): the dispatcher, one handler per service/task of
// /work/shared/api.md, each computing its answer from the request and BackendState. Shapes follow the
// app's Moshi adapters and Gson models (Shapes.kt); envelope keys alert_code/alert_title/alert_message/
// error_level sit next to the payload. Billing is unpaid: no purchase verifies unless a test registered it.
package belrevia.stub.backend

import belrevia.stub.backend.BackendState.Companion as C
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.concurrent.withLock

typealias Handler = (Req) -> Map<String, Any?>

class BackendApi(private val st: BackendState) {
    private val v = Shapes(st)

    private val routes: Map<String, Handler> = mapOf(
        // auth and registration
        "Member/Auth" to ::auth, "Member/SendAuthCodeBySMS" to ::sendSms, "Member/CheckAuthCodeBySMS" to ::checkSms,
        "Member/SendAuthCodeByEmail" to ::sendEmailCode, "Member/CheckAuthCodeByEmail" to ::checkEmailCode,
        "Member/RegisterParamsValidate" to ::validate, "Member/PreRegister" to ::preRegister,
        "Member/PreRegisterResend" to ::preRegisterResend, "Member/Register" to ::register,
        "Member/ExistInSocialNetwork" to ::existInSocial, "Member/AuthByUDID" to ::authByUdid,
        "Member/GetGoogleProfile" to ::googleProfile, "Member/GetTikTokProfile" to ::tiktokProfile,
        "SocialNetworks/VerifySocialNetwork" to ::verifySocial,
        // bootstrap, device, logging
        "Member/GetCommonAppConfig" to ::appConfig, "Member/SaveGuestMobileClientInfo" to ::guestInfo,
        "Member/SaveGuestDeviceHash" to ::guestInfo, "Member/CheckForUpdateAlert" to ::updateAlert,
        "Member/ConfirmAppUpdateAlert" to logged("custom_event"), "Member/SaveDebug" to logged("debug_log", "reason"),
        "Member/SaveGuestPushClick" to logged("offer_id"), "Member/ConfirmLongPolling" to ::confirmLongPoll,
        "MemberProfile/UpdateMobileClientInfo" to ::deviceInfo, "MemberProfile/SaveDeviceHash" to ::deviceInfo,
        "MemberProfile/UpdateMobileBSSID" to ::deviceInfo, "MemberProfile/SaveDeepClick" to logged("a_m"),
        "MemberProfile/SavePushClick" to logged("push_id"), "MemberProfile/SendTestPush" to ::testPush,
        "MemberProfile/SaveReviewFeedback" to logged("review_alert_id", "status", "rating"),
        "User/SendAppReviewEventInstantly" to ::reviewEvent, "User/GetCommonAdConfig" to ::adConfig,
        // my profile, settings, account
        "MemberProfile/GetMyProfile" to { r -> obj("user" to v.user(r.member, r.origin)) },
        "MemberProfile/GetCounters" to { r -> obj("counters" to st.counters(r.member)) },
        "MemberProfile/SaveExtParams" to ::saveExtParams, "MemberProfile/SaveSettings" to ::saveSettings,
        "MemberProfile/GetMySettings" to ::mySettings, "MemberProfile/SendVerificationEmail" to ::sendVerificationEmail,
        "MemberProfile/SaveVerificationEmail" to ::saveVerificationEmail, "MemberProfile/PrepareProfileOff" to ::prepareOff,
        "MemberProfile/MakeProfileOff" to ::makeOff, "MemberProfile/ChangeEmail" to ::changeEmail,
        "MemberProfile/ChangePassword" to ::changePassword, "MemberProfile/LogOut" to ::logOut,
        "MemberProfile/GetCarSelectList" to { _ -> obj("manufacturers" to v.cars()) },
        "MemberProfile/SaveCarModel" to ::saveCar, "MemberProfile/MakeBold" to ::makeBold,
        "MemberProfile/MakeInvisible" to ::makeInvisible, "MemberInternational/SaveParams" to ::saveIntName,
        "MemberInternational/SaveLanguagesAgree" to ::saveLanguages, "User/TranslateIntName" to ::translateName,
        // photos
        "MemberPhotos/AddPhoto" to ::addPhoto, "MemberPhotos/AddUrlPhoto" to ::addPhoto,
        "MemberPhotos/GetListAvatars" to { r -> obj("avatars" to st.photosOf(r.member.id).map { v.photo(it, r.origin) }) },
        "MemberPhotos/SetAvatar" to ::setAvatar, "MemberPhotos/DeletePhoto" to ::deletePhoto, "MemberPhotos/UpdateOrder" to ::photoOrder,
        // other members
        "User/GetProfile" to ::profile, "User/SwitchContactStatus" to ::switchContact, "User/GetOnlineStatus" to ::onlineStatus,
        "User/GetCountUnreadMessagesByMember" to ::unreadBy, "User/GetCommonInterests" to ::commonInterests,
        "SimilarMembers/GetSimilarMembers" to ::similar,
        // search and geo
        "Search/SaveSearchParams" to ::saveSearch, "Search/GetSearchResult" to { r -> search(r, false) },
        "Search/GetSearchResultByDistance" to { r -> search(r, true) }, "Search/GetGeoRegionsList" to ::geoRegions,
        "Geo/GetGeoRegionsList" to ::geoRegions, "Geo/Autocomplete" to ::autocomplete, "Geo/UpdateCoordinates" to ::coordinates,
        // game and likes
        "LikeOrNot/GetVoteProfileRandom" to ::voteRandom, "LikeOrNot/GetVoteProfile" to ::voteProfile,
        "LikeOrNot/SaveBackClick" to logged(), "LikeOrNot/GetVoteProfileBack" to ::voteBack, "LikeOrNot/SetLike" to ::setLike,
        "LikeOrNot/DeleteLike" to ::deleteLike, "LikeOrNot/GetLikesList" to ::likesList, "LikeOrNot/MarkLikesAsViewed" to ::likesViewed,
        // chat
        "Contacts/GetListContacts" to ::contacts, "Messages/GetMessages" to ::getMessages, "Messages/SendMessage" to ::sendMessage,
        "Messages/MarkMessagesAsRead" to ::markRead, "Messages/MarkAllMessagesAsRead" to ::markAllRead,
        "Messages/DeleteMessage" to { r -> editMessage(r, true) }, "Messages/EditMessage" to { r -> editMessage(r, false) },
        "Messages/StartTypingMessage" to { r -> typing(r, "start_typing") }, "Messages/StopTypingMessage" to { r -> typing(r, "stop_typing") },
        "Messages/GetHintSuggested" to ::hint, "MessagesImages/SetReceivingStatus" to ::receivingStatus,
        "Messages/GetRandomWelcomeMessage" to ::randomWelcome, "Messages/SaveWelcomeMessage" to ::saveWelcome,
        // guests and gifts
        "MyGuests/GetListGuests" to ::guests, "MyGuests/MarkVisitsAsViewed" to ::visitsViewed,
        "Gifts/GetGiftPrices" to { r -> obj("gifts" to C.GIFTS.map { v.giftType(it, r.origin) }) },
        "Gifts/ReceivedGifts" to { r -> giftList(r, true) }, "Gifts/SentGifts" to { r -> giftList(r, false) },
        "Gifts/MarkGiftsAsViewed" to ::giftsViewed, "Gifts/SendGift" to ::sendGift,
        // coins
        "MemberSpendCoins/PayLikesGame" to ::payLikesGame, "MemberSpendCoins/PayPerSpin" to { r -> spin(r, true) },
        "MemberSpendCoins/PayLikeBack" to ::payLikeBack, "MemberSpendCoins/PayLikesList" to ::payLikesList,
        "MemberSpendCoins/PayBounce" to ::payBounce, "MemberSpendCoins/PayChat" to ::payChat,
        "MemberGetCoins/GetAvailableFreePayways" to ::freePayways, "MemberGetCoins/StartRewardedVideo" to ::startVideo,
        "MemberGetCoins/EndRewardedVideo" to ::endVideo, "MemberGetCoins/SaveDailyRewards" to ::dailyReward,
        "MemberGetCoins/RunSpinner" to { r -> spin(r, false) }, "MemberGetCoins/RunGameSlots" to ::slots,
        "Coupon/CouponActivate" to ::coupon,
        // payments and subscriptions
        "MemberPayments/GetBalancePrices" to { r -> prices(r, C.COIN_PLANS) }, "MemberPayments/GetAbonementPrices" to { r -> prices(r, C.ABONEMENT_PLANS) },
        "MemberPayments/CreateTransaction" to ::createTxn, "MemberPayments/ConfirmTransactionAndroid" to ::confirmTxn,
        "MemberPayments/GetCurrentSubscriptionAndroid" to ::currentSubscription,
        "MemberPayments/CancelCurrentSubscriptionAndroid" to ::cancelSubscription, "MemberPayments/GetServicePrices" to ::servicePrices,
        "Bounce/GetPlans" to { _ -> obj("bounce_plans" to C.BOUNCE_PLANS.map(v::bouncePlan)) },
        "Bounce/GetSubscription" to ::bounceSubscription, "Bounce/CancelSubscription" to ::bounceCancel,
        // popups, verification, support
        "Popups/GetPopup" to ::getPopup, "Popups/PopupDelivered" to ::popupDelivered,
        "PhoneVerify/GetCountryCodes" to { r -> obj("country_phone_codes" to v.countryCodes(r.origin)) },
        "PhoneVerify/SendCode" to ::phoneSendCode, "PhoneVerify/CheckCode" to ::phoneCheckCode,
        "EmailVerify/SendCode" to ::emailSendCode, "EmailVerify/CheckCode" to ::emailCheckCode,
        "User/PrepareMsgToSupport" to ::prepareSupport, "User/SendMsgToSupport" to ::sendSupport,
        "User/SendMessageToSupport" to ::sendSupport, "User/SendAppReviewMessage" to ::sendSupport,
        "User/GetComplaintTypes" to { _ -> obj("complaint_types" to C.COMPLAINTS.map { obj("id" to it.first, "title" to it.second) }) },
        "User/SendComplaint" to ::complaint,
        // polls
        "Polls/GetPollsList" to ::pollsList, "Polls/GetPoll" to ::getPoll, "Polls/SaveAnswer" to ::saveAnswer,
        "Polls/DeletePollAnswer" to ::deletePollAnswer, "Polls/GetMemberVotedPolls" to ::memberVotedPolls,
        "Polls/GetPollMatches" to ::pollMatches,
    )

    /** Answers one RPC: the handler's payload with `alert_code=success`, or the error envelope. */
    fun call(service: String, task: String, r: Req): Map<String, Any?> = st.lock.withLock {
        r.me = st.byToken(r.s("token"))?.also { it.lastSeen = System.currentTimeMillis(); it.today() }
        val h = routes["$service/$task"]
        try {
            if (h == null) throw ApiError("unknown_task", "Unknown service/task: $service/$task", "system")
            val out = h(r)
            if ("alert_code" in out) out else obj("alert_code" to "success") + out
        } catch (e: ApiError) {
            val dup = if (service == "EmailVerify") obj("status" to e.code, "message" to e.message) else emptyMap()
            obj("alert_code" to e.code, "alert_title" to if (e.code == "undefined_member") "Session" else "Error",
                "alert_message" to e.message, "error_level" to e.level) + dup + e.extra
        }
    }

    /** The chat media GETs: (content type, bytes), or null when the token may not see the message. */
    fun media(service: String, task: String, r: Req): Pair<String, ByteArray>? = st.lock.withLock {
        val me = st.byToken(r.s("token")) ?: return null
        val m = st.messages.firstOrNull { it.id == r.i("id") && (it.from == me.id || it.to == me.id) && it.status != "delete" } ?: return null
        if (task == "GetChatVoice") return if (m.type == "voice_media" && m.bytes != null) "audio/mp4" to m.bytes else null
        if (m.type != "image_media") return null
        val blocked = m.to == me.id && (me.id to m.from) in st.imagesBlocked
        if (blocked || r.s("blur") == "1" || m.bytes == null) "image/png" to BackendServer.png("blur${m.id}", 32, 32)
        else (if (m.bytes.size > 1 && m.bytes[1] == 'P'.code.toByte()) "image/png" else "image/jpeg") to m.bytes
    }

    private fun ok(vararg p: Pair<String, Any?>) = obj(*p)
    private fun logged(vararg keys: String): Handler = { r ->
        st.log += "${r.p["service"]}/${r.p["task"]} member=${r.me?.id} " + keys.joinToString(" ") { "$it=${r.p[it]}" }
        ok()
    }
    private fun now() = System.currentTimeMillis()
    private fun other(r: Req, key: String): Member = st.members[r.i(key)]?.takeIf { it.status == "active" }
        ?: throw ApiError("user_not_found", "This member was not found")
    private fun spend(m: Member, coins: Int, what: String) {
        if (m.balance < coins) throw ApiError("not_enough_coins", "You need $coins coins for $what, you have ${m.balance}",
            extra = obj("balance" to m.balance, "service_cost" to coins))
        m.balance -= coins
        st.log += "coins member=${m.id} -$coins $what"
    }
    private fun page(r: Req, def: Int = 20) = r.i("page", 1).coerceAtLeast(1) to r.i("item_per_page", def).coerceIn(1, 100)
    private fun <T> paged(list: List<T>, r: Req, def: Int = 20): Pair<List<T>, Boolean> {
        val (p, n) = page(r, def)
        return list.drop((p - 1) * n).take(n) to (list.size > p * n)
    }

    // ---------------------------------------------------------------- auth and registration

    private fun session(m: Member, r: Req): Map<String, Any?> {
        if (m.status == "off" && r.i("agree_on") == 1) m.status = "active"
        when (m.status) {
            "off" -> throw ApiError("member_is_off", "This profile is switched off")
            "ban" -> throw ApiError("member_is_ban", "This profile is blocked by the moderators")
        }
        r.s("client_udid")?.let { m.device["client_udid"] = it }
        r.me = m
        return ok("token" to st.login(m), "user" to v.user(m, r.origin))
    }

    private fun auth(r: Req): Map<String, Any?> {
        val hash = r.s("secure_auth_hash")
        val m = if (hash != null) st.members.values.firstOrNull { it.device["login_hash"] == hash }
        else {
            val login = r.s("login")?.lowercase()
            val cand = if (login != null) st.members.values.firstOrNull { it.username.lowercase() == login || it.email?.lowercase() == login }
            else st.members.values.firstOrNull { it.phoneCc == dial(r.s("country_code")) && it.phone == digits(r.s("phone_number")) }
            cand?.takeIf { it.password == r.s("password") }
        }
        return session(m ?: throw ApiError("invalid_credentials", "Wrong login or password"), r)
    }

    private fun digits(s: String?) = s?.filter { it.isDigit() }?.takeIf { it.isNotEmpty() }
    private fun phoneKey(r: Req) = "${dial(r.s("country_code"))}:${digits(r.s("number") ?: r.s("phone_number"))}"

    /** The dialling code of a country code as the app sends it: ISO ("DE", from GetCountryCodes) or digits ("+49", "49"). */
    private fun dial(code: String?) = code?.trimStart('+')?.let { c -> C.COUNTRIES.firstOrNull { it[0].equals(c, true) }?.get(2) ?: c }

    private fun deliver(to: String, code: Code) {
        st.log += "code to $to: ${code.code}"
        println("stub-backend: code for $to is ${code.code}")
    }

    private fun sendSms(r: Req): Map<String, Any?> {
        val cc = dial(r.need("country_code"))!!
        val number = digits(r.s("number")) ?: throw ApiError("phone_format_error", "Enter a phone number")
        if (number.length !in 6..15) throw ApiError("phone_format_error", "The phone number is not valid")
        deliver("+$cc$number", st.newCode("sms:$cc:$number"))
        val known = st.members.values.any { it.phoneCc == cc && it.phone == number }
        return ok("country_code" to r.s("country_code"), "ccode" to cc, "phone_number" to number, "verify_code_length" to 4,
            "need_agree" to if (known) 0 else 1, "agree_on" to 0, "agree_title" to "")
    }

    private fun checkSms(r: Req): Map<String, Any?> {
        val key = phoneKey(r)
        st.checkCode("sms:$key", r.s("code"))
        val (cc, number) = key.split(':')
        val m = st.members.values.firstOrNull { it.phoneCc == cc && it.phone == number }
            ?: throw ApiError("invalid_credentials", "No profile uses this number")
        m.phoneVerified = 1
        return session(m, r)
    }

    private fun sendEmailCode(r: Req): Map<String, Any?> {
        val email = validEmail(r.s("email"))
        deliver(email, st.newCode("email:$email"))
        return ok("email" to email, "verify_code_length" to 4, "need_agree" to 0, "agree_title" to "")
    }

    private fun checkEmailCode(r: Req): Map<String, Any?> {
        val email = r.need("email").lowercase()
        st.checkCode("email:$email", r.s("code"))
        val m = st.members.values.firstOrNull { it.email == email } ?: throw ApiError("invalid_credentials", "No profile uses this email")
        m.emailVerified = 1
        return session(m, r)
    }

    private fun validEmail(e: String?): String {
        val email = e?.trim()?.lowercase() ?: throw ApiError("invalid_email", "Enter an email")
        if (email.length > 64) throw ApiError("email_so_long", "The email is too long")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[a-z]{2,}").matches(email)) throw ApiError("invalid_email", "The email is not valid")
        return email
    }

    /** Field errors of a sign-up form; empty when it is valid. */
    private fun formErrors(f: Map<String, String>): Map<String, String> {
        val e = LinkedHashMap<String, String>()
        f["name"]?.let { if (it.isBlank() || it.length > 40) e["name"] = "Enter a name of 1 to 40 letters" }
        f["gender"]?.let { if (it != "1" && it != "2") e["gender"] = "Choose a gender" }
        f["dob"]?.let { d ->
            val dob = runCatching { LocalDate.parse(d) }.getOrNull()
            if (dob == null) e["dob"] = "Enter the date of birth"
            else if (java.time.Period.between(dob, LocalDate.now()).years < 18) e["dob"] = "You must be 18 or older"
        }
        f["password"]?.let { if (it.length < 6) e["password"] = "The password needs at least 6 characters" }
        f["email"]?.let { if (runCatching { validEmail(it) }.isFailure) e["email"] = "The email is not valid" }
        return e
    }

    private fun validate(r: Req) = ok(*r.sub("validate_params").map { (k, value) ->
        val err = formErrors(mapOf(k to value))[k]
        k to obj("status" to if (err == null) "ok" else "error", "description" to (err ?: ""))
    }.toTypedArray())

    private fun preRegister(r: Req): Map<String, Any?> {
        val f = r.p.filterKeys { it !in COMMON }.toMutableMap()
        listOf("name", "gender", "dob").forEach { if (f[it] == null) f[it] = "" }
        formErrors(f - "email").entries.firstOrNull()?.let { throw ApiError("validate_error", it.value, extra = obj("field" to it.key)) }
        val phone = f["register_type"] == "phone"
        if (phone) {
            val number = digits(f["number"]) ?: ""
            if (number.length !in 6..15) throw ApiError("phone_format_error", "The phone number is not valid")
            if (st.members.values.any { it.phone == number && it.phoneCc == dial(f["country_code"]) })
                throw ApiError("phone_already_exists", "This number is already registered")
        } else {
            val email = validEmail(f["email"])
            if (st.members.values.any { it.email == email }) throw ApiError("email_already_exists", "This email is already registered")
        }
        val hash = UUID.randomUUID().toString()
        val reg = PendingReg(hash, f, st.newCode("reg:$hash"))
        st.pending[hash] = reg
        deliver(if (phone) "+${dial(f["country_code"])}${f["number"]}" else f["email"]!!, reg.code)
        return regAnswer(reg)
    }

    private fun regAnswer(reg: PendingReg) = ok("register_hash" to reg.hash, "email" to (reg.fields["email"] ?: ""),
        "resend_interval" to 60, "verify_code_length" to reg.code.code.length, "country_code" to (reg.fields["country_code"] ?: ""),
        "phone_number" to (reg.fields["number"] ?: ""), "ccode" to (reg.fields["country_code"]?.let { dial(it) } ?: ""))

    private fun preRegisterResend(r: Req): Map<String, Any?> {
        val reg = st.pending[r.need("register_hash")] ?: throw ApiError("code_is_expired", "Start the registration again")
        reg.code = st.newCode("reg:${reg.hash}")
        deliver(reg.fields["email"] ?: "+${dial(reg.fields["country_code"])}${reg.fields["number"]}", reg.code)
        return regAnswer(reg) + ok("resend_status" to "sent")
    }

    private fun register(r: Req): Map<String, Any?> {
        val hash = r.s("register_hash")
        val f: Map<String, String> = if (hash != null) {
            val reg = st.pending[hash] ?: throw ApiError("code_is_expired", "Start the registration again")
            st.checkCode("reg:$hash", r.s("verification_code") ?: r.s("code"))
            st.pending.remove(hash)
            reg.fields
        } else {
            val f = r.p.filterKeys { it !in COMMON }.toMutableMap()
            listOf("name", "gender", "dob").forEach { if (f[it].isNullOrEmpty()) f[it] = "" }
            formErrors(f).entries.firstOrNull()?.let { throw ApiError("validate_error", it.value, extra = obj("field" to it.key)) }
            f["email"]?.let { e -> if (st.members.values.any { it.email == validEmail(e) }) throw ApiError("email_already_exists", "This email is already registered") }
            f
        }
        val base = (f["email"]?.substringBefore('@') ?: f["name"]!!).lowercase().filter { it.isLetterOrDigit() }.ifEmpty { "member" }
        var username = base
        while (st.members.values.any { it.username == username }) username = base + st.nextId()
        val gender = f["gender"]!!.toInt()
        val m = st.newMember(username, f["name"]!!.trim(), gender, f["look_gender"]?.toIntOrNull() ?: (3 - gender),
            LocalDate.parse(f["dob"]), f["password"] ?: UUID.randomUUID().toString())
        m.email = f["email"]?.lowercase()
        if (f["register_type"] == "phone") { m.phoneCc = dial(f["country_code"]); m.phone = digits(f["number"]); m.phoneVerified = 1 }
        else if (hash != null) m.emailVerified = 1
        if (f["social_network_name"] != null && f["social_network_id"] != null) m.social = "${f["social_network_name"]}:${f["social_network_id"]}"
        return session(m, r)
    }

    private fun existInSocial(r: Req): Map<String, Any?> {
        val key = "${r.need("social_network_name")}:${r.s("social_network_id")}"
        val email = r.s("social_network_email")?.lowercase()
        val m = st.members.values.firstOrNull { it.social == key && r.s("social_network_id") != null }
            ?: st.members.values.firstOrNull { email != null && it.email == email }?.also { it.social = key }
            ?: throw ApiError("social_network_user_not_found", "No profile is linked to this account")
        return session(m, r)
    }

    /** A network's page verifies the profile when it is the page of the account the member signed in with there. */
    private fun verifySocial(r: Req): Map<String, Any?> {
        val me = r.member
        val network = r.need("social_network")
        val id = me.social?.takeIf { it.startsWith("$network:") }?.substringAfter(':')
        if (id == null || r.need("url").trimEnd('/').substringAfterLast('/') != id)
            throw ApiError("social_network_user_not_found", "No account of this network is linked to your profile: sign in with it first")
        if (network !in me.socialVerified) me.socialVerified += network
        return ok()
    }

    private fun authByUdid(r: Req): Map<String, Any?> {
        val m = st.members[r.i("member_id")]?.takeIf { it.device["client_udid"] != null && it.device["client_udid"] == r.s("client_udid") }
            ?: throw ApiError("invalid_credentials", "Sign in again")
        return session(m, r)
    }

    private fun googleProfile(r: Req): Map<String, Any?> {
        val id = Integer.toUnsignedString(r.need("code").hashCode())
        return ok("google_email" to "g$id@gmail.example", "google_id" to id, "google_first_name" to "Google user",
            "google_picture" to "${r.origin}/static/social/g$id.png", "google_gender" to "", "google_birthday" to "")
    }

    private fun tiktokProfile(r: Req): Map<String, Any?> {
        val id = Integer.toUnsignedString((r.need("code") + r.s("public_key")).hashCode())
        val pic = "${r.origin}/static/social/t$id.png"
        return ok("user_id" to id, "name" to "TikTok user", "avatar_url" to pic, "tiktok_id" to id, "tiktok_name" to "TikTok user", "tiktok_avatar" to pic)
    }

    // ---------------------------------------------------------------- bootstrap, device, logging

    private fun guestDevice(r: Req) = st.guests.getOrPut(r.s("client_udid") ?: "unknown") { linkedMapOf("config_id" to UUID.randomUUID().toString()) }

    private fun appConfig(r: Req): Map<String, Any?> {
        val ages = { obj("age" to listOf(obj("status" to "enable", "start" to 18, "end" to 99))) }
        val method = { obj("gender" to obj("1" to obj("look_gender" to obj("1" to ages(), "2" to ages())), "2" to obj("look_gender" to obj("1" to ages(), "2" to ages())))) }
        return ok("config_id" to guestDevice(r)["config_id"], "country_code" to if (r.s("apilang") == "de") "DE" else "IL",
            "available_verify_methods" to obj("email" to method(), "sms" to method()))
    }

    private fun guestInfo(r: Req): Map<String, Any?> {
        guestDevice(r).putAll(r.p.filterKeys { it !in COMMON })
        return ok()
    }

    private fun deviceInfo(r: Req): Map<String, Any?> {
        r.member.device.putAll(r.p.filterKeys { it !in COMMON })
        return ok()
    }

    private fun updateAlert(r: Req): Map<String, Any?> {
        fun build(version: String?) = (version?.split('.')?.mapNotNull { it.toIntOrNull() } ?: emptyList())
            .takeIf { it.isNotEmpty() }?.let { (it + listOf(0, 0, 0)).let { v -> v[0] * 1_000_000 + v[1] * 1000 + v[2] } }
        val client = build(r.s("client_build_version")) ?: return ok("need_update" to false, "skip_button" to false, "show_interval" to 86_400)
        val forced = client < (build(st.minVersion) ?: 0)
        val old = forced || client < (build(st.recommendedVersion) ?: 0)
        return ok("need_update" to old, "skip_button" to (old && !forced), "show_interval" to 86_400)
    }

    private fun confirmLongPoll(r: Req): Map<String, Any?> {
        if (!st.confirmEvent(r.member.id, r.need("id").toLong())) throw ApiError("no_result", "No such notification")
        return ok()
    }

    private fun reviewEvent(r: Req): Map<String, Any?> {
        val m = r.member
        st.log += "review event member=${m.id} ${r.s("trigger_event")}"
        if (st.log.count { it.startsWith("review event member=${m.id} ") } == 3)
            st.push(m.id, "show_review_alert", m.id, obj("review_type" to 1, "show_later_btn" to 1))
        return ok()
    }

    /** Ads for a member without a subscription: the spots of the search, likes, guests and contacts lists get the provider's native ad and the promo tiles of what the member can still get. */
    private fun adConfig(r: Req): Map<String, Any?> {
        val me = r.member
        if (me.paid) return ok("next_update_time" to 0)
        val promos = listOfNotNull("abonement", "bold".takeIf { !me.bold }, "incognito".takeIf { !me.invisible }, "bounce".takeIf { me.bounce == null },
            "spinner".takeIf { !me.freeSpinUsed }, "daily_rewards".takeIf { me.dailyClaimed != LocalDate.now() },
            "upload_photo".takeIf { st.photosOf(me.id).isEmpty() }, "phone_verification".takeIf { me.phoneVerified == 0 }, "polls")
        val color = { r0: Int, g: Int, b: Int -> obj("r" to r0, "g" to g, "b" to b) }
        val items = promos.mapIndexed { i, t -> obj("banner_id" to i + 1, "target" to t, "title" to PROMO_TITLES[t], "title_search" to PROMO_TITLES[t],
            "description" to "Open ${PROMO_TITLES[t]}", "btn_text" to "Open", "probability" to 10, "background_colors" to listOf(color(90, 40, 160), color(200, 60, 120)),
            "button_text_color" to color(255, 255, 255), "button_background_colors" to listOf(color(30, 150, 90))) } +
            obj("banner_id" to 100, "banner_type" to "native", "type" to "native", "provider" to "google", "code" to "native-1", "probability" to 10)
        val group = obj("settings" to obj("status" to "enabled", "display_type" to "frequency", "display_type_value" to 3, "display_start_position" to 1), "list" to items)
        // the provider's native ad only: the game's commercial break, and the break on the way from search to a profile
        val game = obj("settings" to group["settings"], "list" to listOf(items.last()))
        return ok("next_update_time" to 0, "search_list" to group, "liked_me_list" to group, "guest_list" to group, "contact_list" to group,
            "like_or_not" to game, "transition_from_search" to game)
    }

    // ---------------------------------------------------------------- my profile

    private fun saveExtParams(r: Req): Map<String, Any?> {
        val m = r.member
        val keys = r.p.keys.filter { it !in COMMON && it != "member_id" }.map { it.substringBefore('[') }.distinct()
        for (k in keys) {
            val vals = r.arr(k).filter { it.isNotEmpty() && it != "0" }
            when (k) {
                "name" -> vals.firstOrNull()?.let { if (formErrors(mapOf("name" to it)).isEmpty()) m.name = it else throw ApiError("validate_error", "Enter a name of 1 to 40 letters") }
                "dob" -> vals.firstOrNull()?.let { d -> formErrors(mapOf("dob" to d))["dob"]?.let { throw ApiError("validate_error", it) }; m.dob = LocalDate.parse(d) }
                "gender" -> vals.firstOrNull()?.toIntOrNull()?.takeIf { it in 1..2 }?.let { m.gender = it }
                "look_gender" -> vals.firstOrNull()?.toIntOrNull()?.takeIf { it in 1..2 }?.let { m.lookGender = it }
                "height" -> m.height = vals.firstOrNull()?.toIntOrNull()
                "weight" -> m.weight = vals.firstOrNull()?.toIntOrNull()
                "about_yourself", "about" -> m.about = r.arr(k).firstOrNull() ?: ""
                "name_international" -> m.nameInternational = vals.firstOrNull() ?: ""
                "geo_city" -> vals.firstOrNull()?.toIntOrNull()?.let { id -> C.GEO.firstOrNull { it.id == id && it.type == "city" }?.let { m.cityId = id } }
                "geo_look" -> m.search["geo_look"] = vals.firstOrNull()?.toIntOrNull() ?: 0
                "gay_look_target" -> { m.gayLookTarget.clear(); m.gayLookTarget += vals }
                else -> {
                    val prop = C.PROPS.firstOrNull { it.id == k }
                    val ok = if (prop == null) vals else vals.filter { x -> x.toIntOrNull() in 1..prop.items.size }.take(prop.max)
                    if (ok.isEmpty()) m.ext.remove(k) else m.ext[k] = ok
                }
            }
        }
        return ok("user" to v.user(m, r.origin))
    }

    private fun saveSettings(r: Req): Map<String, Any?> {
        val m = r.member
        for ((k, value) in r.p.filterKeys { it !in COMMON }) {
            if (k == "app_default_search_cols" && value != "2" && value != "3") throw ApiError("validate_error", "Choose 2 or 3 columns")
            if (C.CHOICES[k]?.none { it.first == value } == true) throw ApiError("validate_error", "Choose one of the offered values")
            m.settings[k] = value
        }
        return ok()
    }

    private fun mySettings(r: Req): Map<String, Any?> {
        val m = r.member
        fun sw(id: String, title: String) = obj("name" to id, "title" to title, "type" to "switch", "value" to (m.settings[id] ?: "0"), "checked" to (m.settings[id]?.toIntOrNull() ?: 0))
        // a single-choice setting: one row per value, the member's value checked
        fun choices(id: String) = C.CHOICES.getValue(id).map { (value, title) ->
            obj("name" to id, "title" to title, "type" to "checkbox", "value" to value, "checked" to if (m.settings[id] == value) 1 else 0) }
        return ok("settings" to listOf(
            obj("block_id" to "push_notification_settings", "block_title" to "Push notifications", "block_settings" to listOf(
                sw("mobile_app_notification", "New messages"), sw("mobile_app_notification_who_liked_me", "Who liked me"))),
            obj("block_id" to "lp_notification_settings", "block_title" to "In-app notifications", "block_settings" to listOf(
                sw("lp_notification_message", "New messages"), sw("lp_notification_like", "Likes"),
                sw("lp_notification_visit", "Guests"), sw("lp_notification_gift", "Gifts"))),
            obj("block_id" to "email_notification_settings", "block_title" to "Email notifications", "block_settings" to listOf(sw("email_notification", "News by email"))),
            obj("block_id" to "profile_look_filter", "block_title" to "Message filter", "block_settings" to listOf(
                sw("look_filter_photo", "Only from members with a photo"), sw("look_filter_age", "Only from members of my search age"))),
            obj("block_id" to "email_settings", "block_title" to "Email", "block_settings" to listOf(
                obj("name" to "email", "title" to "Email", "type" to "text", "value" to (m.email ?: ""), "checked" to m.emailVerified))),
            obj("block_id" to "app_default_screen", "block_title" to "Start screen", "block_settings" to choices("app_default_screen")),
            obj("block_id" to "units", "block_title" to "Units", "block_settings" to choices("units"))))
    }

    private fun sendVerificationEmail(r: Req): Map<String, Any?> {
        val m = r.member
        val email = if (r.s("type") == "new" || m.email == null) validEmail(r.s("email") ?: m.email) else m.email!!
        val hash = UUID.randomUUID().toString()
        m.device["email_hash"] = hash
        m.device["email_pending"] = email
        st.log += "verification link to $email: hash=$hash"
        println("stub-backend: verification link to $email: hash=$hash")
        return ok("email" to email)
    }

    private fun saveVerificationEmail(r: Req): Map<String, Any?> {
        val m = st.members.values.firstOrNull { it.device["email_hash"] == r.need("hash") } ?: throw ApiError("wrong_code", "The link is not valid")
        m.email = m.device.remove("email_pending") ?: m.email
        m.device.remove("email_hash")
        m.emailVerified = 1
        st.popups += Popup(st.nextId().toLong(), m.id, "email_verified")
        return ok()
    }

    private fun prepareOff(r: Req): Map<String, Any?> {
        val m = r.member
        val unread = st.counters(m)["new_messages_total"]
        return ok("alert_code" to "are_you_sure", "alert_message" to "Switch off your profile? You have $unread unread messages and ${m.balance} coins.")
    }

    private fun makeOff(r: Req): Map<String, Any?> {
        val m = r.member
        m.status = "off"
        st.tokens.values.removeAll { it == m.id }
        return ok()
    }

    private fun changeEmail(r: Req): Map<String, Any?> {
        val m = r.member
        val email = validEmail(r.s("email"))
        if (st.members.values.any { it.email == email && it.id != m.id }) throw ApiError("email_exists", "This email is already used")
        m.email = email
        m.emailVerified = 0
        return ok("user" to v.user(m, r.origin))
    }

    private fun changePassword(r: Req): Map<String, Any?> {
        val m = r.member
        val pw = r.s("password") ?: ""
        formErrors(mapOf("password" to pw))["password"]?.let { throw ApiError("validate_error", it) }
        m.password = pw
        return ok()
    }

    /** The device's push token gets a test push, which its app shows even while open (test_rnd_string). */
    private fun testPush(r: Req): Map<String, Any?> {
        val me = r.member
        val token = r.need("device_hash")
        st.sendPush(token, mapOf("push_id" to st.nextId().toString(), "push_type" to "demo", "member_id" to me.id.toString(),
            "title" to "Test notification", "body" to "${me.name}, notifications reach this device",
            "test_rnd_string" to UUID.randomUUID().toString().replace("-", "")))
        st.log += "MemberProfile/SendTestPush member=${me.id} device_hash=$token"
        return ok()
    }

    private fun logOut(r: Req): Map<String, Any?> {
        r.member
        st.tokens.remove(r.s("token"))
        return ok()
    }

    private fun saveCar(r: Req): Map<String, Any?> {
        val m = r.member
        val model = r.i("model_id", r.i("car_model_id"))
        if (v.carModel(model) == null) throw ApiError("validate_error", "Unknown car model")
        m.device["car_model"] = model.toString()
        return ok("user" to v.user(m, r.origin))
    }

    private fun makeBold(r: Req): Map<String, Any?> {
        val m = r.member
        val (id, coins, days) = C.BOLD_COST.firstOrNull { it.first == r.i("service_id", r.i("set", 1)) } ?: C.BOLD_COST[0]
        spend(m, coins, "bold")
        m.boldTill = maxOf(m.boldTill, now()) + days * 86_400_000L
        m.boldEver = true
        st.log += "bold member=${m.id} plan=$id"
        return ok("alert_message" to "Your profile is highlighted for $days ${if (days == 1) "day" else "days"}", "balance" to m.balance, "user" to v.user(m, r.origin))
    }

    private fun makeInvisible(r: Req): Map<String, Any?> {
        val m = r.member
        val (_, coins, days) = C.INVISIBLE_COST.firstOrNull { it.first == r.i("service_id", r.i("set", 1)) } ?: C.INVISIBLE_COST[0]
        spend(m, coins, "invisibility")
        m.invisibleTill = maxOf(m.invisibleTill, now()) + days * 86_400_000L
        return ok("alert_message" to "Incognito is on for $days ${if (days == 1) "day" else "days"}", "balance" to m.balance, "user" to v.user(m, r.origin))
    }

    private fun saveIntName(r: Req): Map<String, Any?> {
        val name = r.need("name_international").trim()
        if (!name.all { it.code < 128 }) throw ApiError("validate_error", "Use Latin letters")
        r.member.nameInternational = name
        return ok()
    }

    private fun saveLanguages(r: Req): Map<String, Any?> {
        val m = r.member
        m.languagesAgree.clear()
        m.languagesAgree += r.p.filterKeys { it !in COMMON && it != "from_popup" }.values.filter { it.isNotEmpty() && it != "0" }
        return ok()
    }

    private fun translateName(r: Req): Map<String, Any?> {
        val m = r.member
        // the name the member set already, else the name in Latin letters
        return ok("name_lang" to m.nameInternational.ifEmpty { m.name.map { TRANSLIT[it.lowercaseChar()]?.let { t -> if (it.isUpperCase()) t.replaceFirstChar(Char::uppercase) else t } ?: it.toString() }.joinToString("") },
            "target_lang" to "eng")
    }

    // ---------------------------------------------------------------- photos

    private fun addPhoto(r: Req): Map<String, Any?> {
        val m = r.member
        val bytes = r.files["photo"] ?: r.files.values.firstOrNull()
        if (bytes == null && r.s("upload_url") == null) throw ApiError("validate_error", "No photo was sent")
        if (bytes != null && runCatching { javax.imageio.ImageIO.read(bytes.inputStream()) }.getOrNull() == null)
            throw ApiError("validate_error", "The file is not an image")
        if (st.photosOf(m.id).size >= 20) throw ApiError("validate_error", "You can have up to 20 photos")
        val p = st.addPhoto(m, bytes, approve = 0, avatar = r.s("social_network_name") != null)
        p.approve = 1 // moderation passes at once; the owner hears of it on the long poll
        st.push(m.id, "photo_accepted", m.id, obj("photo_id" to p.id), obj("picture_url" to v.photoUrl(p, r.origin, "250x250"),
            "text" to "Your photo was approved", "action" to obj("type" to "photo_accepted", "member" to v.lpMember(m))))
        val ph = v.photo(p, r.origin)
        return ok("photo" to ph["photo"], "photo_id" to p.id, "thumb_120x180" to ph["thumb_120x180"], "thumb_250x250" to ph["thumb_250x250"],
            "thumb_500x500" to ph["thumb_500x500"], "upload_id" to (r.s("upload_id") ?: p.id.toString()), "user" to v.user(m, r.origin))
    }

    private fun setAvatar(r: Req): Map<String, Any?> {
        val m = r.member
        val list = st.photosOf(m.id).toMutableList()
        val p = list.firstOrNull { it.id == r.i("avatar_id") } ?: throw ApiError("no_result", "No such photo")
        list.remove(p); list.add(0, p)
        list.forEachIndexed { i, x -> x.order = i + 1 }
        return ok("avatar" to v.photo(p, r.origin), "user" to v.user(m, r.origin))
    }

    private fun deletePhoto(r: Req): Map<String, Any?> {
        val m = r.member
        if (!st.photos.removeIf { it.id == r.i("photo_id") && it.memberId == m.id }) throw ApiError("no_result", "No such photo")
        st.photosOf(m.id).forEachIndexed { i, x -> x.order = i + 1 }
        return ok("user" to v.user(m, r.origin))
    }

    private fun photoOrder(r: Req): Map<String, Any?> {
        val m = r.member
        val ids = r.arr("photo_order").mapNotNull { it.toIntOrNull() }
        val mine = st.photosOf(m.id)
        if (ids.toSet() != mine.map { it.id }.toSet()) throw ApiError("validate_error", "The order must list each of your photos once")
        ids.forEachIndexed { i, id -> mine.first { it.id == id }.order = i + 1 }
        return ok()
    }

    // ---------------------------------------------------------------- other members

    private fun profile(r: Req): Map<String, Any?> {
        val me = r.member
        val t = (r.s("user_name")?.let { n -> st.members.values.firstOrNull { it.username == n } } ?: st.members[r.i("user_id")])
            ?: throw ApiError("user_not_found", "This member was not found")
        if (t.status != "active") throw ApiError("user_is_inactive", "This profile is switched off")
        if (t.id != me.id) {
            if (st.blocks(t.id, me.id)) throw ApiError("you_have_been_ignored", "${t.name} has limited contact with you")
            if (st.blocks(me.id, t.id)) throw ApiError("user_is_ignoring", "You have blocked ${t.name}")
            if (!me.invisible) {
                val visit = st.visits.firstOrNull { it.visitor == me.id && it.target == t.id }
                if (visit == null) st.visits += Visit(me.id, t.id, now()) else { visit.time = now(); visit.viewed = false }
                st.push(t.id, "visit", me.id, obj("member_id" to me.id), v.inApp(me, r.origin, "visit", "${me.name} viewed your profile"))
                // a visitor speaks a language t neither speaks natively nor agreed to: t is offered to chat in other languages
                val lang = v.nativeLanguage(me)?.let { C.LANGUAGES[it] }
                if (lang != null && v.nativeLanguage(t) != v.nativeLanguage(me) && lang !in t.languagesAgree &&
                    st.popups.none { it.memberId == t.id && it.type == "suggest_other_lang_match" && !it.delivered })
                    st.popups += Popup(st.nextId().toLong(), t.id, "suggest_other_lang_match")
            }
        }
        return ok("user" to v.profile(t, me, r.origin, r.s("profile_output_type") ?: "full"))
    }

    private fun switchContact(r: Req): Map<String, Any?> {
        val me = r.member
        val t = st.members.values.firstOrNull { it.username == r.need("username") } ?: throw ApiError("user_not_found", "This member was not found")
        val add = r.s("action") != "remove"
        val set = when (r.s("change_type")) {
            "ignore" -> st.ignored
            "favorite" -> st.favorites
            "delete" -> st.deletedDialogs
            else -> throw ApiError("validate_error", "Unknown change_type")
        }
        if (add) set += me.id to t.id else set -= me.id to t.id
        if (r.s("change_type") == "delete" && add) st.messages.filter { it.to == me.id && it.from == t.id }.forEach { it.viewed = 1 }
        return ok("favorite_status" to if ((me.id to t.id) in st.favorites) 1 else 0)
    }

    private fun onlineStatus(r: Req): Map<String, Any?> {
        r.member
        val t = other(r, "user_id")
        return ok("online" to v.online(t), "online_ago" to v.onlineAgo(t))
    }

    private fun unreadBy(r: Req): Map<String, Any?> {
        val me = r.member
        return ok("unread_messages" to st.messages.count { it.to == me.id && it.from == r.i("user_id") && it.viewed == 0 && it.status != "delete" })
    }

    private fun commonInterests(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "member_id")
        val prop = C.PROPS.first { it.id == "interests" }
        val common = (me.ext["interests"] ?: emptyList()).intersect((t.ext["interests"] ?: emptyList()).toSet())
        val names = common.mapNotNull { it.toIntOrNull()?.let { i -> prop.items.getOrNull(i - 1) } }
        if (names.isEmpty()) throw ApiError("no_common_interests", "You have no interests in common", "inf")
        // the app reads a row of emojis and a line of text
        return ok("common_interests" to names, "emojis" to names.joinToString(" ") { INTEREST_EMOJIS[prop.items.indexOf(it)] },
            "message" to "You both like ${names.joinToString(", ")}")
    }

    private fun similar(r: Req): Map<String, Any?> {
        val me = r.member
        val t = st.members.values.firstOrNull { it.username == r.need("username") } ?: throw ApiError("user_not_found", "This member was not found")
        val list = visible(me).filter { it.id != t.id && it.gender == t.gender }
            .sortedBy { Math.abs(it.age - t.age) + if (it.cityId == t.cityId) 0 else 5 }.take(r.i("limit", 10))
        return ok("similar_members" to list.map { v.card(it, me, r.origin) })
    }

    // ---------------------------------------------------------------- search and geo

    /** Active members other than me whom I may see: not blocked either way, not invisible, not support. */
    private fun visible(me: Member) = st.members.values.filter {
        it.id != me.id && it.status == "active" && it.role == "member" && !it.invisible && !st.blocks(me.id, it.id) && !st.blocks(it.id, me.id)
    }

    private fun saveSearch(r: Req): Map<String, Any?> {
        val m = r.member
        val from = r.i("age_from"); val to = r.i("age_to")
        if (from != 0 && to != 0 && from > to) throw ApiError("validate_error", "The age range is not valid")
        for (k in listOf("age_from", "age_to", "look_online", "look_photo", "look_near_me", "radius", "education", "no_children"))
            m.search[k] = r.i(k, m.search[k] ?: 0)
        m.search["geo_look"] = r.i("geo_select", m.search["geo_look"] ?: 0)
        r.i("look_gender").takeIf { it in 1..2 }?.let { m.lookGender = it }
        r.arr("gay_look_target").let { if (it.isNotEmpty()) { m.gayLookTarget.clear(); m.gayLookTarget += it } }
        return ok("search_params" to v.searchParams(m))
    }

    private fun inGeo(m: Member, geo: Int): Boolean {
        if (geo == 0) return true
        var g = C.GEO.firstOrNull { it.id == m.cityId }
        while (g != null) { if (g.id == geo) return true; g = C.GEO.firstOrNull { it.id == g!!.parent } }
        return false
    }

    private fun filtered(r: Req, me: Member): List<Member> {
        val look = r.i("look_gender", me.lookGender)
        val from = r.i("age_from").takeIf { it > 0 } ?: 18
        val to = r.i("age_to").takeIf { it > 0 } ?: 99
        return visible(me).filter { m ->
            (look !in 1..2 || m.gender == look) && m.age in from..to && inGeo(m, r.i("geo_select")) &&
                when (r.i("look_online")) { 1 -> m.online; 2 -> now() - m.lastSeen < 86_400_000; else -> true } &&
                (r.i("look_photo") == 0 || st.photosOf(m.id).isNotEmpty()) &&
                (r.i("education") == 0 || m.ext["education"]?.contains("3") == true) &&
                (r.i("no_children") == 0 || m.ext["children"]?.contains("1") == true)
        }
    }

    private fun search(r: Req, byDistance: Boolean): Map<String, Any?> {
        val me = r.member
        var list = filtered(r, me)
        if (byDistance) {
            val radius = r.i("radius")
            list = list.filter { radius <= 0 || v.km(me, it) <= radius }.sortedBy { v.km(me, it) }
        } else list = list.sortedWith(compareByDescending<Member> { it.bold }.thenByDescending { it.online }.thenByDescending { it.lastSeen })
        val n = 20
        val page = r.i("portion", 1).coerceAtLeast(1)
        val items = list.drop((page - 1) * n).take(n)
        if (items.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "Nobody matches your search. Try wider filters.", "members" to emptyList<Any>(), "next_page" to false)
        val cards = items.map { v.card(it, me, r.origin) }
        return ok("members" to cards, "users" to cards, "next_page" to (list.size > page * n))
    }

    private fun geoItem(g: Geo, selected: Int = 0) = obj("id" to g.id, "title" to g.title, "type" to g.type,
        "title_selected" to v.geoPath(g.id), "title_tag" to v.geoPath(g.id), "order" to C.GEO.indexOf(g), "quick_select" to if (g.id == selected) 1 else 0)

    private fun geoAnswer(list: List<Geo>, selected: Int = 0): Map<String, Any?> {
        if (list.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "Nothing found")
        fun of(t: String) = list.filter { it.type == t }.map { geoItem(it, selected) }
        return ok("countries" to of("country"), "regions" to of("region"), "cities" to of("city"), "geo_list" to list.map { geoItem(it, selected) })
    }

    private fun geoRegions(r: Req): Map<String, Any?> {
        val parent = r.i("geo_id", r.i("country_id"))
        val q = r.s("search")?.lowercase()
        val kids = C.GEO.filter { it.parent == parent && (q == null || it.title.lowercase().startsWith(q)) }
        val wide = if (r.s("geo_mode") == "wide") kids.flatMap { k -> listOf(k) + C.GEO.filter { it.parent == k.id } } else kids
        return geoAnswer(wide.take(r.i("count", 100)), r.i("geo_selected"))
    }

    private fun autocomplete(r: Req): Map<String, Any?> {
        val q = (r.s("search") ?: r.s("name") ?: "").lowercase()
        val types = if (r.s("geo_mode") == "target") setOf("country", "region", "city") else setOf("city")
        return geoAnswer(C.GEO.filter { it.type in types && q.isNotEmpty() && it.title.lowercase().contains(q) }.take(r.i("limit", r.i("count", 10))))
    }

    private fun coordinates(r: Req): Map<String, Any?> {
        val m = r.member
        if (r.s("status") == "allowed" || r.s("status") == null) {
            val lat = r.s("latitude")?.toDoubleOrNull() ?: r.s("lat")?.toDoubleOrNull()
            val lng = r.s("longitude")?.toDoubleOrNull() ?: r.s("lng")?.toDoubleOrNull()
            if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) throw ApiError("validate_error", "Coordinates are not valid")
            m.lat = lat; m.lng = lng
            C.GEO.filter { it.type == "city" }.minByOrNull { v.km(lat, lng, it.lat, it.lng) }?.let { if (v.km(lat, lng, it.lat, it.lng) < 50) m.cityId = it.id }
        } else { m.lat = null; m.lng = null }
        return ok()
    }

    // ---------------------------------------------------------------- game and likes

    private fun voteRandom(r: Req): Map<String, Any?> {
        val me = r.member
        val skip = (r.s("rest_member_id") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
        val list = filtered(r, me).filter { m -> m.id !in skip && st.votes.none { it.from == me.id && it.to == m.id } && st.photosOf(m.id).isNotEmpty() }
            .sortedByDescending { m -> st.likes(m.id, me.id) }.take(10)
        if (list.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "You have seen everyone for now", "members" to emptyList<Any>())
        return ok("members" to list.map { v.gameMember(it, me, r.origin) })
    }

    private fun voteProfile(r: Req): Map<String, Any?> {
        r.member
        val t = other(r, "member_id")
        return ok("user" to obj("photos" to st.photosOf(t.id).map { v.photo(it, r.origin) }))
    }

    private fun unlockLikes(m: Member) = obj("need_abonement" to !m.paid, "pay_coins" to C.PRICE_LIKES_GAME)

    private fun voteBack(r: Req): Map<String, Any?> {
        val me = r.member
        if (me.paid) return ok("service_name" to "free_service", "unlock_ways" to obj("need_abonement" to false, "pay_coins" to 0))
        return ok("service_name" to "paid_service", "unlock_ways" to obj("need_abonement" to true, "pay_coins" to C.PRICE_LIKE_BACK))
    }

    private fun likeAnswer(me: Member, match: Boolean) = ok("match" to if (match) 1 else 0, "service_name" to if (me.paid) "free_service" else "likes",
        "unlock_ways" to unlockLikes(me), "likes_extra_count" to me.extraLikes, "member_balance" to me.balance)

    private fun setLike(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "recipient_id")
        if (t.id == me.id) throw ApiError("validate_error", "You can't like yourself")
        if (st.blocks(t.id, me.id)) throw ApiError("you_have_been_ignored", "${t.name} has limited contact with you")
        val like = r.i("like_result", 1) == 1
        st.votes.removeIf { it.from == me.id && it.to == t.id }
        if (like && !me.paid) {
            if (me.likesToday >= C.FREE_LIKES_PER_DAY && me.extraLikes == 0)
                return likeAnswer(me, false) + ok("alert_code" to "paid_service", "alert_title" to "Out of likes",
                    "alert_message" to "You have used your ${C.FREE_LIKES_PER_DAY} free likes for today", "service_name" to "paid_service",
                    "likes_extra_count" to C.EXTRA_LIKES) // the likes that pay_coins buy
            if (me.likesToday >= C.FREE_LIKES_PER_DAY) me.extraLikes-- else { me.likesToday++; if (r.i("from_game") == 1) me.balance++ } // reward_like_in_game: a coin a like
        }
        st.votes += Vote(me.id, t.id, like, r.i("from_game"), now())
        val match = like && st.likes(t.id, me.id)
        if (like) {
            st.push(t.id, "like", me.id, obj("member_id" to me.id), v.inApp(me, r.origin, if (match) "like_match" else "like",
                if (match) "You and ${me.name} like each other" else "${me.name} likes you"))
            if (match) st.push(me.id, "like", t.id, obj("member_id" to t.id), v.inApp(t, r.origin, "like_match", "You and ${t.name} like each other"))
        }
        return likeAnswer(me, match)
    }

    private fun deleteLike(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "recipient_id")
        if (!st.votes.removeIf { it.from == me.id && it.to == t.id }) throw ApiError("no_result", "You have not voted for ${t.name}")
        return likeAnswer(me, false)
    }

    private fun likesList(r: Req): Map<String, Any?> {
        val me = r.member
        val type = r.s("type") ?: "liked_me"
        val ids = when (type) {
            "i_like" -> st.votes.filter { it.from == me.id && it.like }.sortedByDescending { it.time }.map { it.to }
            "common_likes" -> st.votes.filter { it.to == me.id && it.like && st.likes(me.id, it.from) }.sortedByDescending { it.time }.map { it.from }
            else -> st.votes.filter { it.to == me.id && it.like && !st.likes(me.id, it.from) }.sortedByDescending { it.time }.map { it.from }
        }
        val people = ids.mapNotNull { st.members[it] }.filter { it.status == "active" && !st.blocks(me.id, it.id) }
        if (people.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "No likes yet", "likeslist" to emptyList<Any>(), "next_page" to false)
        val unlock = obj("need_abonement" to !me.paid, "pay_coins" to C.PRICE_LIKES_LIST)
        if (type == "liked_me" && !me.paid && !me.likesListPaid)
            return ok("alert_code" to "paid_service", "alert_title" to "See who likes you",
                "alert_message" to "${people.size} members like you. Unlock the list to see them.", "likeslist" to emptyList<Any>(),
                "photos" to people.take(6).map { p -> st.photosOf(p.id).firstOrNull()?.let { "${r.origin}/static/blur/${it.id}_250x250.png" } ?: "placeholder_" + if (p.gender == 2) "female" else "male" },
                "next_page" to false, "unlock_ways" to unlock)
        val (items, more) = paged(people, r)
        return ok("likeslist" to items.map { v.likeUser(it, me, r.origin) }, "photos" to emptyList<String>(), "next_page" to more, "unlock_ways" to unlock)
    }

    private fun likesViewed(r: Req): Map<String, Any?> {
        val me = r.member
        val mutualOnly = r.s("type") == "common_likes"
        st.votes.filter { it.to == me.id && it.like && st.likes(me.id, it.from) == mutualOnly }.forEach { it.viewed = true }
        st.push(me.id, "new_likes_viewed", me.id)
        return ok()
    }

    // ---------------------------------------------------------------- chat

    private fun contacts(r: Req): Map<String, Any?> {
        val me = r.member
        val peers = st.messages.filter { it.from == me.id || it.to == me.id }.sortedByDescending { it.time }
            .map { if (it.from == me.id) it.to else it.from }.distinct().mapNotNull { st.members[it] }
            .filter { (me.id to it.id) !in st.deletedDialogs || st.dialog(me.id, it.id).any { m -> m.to == me.id && m.viewed == 0 } }
        val type = r.s("type") ?: "all"
        val list = peers.filter { p ->
            val unread = st.dialog(me.id, p.id).count { it.to == me.id && it.viewed == 0 && it.status != "delete" }
            (r.i("unread") != 1 || unread > 0) && when (type) {
                "favorites" -> (me.id to p.id) in st.favorites
                "online" -> v.online(p) == 1
                "active" -> st.dialog(me.id, p.id).any { it.from == me.id } && st.dialog(me.id, p.id).any { it.from == p.id }
                else -> true
            }
        }
        if (list.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "No dialogs yet", "contacts" to emptyList<Any>(), "items" to emptyList<Any>(), "next_page" to false)
        val (items, more) = paged(list, r)
        val out = items.mapIndexed { i, p ->
            val d = st.dialog(me.id, p.id)
            val last = d.maxByOrNull { it.time }!!
            obj("user" to v.dialogUser(p, me, r.origin), "last_message" to obj("msg_id" to last.id, "msg_type" to last.type, "msg_status" to last.status,
                "text" to if (last.status == "delete") "" else last.text, "sender_id" to last.from, "viewed" to last.viewed),
                "unread_messages" to d.count { it.to == me.id && it.viewed == 0 && it.status != "delete" }, "total_messages" to d.size, "order" to i)
        }
        return ok("contacts" to out, "items" to out, "next_page" to more)
    }

    /** What the pair's chat allows me: (chat_status, description). */
    private fun chatStatus(me: Member, t: Member): Pair<String, String> = when {
        st.blocks(t.id, me.id) -> "msg_member_blocked_by_contact_member" to "${t.name} has limited contact with you"
        st.blocks(me.id, t.id) -> "msg_chat_only_read" to "You have blocked ${t.name}"
        me.paid || t.role == "support" || me.role == "support" || (me.id to t.id) in st.chatsPaid || st.dialog(me.id, t.id).isNotEmpty() ->
            "msg_chat_full_access" to ""
        me.today().newDialogsToday >= C.FREE_DIALOGS_PER_DAY -> "msg_chat_buy_abonement_for_coins" to
            "You can start ${C.FREE_DIALOGS_PER_DAY} new dialogs a day. Open this one for ${C.PRICE_CHAT} coins or get a subscription."
        else -> "msg_chat_full_access" to ""
    }

    private fun chatUnlock(me: Member) = obj("coins_available" to (me.balance >= C.PRICE_CHAT), "coins_count" to C.PRICE_CHAT)

    private fun getMessages(r: Req): Map<String, Any?> {
        val me = r.member
        val t = st.members[r.i("contact_member_id")] ?: throw ApiError("user_not_found", "This member was not found")
        if (st.blocks(me.id, t.id)) throw ApiError("user_is_ignoring", "You have blocked ${t.name}")
        val before = r.i("last_message_id")
        val all = st.dialog(me.id, t.id).filter { before == 0 || it.id < before }.sortedByDescending { it.id }
        val limit = r.i("limit", 30).coerceIn(1, 100)
        val (status, desc) = chatStatus(me, t)
        return ok("messages" to all.take(limit).reversed().map { v.message(it, me) }, "has_more" to (all.size > limit),
            "chat_status" to status, "chat_status_description" to desc, "chat_status_unlock_ways" to chatUnlock(me))
    }

    private fun sendMessage(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "recipient_id")
        if (t.id == me.id) throw ApiError("validate_error", "You can't write to yourself")
        val (status, desc) = chatStatus(me, t)
        if (status != "msg_chat_full_access")
            return ok("message_type" to status, "message_status" to desc, "chat_status" to status, "chat_status_description" to desc,
                "unlock_ways" to chatUnlock(me), "alert_message" to desc)
        val type = r.s("message_type") ?: "text"
        val bytes = r.files["image"] ?: r.files["voice"]
        val msg = when (type) {
            "image_media" -> {
                val img = bytes?.let { runCatching { javax.imageio.ImageIO.read(it.inputStream()) }.getOrNull() }
                    ?: throw ApiError("validate_error", "The file is not an image")
                Message(st.nextId(), me.id, t.id, "", type, now(), bytes, img.width, img.height)
            }
            "voice_media" -> Message(st.nextId(), me.id, t.id, "", type, now(), bytes ?: throw ApiError("validate_error", "No voice was sent"))
            else -> {
                val hint = r.i("suggested_id").takeIf { it > 0 }?.let { C.HINTS.getOrNull(it - 1) }
                val text = (hint ?: r.s("text") ?: "").trim()
                if (text.isEmpty()) throw ApiError("validate_error", "The message is empty")
                if (text.length > 2000) throw ApiError("validate_error", "The message is too long")
                Message(st.nextId(), me.id, t.id, text, "text", now())
            }
        }
        if (st.dialog(me.id, t.id).isEmpty()) me.newDialogsToday++
        st.messages += msg
        st.deletedDialogs -= t.id to me.id
        val unread = st.dialog(me.id, t.id).count { it.to == t.id && it.viewed == 0 && it.status != "delete" }
        st.push(t.id, "message", me.id, obj("sender" to obj("id" to me.id, "name" to me.name, "photo_url" to v.avatarUrl(me, r.origin)),
            "message" to v.message(msg, t), "unread_count" to unread, "member_id" to me.id),
            v.inApp(me, r.origin, "message", if (msg.type == "text") msg.text.take(80) else "${me.name} sent you a file"))
        return ok("message" to v.message(msg, me), "message_type" to status, "message_status" to desc, "chat_status" to status,
            "chat_status_description" to desc, "unlock_ways" to chatUnlock(me))
    }

    private fun markRead(r: Req): Map<String, Any?> {
        val me = r.member
        val t = r.i("contact_member_id")
        val read = st.messages.filter { it.to == me.id && it.from == t && it.viewed == 0 }
        read.forEach { it.viewed = 1 }
        if (read.isNotEmpty()) {
            st.push(t, "messages_read", me.id, obj("member_id" to me.id))
            st.push(me.id, "new_messages_viewed", t, obj("member_id" to t))
        }
        return ok("counter" to obj("count" to st.counters(me)["new_messages_total"]))
    }

    private fun markAllRead(r: Req): Map<String, Any?> {
        val me = r.member
        val read = st.messages.filter { it.to == me.id && it.viewed == 0 }
        read.forEach { it.viewed = 1 }
        read.map { it.from }.distinct().forEach { st.push(it, "messages_read", me.id, obj("member_id" to me.id)) }
        st.push(me.id, "all_new_messages_viewed", me.id)
        return ok()
    }

    private fun editMessage(r: Req, delete: Boolean): Map<String, Any?> {
        val me = r.member
        val msg = st.messages.firstOrNull { it.id == r.i("message_id") && it.status != "delete" } ?: throw ApiError("no_result", "No such message")
        if (msg.from != me.id) throw ApiError("validate_error", "You can only change your own messages")
        if (delete) { msg.status = "delete"; msg.text = "" } else {
            if (msg.type != "text") throw ApiError("validate_error", "Only text can be edited")
            if (now() - msg.time > EDIT_TIMEOUT * 1000L) throw ApiError("validate_error", "The time to edit this message has passed")
            msg.text = r.need("text").trim()
            msg.status = "edit"
        }
        val unread = st.dialog(me.id, msg.to).count { it.to == msg.to && it.viewed == 0 && it.status != "delete" }
        st.push(msg.to, "message", me.id, obj("sender" to obj("id" to me.id, "name" to me.name, "photo_url" to v.avatarUrl(me, r.origin)),
            "message" to v.message(msg, st.members[msg.to]!!), "unread_count" to unread, "member_id" to me.id))
        return ok()
    }

    private fun typing(r: Req, type: String): Map<String, Any?> {
        val me = r.member
        val t = other(r, "contact_member_id")
        if (!st.blocks(t.id, me.id)) st.push(t.id, type, me.id, obj("member_id" to me.id))
        return ok()
    }

    private fun hint(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "contact_member_id")
        val i = Math.floorMod(me.id * 31 + t.id + st.dialog(me.id, t.id).size, C.HINTS.size)
        return ok("item" to obj("id" to i + 1, "text" to C.HINTS[i], "hint" to "Start with a question"))
    }

    private fun receivingStatus(r: Req): Map<String, Any?> {
        val me = r.member
        val sender = other(r, "sender_id")
        val allow = r.i("receiving_status", 1) == 1
        if (allow) st.imagesBlocked -= me.id to sender.id else st.imagesBlocked += me.id to sender.id
        val status = if (allow) "accept" else "blocked"
        st.push(sender.id, "messages_images_receiving_status_changed", me.id, obj("status" to status, "member_id" to me.id))
        return ok("status" to status)
    }

    private fun randomWelcome(r: Req): Map<String, Any?> {
        r.member
        val pick = C.WELCOME.filter { it.first != r.i("exclude_message_id") }
        val w = pick[C.RANDOM.nextInt(pick.size)]
        return ok("message_id" to w.first, "message_text" to w.second)
    }

    private fun saveWelcome(r: Req): Map<String, Any?> {
        val m = r.member
        val w = C.WELCOME.firstOrNull { it.first == r.i("message_id") } ?: throw ApiError("validate_error", "Unknown welcome message")
        m.welcome = w
        m.welcomeAgree = r.i("message_agree")
        return ok()
    }

    // ---------------------------------------------------------------- guests and gifts

    private fun guests(r: Req): Map<String, Any?> {
        val me = r.member
        val type = r.s("type") ?: "all"
        val list = st.visits.filter { it.target == me.id }.sortedByDescending { it.time }.mapNotNull { vis ->
            st.members[vis.visitor]?.takeIf { it.status == "active" && !st.blocks(me.id, it.id) }?.let { it to vis }
        }.filter { (m, _) -> when (type) { "active" -> v.online(m) == 1; "favorite" -> (me.id to m.id) in st.favorites; else -> true } }
        if (list.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "No guests yet", "users" to emptyList<Any>(), "has_more" to false)
        val (items, more) = paged(list, r)
        return ok("users" to items.map { (m, vis) -> v.dialogUser(m, me, r.origin) + obj("visit_date" to v.dateTime(vis.time), "viewed" to if (vis.viewed) 1 else 0) },
            "has_more" to more, "next_page" to more)
    }

    private fun visitsViewed(r: Req): Map<String, Any?> {
        val me = r.member
        st.visits.filter { it.target == me.id }.forEach { it.viewed = true }
        st.push(me.id, "new_visits_viewed", me.id)
        return ok()
    }

    private fun giftList(r: Req, received: Boolean): Map<String, Any?> {
        val me = r.member
        val list = st.gifts.filter { if (received) it.to == me.id else it.from == me.id }.sortedByDescending { it.time }
        if (list.isEmpty()) return ok("alert_code" to "no_result", "alert_message" to "No gifts yet", "items" to emptyList<Any>(), "has_more" to false)
        val (items, more) = paged(list, r)
        return ok("items" to items.map { v.gift(it, r.origin, if (received) it.from else it.to) }, "has_more" to more, "next_page" to more)
    }

    private fun giftsViewed(r: Req): Map<String, Any?> {
        val me = r.member
        st.gifts.filter { it.to == me.id }.forEach { it.viewed = true }
        st.push(me.id, "new_gifts_viewed", me.id)
        return ok()
    }

    private fun sendGift(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, if (r.s("member_id") != null) "member_id" else "recipient_id")
        if (st.blocks(t.id, me.id)) throw ApiError("you_have_been_ignored", "${t.name} has limited contact with you")
        val type = C.GIFTS.firstOrNull { it.id == r.i("gift_id") } ?: throw ApiError("validate_error", "Unknown gift")
        val private = r.i("private") == 1 || r.i("price") == type.privatePrice
        spend(me, if (private) type.privatePrice else type.price, "a gift")
        val g = GiftGiven(st.nextId(), me.id, t.id, type.id, private, now())
        st.gifts += g
        st.push(t.id, "gift", me.id, obj("gift" to v.gift(g, r.origin, me.id), "member_id" to me.id), v.inApp(me, r.origin, "gift", "${me.name} sent you a gift"))
        return ok("balance" to me.balance, "gift" to v.gift(g, r.origin, t.id))
    }

    // ---------------------------------------------------------------- coins

    private fun payLikesGame(r: Req): Map<String, Any?> {
        val me = r.member
        spend(me, C.PRICE_LIKES_GAME, "more likes")
        me.extraLikes += C.EXTRA_LIKES
        return ok("balance" to me.balance)
    }

    private fun payLikeBack(r: Req): Map<String, Any?> {
        val me = r.member
        spend(me, C.PRICE_LIKE_BACK, "going back")
        st.votes.filter { it.from == me.id }.maxByOrNull { it.time }?.let { st.votes.remove(it) }
        return ok("balance" to me.balance)
    }

    private fun payLikesList(r: Req): Map<String, Any?> {
        val me = r.member
        if (me.likesListPaid || me.paid) return ok()
        spend(me, C.PRICE_LIKES_LIST, "the likes list")
        me.likesListPaid = true
        return ok("balance" to me.balance)
    }

    private fun payChat(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "contact_member_id")
        if ((me.id to t.id) in st.chatsPaid) return ok()
        spend(me, C.PRICE_CHAT, "this chat")
        st.chatsPaid += me.id to t.id
        return ok("balance" to me.balance)
    }

    private fun payBounce(r: Req): Map<String, Any?> {
        val me = r.member
        val plan = C.BOUNCE_PLANS.firstOrNull { it.id == r.i("bounce_plan_id") } ?: throw ApiError("validate_error", "Unknown plan")
        spend(me, plan.init, "the bounce")
        me.bounce = Bounce(plan.id, r.i("subscribe") == 1, now() + 86_400_000L)
        me.searchPosition = plan.posMin
        return ok("balance" to me.balance)
    }

    private fun spin(r: Req, paid: Boolean): Map<String, Any?> {
        val me = r.member
        // the wheel's own code for a balance short of the spin's price (SpinWheelFortuneHandler)
        if (paid && me.balance < C.PRICE_SPIN) throw ApiError("unsufficient_balance", "You need ${C.PRICE_SPIN} coins for a spin, you have ${me.balance}")
        if (paid) spend(me, C.PRICE_SPIN, "a spin")
        else if (me.freeSpinUsed) throw ApiError("no_result", "Your free spin is used; come back tomorrow")
        else me.freeSpinUsed = true
        val (id, value, type) = C.SPINNER[C.RANDOM.nextInt(C.SPINNER.size)]
        if (type == "coins") me.balance += value else me.freeSpinUsed = false
        val text = if (type == "coins") "+$value coins" else "Free spin"
        val reward = obj("id" to id, "type" to type, "value" to value, "addition_text" to text)
        return ok("balance" to me.balance, "left_rewards" to if (me.freeSpinUsed) 0 else 1, "service_cost" to C.PRICE_SPIN,
            "service_name" to "spinner", "reward" to reward, "alert_message" to "You won: $text")
    }

    private fun slots(r: Req): Map<String, Any?> {
        val me = r.member
        spend(me, C.PRICE_SPIN, "the slots")
        val combo = List(3) { C.RANDOM.nextInt(4) + 1 }
        val coins = if (combo.distinct().size == 1) 50 else if (combo.distinct().size == 2) 10 else 0
        me.balance += coins
        return ok("balance" to me.balance, "left_rewards" to 0, "reward" to obj("combination" to combo.joinToString(","), "coins" to coins),
            "addition_text" to if (coins > 0) "+$coins coins" else "No win")
    }

    private fun freePayways(r: Req): Map<String, Any?> {
        val me = r.member
        val streak = if (me.dailyClaimed == LocalDate.now().minusDays(1) || me.dailyClaimed == LocalDate.now()) me.dailyStreak else 0
        val claimedToday = me.dailyClaimed == LocalDate.now()
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay()
        val daily = C.DAILY_REWARDS.mapIndexed { i, c -> obj("coins" to c, "day" to i + 1, "claimed" to if (i < streak) 1 else 0) }
        val spinner = C.SPINNER.map { obj("id" to it.first, "value" to it.second, "type" to it.third) }
        // the free-coins times as api.md gives them: an ISO offset with a colon (`+00:00`)
        fun at(t: LocalDateTime) = v.iso(t)
        val details = obj("rewarded_at" to at(if (claimedToday) tomorrow else LocalDateTime.now()), "daily_rewards" to daily, "referral_text" to "Invite friends and get 50 coins",
            "referral_code" to "R${me.id}", "invited" to 0, "invited_cash_back_completed" to 0, "reward_coins_invited_cash_back_received" to 0,
            "free_like_limit" to C.FREE_LIKES_PER_DAY, "spin_price" to C.PRICE_SPIN, "spin_double_coins_on_purchase" to false,
            "time_until_free_spin" to if (me.freeSpinUsed) v.secondsTo(tomorrow) else 0, "free_spin_available_at" to at(if (me.freeSpinUsed) tomorrow else LocalDateTime.now()),
            "spinner_rewards" to spinner, "seconds_to_save_reward" to if (claimedToday) v.secondsTo(tomorrow) else 0,
            "date_to_next_reward" to v.iso(tomorrow), "coins_limit" to C.DAILY_REWARDS.sum(), "double_reward" to false,
            "reward_list" to daily, "message" to "Come back every day", "invite_link" to "${r.origin}/invite/R${me.id}",
            "invited_members_count" to 0, "invited_members_completed_count" to 0, "invited_members_completed_coins" to 0,
            "cost_per_spin" to C.PRICE_SPIN, "seconds_to_next_spins" to if (me.freeSpinUsed) v.secondsTo(tomorrow) else 0,
            "date_to_next_spins" to v.iso(tomorrow), "rewards" to spinner, "reward_per_like" to 1)
        fun item(type: String, order: Int, coins: Int, remaining: Int) = obj("type" to type, "payment_method" to type, "order" to order,
            "reward_coins" to coins, "coins" to coins, "remaining" to remaining, "left_for_today" to remaining, "daily_limit" to remaining,
            "today_liked" to me.likesToday, "next_reward_at" to at(if (remaining > 0) LocalDateTime.now() else tomorrow), "date_to_next_reward" to v.iso(tomorrow),
            "free_like_count" to (C.FREE_LIKES_PER_DAY - me.likesToday).coerceAtLeast(0), "free_send_message" to C.FREE_DIALOGS_PER_DAY, "details" to details)
        return ok("items" to listOf(
            item("daily_rewards", 1, C.DAILY_REWARDS[streak % C.DAILY_REWARDS.size], if (claimedToday) 0 else 1),
            item("rewarded_video", 2, C.VIDEO_REWARD, (C.VIDEOS_PER_DAY - me.videosToday).coerceAtLeast(0)),
            item("spinner", 3, 0, if (me.freeSpinUsed) 0 else 1),
            item("upload_photo", 4, 10, if (st.photosOf(me.id).isEmpty()) 1 else 0),
            item("invite", 5, 50, 1), item("reward_like_in_game", 6, 1, (C.FREE_LIKES_PER_DAY - me.likesToday).coerceAtLeast(0))))
    }

    private fun startVideo(r: Req): Map<String, Any?> {
        val me = r.member
        if (me.videosToday >= C.VIDEOS_PER_DAY) throw ApiError("no_result", "No more videos today")
        val id = st.nextId()
        st.videos[id] = me.id
        return ok("rewarded_id" to id)
    }

    private fun endVideo(r: Req): Map<String, Any?> {
        val me = r.member
        val id = r.i("rewarded_id", r.i("reward_id"))
        if (st.videos[id] != me.id) throw ApiError("validate_error", "No such video was started")
        st.videos.remove(id)
        me.videosToday++
        me.balance += C.VIDEO_REWARD
        return ok("reward_coins_received" to C.VIDEO_REWARD, "balance" to me.balance)
    }

    private fun dailyReward(r: Req): Map<String, Any?> {
        val me = r.member
        val today = LocalDate.now()
        if (me.dailyClaimed == today) throw ApiError("no_result", "Today's reward is already taken")
        me.dailyStreak = if (me.dailyClaimed == today.minusDays(1)) me.dailyStreak + 1 else 1
        me.dailyClaimed = today
        val coins = C.DAILY_REWARDS[(me.dailyStreak - 1) % C.DAILY_REWARDS.size]
        me.balance += coins
        return ok("reward_coins_received" to coins, "balance" to me.balance)
    }

    private fun coupon(r: Req): Map<String, Any?> {
        val me = r.member
        val code = (r.s("number") ?: r.s("coupon") ?: r.s("code") ?: "").uppercase()
        val coins = COUPONS[code] ?: throw ApiError("wrong_code", "This coupon is not valid")
        if (st.log.contains("coupon $code member=${me.id}")) throw ApiError("wrong_code", "This coupon is already used")
        st.log += "coupon $code member=${me.id}"
        me.balance += coins
        return ok("balance" to me.balance, "coins" to coins, "message" to "$coins coins added", "alert_message" to "$coins coins added",
            "coupon_type" to "coins", "user" to v.user(me, r.origin))
    }

    // ---------------------------------------------------------------- payments and subscriptions

    private fun prices(r: Req, plans: List<Plan>): Map<String, Any?> {
        r.member
        if (r.s("payment_method") != null && r.s("payment_method") != "android")
            return ok("price" to emptyList<Any>(), "message" to "Pay on the website", "pay_url" to "${r.origin}/pay")
        return ok("price" to plans.mapIndexed { i, p -> v.price(p, i) }, "message" to "", "pay_url" to "")
    }

    private fun createTxn(r: Req): Map<String, Any?> {
        val me = r.member
        val payFor = r.s("pay_for") ?: "balance"
        val plans = if (payFor == "abonement") C.ABONEMENT_PLANS else C.COIN_PLANS
        val plan = plans.firstOrNull { it.id == r.i("plan_id") } ?: throw ApiError("validate_error", "Unknown plan")
        val t = Txn(st.nextId(), me.id, plan.id, payFor)
        st.txns[t.prepareId] = t
        return ok("prepare_id" to t.prepareId, "prepareId" to t.prepareId)
    }

    private fun txnData(me: Member) = obj("balance" to me.balance, "status" to v.abonementStatus(me), "type" to v.abonementStatus(me),
        "date" to (me.abonementTill?.toString() ?: ""))

    private fun confirmTxn(r: Req): Map<String, Any?> {
        val me = r.member
        val t = st.txns[r.i("prepare_id")]?.takeIf { it.memberId == me.id }
            ?: throw ApiError("transaction_not_found", "Unknown transaction", extra = obj("is_confirmed" to false, "is_recoverable" to false))
        if (t.confirmed) return ok("transaction_data" to txnData(me), "is_confirmed" to true, "is_recoverable" to false)
        val product = (if (t.payFor == "abonement") C.ABONEMENT_PLANS else C.COIN_PLANS).first { it.id == t.planId }.androidId
        if (!st.consumePurchase(r.s("signed_data"), product))
            throw ApiError("payment_not_verified", "The purchase could not be verified", extra = obj("is_confirmed" to false, "is_recoverable" to true))
        t.confirmed = true
        t.time = now()
        t.orderId = Regex("\"orderId\"\\s*:\\s*\"([^\"]+)\"").find(r.s("signed_data")!!)?.groupValues?.get(1) ?: "order-${t.prepareId}"
        if (t.payFor == "abonement") {
            val plan = C.ABONEMENT_PLANS.first { it.id == t.planId }
            me.abonementTill = maxOf(me.abonementTill ?: LocalDate.now(), LocalDate.now()).plusDays(plan.days.toLong())
        } else C.COIN_PLANS.first { it.id == t.planId }.let { me.balance += it.coins + it.bonus }
        return ok("transaction_data" to txnData(me), "is_confirmed" to true, "is_recoverable" to false)
    }

    private fun currentSub(me: Member) = st.txns.values.filter { it.memberId == me.id && it.confirmed && it.payFor == "abonement" }.maxByOrNull { it.time }

    private fun currentSubscription(r: Req): Map<String, Any?> {
        val me = r.member
        val t = currentSub(me) ?: return ok("subscription_exists" to 0)
        val plan = C.ABONEMENT_PLANS.first { it.id == t.planId }
        return ok("subscription_exists" to 1, "subscription" to obj("create_time" to v.dateTime(t.time),
            "expiry_time" to (me.abonementTill?.atStartOfDay()?.format(SQL_TIME) ?: ""), "order_id" to t.orderId, "prepare_id" to t.prepareId,
            "status" to if (me.paid && me.device["sub_cancelled"] == null) 1 else 0, "title" to plan.title))
    }

    private fun cancelSubscription(r: Req): Map<String, Any?> {
        val me = r.member
        currentSub(me) ?: throw ApiError("no_result", "You have no subscription")
        me.device["sub_cancelled"] = "1"
        return ok("alert_message" to "Your subscription stays active until ${me.abonementTill} and will not renew")
    }

    private fun servicePrices(r: Req): Map<String, Any?> {
        r.member
        fun cost(t: Triple<Int, Int, Int>, i: Int) = obj("service_id" to t.first, "coins" to t.second, "duration_days" to t.third, "order" to i)
        return ok("bold_cost" to C.BOLD_COST.mapIndexed { i, t -> cost(t, i) }, "invisible_cost" to C.INVISIBLE_COST.mapIndexed { i, t -> cost(t, i) },
            "bounce_cost" to C.BOUNCE_PLANS.mapIndexed { i, p -> obj("service_id" to p.id, "coins" to p.init, "duration_days" to 1, "order" to i) })
    }

    private fun bounceSubscription(r: Req): Map<String, Any?> {
        val me = r.member
        val b = me.bounce
        if (b != null && b.till < now()) {
            val plan = C.BOUNCE_PLANS.first { it.id == b.planId }
            if (b.rebill && me.balance >= plan.rebill) { me.balance -= plan.rebill; b.till += 86_400_000L } else me.bounce = null
        }
        val city = C.GEO.firstOrNull { it.id == me.cityId }
        return ok("pos" to me.searchPosition, "pos_country" to (city?.let { v.geoPath(it.id).substringAfterLast(", ") } ?: ""),
            // a raise that does not renew (paid once, or unsubscribed) is no subscription: no next lift to show or cancel
            "subscription" to me.bounce?.takeIf { it.rebill }?.let { s ->
                obj("id" to s.planId, "rebill_timestamp" to LocalDateTime.ofEpochSecond(s.till / 1000, 0, java.time.ZoneOffset.UTC).format(SQL_TIME),
                    "rebill_time_left" to ((s.till - now()) / 1000).coerceAtLeast(0), "plan" to v.bouncePlan(C.BOUNCE_PLANS.first { it.id == s.planId }))
            })
    }

    private fun bounceCancel(r: Req): Map<String, Any?> {
        val b = r.member.bounce?.takeIf { it.rebill } ?: throw ApiError("no_result", "You have no bounce subscription")
        b.rebill = false
        return ok()
    }

    // ---------------------------------------------------------------- popups

    private fun getPopup(r: Req): Map<String, Any?> {
        val me = r.member
        if (st.tariffDesign in C.TARIFF_DESIGNS && !me.paid && st.popups.none { it.memberId == me.id && !it.delivered })
            st.popups += Popup(st.nextId().toLong(), me.id, "marketing_offer")
        val p = st.popups.firstOrNull { it.memberId == me.id && !it.delivered }
        return ok("popup" to p?.let { v.popup(it, me) }, "timer" to 1800)
    }

    private fun popupDelivered(r: Req): Map<String, Any?> {
        val me = r.member
        val p = st.popups.firstOrNull { it.logId == r.need("log_id").toLong() && it.memberId == me.id } ?: throw ApiError("no_result", "No such popup")
        p.delivered = true
        return ok()
    }

    // ---------------------------------------------------------------- phone and email verification

    private fun phoneSendCode(r: Req): Map<String, Any?> {
        val me = r.member
        val cc = dial(r.need("country_code"))!!
        val number = digits(r.s("number")) ?: throw ApiError("phone_format_error", "Enter a phone number")
        if (number.length !in 6..15) throw ApiError("phone_format_error", "The phone number is not valid")
        if (st.members.values.any { it.id != me.id && it.phoneCc == cc && it.phone == number && it.phoneVerified == 1 })
            throw ApiError("phone_already_exists", "This number belongs to another profile")
        deliver("+$cc$number", st.newCode("verify:${me.id}:$cc:$number"))
        return ok("phone_number" to number, "country_code" to r.s("country_code"), "agree_on" to 0, "ccode" to cc, "verify_code_length" to 4)
    }

    private fun phoneCheckCode(r: Req): Map<String, Any?> {
        val me = r.member
        val key = phoneKey(r)
        st.checkCode("verify:${me.id}:$key", r.s("code"))
        me.phoneCc = key.substringBefore(':'); me.phone = key.substringAfter(':'); me.phoneVerified = 1
        st.popups += Popup(st.nextId().toLong(), me.id, "phone_verified")
        return ok("alert_message" to "Your phone number is confirmed")
    }

    private fun emailSendCode(r: Req): Map<String, Any?> {
        val me = r.member
        val email = validEmail(r.s("email"))
        if (st.members.values.any { it.id != me.id && it.email == email }) throw ApiError("email_exists", "This email belongs to another profile")
        deliver(email, st.newCode("emailverify:${me.id}:$email", 6))
        return ok("status" to "success", "email" to email, "code_length" to 6)
    }

    private fun emailCheckCode(r: Req): Map<String, Any?> {
        val me = r.member
        val email = r.need("email").lowercase()
        st.checkCode("emailverify:${me.id}:$email", r.s("code"))
        me.email = email; me.emailVerified = 1
        return ok("status" to "success", "text" to "Your email is confirmed", "message" to "Your email is confirmed")
    }

    // ---------------------------------------------------------------- support

    private fun prepareSupport(r: Req): Map<String, Any?> {
        val me = r.member
        return ok("subjects" to C.SUBJECTS.map { obj("id" to it.first, "title" to it.second) }, "country_phone_codes" to v.countryCodes(r.origin),
            "country_phone_code" to (me.phoneCc ?: "49"), "phone" to (me.phone ?: ""))
    }

    private fun sendSupport(r: Req): Map<String, Any?> {
        val me = r.member
        val text = r.need("message").trim()
        if (r.p["subject_id"] != null && C.SUBJECTS.none { it.first == r.i("subject_id") }) throw ApiError("validate_error", "Choose a subject")
        st.log += "support member=${me.id} task=${r.p["task"]} subject=${r.p["subject_id"]} review=${r.p["review_alert_id"]}: $text"
        val support = st.members.values.firstOrNull { it.role == "support" }
        if (support != null && r.p["task"] != "SendAppReviewMessage") {
            val reply = Message(st.nextId(), support.id, me.id, "We have your message and will answer soon.", "text", now())
            st.messages += reply
            st.push(me.id, "message", support.id, obj("sender" to obj("id" to support.id, "name" to support.name, "photo_url" to v.avatarUrl(support, r.origin)),
                "message" to v.message(reply, me), "unread_count" to 1, "member_id" to support.id))
        }
        return ok()
    }

    private fun complaint(r: Req): Map<String, Any?> {
        val me = r.member
        val t = other(r, "member_id")
        if (C.COMPLAINTS.none { it.first == r.i("complaint_id") }) throw ApiError("validate_error", "Choose a reason")
        st.log += "complaint member=${me.id} about=${t.id} reason=${r.i("complaint_id")}: ${r.s("message") ?: ""}"
        return ok()
    }

    // ---------------------------------------------------------------- polls

    /** A poll as PollData: voted and the answer id are the member's own. */
    private fun pollData(p: Poll, me: Member, origin: String): Map<String, Any?> {
        val mine = st.pollAnswers[me.id to p.id]
        return obj("poll_id" to p.id, "poll_title" to p.title, "poll_photo" to "$origin/static/poll/${p.id}_600x400.png",
            "voted" to if (mine != null) 1 else 0, "user_answer_id" to (mine ?: 0))
    }

    private fun pollsList(r: Req): Map<String, Any?> {
        val me = r.member
        val page = r.i("page", 1).coerceAtLeast(1)
        val items = C.POLLS.drop((page - 1) * POLLS_PAGE).take(POLLS_PAGE)
        return ok("polls_list" to items.map { pollData(it, me, r.origin) }, "show_more_button" to if (page * POLLS_PAGE < C.POLLS.size) 1 else 0)
    }

    /** poll_id: that poll; else the first poll not answered yet after poll_question_id (from the start without it). */
    private fun getPoll(r: Req): Map<String, Any?> {
        val me = r.member
        val after = r.i("poll_question_id")
        val open = C.POLLS.filter { (me.id to it.id) !in st.pollAnswers && it.id != after }
        val p = if (r.i("poll_id") != 0) C.POLLS.firstOrNull { it.id == r.i("poll_id") } ?: throw ApiError("poll_not_found", "This poll was not found")
            else open.firstOrNull { it.id > after } ?: open.firstOrNull()
            ?: throw ApiError("polls_completed", "You have answered all the polls", extra = obj("alert_title" to "Polls"))
        val mine = st.pollAnswers[me.id to p.id]
        return ok("poll_data" to pollData(p, me, r.origin), "user_answer_id" to (mine ?: 0),
            "answers" to p.answers.map { (id, title) -> obj("answer_id" to id, "answer_title" to title, "selected" to (id == mine)) })
    }

    private fun saveAnswer(r: Req): Map<String, Any?> {
        val me = r.member
        val p = C.POLLS.firstOrNull { it.id == r.i("poll_question_id") } ?: throw ApiError("poll_not_found", "This poll was not found")
        if (p.answers.none { it.first == r.i("answer_id") }) throw ApiError("validate_error", "Choose one of the answers")
        st.pollAnswers[me.id to p.id] = r.i("answer_id")
        return ok()
    }

    private fun deletePollAnswer(r: Req): Map<String, Any?> {
        val me = r.member
        val key = st.pollAnswers.entries.firstOrNull { it.key.first == me.id && it.value == r.i("poll_answer_id") }?.key
            ?: throw ApiError("answer_not_found", "You have not given this answer")
        st.pollAnswers.remove(key)
        return ok()
    }

    /** The polls a member (member_id, else me) answered, by limit/offset or page; match when I gave the same answer. */
    private fun memberVotedPolls(r: Req): Map<String, Any?> {
        val me = r.member
        val who = if (r.i("member_id") != 0) other(r, "member_id") else me
        val limit = r.i("limit", POLLS_PAGE).coerceAtLeast(1)
        val offset = if (r.p["offset"] != null) r.i("offset") else (r.i("page", 1).coerceAtLeast(1) - 1) * limit
        val voted = C.POLLS.mapNotNull { p -> st.pollAnswers[who.id to p.id]?.let { a -> Triple(p, a, st.pollAnswers[me.id to p.id] == a) } }
        val items = voted.drop(offset).take(limit).map { (p, a, same) ->
            obj("question" to p.title, "answer" to p.answers.first { it.first == a }.second, "match" to if (same) 1 else 0)
        }
        return ok("items" to items, "members_polls" to items, "has_more" to (offset + limit < voted.size))
    }

    /** The members I may see who gave my answer to the poll. */
    private fun pollMatches(r: Req): Map<String, Any?> {
        val me = r.member
        val p = C.POLLS.firstOrNull { it.id == r.i("poll_id") } ?: throw ApiError("poll_not_found", "This poll was not found")
        val mine = st.pollAnswers[me.id to p.id] ?: throw ApiError("poll_not_answered", "Answer the poll first")
        return ok("poll_title" to p.title, "answer_title" to p.answers.first { it.first == mine }.second,
            "match_members" to visible(me).filter { st.pollAnswers[it.id to p.id] == mine }.map { v.card(it, me, r.origin) })
    }

    companion object {
        const val POLLS_PAGE = 10
        const val EDIT_TIMEOUT = 600
        val SQL_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val COUPONS = mapOf("WELCOME" to 50, "SPRING" to 100)
        /** One emoji per interest, in the order of the interests property's items. */
        val INTEREST_EMOJIS = listOf("\u2708\uFE0F", "\uD83C\uDFB5", "\u26BD", "\uD83C\uDFAC", "\uD83C\uDF73", "\uD83D\uDCDA", "\uD83C\uDFA8")
        val PROMO_TITLES = mapOf("abonement" to "Premium", "bold" to "Bold profile", "incognito" to "Incognito", "bounce" to "Raise to the top",
            "spinner" to "Wheel of fortune", "daily_rewards" to "Daily reward", "upload_photo" to "Upload a photo", "phone_verification" to "Confirm your phone", "polls" to "Polls")
        /** Fields every request carries (the interceptor's), never profile data. */
        val COMMON = setOf("service", "task", "apiver", "ts", "apilang", "client_platform", "client_version", "client_build_version",
            "bundle_id", "client_udid", "token", "test_mode")
        val TRANSLIT = mapOf('а' to "a", 'б' to "b", 'в' to "v", 'г' to "g", 'д' to "d", 'е' to "e", 'ж' to "zh", 'з' to "z", 'и' to "i",
            'й' to "y", 'к' to "k", 'л' to "l", 'м' to "m", 'н' to "n", 'о' to "o", 'п' to "p", 'р' to "r", 'с' to "s", 'т' to "t",
            'у' to "u", 'ф' to "f", 'х' to "kh", 'ц' to "ts", 'ч' to "ch", 'ш' to "sh", 'щ' to "sch", 'ы' to "y", 'э' to "e", 'ю' to "yu",
            'я' to "ya", 'ä' to "ae", 'ö' to "oe", 'ü' to "ue", 'ß' to "ss")
    }
}
