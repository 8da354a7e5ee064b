// Stand-in for the app's backend (the host RetrofitClient.baseUrl points at): every FcApi endpoint over
// in-memory state seeded from /server/seed.json, with the request sign checked as SignInterceptor makes it.
// SMS codes are printed to System.out; WeChat Pay orders stay unpaid until a test calls markPaid.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

class StubServer(port: Int = 0) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url get() = "http://127.0.0.1:${http.address.port}/"

    private lateinit var db: JsonObject
    private val tokens = HashMap<String, JsonObject>()
    private val codes = HashMap<String, String>()
    private val verified = HashSet<String>()
    private val checks = HashMap<String, JsonObject>()
    private val files = HashMap<String, ByteArray>()
    /** Company applications (user/register) and exports (invoice/export), for tests to read. */
    val applications = ArrayList<JsonObject>()
    val exports = ArrayList<JsonObject>()
    private var seq = 100
    /** While a test sets this, every request is dropped unanswered, as when the network is lost; dropped counts them. */
    @Volatile var offline = false
    @Volatile var dropped = 0
        private set

    init {
        reset()
    }

    /** Puts every piece of state back to the seed data, so each test starts from the same place. */
    @Synchronized fun reset() {
        db = JsonParser().parse(javaClass.getResourceAsStream("/server/seed.json")!!.reader()).asJsonObject
        listOf(tokens, codes, checks, files).forEach { it.clear() }
        verified.clear(); applications.clear(); exports.clear(); seq = 100; offline = false; dropped = 0
        list("users").forEach { u -> if (u.has("token")) tokens[u.s("token")] = u }
        list("invoices").forEach { r ->
            list("register").find { it.s("fpdm") == r.s("_ref") }?.entrySet()?.forEach { (k, v) -> if (!r.has(k)) r.add(k, v.deepCopy()) }
        }
    }

    fun start(): StubServer {
        http.createContext("/") { ex -> synchronized(this) { serve(ex) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    @Synchronized fun lastCode(phone: String): String? = codes[phone]

    @Synchronized fun lastOrderId(): String? = list("orders").lastOrNull()?.s("id")

    /** The only way an order gets paid: marks it paid and adds its goods count to the buyer's quota. */
    @Synchronized fun markPaid(orderId: String): Boolean {
        val o = list("orders").find { it.s("id") == orderId && it.s("pay_success") != "1" } ?: return false
        val u = list("users").find { it.i("id") == o.i("_uid") } ?: return false
        o.addProperty("pay_success", "1")
        o.addProperty("is_bill", "1")
        u.addProperty("quota", u.i("quota") + o.i("_count"))
        add("quota_log", obj("_uid" to u.i("id"), "type" to 2, "log_cn" to "充值", "quota" to o.s("_count"), "create_time" to now()))
        return true
    }

    private fun serve(ex: HttpExchange) {
        if (offline) {
            dropped++
            ex.close()
            return
        }
        val path = ex.requestURI.path.trimStart('/')
        if (ex.requestMethod == "GET" && path.startsWith("files/")) {
            val b = files[path.removePrefix("files/")]
            ex.responseHeaders.add("Content-Type", "application/pdf")
            ex.sendResponseHeaders(if (b == null) 404 else 200, b?.size?.toLong() ?: -1)
            b?.let { ex.responseBody.write(it) }
            ex.close()
            return
        }
        val res = try {
            val p = HashMap<String, String>()
            JsonParser().parse(ex.requestBody.reader().readText()).asJsonObject.entrySet()
                .forEach { (k, v) -> p[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
            if (p["sign"] != sign(p)) fail("10001", "签名错误") else route(path, p)
        } catch (e: Exception) {
            fail("10005", "请求格式错误")
        }
        val b = (res ?: fail("10404", "接口不存在")).toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (res == null) 404 else 200, b.size.toLong())
        ex.responseBody.write(b)
        ex.close()
    }

    private fun sign(p: Map<String, String>): String {
        val s = p.filter { it.key != "sign" && it.value.isNotEmpty() && !Regex(".*\\[.*]").matches(URLDecoder.decode(it.key, "UTF-8")) }
            .mapValues { URLDecoder.decode(it.value, "UTF-8") }.toSortedMap()
            .entries.joinToString("") { "${it.key}=${it.value}&" } + "lite_secret=YOUR_LITE_SECRET"
        return md5(s)
    }

    private fun route(path: String, p: Map<String, String>): JsonObject? {
        fun v(k: String) = p[k] ?: ""
        val open = listOf("user/login", "user/send/code", "user/verify/code", "user/reset/password", "user/register")
        val me = tokens[v("token")] ?: if (path in open) JsonObject() else return fail("10002", "请先登录")
        fun mine() = list("invoices").filter { it.i("_uid") == me.i("id") }
        fun mine(id: String) = mine().find { it.s("id") == id && id.isNotEmpty() }
        fun byNo(q: JsonObject) = mine().find { it.s("fpdm") == q.s("fpdm") && it.s("fphm") == q.s("fphm") }
        fun ids(k: String) = v(k).split(",").filter { it.isNotEmpty() }
        fun phoneOk(tel: String) = Regex("1\\d{10}").matches(tel)
        return when (path) {
            "user/send/code" -> {
                val tel = v("telephone")
                if (!phoneOk(tel)) fail("10005", "手机号不合法")
                else if (v("type") == "1" && byPhone(tel) == null) fail("10007", "该手机号未注册")
                else if (v("type") != "1" && byPhone(tel) != null) fail("10007", "该手机号已被注册")
                else {
                    codes[tel] = "%06d".format(Random.nextInt(1000000))
                    println("[stub server] SMS code for $tel: ${codes[tel]}")
                    ok()
                }
            }
            "user/verify/code" ->
                if (codes[v("telephone")] == null || codes[v("telephone")] != v("code")) fail("10006", "验证码错误")
                else ok().also { verified.add(v("telephone")) }
            "user/login" ->
                if (v("wxcode").isNotEmpty()) {
                    val u = list("users").find { it.s("wx") == v("wxcode") }
                        ?: obj("id" to seq++, "wx" to v("wxcode"), "telephone" to "", "name" to "微信用户", "quota" to 0,
                            "begin_time" to now().take(10), "end_time" to "2099-12-31").also { add("users", it) }
                    val t = login(u)
                    if (u.s("telephone").isEmpty()) fail("10004", "微信账号未绑定手机号", obj("token" to t)) else ok(obj("token" to t))
                } else {
                    val u = byPhone(v("telephone"))
                    if (u == null || u.s("password") != v("password")) fail("10003", "手机号或密码错误") else ok(obj("token" to login(u)))
                }
            "user/bind" -> {
                val tel = v("telephone")
                if (me.s("telephone").isNotEmpty()) fail("10005", "该账号已绑定手机号")
                else if (!phoneOk(tel)) fail("10005", "手机号不合法")
                else if (byPhone(tel) != null) fail("10007", "该手机号已被注册")
                else if (codes[tel] == null || codes[tel] != v("code")) fail("10006", "验证码错误")
                else if (v("password").isEmpty() || v("email").isEmpty()) fail("10005", "请填写密码和邮箱")
                else {
                    me.addProperty("telephone", tel)
                    me.addProperty("password", v("password"))
                    me.addProperty("email", v("email"))
                    me.addProperty("position", v("position").toIntOrNull() ?: 0)
                    codes.remove(tel)
                    ok()
                }
            }
            "user/register" ->
                if (v("company_name").isEmpty() || v("name").isEmpty() || !phoneOk(v("telephone"))) fail("10005", "请完整填写申请信息")
                else ok(msg = "提交成功").also {
                    applications.add(obj("company_name" to v("company_name"), "name" to v("name"), "telephone" to v("telephone"),
                        "position" to v("position"), "user_id" to me.get("id"), "create_time" to now()))
                }
            "user/reset/password" -> {
                val u = byPhone(v("telephone"))
                if (u == null || v("telephone") !in verified) fail("10006", "请先验证手机号")
                else if (v("password").isEmpty()) fail("10005", "请输入密码")
                else ok().also {
                    u.addProperty("password", v("password"))
                    verified.remove(v("telephone"))
                    codes.remove(v("telephone"))
                }
            }
            "user/change/password" ->
                if (me.s("password") != v("old_password")) fail("10003", "原密码错误")
                else if (v("new_password").isEmpty()) fail("10005", "请输入新密码")
                else ok().also { me.addProperty("password", v("new_password")) }
            "user/change/phone" -> {
                val tel = v("new_telephone")
                if (!phoneOk(tel)) fail("10005", "手机号不合法")
                else if (byPhone(tel) != null) fail("10007", "该手机号已被注册")
                else if (codes[tel] == null || codes[tel] != v("code")) fail("10006", "验证码错误")
                else ok().also { me.addProperty("telephone", tel); codes.remove(tel) }
            }
            "user/info" -> ok(JsonObject().also { d ->
                listOf("name", "telephone", "headimgurl", "email", "company_name", "tax_no", "company_address", "company_telephone",
                    "account_bank", "account_number").forEach { d.addProperty(it, me.s(it)) }
                d.addProperty("position", me.i("position"))
                d.addProperty("is_vip", me.i("is_vip"))
            })
            "user/edit" -> ok(msg = "修改成功").also {
                listOf("account_number", "account_bank", "company_name", "company_address", "tax_no", "company_telephone", "email")
                    .forEach { k -> if (v(k).isNotEmpty()) me.addProperty(k, v(k)) }
            }
            "user/quota" -> ok(obj("quota" to me.i("quota").toString(), "begin_time" to me.s("begin_time"), "end_time" to me.s("end_time")))
            "user/quota/log" -> ok(page(list("quota_log").filter { it.i("_uid") == me.i("id") }.reversed(), p))
            "user/upgrade/info" -> ok(obj("total_quota" to me.i("quota"), "goods" to list("goods")))
            "user/weixin/pay" -> {
                val g = list("goods").find { it.s("id") == v("goods_id") } ?: return fail("20404", "商品不存在")
                val id = (seq++).toString()
                add("orders", obj("id" to id, "_uid" to me.i("id"), "order_name" to g.s("name"),
                    "order_number" to "FC" + now().filter(Char::isDigit) + id, "goods_id" to g.s("id"), "price" to g.i("price").toDouble(),
                    "pay_success" to "0", "is_bill" to "0", "_count" to g.i("count"), "create_time" to now()))
                val pay = sortedMapOf("appid" to "wx_stub_appid", "partnerid" to "1900000000", "prepayid" to "wx_prepay_$id",
                    "package" to "Sign=WXPay", "noncestr" to UUID.randomUUID().toString().take(16),
                    "timestamp" to (System.currentTimeMillis() / 1000).toString())
                pay["sign"] = md5(pay.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=STUB_PAY_KEY")
                ok(obj(*pay.toList().toTypedArray()))
            }
            "invoice/check", "invoice/repeat" -> {
                val rec = if (v("invoice_id").isEmpty()) null else mine(v("invoice_id")) ?: return fail("20404", "发票不存在")
                val q = rec ?: query(p) ?: return fail("10005", "无法识别的发票信息")
                val dup = rec ?: byNo(q)
                if (path == "invoice/repeat") {
                    if (dup != null) return res("20202", "该发票已在账户中", pub(dup))
                    val r = obj("id" to (seq++).toString(), "_uid" to me.i("id"), "fpzl" to q.s("fpzl"), "title" to (titles[q.s("fpzl")] ?: "发票"),
                        "fpdm" to q.s("fpdm"), "fphm" to q.s("fphm"), "kprq" to q.s("kprq"), "je" to q.s("je"), "jym" to q.s("jym"),
                        "jshj" to q.s("jshj").ifEmpty { null }, "is_check" to 0, "memo" to "", "create_time" to now())
                    add("invoices", r)
                    return ok(pub(r))
                }
                if (dup != null && dup.i("is_check") == 1) return res("20202", "该发票已在账户中", pub(dup))
                if (me.i("quota") <= 0) return fail("20409", "您的查验次数已用完，请升级后继续查验")
                me.addProperty("quota", me.i("quota") - 1)
                val reg = register(q)
                add("quota_log", obj("_uid" to me.i("id"), "type" to 1, "log_cn" to "发票查验", "fpdm" to q.s("fpdm"), "fphm" to q.s("fphm"),
                    "quota" to "-1", "create_time" to now(), "response_code" to if (reg == null) "002" else "001",
                    "response_msg" to if (reg == null) "查验不一致" else "查验成功"))
                if (reg == null) return fail("20402", "查验不一致：未查到与所填信息相符的发票")
                val d = detail(reg, me)
                val cid = (seq++).toString()
                d.addProperty("check_id", cid)
                d.addProperty("is_check", 1)
                d.addProperty("response_code", "001")
                d.addProperty("memo", dup?.s("memo") ?: "")
                dup?.let { d.addProperty("invoice_id", it.s("id")) }
                checks[cid] = d.also { it.addProperty("_uid", me.i("id")) }
                ok(pub(d))
            }
            "invoice/save" ->
                if (v("check_id").isEmpty()) {
                    val r = mine(v("invoice_id")) ?: return fail("20404", "发票不存在")
                    if (p.containsKey("memo")) r.addProperty("memo", v("memo"))
                    ok(msg = "保存成功")
                } else {
                    val d = checks[v("check_id")]?.takeIf { it.i("_uid") == me.i("id") } ?: return fail("20404", "查验记录不存在")
                    checks.remove(v("check_id"))
                    val old = mine(v("invoice_id")) ?: byNo(d)
                    old?.let { db.getAsJsonArray("invoices").remove(it) }
                    d.remove("invoice_id")
                    d.addProperty("id", old?.s("id") ?: (seq++).toString())
                    d.addProperty("create_time", old?.s("create_time") ?: now())
                    if (p.containsKey("memo")) d.addProperty("memo", v("memo"))
                    add("invoices", d)
                    ok(msg = "保存成功")
                }
            "invoice/detail" -> ok(pub(mine(v("invoice_id")) ?: return fail("20404", "发票不存在")))
            "invoice/list" -> {
                val key = if (v("order_name") == "kprq") "kprq" else "create_time"
                var rows = mine().filter {
                    it.s("fphm").contains(v("fphm")) && it.s("fpdm").contains(v("fpdm")) && inRange(it.s("kprq"), v("kprq")) &&
                        inRange(it.s("create_time"), v("create_time")) && (v("fpzl").isEmpty() || it.s("fpzl") in ids("fpzl")) &&
                        (v("is_check").isEmpty() || it.s("is_check") == v("is_check"))
                }.sortedWith(compareBy({ it.s(key) }, { it.s("id").toIntOrNull() }))
                if (v("order_value") != "1") rows = rows.reversed()
                fun sum(k: String) = rows.fold(BigDecimal.ZERO) { a, r -> a + (r.s(k).toBigDecimalOrNull() ?: BigDecimal.ZERO) }.setScale(2).toPlainString()
                ok(page(rows, p).also { it.add("statistics", obj("total_je" to sum("je"), "total_se" to sum("se"), "total_jshj" to sum("jshj"))) })
            }
            "invoice/detele" -> {
                val rs = mine().filter { it.s("id") in ids("invoice_ids") }
                if (rs.isEmpty()) fail("20404", "发票不存在") else ok(msg = "删除成功").also { rs.forEach { db.getAsJsonArray("invoices").remove(it) } }
            }
            "invoice/export" -> {
                val rs = mine().filter { it.s("id") in ids("invoice_ids") }
                if (rs.isEmpty()) fail("20404", "请选择发票")
                else if (me.s("email").isEmpty()) fail("10005", "请先设置邮箱")
                else ok(msg = "已导出至${me.s("email")}").also {
                    exports.add(obj("email" to me.s("email"), "invoice_ids" to rs.joinToString(",") { it.s("id") }, "create_time" to now()))
                }
            }
            "invoice/order/list" ->
                ok(page(list("orders").filter { it.i("_uid") == me.i("id") && (v("is_bill").isEmpty() || it.s("is_bill") == v("is_bill")) }.reversed(), p))
            "invoice/issue" -> {
                val os = list("orders").filter { it.i("_uid") == me.i("id") && it.s("id") in ids("order_ids") }
                if (os.isEmpty() || os.size != ids("order_ids").size || os.any { it.s("is_bill") != "1" }) return fail("10005", "订单不可开票")
                val id = seq++
                val total = os.fold(BigDecimal.ZERO) { a, o -> a + o.get("price").asBigDecimal }.setScale(2).toPlainString()
                val iss = obj("id" to id, "_uid" to me.i("id"), "_orders" to os.map { it.s("id") }, "status" to 1, "status_cn" to "已开票",
                    "type" to if (v("buyertype") == "person") 2 else 1, "fpzl" to "10", "spmc" to "*信息技术服务*发票查验服务费",
                    "jshj" to total, "order_count" to os.size, "email" to v("spryx"), "submit_time" to now(), "receive_time" to now(),
                    "path" to "${url}files/issue_$id.pdf")
                listOf("gfmc", "gfsbh", "gfdz", "gfdh", "gfyh", "gfzh", "memo").forEach { iss.addProperty(it, v(it)) }
                files["issue_$id.pdf"] = pdf(listOf("Electronic invoice (stand-in server)", "Issue: $id", "Date: ${now()}",
                    "Amount: CNY $total", "Orders: " + os.joinToString(", ") { it.s("order_number") }))
                os.forEach { it.addProperty("is_bill", "2") }
                add("issues", iss)
                ok(obj("id" to id), "提交成功")
            }
            "invoice/issue/list" -> ok(page(list("issues").filter { it.i("_uid") == me.i("id") }.reversed(), p))
            "invoice/issue/detail" -> {
                val iss = list("issues").find { it.i("_uid") == me.i("id") && it.s("id") == v("issue_id") } ?: return fail("20404", "开票记录不存在")
                val oids = iss.getAsJsonArray("_orders").map { it.asString }
                ok(pub(iss).also { it.add("detail", json(list("orders").filter { o -> o.s("id") in oids }.map(::pub))) })
            }
            else -> null
        }
    }

    /** The invoice a check or repeat request names: the printed QR text in content, or the typed fields. */
    private fun query(p: Map<String, String>): JsonObject? {
        val c = p["content"] ?: ""
        val q = if (c.isNotEmpty()) {
            val f = c.split(",")
            if (f.size < 6) return null
            obj("fpzl" to f[1], "fpdm" to f[2], "fphm" to f[3], "je" to f[4], "kprq" to f[5], "jym" to f.getOrElse(6) { "" })
        } else obj(*listOf("fpdm", "fphm", "kprq", "je", "jym", "jshj").map { it to (p[it] ?: "") }.toTypedArray())
        if (q.s("fpdm").isEmpty() || q.s("fphm").isEmpty() || q.s("kprq").isEmpty()) return null
        if (q.s("fpzl").isEmpty()) q.addProperty("fpzl", kind(q.s("fpdm")))
        q.addProperty("kprq", day(q.s("kprq")))
        return q
    }

    /** Tax-authority lookup: code, number and date must match, plus the check code (04/10/11/14) or the amount (other kinds). */
    private fun register(q: JsonObject): JsonObject? {
        val r = list("register").find { it.s("fpdm") == q.s("fpdm") && it.s("fphm") == q.s("fphm") } ?: return null
        if (day(r.s("kprq")) != q.s("kprq")) return null
        val ok = if (r.s("fpzl") in listOf("04", "10", "11", "14")) q.s("jym").length >= 6 && r.s("jym").endsWith(q.s("jym"))
        else q.s("je").toBigDecimalOrNull()?.compareTo(r.s("je").toBigDecimal()) == 0
        return if (ok) r else null
    }

    /** A register entry as the app shows it, with the buyer fields flagged where they differ from the user's company. */
    private fun detail(reg: JsonObject, me: JsonObject): JsonObject {
        val d = reg.deepCopy()
        fun diff(keys: List<String>, vararg mine: String): Int {
            val b = keys.map { d.s(it) }.firstOrNull { it.isNotEmpty() } ?: return 0
            return if (mine.any { it.isNotEmpty() && !b.contains(it) }) 1 else 0
        }
        d.addProperty("diff_name", diff(listOf("gfmc", "ghdw", "gfdw"), me.s("company_name")))
        d.addProperty("diff_tax", diff(listOf("gfsbh", "sfzhm", "gfhm"), me.s("tax_no")))
        d.addProperty("diff_gfdzdh", diff(listOf("gfdzdh"), me.s("company_address"), me.s("company_telephone")))
        d.addProperty("diff_gfyhzh", diff(listOf("gfyhzh"), me.s("account_bank"), me.s("account_number")))
        return d
    }

    private val titles = mapOf("01" to "增值税专用发票", "04" to "增值税普通发票", "10" to "增值税电子普通发票",
        "14" to "通行费电子发票", "03" to "机动车销售统一发票", "15" to "二手车销售统一发票")

    /** The invoice kind an invoice code stands for, as the app's InvoiceCodeValidator reads codes. */
    private fun kind(c: String) = when {
        c.length == 10 -> if (c[7] in "1257") "01" else "04"
        c.length == 12 && c[0] == '0' -> when (c.takeLast(2)) { "11" -> "10"; "12" -> "14"; "17" -> "15"; else -> "04" }
        c.length == 12 && c[0] == '1' -> "03"
        else -> ""
    }

    /** "20230516" or "2023-05-16" -> "2023-05-16". */
    private fun day(s: String) = s.filter(Char::isDigit).let { if (it.length >= 8) "${it.take(4)}-${it.substring(4, 6)}-${it.substring(6, 8)}" else s }

    /** range is "start,end" (either end may be missing); compared by date. */
    private fun inRange(value: String, range: String): Boolean {
        if (range.isEmpty()) return true
        val d = value.filter(Char::isDigit).take(8)
        val (a, b) = (range.split(",") + "").map { it.filter(Char::isDigit).take(8) }
        return d >= a && (b.isEmpty() || d <= b)
    }

    private fun page(rows: List<JsonObject>, p: Map<String, String>): JsonObject {
        val n = (p["page_num"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val size = p["page_size"]?.toIntOrNull() ?: 20
        return obj("count" to rows.size, "rows" to rows.drop((n - 1) * size).take(size).map(::pub))
    }

    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l ->
            "${if (i == 0) "" else "0 -24 Td "}(${l.filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj"
        }.joinToString("\n", "BT /F1 14 Tf 50 780 Td\n", "\nET")
        val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream")
        val sb = StringBuilder("%PDF-1.4\n")
        val offsets = objs.mapIndexed { i, o -> sb.length.also { sb.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = sb.length
        sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { sb.append("%010d 00000 n \n".format(it)) }
        sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return sb.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun login(u: JsonObject) = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = u }
    private fun byPhone(tel: String) = if (tel.isEmpty()) null else list("users").find { it.s("telephone") == tel }
    private fun list(k: String) = db.getAsJsonArray(k).map { it.asJsonObject }
    private fun add(k: String, o: JsonObject) = db.getAsJsonArray(k).add(o)
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

    private fun res(code: String, msg: String, data: Any? = null) = obj("code" to code, "msg" to msg, "data" to data)
    private fun ok(data: Any? = null, msg: String = "成功") = res("0", msg, data)
    private fun fail(code: String, msg: String, data: Any? = null) = res(code, msg, data)

    /** A record without its internal "_" fields. */
    private fun pub(o: JsonObject) = JsonObject().also { r -> o.entrySet().filter { !it.key.startsWith("_") }.forEach { r.add(it.key, it.value.deepCopy()) } }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().also { o -> kv.forEach { (k, v) -> if (v != null) o.add(k, json(v)) } }
    private fun json(v: Any): JsonElement = when (v) {
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is List<*> -> JsonArray().also { a -> v.forEach { a.add(json(it!!)) } }
        else -> JsonPrimitive(v.toString())
    }
    private fun JsonObject.s(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    private fun JsonObject.i(k: String) = get(k)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
}

fun main(args: Array<String>) {
    val server = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("Stub server listening at ${server.url}")
}
