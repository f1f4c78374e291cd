// Stand-in backend (see BackendServer.kt): the in-memory state it keeps, its seed members and static
// catalogs (geo, gifts, prices, ext params), the long-poll queues and the counters. All access goes
// through [lock]; BackendApi holds it for a whole call.
package belrevia.stub.backend

import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class Member(val id: Int, var username: String, var name: String, var gender: Int, var lookGender: Int, var dob: LocalDate, var password: String) {
    var email: String? = null
    var phoneCc: String? = null
    var phone: String? = null
    var status = "active" // active | off | ban
    var role = "member"
    var cityId = 100
    var lat: Double? = null
    var lng: Double? = null
    var lastSeen = 0L
    var boldTill = 0L
    var boldEver = false
    var invisibleTill = 0L
    var balance = 0
    var abonementTill: LocalDate? = null
    var height: Int? = null
    var weight: Int? = null
    var about = ""
    var nameInternational = ""
    val languagesAgree = mutableListOf<String>()
    val ext = LinkedHashMap<String, List<String>>()
    val settings = linkedMapOf("mobile_app_notification" to "1", "mobile_app_notification_who_liked_me" to "1",
        "smart_assistant_status" to "0", "app_default_search_cols" to "2", "email_notification" to "1",
        "lp_notification_message" to "1", "lp_notification_like" to "1", "lp_notification_visit" to "1", "lp_notification_gift" to "1",
        "look_filter_photo" to "0", "look_filter_age" to "0", "app_default_screen" to "search", "units" to "metric")
    val search = linkedMapOf("age_from" to 18, "age_to" to 60, "geo_look" to 0, "look_online" to 0, "look_photo" to 0,
        "look_near_me" to 0, "radius" to 0, "education" to 0, "no_children" to 0)
    val gayLookTarget = mutableListOf<String>()
    var emailVerified = 0
    var phoneVerified = 0
    var photoVerified = 0
    val socialVerified = mutableListOf<String>()
    var social: String? = null // "<network>:<id>"
    var welcome: Pair<Int, String>? = null
    var welcomeAgree = 0
    var day: LocalDate = LocalDate.MIN // the day the per-day quotas below belong to
    var likesToday = 0
    var newDialogsToday = 0
    var videosToday = 0
    var freeSpinUsed = false
    var extraLikes = 0
    var likesListPaid = false
    var dailyClaimed: LocalDate? = null
    var dailyStreak = 0
    var bounce: Bounce? = null
    var searchPosition = 0
    val device = LinkedHashMap<String, String>()
    val age: Int get() = java.time.Period.between(dob, LocalDate.now()).years
    val online: Boolean get() = System.currentTimeMillis() - lastSeen < 15 * 60_000
    val paid: Boolean get() = abonementTill?.let { !it.isBefore(LocalDate.now()) } ?: false
    val bold: Boolean get() = boldTill > System.currentTimeMillis()
    val invisible: Boolean get() = invisibleTill > System.currentTimeMillis()

    /** Resets the per-day quotas when the day has changed. */
    fun today(): Member {
        val d = LocalDate.now()
        if (d != day) { day = d; likesToday = 0; newDialogsToday = 0; videosToday = 0; freeSpinUsed = false }
        return this
    }
}

// avatar: a social network's profile picture taken at sign-up, not a photo the member added
class Photo(val id: Int, val memberId: Int, var order: Int, var approve: Int = 1, val bytes: ByteArray? = null, val avatar: Boolean = false)
class Message(val id: Int, val from: Int, val to: Int, var text: String, val type: String, val time: Long,
              val bytes: ByteArray? = null, val w: Int = 0, val h: Int = 0) {
    var viewed = 0
    var status = ""
}
class Vote(val from: Int, val to: Int, val like: Boolean, val fromGame: Int, val time: Long) { var viewed = false }
class Visit(val visitor: Int, val target: Int, var time: Long) { var viewed = false }
class GiftGiven(val id: Int, val from: Int, val to: Int, val giftId: Int, val private: Boolean, val time: Long) { var viewed = false }
class Txn(val prepareId: Int, val memberId: Int, val planId: Int, val payFor: String) { var confirmed = false; var orderId = ""; var time = 0L }
class Bounce(val planId: Int, var rebill: Boolean, var till: Long)
class Popup(val logId: Long, val memberId: Int, val type: String) { var delivered = false; val created = System.currentTimeMillis() }
class Code(val code: String, val until: Long) { var attempts = 0 }
class PendingReg(val hash: String, val fields: Map<String, String>, var code: Code)
class Event(val id: Long, val to: Int, val item: Map<String, Any?>) { var confirmed = false }

