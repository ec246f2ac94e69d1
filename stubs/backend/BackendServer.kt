/*
 * Stand-in for the app's backend (the real one can't be reached here): a small HTTP server on
 * this machine that answers every ApiService call with real state kept in memory - users and
 * their tokens (per device and per e-mail), events with their records and photos, uploaded files
 * (stored and served back by URL), theme types, products, ad watches and the VIP days they earn,
 * feedback and reported events. Purchase verification and redeem codes always refuse: no key or
 * code is made. Point the app at it with the system property app.baseUrl (RetrofitHelper).
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class BackendServer private constructor(private val server: HttpServer) {
    class User(
        var id: String,
        var token: String,
        var imei: String?,
        var email: String?,
        var nickname: String? = null,
        var loginType: Int = 1,
        var vipLevel: Int = 1,
        var subscribeState: Int = 1,
        var memberType: Int = 1,
        var vipStatus: Int = 1,
        var vipState: Int = 1,
        var vipDays: Int = 0,
        var vipEndTime: String? = null,
        var maxCount: Int = 5,
        var pushState: String = "1",
        var pushTime: String = "09:00:00",
        var googlePushToken: String? = null,
        var adWatchTotal: Int = 0,
    )

    class Image(val imageId: String, val imageUrl: String)

    class Day(
        val id: String,
        val userId: String,
        var tagId: String,
        var tagImage: String,
        var title: String,
        var timeZone: String,
        var setTime: String,
        var repeatState: Int,
        var remindDay: Int,
        val images: MutableMap<String, MutableList<Image>> = LinkedHashMap(),
    )

    private val gson = Gson()
    private val users = LinkedHashMap<String, User>()
    private val days = ArrayList<Day>()
    private val files = HashMap<String, ByteArray>()
    val feedback = ArrayList<Map<String, String>>()
    val reportedEvents = ArrayList<String>()
    val verifyRequests = ArrayList<JsonObject>()
    val exchangeRequests = ArrayList<String>()
    val pushTokens = ArrayList<String>()
    val adsPerRound = 3
    val vipDaysPerRound = 1

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = server.stop(0)

    @Synchronized
    fun user(id: String): User? = users[id]

    /** Forgets every account and its data (a fresh backend for each test). */
    @Synchronized
    fun reset() {
        users.clear(); days.clear(); feedback.clear(); reportedEvents.clear(); verifyRequests.clear()
        exchangeRequests.clear(); pushTokens.clear()
    }

    @Synchronized
    fun daysOf(userId: String): List<Day> = days.filter { it.userId == userId }

    /** Adds an event for a user directly, as another device of the user would. */
    @Synchronized
    fun addDay(userId: String, title: String, setTime: String, repeatState: Int = 0): String {
        val day = Day(UUID.randomUUID().toString(), userId, "6", "", title, "UTC", setTime, repeatState, 1)
        days.add(day)
        return day.id
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes()
        try {
            if (path.startsWith("files/")) {
                val bytes = synchronized(this) { files[path.removePrefix("files/")] }
                if (bytes == null) reply(exchange, 404, "text/plain", "no such file".toByteArray())
                else reply(exchange, 200, "image/png", bytes)
                return
            }
            val answer = synchronized(this) { route(path, query, body, exchange) }
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
        } catch (e: Exception) {
            reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope(500, e.toString(), null)).toByteArray())
        }
    }

    private fun route(path: String, q: Map<String, String>, body: ByteArray, exchange: HttpExchange): Map<String, Any?> {
        val json = { if (body.isEmpty()) JsonObject() else JsonParser.parseString(String(body)).asJsonObject }
        when (path) {
            "user/device/init" -> {
                val imei = json().str("imei")
                val user = users.values.firstOrNull { it.imei == imei && it.email == null } ?: newUser(imei, null)
                user.token = UUID.randomUUID().toString()
                return ok(userJson(user))
            }
            "user/login" -> {
                val body2 = json()
                val email = body2.str("email").takeIf { it.isNotEmpty() }
                val imei = body2.str("imei")
                val user = if (email == null) {
                    users.values.firstOrNull { it.imei == imei && it.email == null } ?: newUser(imei, null)
                } else {
                    // an e-mail account is at the level the app reads as signed in
                    users.values.firstOrNull { it.email == email } ?: newUser(imei, email).also {
                        it.nickname = email.substringBefore('@')
                        it.vipLevel = 2
                    }
                }
                user.loginType = if (email == null) 1 else 2
                user.token = UUID.randomUUID().toString()
                return ok(userJson(user))
            }
            "event/report" -> {
                reportedEvents.add(json().str("eventId"))
                return ok("ok")
            }
            "feedback" -> {
                val body2 = json()
                feedback.add(mapOf("content" to body2.str("content"), "fromEmail" to body2.str("fromEmail")))
                return ok(mapOf("id" to feedback.size.toString()))
            }
            "server/time" -> return ok(System.currentTimeMillis().toString())
            "theme/types" -> return ok(themes())
            "vip/products" -> return ok(mapOf("list" to products()))
        }
        // everything else belongs to a signed-in user
        val user = users.values.firstOrNull { it.token == exchange.requestHeaders.getFirst("userIdentificationDays") }
            ?: return envelope(203, "userIdentificationDays is expired", null)
        if (q["userId"] != null && q["userId"] != user.id) return envelope(403, "not your account", null)
        return when (path) {
            "user/refresh" -> ok(user.token)
            "user/info" -> ok(userJson(user))
            "user/update" -> {
                val body2 = json()
                if (body2.has("setNotificationTime")) user.pushTime = body2.str("setNotificationTime")
                if (body2.has("googlePushState")) user.pushState = body2.str("googlePushState")
                if (body2.has("googlePushToken")) user.googlePushToken = body2.str("googlePushToken")
                ok(userJson(user))
            }
            "user/push/token" -> {
                pushTokens.add(q["token"] ?: "")
                user.googlePushToken = q["token"]
                ok("ok")
            }
            "user/delete" -> {
                users.remove(user.id)
                days.removeAll { it.userId == user.id }
                ok("ok")
            }
            "days/list" -> {
                val pageNum = q["pageNum"]?.toInt() ?: 1
                val pageSize = q["pageSize"]?.toInt() ?: 20
                val all = days.filter { it.userId == user.id }.map { dayJson(it) }
                    .sortedWith(compareBy({ it["isExpired"] as Int }, { (it["calculateDay"] as String).replace("-", "").toInt() }))
                ok(page(all, pageNum, pageSize))
            }
            "days/detail" -> {
                val day = days.firstOrNull { it.id == q["recordId"] && it.userId == user.id }
                    ?: return envelope(404, "no such event", null)
                ok(detailJson(day, q["pageNum"]?.toInt() ?: 1, q["pageSize"]?.toInt() ?: 5))
            }
            "days/add", "days/upload" -> {
                val body2 = json()
                val day = Day(
                    UUID.randomUUID().toString(), user.id, body2.str("tagId"), body2.str("tagImage"), body2.str("title"),
                    body2.str("timeZone"), body2.str("setTime"), body2.str("repeatState").toIntOrNull() ?: 0,
                    body2.str("remindDay").toIntOrNull() ?: 1
                )
                days.add(day)
                ok(day.id)
            }
            "days/modify" -> {
                val body2 = json()
                val day = days.firstOrNull { it.id == body2.str("id") && it.userId == user.id }
                    ?: return envelope(404, "no such event", null)
                day.tagId = body2.str("tagId")
                day.tagImage = body2.str("tagImage")
                day.title = body2.str("title")
                day.timeZone = body2.str("timeZone")
                day.setTime = body2.str("setTime")
                day.repeatState = body2.str("repeatState").toIntOrNull() ?: 0
                day.remindDay = body2.str("remindDay").toIntOrNull() ?: 1
                ok(detailJson(day, 1, 5))
            }
            "days/delete" -> {
                if (!days.removeAll { it.id == q["id"] && it.userId == user.id }) envelope(404, "no such event", null)
                else ok("ok")
            }
            "days/detail/image" -> {
                val body2 = json()
                val day = days.firstOrNull { it.id == body2.str("recordId") && it.userId == user.id }
                    ?: return envelope(404, "no such event", null)
                val list = day.images.getOrPut(body2.str("detailsRecordId")) { ArrayList() }
                body2.getAsJsonArray("imageUrl")?.forEach { list.add(Image(UUID.randomUUID().toString(), it.asString)) }
                ok(mapOf("imageList" to list.map { imageJson(it) }))
            }
            "days/detail/image/delete" -> {
                val removed = days.filter { it.userId == user.id }.any { day ->
                    day.images.values.any { images -> images.removeAll { it.imageId == q["id"] } }
                }
                if (removed) ok("ok") else envelope(404, "no such image", null)
            }
            "file/upload" -> {
                val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
                val boundary = type.substringAfter("boundary=", "").trim('"')
                val urls = multipartFiles(body, boundary).map { (name, bytes) ->
                    val stored = UUID.randomUUID().toString() + "_" + name
                    files[stored] = bytes
                    baseUrl + "files/" + stored
                }
                if (urls.isEmpty()) envelope(400, "no file", null) else ok(urls)
            }
            "vip/verify" -> {
                verifyRequests.add(json())
                envelope(400, "The purchase could not be verified", null)
            }
            "vip/exchange" -> {
                exchangeRequests.add(q["code"] ?: "")
                envelope(400, "This code is not valid", null)
            }
            "ad/watch/info" -> ok(watchJson(user))
            "ad/watch/record" -> {
                user.adWatchTotal += 1
                if (user.adWatchTotal % adsPerRound == 0) grantVipDays(user, vipDaysPerRound)
                ok(watchJson(user))
            }
            else -> envelope(404, "unknown call $path", null)
        }
    }

    private fun grantVipDays(user: User, count: Int) {
        val end = Calendar.getInstance()
        val current = user.vipEndTime?.toLongOrNull()
        if (current != null && current > end.timeInMillis) end.timeInMillis = current
        end.add(Calendar.DAY_OF_YEAR, count)
        user.vipDays += count
        user.vipEndTime = end.timeInMillis.toString()
        user.vipState = 2
        user.vipLevel = 2
        user.memberType = 2
    }

    private fun newUser(imei: String?, email: String?): User {
        val user = User(UUID.randomUUID().toString(), "", imei, email)
        users[user.id] = user
        return user
    }

    private fun userJson(u: User) = mapOf(
        "id" to u.id, "account" to (u.email ?: u.id), "token" to u.token, "nickname" to u.nickname, "email" to u.email,
        "loginType" to u.loginType,
        "vipLevel" to u.vipLevel, "subscribeState" to u.subscribeState, "memberType" to u.memberType,
        "vipStatus" to u.vipStatus, "vipState" to u.vipState, "vipDays" to u.vipDays, "vipEndTime" to u.vipEndTime,
        "maxCount" to u.maxCount, "pushState" to u.pushState, "pushTime" to u.pushTime,
    )

    private fun watchJson(u: User) = mapOf(
        "vipDays" to u.vipDays, "vipState" to u.vipState, "vipEndTime" to u.vipEndTime,
        "dayAdUserNumber" to u.adWatchTotal % adsPerRound, "zongDayAdUserNumber" to u.adWatchTotal,
        "dayAdSystemNumber" to adsPerRound, "adGiveVipNumber" to vipDaysPerRound,
    )

    private fun imageJson(i: Image) = mapOf("imageId" to i.imageId, "imageUrl" to i.imageUrl)

    /** The dates of an event: its first date, then each repeat up to the next one from today. */
    private fun occurrences(day: Day): List<String> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val start = runCatching { format.parse(day.setTime) }.getOrNull() ?: return listOf(day.setTime)
        val dates = mutableListOf(format.format(start))
        if (day.repeatState == 0) return dates
        val today = startOfToday()
        val calendar = Calendar.getInstance().apply { time = start }
        while (calendar.time.before(today) && dates.size < 240) {
            calendar.add(if (day.repeatState == 1) Calendar.MONTH else Calendar.YEAR, 1)
            dates.add(format.format(calendar.time))
        }
        return dates
    }

    private fun startOfToday(): Date = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.time

    private fun daysFromToday(date: String): Int {
        val target = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) ?: return 0
        return TimeUnit.MILLISECONDS.toDays(target.time - startOfToday().time).toInt()
    }

    private fun dayJson(day: Day): Map<String, Any?> {
        val next = occurrences(day).last()
        val left = daysFromToday(next)
        return mapOf(
            "recordId" to day.id, "title" to day.title, "tagImage" to day.tagImage, "recordTime" to next,
            "calculateDay" to left.toString(), "isExpired" to if (left < 0) 1 else 0,
        )
    }

    private fun detailJson(day: Day, pageNum: Int, pageSize: Int): Map<String, Any?> {
        val dates = occurrences(day)
        val records = dates.map { date ->
            val recordId = day.id + "_" + date
            mapOf(
                "detailsRecordId" to recordId, "recordTime" to date, "calculateDay" to daysFromToday(date).toString(),
                "imageList" to (day.images[recordId] ?: emptyList<Image>()).map { imageJson(it) },
            )
        }
        val next = dates.last()
        return mapOf(
            "id" to day.id, "tagId" to day.tagId, "tagImage" to day.tagImage, "title" to day.title, "timeZone" to day.timeZone,
            "setTime" to day.setTime, "repeatState" to day.repeatState, "remindDay" to day.remindDay,
            "calculateDay" to daysFromToday(next).toString(), "recordTime" to next, "nextTime" to next,
        ) + page(records, pageNum, pageSize)
    }

    private fun page(all: List<Any>, pageNum: Int, pageSize: Int): Map<String, Any> {
        val from = ((pageNum - 1) * pageSize).coerceIn(0, all.size)
        return mapOf(
            "totalNum" to all.size,
            "totalPage" to (all.size + pageSize - 1) / pageSize,
            "list" to all.subList(from, (from + pageSize).coerceAtMost(all.size)),
        )
    }

    private fun themes(): List<Map<String, Any>> {
        val names = listOf("Default", "Birthday", "Exam", "Life", "Trip", "Work")
        return names.mapIndexed { index, name ->
            val id = if (index == 0) 6 else index
            val url = if (index == 0) (1..3).joinToString(",") { themeImage("default_$it") } else themeImage(name.lowercase())
            mapOf("id" to id, "name" to name, "imageUrl" to url, "isSelected" to (index == 0))
        }
    }

    private fun themeImage(name: String): String {
        val file = "theme_$name.png"
        files.getOrPut(file) { solidPng(name.hashCode() or 0xFF000000.toInt()) }
        return baseUrl + "files/" + file
    }

    private fun products() = listOf(
        mapOf("id" to "1", "title" to "Monthly", "price" to 3.99, "actualPrice" to 2.99, "thirdPartySku" to "vip_month", "isChoose" to false),
        mapOf("id" to "2", "title" to "Quarterly", "price" to 8.99, "actualPrice" to 6.99, "thirdPartySku" to "vip_quarter", "isChoose" to false),
        mapOf("id" to "3", "title" to "Yearly", "price" to 29.99, "actualPrice" to 19.99, "thirdPartySku" to "vip_year", "isChoose" to false),
    )

    private fun ok(data: Any?) = envelope(200, "ok", data)

    private fun envelope(code: Int, message: String, data: Any?) = mapOf("code" to code, "message" to message, "data" to data)

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

    private fun parseQuery(raw: String?): Map<String, String> = raw?.split('&')?.filter { it.contains('=') }?.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    } ?: emptyMap()

    private fun multipartFiles(body: ByteArray, boundary: String): List<Pair<String, ByteArray>> {
        if (boundary.isEmpty()) return emptyList()
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { part ->
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val headers = part.substring(0, headerEnd)
            val name = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: return@mapNotNull null
            val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
            name.replace(Regex("[^A-Za-z0-9._-]"), "_") to content.toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Starts the server on a free port of this machine (or the given one). */
        fun start(port: Int = 0): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = BackendServer(http)
            http.createContext("/") { backend.handle(it) }
            http.start()
            return backend
        }

        /** A small PNG of one colour. */
        fun solidPng(argb: Int, size: Int = 8): ByteArray {
            val raw = java.io.ByteArrayOutputStream()
            repeat(size) {
                raw.write(0)
                repeat(size) {
                    raw.write(argb shr 16 and 0xFF); raw.write(argb shr 8 and 0xFF); raw.write(argb and 0xFF); raw.write(0xFF)
                }
            }
            fun chunk(out: java.io.ByteArrayOutputStream, type: String, data: ByteArray) {
                val crc = java.util.zip.CRC32().apply { update(type.toByteArray()); update(data) }
                out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
                out.write(type.toByteArray()); out.write(data)
                out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
            }
            val out = java.io.ByteArrayOutputStream()
            out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            chunk(out, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(6).put(0).put(0).put(0).array())
            chunk(out, "IDAT", java.util.zip.Deflater().let { d ->
                d.setInput(raw.toByteArray()); d.finish()
                val buf = ByteArray(65536); val n = d.deflate(buf); buf.copyOf(n)
            })
            chunk(out, "IEND", ByteArray(0))
            return out.toByteArray()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("backend at ${server.baseUrl}")
        }
    }
}
