// Stand-in backend (see BackendServer.kt): the JSON shapes of members, photos, messages, gifts, prices
// and popups, with the keys and types of the app's Moshi adapters (UserJsonAdapter, ProfileResponse_*,
// SearchResultNetwork_*, LikesNetwork_*, ...) and Gson models. Values are read from BackendState.
package belrevia.stub.backend

import belrevia.stub.backend.BackendState.Companion as C
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class Shapes(private val st: BackendState) {
    private val chatDate = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    private val plain = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun dateTime(ms: Long): String = LocalDateTime.ofEpochSecond(ms / 1000, 0, ZoneOffset.UTC).format(plain)
    fun iso(t: LocalDateTime): String = t.withNano(0).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME).replace("Z", "+00:00")
    fun secondsTo(t: LocalDateTime): Int = Duration.between(LocalDateTime.now(), t).seconds.coerceAtLeast(0).toInt()

    fun gender(id: Int) = obj("id" to id, "title" to if (id == 1) "Male" else "Female")
    fun online(m: Member) = if (m.online && !m.invisible) 1 else 0
    fun onlineAgo(m: Member): String {
        if (online(m) == 1) return "online"
        val min = (System.currentTimeMillis() - m.lastSeen) / 60_000
        return when { min < 60 -> "$min min ago"; min < 1440 -> "${min / 60} h ago"; min < 43_200 -> "${min / 1440} days ago"; else -> "long ago" }
    }

    fun photoUrl(p: Photo, origin: String, size: String) = "$origin/static/photo/${p.id}_$size.png"
    fun photo(p: Photo, origin: String) = obj("photo_id" to p.id, "photo" to photoUrl(p, origin, "600x800"),
        "thumb_120x180" to photoUrl(p, origin, "120x180"), "thumb_250x250" to photoUrl(p, origin, "250x250"),
        "thumb_500x500" to photoUrl(p, origin, "500x500"), "order" to p.order, "approve" to p.approve,
        "is_avatar" to if (p.avatar) 1 else 0, "selected" to 0)
    private fun photos(m: Member, origin: String) = st.photosOf(m.id).map { photo(it, origin) }
    private fun mainPhoto(m: Member, origin: String) = st.photosOf(m.id).filter { it.approve == 1 }
        .let { ok -> ok.firstOrNull { !it.avatar } ?: ok.firstOrNull() }?.let { photo(it, origin) }
    fun avatarUrl(m: Member, origin: String) = st.photosOf(m.id).firstOrNull()?.let { photoUrl(it, origin, "250x250") }
        ?: "$origin/static/placeholder_${if (m.gender == 2) "female" else "male"}.png"

    fun geoPath(id: Int): String {
        val parts = mutableListOf<String>()
        var g = C.GEO.firstOrNull { it.id == id }
        while (g != null) { if (parts.lastOrNull() != g.title) parts += g.title; val p = g.parent; g = C.GEO.firstOrNull { it.id == p } }
        return parts.joinToString(", ")
    }
    private fun geoOf(id: Int, type: String): Geo? {
        var g = C.GEO.firstOrNull { it.id == id }
        while (g != null && g.type != type) { val p = g.parent; g = C.GEO.firstOrNull { it.id == p } }
        return g
    }
    fun location(m: Member) = obj("country" to (geoOf(m.cityId, "country")?.title ?: ""), "region" to (geoOf(m.cityId, "region")?.title ?: ""),
        "city" to (geoOf(m.cityId, "city")?.title ?: ""), "region_name" to (geoOf(m.cityId, "region")?.title ?: ""), "geo_id" to m.cityId, "title" to geoPath(m.cityId))

    fun look(m: Member): MutableMap<String, Any?> {
        val g = m.search["geo_look"] ?: 0
        return obj("gender" to gender(m.lookGender), "age_from" to m.search["age_from"], "age_to" to m.search["age_to"],
            "country" to (geoOf(g, "country")?.title ?: ""), "region" to (geoOf(g, "region")?.title ?: ""), "city" to (geoOf(g, "city")?.title ?: ""),
            "region_name" to (geoOf(g, "region")?.title ?: ""), "title_tag" to if (g == 0) "Anywhere" else geoPath(g), "geo_id" to g,
            "look_photo" to m.search["look_photo"], "education" to m.search["education"], "no_children" to m.search["no_children"],
            "radius" to m.search["radius"], "look_near_me" to m.search["look_near_me"], "look_online" to m.search["look_online"],
            "text_explain" to "${if (m.lookGender == 1) "Men" else "Women"} ${m.search["age_from"]}-${m.search["age_to"]}")
    }

    fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
    private fun coords(m: Member): Pair<Double, Double> = if (m.lat != null && m.lng != null) m.lat!! to m.lng!!
        else C.GEO.firstOrNull { it.id == m.cityId }.let { (it?.lat ?: 0.0) to (it?.lng ?: 0.0) }
    fun km(a: Member, b: Member): Double = coords(a).let { x -> coords(b).let { y -> km(x.first, x.second, y.first, y.second) } }
    private fun distance(me: Member?, m: Member): Pair<String, String> {
        if (me == null || me.id == m.id) return "" to ""
        val d = km(me, m).toInt()
        return (if (d < 1) "less than 1 km away" else "$d km away") to (if (d < 1) "<1 km" else "$d km")
    }

    fun extParams(m: Member, mine: Boolean) = C.PROPS.filter { mine || m.ext[it.id] != null }.map { p ->
        val sel = m.ext[p.id] ?: emptyList()
        obj("property_id" to p.id, "title" to p.title, "type" to p.type, "maxselected" to p.max,
            "property_list" to p.items.indices.map { i -> (i + 1).toString() }.filter { mine || it in sel }.map { id ->
                obj("id" to id.toInt(), "value" to id, "title" to p.items[id.toInt() - 1], "selected" to if (id in sel) 1 else 0,
                    "short_list" to if (p.id == "language" && id.toInt() <= 3) 1 else 0, "highlight" to 0, "flag_url" to "")
            }) + if (p.id == "language") obj("native_list" to listOfNotNull(nativeLanguage(m)).map { i ->
                obj("id" to i + 1, "value" to (i + 1).toString(), "title" to p.items[i]) }) else obj()
    }

    /** The index of the language of [m]'s country, if the stand-in knows one. */
    fun nativeLanguage(m: Member) = C.NATIVE[geoOf(m.cityId, "country")?.title]?.let { C.LANGUAGES.indexOf(it) }

    /** The languages [m] agrees to chat in (U.agree_languages_international): the native one always, the others as saved. */
    private fun agreeLanguages(m: Member): Map<String, Any?> {
        val titles = C.PROPS.first { it.id == "language" }.items
        val native = nativeLanguage(m)?.let { C.LANGUAGES[it] }
        return obj("property_id" to "agree_languages_international", "title" to "Languages I agree to chat in", "type" to "multiple",
            "maxselected" to C.LANGUAGES.size, "native_list" to listOfNotNull(native).map { obj("id" to 0, "value" to it, "title" to titles[C.LANGUAGES.indexOf(it)]) },
            "property_list" to C.LANGUAGES.mapIndexed { i, code ->
                obj("id" to i + 1, "value" to code, "title" to titles[i], "selected" to if (code == native || code in m.languagesAgree) 1 else 0)
            })
    }

    private fun contact(owner: Member?, other: Member) = when {
        owner == null -> "none"
        st.blocks(owner.id, other.id) -> "ignore"
        (owner.id to other.id) in st.favorites -> "favorite"
        else -> "none"
    }
    private fun verified(m: Member) = obj("photo" to m.photoVerified, "phone" to m.phoneVerified, "email" to m.emailVerified,
        "social_networks" to if (m.socialVerified.isEmpty()) 0 else 1, "social_networks_verified" to m.socialVerified,
        "phone_verified_link" to "", "phone_verified_number" to if (m.phoneVerified == 1) "+${m.phoneCc} ${m.phone}" else "")
    private fun isVerified(m: Member) = if (m.phoneVerified == 1 || m.emailVerified == 1 || m.photoVerified == 1) 1 else 0
    fun abonementStatus(m: Member) = when { m.paid -> "paid_open"; m.abonementTill != null -> "paid_close"; else -> "free_open" }

    /** Gifts [m] received in public (or all, for the owner), each with its sender. */
    private fun giftsFrom(m: Member, origin: String, owner: Boolean, lite: (Member) -> Map<String, Any?>) =
        st.gifts.filter { it.to == m.id && (owner || !it.private) }.sortedByDescending { it.time }.mapIndexedNotNull { i, g ->
            val s = st.members[g.from] ?: return@mapIndexedNotNull null
            val t = C.GIFTS.first { it.id == g.giftId }
            obj("sender_member_id" to g.from, "recipient_member_id" to g.to, "gift_date" to dateTime(g.time).take(10),
                "gift_icon" to "$origin/static/gift/${t.id}_96x96.png", "gift_title" to t.title,
                "gift_visibility" to if (g.private) "private" else "public", "gift_order" to i, "user" to lite(s))
        }

    private fun lite(m: Member, origin: String) = obj("member_id" to m.id, "username" to m.username, "name" to m.name, "age" to m.age,
        "gender" to gender(m.gender), "main_photo" to mainPhoto(m, origin), "location" to location(m), "role" to m.role, "online" to online(m))

    /** My own profile: the User of UserJsonAdapter (every non-null Int/String/Boolean key is sent). */
    fun user(m: Member, origin: String): Map<String, Any?> {
        val all = photos(m, origin)
        val car = m.device["car_model"]?.toIntOrNull()?.let { carModel(it) }
        val ext = extParams(m, true).toMutableList()
        val complete = listOf(m.about.isNotEmpty(), all.isNotEmpty(), m.height != null, m.ext.size >= 3, m.email != null)
        return obj("member_id" to m.id, "status" to if (m.status == "active") 1 else 0, "username" to m.username, "name" to m.name,
            "dob" to m.dob.toString(), "age" to m.age, "gender" to gender(m.gender), "height" to m.height, "weight" to m.weight,
            "online_ago" to onlineAgo(m), "online" to online(m), "bold" to if (m.bold) 1 else 0, "bold_title" to if (m.bold) "Bold until ${dateTime(m.boldTill)}" else "",
            "bold_till_timestamp" to if (m.bold) dateTime(m.boldTill) else "", "bold_for_hours" to if (m.bold) ((m.boldTill - System.currentTimeMillis()) / 3_600_000).toInt() else 0,
            "bold_in_past" to (m.boldEver && !m.bold), "invisible" to if (m.invisible) 1 else 0,
            "invisible_title" to if (m.invisible) "Invisible until ${dateTime(m.invisibleTill)}" else "",
            "invisible_till_timestamp" to if (m.invisible) dateTime(m.invisibleTill) else "",
            "invisible_for_hours" to if (m.invisible) ((m.invisibleTill - System.currentTimeMillis()) / 3_600_000).toInt() else 0,
            "total_photos" to all.size, "location" to location(m), "look" to look(m), "main_photo" to mainPhoto(m, origin),
            "email" to (m.email ?: ""), "email_change" to 1, "balance" to m.balance, "search_position" to m.searchPosition, "flags" to obj("smart_assistant" to 1),
            "smart_assistant_status" to (m.settings["smart_assistant_status"]?.toIntOrNull() ?: 0),
            "search_position_title" to "Place ${m.searchPosition} in search", "search_position_country_title" to (geoOf(m.cityId, "country")?.title ?: ""),
            "profile_progress" to complete.count { it } * 100 / complete.size, "abonement_status" to abonementStatus(m),
            "abonement_paid_till" to (m.abonementTill?.toString() ?: ""), "app_default_screen" to m.settings["app_default_screen"],
            "app_default_search_cols" to (m.settings["app_default_search_cols"]?.toIntOrNull() ?: 2),
            "default_search_with_photo" to (m.search["look_photo"] ?: 0), "about_yourself" to obj("current_text" to m.about, "moderate_text" to ""),
            "photos" to all, "bold_photos" to if (m.bold) all else emptyList(), "country_born" to emptyList<Any>(),
            "car" to car?.let { (man, model) -> obj("title" to "${man["title"]} ${model["title"]}", "manufacturer" to man, "model" to model) },
            "ext_params" to ext, "member_owner_contact" to "none", "user_owner_contact" to "none", "like_status" to "not_vote",
            "favorite_status" to 0, "received_like_status" to "not_vote", "can_send_gift" to 0,
            "share_to_friend" to obj("subject" to "Join me", "message" to "Find me as ${m.username}: $origin/u/${m.username}"),
            "gifts_from" to giftsFrom(m, origin, true) { lite(it, origin) }, "distance" to "", "distance_short" to "", "role" to m.role,
            "profile_verified" to isVerified(m), "profile_verified_details" to verified(m), "units" to m.settings["units"],
            "gender_can_change" to listOf(1, 2).map { obj("id" to it, "value" to it.toString(), "title" to gender(it)["title"], "selected" to if (it == m.gender) 1 else 0) },
            "dob_can_change" to 1, "messages_images" to "enable", "messages_voices" to "enable",
            "service_chat_for_coins" to if (m.paid) "" else "available", "profile_template" to obj("mode" to "default", "type" to "full"),
            "welcome_message" to obj("status" to if (m.welcome == null) "empty" else "active", "message_id" to (m.welcome?.first ?: 0), "message_text" to (m.welcome?.second ?: "")),
            "button_membership" to if (m.paid) "" else "Get premium", "messages_voices_duration" to 60, "rewarded_video" to "available",
            "country_code" to (m.phoneCc ?: ""), "quarantine" to false, "name_international" to m.nameInternational,
            "agree_languages_international" to agreeLanguages(m))
    }

    /** Another member's profile, as ProfileResponse.ProfileNetwork. */
    fun profile(t: Member, me: Member, origin: String, type: String): Map<String, Any?> {
        val all = photos(t, origin)
        val (d, ds) = distance(me, t)
        val car = t.device["car_model"]?.toIntOrNull()?.let { carModel(it) }
        return obj("member_id" to t.id, "username" to t.username, "name" to t.name, "age" to t.age, "gender" to gender(t.gender),
            "height" to t.height, "weight" to t.weight, "online_ago" to onlineAgo(t), "online" to online(t), "bold" to if (t.bold) 1 else 0,
            "total_photos" to all.size, "main_photo" to mainPhoto(t, origin), "photos" to if (type == "short") all.take(1) else all,
            "bold_photos" to if (t.bold) all else emptyList(), "location" to location(t), "look" to look(t),
            "about_yourself" to obj("current_text" to t.about), "country_born" to emptyList<Any>(),
            "car" to car?.let { (man, model) -> obj("title" to "${man["title"]} ${model["title"]}", "manufacturer" to man, "model" to model) },
            "ext_params" to if (type == "short") emptyList() else extParams(t, false).map { it.filterKeys { k -> k != "maxselected" } },
            "member_owner_contact" to contact(me, t), "user_owner_contact" to contact(t, me),
            "like_status" to if (st.likes(me.id, t.id)) "like" else "not_vote", "favorite_status" to if ((me.id to t.id) in st.favorites) 1 else 0,
            "received_like_status" to if (st.likes(t.id, me.id)) "like" else "not_vote", "can_send_gift" to if (st.blocks(t.id, me.id)) 0 else 1,
            "share_to_friend" to obj("subject" to t.name, "message" to "$origin/u/${t.username}"),
            "gifts_from" to giftsFrom(t, origin, false) { lite(it, origin) }, "distance" to d, "distance_short" to ds, "role" to t.role,
            "profile_verified" to isVerified(t), "profile_verified_details" to verified(t), "profile_template" to obj("mode" to "default", "type" to type),
            "not_fair" to emptyList<String>())
    }

    /** A search/similar card (SearchResultNetwork.Member, SimilarUserNetwork; also read by the new-members widget). */
    fun card(m: Member, me: Member, origin: String): Map<String, Any?> {
        val all = photos(m, origin)
        val (d, ds) = distance(me, m)
        return obj("member_id" to m.id, "username" to m.username, "name" to m.name, "dob" to m.dob.toString(), "age" to m.age,
            "gender" to gender(m.gender), "online_ago" to onlineAgo(m), "online" to online(m), "bold" to if (m.bold) 1 else 0,
            "total_photos" to all.size, "location" to location(m), "main_photo" to mainPhoto(m, origin), "photos" to all,
            "bold_photos" to if (m.bold) all else emptyList(), "favorite_status" to if ((me.id to m.id) in st.favorites) 1 else 0,
            "distance" to d, "distance_short" to ds, "profile_verified" to isVerified(m))
    }

    fun gameMember(m: Member, me: Member, origin: String) = card(m, me, origin) + obj("height" to m.height, "look" to look(m),
        "ext_params" to extParams(m, false), "received_like_status" to if (st.likes(m.id, me.id)) "like" else "not_vote")

    fun likeUser(m: Member, me: Member, origin: String) = obj("member_id" to m.id, "username" to m.username, "name" to m.name, "age" to m.age,
        "gender" to gender(m.gender), "online_ago" to onlineAgo(m), "online" to online(m), "bold" to if (m.bold) 1 else 0,
        "location" to location(m), "main_photo" to mainPhoto(m, origin), "bold_photos" to if (m.bold) photos(m, origin) else emptyList(),
        "user_owner_contact" to contact(me, m), "role" to m.role, "profile_verified" to isVerified(m))

    fun dialogUser(m: Member, me: Member, origin: String): Map<String, Any?> {
        val all = photos(m, origin)
        return obj("member_id" to m.id, "username" to m.username, "name" to m.name, "age" to m.age, "gender" to gender(m.gender),
            "online" to online(m), "online_ago" to onlineAgo(m), "photos" to all, "main_photo" to mainPhoto(m, origin),
            "total_photos" to all.size, "profile_verified" to isVerified(m), "favorite_status" to if ((me.id to m.id) in st.favorites) 1 else 0,
            "bold" to if (m.bold) 1 else 0, "bold_title" to "", "bold_photos" to if (m.bold) all else emptyList(),
            "status" to if (m.status == "active") 1 else 0, "role" to m.role, "location" to location(m))
    }

    fun message(msg: Message, viewer: Member): Map<String, Any?> {
        val edit = if (msg.from == viewer.id) (BackendApi.EDIT_TIMEOUT - (System.currentTimeMillis() - msg.time) / 1000).coerceAtLeast(0) else 0
        val blocked = msg.to == viewer.id && (viewer.id to msg.from) in st.imagesBlocked
        return obj("msg_id" to msg.id, "sender_id" to msg.from, "recipient_id" to msg.to,
            "date" to LocalDateTime.ofEpochSecond(msg.time / 1000, 0, ZoneOffset.UTC).atOffset(ZoneOffset.UTC).format(chatDate),
            "text" to msg.text, "viewed" to msg.viewed, "edit_timeout" to edit.toInt(), "msg_type" to msg.type, "msg_status" to msg.status,
            "image" to if (msg.type == "image_media") obj("receiving_status" to if (blocked) "blocked" else "accept", "use_cache" to 1,
                "width" to msg.w, "height" to msg.h, "thumb_width" to minOf(250, msg.w), "thumb_height" to if (msg.w > 250) msg.h * 250 / msg.w else msg.h) else null)
    }

    fun lpMember(m: Member) = obj("id" to m.id, "username" to m.username, "gender" to m.gender)
    fun inApp(from: Member, origin: String, action: String, text: String) =
        obj("picture_url" to avatarUrl(from, origin), "text" to text, "action" to obj("type" to action, "member" to lpMember(from)))

    fun gift(g: GiftGiven, origin: String, userId: Int): Map<String, Any?> {
        val t = C.GIFTS.first { it.id == g.giftId }
        return obj("id" to g.id, "sender_member_id" to g.from, "recipient_member_id" to g.to, "gift_date" to dateTime(g.time),
            "gift_icon" to "$origin/static/gift/${t.id}_96x96.png", "gift_title" to t.title, "gift_visibility" to if (g.private) "private" else "public",
            "gift_order" to 0, "viewed" to if (g.viewed) 1 else 0, "user" to st.members[userId]?.let { lite(it, origin) })
    }
    fun giftType(t: GiftType, origin: String) = obj("id" to t.id, "title" to t.title, "icon" to "$origin/static/gift/${t.id}_96x96.png",
        "price" to t.price, "private_price" to t.privatePrice)

    fun price(p: Plan, i: Int) = obj("order" to i, "plan_id" to p.id, "android_id" to p.androidId, "title" to p.title,
        "title_bonus" to if (p.bonus > 0) "+${p.bonus} bonus" else "", "coins" to p.coins, "coins_bonus" to p.bonus, "trial_days" to 0,
        "days" to if (p.months > 0) 0 else p.days, "months" to p.months, "most_popular" to if (i == 1) 1 else 0, "most_profitable" to if (i == 2) 1 else 0,
        "text_description" to p.title, "price_type" to if (p.months > 0) "abonement" else "balance", "selected" to if (i == 1) 1 else 0,
        "text_price" to "", "amount_strike" to "", "text_price_per_month" to "")
    fun bouncePlan(p: BouncePlan) = obj("id" to p.id, "pos_min" to p.posMin, "pos_max" to p.posMax, "init_cost" to p.init,
        "rebill_cost" to p.rebill, "title_short" to p.short, "title_long" to "${p.short} of the search for a day")

    fun popup(p: Popup, m: Member) = obj("log_id" to p.logId, "type" to p.type, "design_id" to if (p.type == "marketing_offer") st.tariffDesign else 1,
        "extra" to obj("title" to when (p.type) { "phone_verified" -> "Phone confirmed"; "email_verified" -> "Email confirmed"; "marketing_offer" -> "Try Premium"
            "suggest_other_lang_match" -> "Members who speak other languages are viewing your profile"; else -> "" },
            "people_counter" to st.members.size, "tariff_counter" to 0, "sound" to 0, "loop" to 0,
            "countdown_timer" to ((p.created + C.OFFER_HOURS * 3_600_000L - System.currentTimeMillis()) / 1000).coerceAtLeast(0),
            "fly_faces" to emptyList<String>(), "testimonials" to emptyList<Any>(),
            "trial_prices" to C.ABONEMENT_PLANS.mapIndexed { i, pl -> price(pl, i).apply { if (i == 0) put("trial_days", C.OFFER_TRIAL_DAYS) } }),
        "loss_warning_design_id" to 1, "loss_warning_url" to "", "welcome_text_type" to if (m.welcome == null) "new" else "old")

    fun searchParams(m: Member) = obj("age_from" to m.search["age_from"], "age_to" to m.search["age_to"], "geo_look" to m.search["geo_look"],
        "look_gender" to m.lookGender, "look_online" to m.search["look_online"], "look_photo" to m.search["look_photo"],
        "look_near_me" to m.search["look_near_me"], "radius" to m.search["radius"], "education" to m.search["education"],
        "no_children" to m.search["no_children"], "ext_params" to listOf(obj("property_id" to "gay_look_target",
            "property_list" to m.gayLookTarget.mapNotNull { it.toIntOrNull() }.map { obj("id" to it, "selected" to 1) })))

    fun countryCodes(origin: String) = C.COUNTRIES.mapIndexed { i, c -> obj("code" to c[0], "name" to c[1], "phone_code" to "+" + c[2],
        "flag_url" to "$origin/static/flag/${c[0]}_32x24.png", "placeholder" to c[3], "selected" to if (i == 0) 1 else 0) }

    private val carList = listOf("Volkswagen" to listOf("Golf", "Passat"), "BMW" to listOf("3 Series", "X5"), "Toyota" to listOf("Corolla", "Yaris"))
    fun cars() = carList.mapIndexed { i, (t, models) -> obj("id" to i + 1, "title" to t, "highlight" to 0,
        "models" to models.mapIndexed { j, mt -> obj("id" to (i + 1) * 100 + j, "title" to mt, "highlight" to 0) }) }
    fun carModel(id: Int): Pair<Map<String, Any?>, Map<String, Any?>>? {
        val man = cars().getOrNull(id / 100 - 1) ?: return null
        @Suppress("UNCHECKED_CAST") val model = (man["models"] as List<Map<String, Any?>>).firstOrNull { it["id"] == id } ?: return null
        return man.filterKeys { it != "models" } to model
    }
}