class Geo(val id: Int, val title: String, val type: String, val parent: Int, val lat: Double = 0.0, val lng: Double = 0.0)
class GiftType(val id: Int, val title: String, val price: Int, val privatePrice: Int)
class Prop(val id: String, val title: String, val type: String, val items: List<String>, val max: Int = 1)
/** A plan of a price list; [priceCents] is what the store asks for its product [androidId], in [CURRENCY]. */
class Plan(val id: Int, val androidId: String, val title: String, val coins: Int, val bonus: Int, val days: Int, val months: Int, val priceCents: Int)
class BouncePlan(val id: Int, val posMin: Int, val posMax: Int, val init: Int, val rebill: Int, val short: String)
/** A poll with its answers (id → title); answer ids are unique across polls. */
class Poll(val id: Int, val title: String, val answers: List<Pair<Int, String>>)

class BackendState(seed: Boolean = true) {
    val lock = ReentrantLock()
    private val changed = lock.newCondition()
    private var seq = 1000
    fun nextId() = ++seq

    val members = LinkedHashMap<Int, Member>()
    val tokens = LinkedHashMap<String, Int>()
    val guests = LinkedHashMap<String, MutableMap<String, String>>() // client_udid → device info
    val photos = mutableListOf<Photo>()
    val messages = mutableListOf<Message>()
    val votes = mutableListOf<Vote>()
    val visits = mutableListOf<Visit>()
    val gifts = mutableListOf<GiftGiven>()
    val txns = LinkedHashMap<Int, Txn>()
    val popups = mutableListOf<Popup>()
    val codes = LinkedHashMap<String, Code>()
    val pending = LinkedHashMap<String, PendingReg>()
    val ignored = mutableSetOf<Pair<Int, Int>>()     // (owner, other): owner blocks other
    val favorites = mutableSetOf<Pair<Int, Int>>()
    val deletedDialogs = mutableSetOf<Pair<Int, Int>>()
    val imagesBlocked = mutableSetOf<Pair<Int, Int>>() // (recipient, sender)
    val chatsPaid = mutableSetOf<Pair<Int, Int>>()
    val videos = LinkedHashMap<Int, Int>()           // rewarded_id → member (open)
    val pollAnswers = LinkedHashMap<Pair<Int, Int>, Int>() // (member, poll) → answer id
    val log = mutableListOf<String>()                // support tickets, complaints, reviews, debug, stats
    /** Client builds below [minVersion] must update, those below [recommendedVersion] are advised to (`-Dbackend.minVersion=...`). */
    var minVersion = System.getProperty("backend.minVersion") ?: "1.0.0"
    var recommendedVersion = System.getProperty("backend.recommendedVersion") ?: "1.80.0"
    /** The trial-tariff popup design offered to a member without a subscription (`-Dbackend.tariffDesign=`, one of [TARIFF_DESIGNS]; none by default). */
    var tariffDesign = System.getProperty("backend.tariffDesign")?.toIntOrNull() ?: 0
    private val events = mutableListOf<Event>()
    /** Data messages handed to the push service, each for a device's push token, until its device takes them. */
    private val outbox = mutableListOf<Pair<String, Map<String, String>>>()
    private val purchases = mutableSetOf<String>()  // purchase tokens a test has declared paid

    /** The only way a purchase ever verifies: a test declares its Play purchase token paid (called by tests only). */
    fun registerPurchase(purchaseToken: String) { lock.withLock { purchases += purchaseToken } }

    /** True once for a registered token whose purchase is of [productId]; the token is then spent. */
    fun consumePurchase(signedData: String?, productId: String): Boolean {
        fun field(k: String) = signedData?.let { Regex("\"$k\"\\s*:\\s*\"([^\"]+)\"").find(it)?.groupValues?.get(1) }
        val token = field("purchaseToken") ?: return false
        if (field("productId")?.let { it != productId } == true) return false
        return purchases.remove(token)
    }

    fun login(m: Member): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = m.id; m.lastSeen = System.currentTimeMillis() }
    fun byToken(token: String?): Member? = tokens[token ?: ""]?.let { members[it] }
    fun photosOf(id: Int) = photos.filter { it.memberId == id }.sortedBy { it.order }
    fun blocks(owner: Int, other: Int) = (owner to other) in ignored
    fun likes(from: Int, to: Int) = votes.any { it.from == from && it.to == to && it.like }
    fun mutual(a: Int, b: Int) = likes(a, b) && likes(b, a)
    fun dialog(a: Int, b: Int) = messages.filter { (it.from == a && it.to == b) || (it.from == b && it.to == a) }

    fun counters(m: Member): Map<String, Int> {
        m.today()
        val likedMe = votes.filter { it.to == m.id && it.like && !it.viewed }
        return linkedMapOf(
            "new_messages_total" to messages.count { it.to == m.id && it.viewed == 0 && it.status != "delete" && !blocks(m.id, it.from) },
            "new_gifts" to gifts.count { it.to == m.id && !it.viewed },
            "new_visits" to visits.count { it.target == m.id && !it.viewed },
            "new_likes" to likedMe.count { !likes(m.id, it.from) },
            "new_likes_match" to likedMe.count { likes(m.id, it.from) },
            "new_daily_rewards" to if (m.dailyClaimed == LocalDate.now()) 0 else 1,
            "new_rewarded_videos" to (VIDEOS_PER_DAY - m.videosToday).coerceAtLeast(0),
            "new_spinner_spins" to if (m.freeSpinUsed) 0 else 1,
        )
    }

    /**
     * Queues a long-poll item for [to] (with its counters) and wakes its waiting poll; its in-app
     * banner only while [to]'s in-app notification setting for the type is on.
     */
    fun push(to: Int, type: String, from: Int, data: Map<String, Any?>? = null, inApp: Map<String, Any?>? = null) {
        val m = members[to] ?: return
        val banner = inApp?.takeIf { m.settings["lp_notification_$type"] != "0" }
        val c = counters(m)
        val id = nextId().toLong()
        events += Event(id, to, obj("id" to id, "type" to type, "member_id" to from,
            "time" to java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).format(BackendApi.SQL_TIME), "data" to data, "in_app_notification" to banner,
            "counters" to obj("new_likes" to c["new_likes"], "new_matches" to c["new_likes_match"],
                "total_likes" to votes.count { it.to == to && it.like }, "new_gifts" to c["new_gifts"],
                "new_visits" to c["new_visits"], "new_messages" to c["new_messages_total"])))
        changed.signalAll()
    }

    /** Hands the push service a data message for the device with push token [token]. */
    fun sendPush(token: String, data: Map<String, String>) { outbox += token to data }

    /** The push service's side: the data messages for the device with push token [token], taken once. */
    fun takePushes(token: String): List<Map<String, String>> = lock.withLock {
        outbox.filter { it.first == token }.map { it.second }.also { outbox.removeAll { it.first == token } }
    }

    fun confirmEvent(member: Int, id: Long): Boolean = events.firstOrNull { it.id == id && it.to == member }?.also { it.confirmed = true } != null

    /** Items after [cursor] for the token's member, waiting up to [timeoutMs]; null for an unknown token. */
    fun awaitEvents(token: String, cursor: Long, timeoutMs: Long): Pair<List<Map<String, Any?>>, Long>? = lock.withLock {
        val m = byToken(token) ?: return null
        var left = TimeUnit.MILLISECONDS.toNanos(timeoutMs)
        var out = events.filter { it.to == m.id && it.id > cursor && !it.confirmed }
        while (out.isEmpty() && left > 0) {
            left = changed.awaitNanos(left)
            out = events.filter { it.to == m.id && it.id > cursor && !it.confirmed }
        }
        out.map { it.item } to (out.lastOrNull()?.id ?: cursor)
    }

    /** Bytes of an uploaded photo or chat image named by a /static path, else null (then a PNG is drawn). */
    fun staticImage(path: String): ByteArray? = lock.withLock {
        val id = Regex("/static/photo/(\\d+)_").find(path)?.groupValues?.get(1)?.toInt() ?: return null
        photos.firstOrNull { it.id == id }?.bytes
    }

    fun newMember(username: String, name: String, gender: Int, lookGender: Int, dob: LocalDate, password: String): Member {
        val m = Member(nextId(), username, name, gender, lookGender, dob, password)
        m.searchPosition = members.size + 1
        m.device["login_hash"] = UUID.randomUUID().toString()
        members[m.id] = m
        return m
    }

    fun addPhoto(m: Member, bytes: ByteArray? = null, approve: Int = 1, avatar: Boolean = false): Photo =
        Photo(nextId(), m.id, (photosOf(m.id).maxOfOrNull { it.order } ?: 0) + 1, approve, bytes, avatar).also { photos += it }

    fun newCode(key: String, length: Int = 4): Code =
        Code((1..length).map { RANDOM.nextInt(10) }.joinToString(""), System.currentTimeMillis() + 15 * 60_000).also { codes[key] = it }

    /** Checks a code: wrong_code, wrong_code_limit (5 tries) or code_is_expired are refused. */
    fun checkCode(key: String, given: String?) {
        val c = codes[key] ?: throw ApiError("wrong_code", "Request a new code first")
        if (c.until < System.currentTimeMillis()) throw ApiError("code_is_expired", "The code has expired")
        if (c.attempts >= 5) throw ApiError("wrong_code_limit", "Too many attempts")
        if (c.code != given?.trim()) { c.attempts++; throw ApiError("wrong_code", "Wrong code") }
        codes.remove(key)
    }

    init { if (seed) seed() }

    private fun seed() {
        val now = System.currentTimeMillis()
        val people = listOf(
            // username, name, gender, look, dob, city, about
            arrayOf("anna", "Anna", 2, 1, "1996-04-12", 100, "Coffee, books and long walks."),
            arrayOf("lena", "Lena", 2, 1, "1993-09-30", 101, "Climbing on weekends."),
            arrayOf("maria", "Maria", 2, 1, "1999-01-05", 100, "New in town, show me around."),
            arrayOf("sofia", "Sofia", 2, 1, "1990-07-21", 200, "Sea, sun and salsa."),
            arrayOf("clara", "Clara", 2, 1, "1988-11-02", 102, "Cooking for two is more fun."),
            arrayOf("max", "Max", 1, 2, "1992-02-14", 100, "Cyclist and amateur baker."),
            arrayOf("paul", "Paul", 1, 2, "1987-06-08", 101, "Hiking, jazz and old films."),
            arrayOf("david", "David", 1, 2, "1995-10-17", 200, "Software by day, guitar by night."),
            arrayOf("jonas", "Jonas", 1, 2, "1998-03-03", 102, "Let's grab a beer."),
            arrayOf("support", "Support", 2, 1, "1990-01-01", 100, "We are here to help."),
        )
        for ((i, p) in people.withIndex()) {
            val m = newMember(p[0] as String, p[1] as String, p[2] as Int, p[3] as Int, LocalDate.parse(p[4] as String), "secret")
            m.email = "${m.username}@mail.example"
            m.cityId = p[5] as Int
            m.about = p[6] as String
            m.height = if (m.gender == 2) 160 + i * 2 else 172 + i
            m.lastSeen = now - i * 40L * 60_000
            m.ext["family_status"] = listOf("1")
            m.ext["education"] = listOf(((i % 3) + 1).toString())
            m.ext["children"] = listOf(if (i % 2 == 0) "1" else "2")
            m.ext["interests"] = listOf("1", ((i % 5) + 2).toString())
            repeat(if (m.username == "support") 1 else 2 + i % 2) { addPhoto(m) }
            if (m.username == "support") m.role = "support"
            if (i % 4 == 1) m.boldTill = now + 24 * 3_600_000L
        }
        // more women, so that demo's game runs over two portions and reaches the daily like limit within the game's
        // default ages (18-36), and two older ones
        for ((i, name) in listOf("Emma", "Mia", "Lea", "Nina", "Hanna", "Laura", "Julia", "Sara", "Olga", "Vera").withIndex()) {
            val m = newMember(name.lowercase(), name, 2, 1, LocalDate.of(if (i < 2) 1970 + 3 * i else 1990 + i, 1 + i, 10), "secret")
            m.email = "${m.username}@mail.example"
            m.cityId = listOf(100, 101, 102, 103, 200)[i % 5]
            m.lastSeen = now - (i + 1) * 3_600_000L
            repeat(1 + i % 2) { addPhoto(m) }
        }
        val demo = newMember("demo", "Demo", 1, 2, LocalDate.parse("1994-05-20"), "secret")
        demo.email = "demo@mail.example"; demo.phoneCc = "49"; demo.phone = "15112345678"
        demo.balance = 100; demo.emailVerified = 1
        addPhoto(demo)
        val byName = members.values.associateBy { it.username }
        fun id(u: String) = byName.getValue(u).id
        votes += Vote(id("anna"), demo.id, true, 1, now - 3_600_000)
        votes += Vote(id("lena"), demo.id, true, 0, now - 7_200_000)
        votes += Vote(demo.id, id("lena"), true, 1, now - 3_000_000)
        visits += Visit(id("maria"), demo.id, now - 1_800_000)
        messages += Message(nextId(), id("lena"), demo.id, "Hi! We matched :)", "text", now - 2_900_000).apply { viewed = 1 }
        messages += Message(nextId(), demo.id, id("lena"), "Hello Lena, how are you?", "text", now - 2_800_000).apply { viewed = 1 }
        messages += Message(nextId(), id("lena"), demo.id, "Fine, thanks! Coffee this week?", "text", now - 600_000)
        messages += Message(nextId(), id("support"), demo.id, "Welcome! Write to us any time.", "text", now - 86_400_000)
        gifts += GiftGiven(nextId(), id("anna"), demo.id, 1, false, now - 5_000_000)
        // a member with a month's subscription bought in the store yesterday (`premium` / `secret`)
        val premium = newMember("premium", "Tom", 1, 2, LocalDate.parse("1989-08-08"), "secret")
        premium.email = "premium@mail.example"; premium.balance = 40; addPhoto(premium)
        val sub = Txn(nextId(), premium.id, ABONEMENT_PLANS[0].id, "abonement").apply { confirmed = true; orderId = "GPA.3312-0001"; time = now - 86_400_000 }
        txns[sub.prepareId] = sub
        premium.abonementTill = LocalDate.now().plusDays(ABONEMENT_PLANS[0].days.toLong() - 1)
        for ((u, answers) in listOf("anna" to listOf(11, 21, 31), "lena" to listOf(11, 22, 33), "maria" to listOf(12, 21), "sofia" to listOf(11, 41)))
            for (a in answers) pollAnswers[id(u) to POLLS.first { p -> p.answers.any { it.first == a } }.id] = a
    }

    companion object {
        val RANDOM = java.util.Random(42)
        const val FREE_LIKES_PER_DAY = 10
        const val EXTRA_LIKES = 10
        const val PRICE_LIKES_GAME = 30
        const val PRICE_LIKES_LIST = 50
        const val PRICE_LIKE_BACK = 5
        const val PRICE_CHAT = 20
        const val PRICE_SPIN = 10
        const val FREE_DIALOGS_PER_DAY = 5
        const val VIDEOS_PER_DAY = 5
        const val VIDEO_REWARD = 5
        val DAILY_REWARDS = listOf(5, 5, 10, 10, 15, 20, 50)
        val SPINNER = listOf(Triple(1, 5, "coins"), Triple(2, 10, "coins"), Triple(3, 1, "spins"), Triple(4, 25, "coins"), Triple(5, 2, "coins"), Triple(6, 50, "coins"))
        val GEO = listOf(
            Geo(1, "Germany", "country", 0), Geo(2, "Israel", "country", 0),
            Geo(10, "Berlin", "region", 1), Geo(11, "Bavaria", "region", 1), Geo(12, "Hamburg", "region", 1), Geo(20, "Tel Aviv District", "region", 2),
            Geo(100, "Berlin", "city", 10, 52.52, 13.40), Geo(101, "Munich", "city", 11, 48.14, 11.58),
            Geo(102, "Hamburg", "city", 12, 53.55, 9.99), Geo(103, "Nuremberg", "city", 11, 49.45, 11.08),
            Geo(200, "Tel Aviv", "city", 20, 32.08, 34.78))
        val GIFTS = listOf(GiftType(1, "Rose", 10, 15), GiftType(2, "Heart", 20, 30), GiftType(3, "Teddy bear", 40, 60), GiftType(4, "Champagne", 80, 120))
        val PROPS = listOf(
            Prop("family_status", "Family status", "single", listOf("Single", "Divorced", "Widowed", "In a relationship")),
            Prop("children", "Children", "single", listOf("No children", "Have children", "Want children")),
            Prop("education", "Education", "single", listOf("School", "College", "University")),
            Prop("smoking", "Smoking", "single", listOf("Don't smoke", "Sometimes", "Smoke")),
            Prop("drinking", "Alcohol", "single", listOf("Don't drink", "Socially", "Often")),
            Prop("interests", "Interests", "multiple", listOf("Travel", "Music", "Sport", "Cinema", "Cooking", "Books", "Art"), 5),
            Prop("eyes", "Eyes", "single", listOf("Blue", "Green", "Brown", "Grey")),
            Prop("religion", "Religion", "single", listOf("Christianity", "Judaism", "Islam", "Buddhism", "None")),
            Prop("home_pet", "Pets", "multiple", listOf("Cat", "Dog", "Fish", "Bird"), 4),
            Prop("language", "Languages I speak", "multiple", listOf("English", "German", "Hebrew", "Russian", "French", "Spanish"), 6))
        /** The languages by code, in the order of the "language" property; a member's country names its native one. */
        val LANGUAGES = listOf("eng", "deu", "heb", "rus", "fra", "spa")
        val NATIVE = mapOf("Germany" to "deu", "Israel" to "heb")
        const val CURRENCY = "EUR"
        /** The designs the app's tariff popup knows. */
        val TARIFF_DESIGNS = listOf(1, 10, 2, 20, 3, 30, 4, 40, 41, 50, 51, 31, 60, 71)
        /** The tariff popup's offer: its first plan's free trial, and how long the offer lasts after it is queued. */
        const val OFFER_TRIAL_DAYS = 3
        const val OFFER_HOURS = 24
        val COIN_PLANS = listOf(Plan(1, "coins_100", "100 coins", 100, 0, 0, 0, 199), Plan(2, "coins_300", "300 coins", 300, 30, 0, 0, 499), Plan(3, "coins_1000", "1000 coins", 1000, 200, 0, 0, 1299))
        val ABONEMENT_PLANS = listOf(Plan(11, "premium_1m", "1 month", 0, 0, 30, 1, 999), Plan(12, "premium_3m", "3 months", 0, 0, 90, 3, 1999), Plan(13, "premium_12m", "12 months", 0, 0, 365, 12, 4999))
        val BOUNCE_PLANS = listOf(BouncePlan(1, 1, 10, 50, 40, "Top 10"), BouncePlan(2, 11, 50, 20, 15, "Top 50"))
        val BOLD_COST = listOf(Triple(1, 30, 1), Triple(2, 70, 3))      // service_id, coins, days
        val INVISIBLE_COST = listOf(Triple(1, 20, 1), Triple(2, 50, 7))
        val COUNTRIES = listOf(arrayOf("DE", "Germany", "49", "1512 3456789"), arrayOf("IL", "Israel", "972", "50 123 4567"), arrayOf("AT", "Austria", "43", "664 123456"))
        val HINTS = listOf("What made you smile today?", "Coffee or tea?", "Best trip you ever took?", "Mountains or the sea?")
        val WELCOME = listOf(1 to "Hi! Nice to meet you here.", 2 to "Hello! Your profile caught my eye.", 3 to "Hey, how is your day going?")
        val SUBJECTS = listOf(1 to "Technical problem", 2 to "Payments", 3 to "Complaint about a member", 4 to "Other")
        val POLLS = listOf(
            Poll(1, "Mountains or the sea?", listOf(11 to "Mountains", 12 to "The sea", 13 to "Both")),
            Poll(2, "Cats or dogs?", listOf(21 to "Cats", 22 to "Dogs", 23 to "Neither")),
            Poll(3, "Your perfect first date?", listOf(31 to "Coffee", 32 to "Dinner", 33 to "A walk in the park")),
            Poll(4, "Early bird or night owl?", listOf(41 to "Early bird", 42 to "Night owl")),
            Poll(5, "How do you spend a Sunday?", listOf(51 to "At home", 52 to "Outdoors", 53 to "With friends")))
        /** The values (and their titles) of the single-choice settings. */
        val CHOICES = mapOf(
            "app_default_screen" to listOf("search" to "Search", "like_or_not" to "Like or not"),
            "units" to listOf("metric" to "Metric (cm, kg)", "british" to "Imperial (ft, lb)", "mixed" to "Metric and imperial"))
        val COMPLAINTS = listOf(1 to "Fake profile", 2 to "Rude messages", 3 to "Spam or advertising", 4 to "Underage")
    }
}
