/*
 * Stand-in for the app's REST backend (https://api.example/api/v1/), its SMS gateway, its APK
 * download host and the OSS bucket its photos go to, none of which can be had here: an in-process
 * HTTP server on a free loopback port that does the work of every endpoint the app calls, with
 * in-memory state. Answers use the app's envelope {status, message, httpcode, data}, status 1 being
 * success. The request's "sign" header is accepted as sent (its key is hidden); "access-token" names
 * the user. SMS codes are kept per phone and printed (the gateway's part); payments stay unpaid
 * unless a test's own call marks an order paid. It is also the statistics service that the crash and
 * APM reporter posts its multipart reports to.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    private static final java.util.concurrent.atomic.AtomicInteger IM_ACCOUNTS = new java.util.concurrent.atomic.AtomicInteger();

    /** A user of the service. */
    public static final class User {
        public final int id;
        public String phone;
        public final String imId;
        public final String imToken;
        public String token;
        public int sex;
        public String nickname = "";
        public String signature = "";
        public String birthday = "";
        public String[] pics = new String[7];
        public String regionCode = "";
        public int fcStatus;
        public int fvPay;
        public int fvStatus = -1;
        public int charm;
        public final String createTime;
        public String updateTime;
        public Double lat;
        public Double lng;
        public boolean showAge = true;
        public boolean shielded;
        public boolean closed;
        public int coin;
        public String alipayAccount = "";
        public String alipayName = "";
        public final Set<Integer> friends = new LinkedHashSet<>();
        public final Set<Integer> blacklist = new LinkedHashSet<>();
        public final Set<Integer> praised = new LinkedHashSet<>();
        public final List<Map<String, Object>> hidden = new ArrayList<>();
        public final List<Map<String, Object>> accountLog = new ArrayList<>();
        public String phonebook = "[]";
        public int friendUnread;

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            // IM accounts live in the one IM service of the process, so they stay unique across servers.
            this.imId = "im" + IM_ACCOUNTS.incrementAndGet();
            this.imToken = UUID.randomUUID().toString();
            this.createTime = now();
            this.updateTime = createTime;
        }
    }

    /** One meeting: who was met by whom, where and when, and whether the met user has seen it. */
    public static final class Meet {
        public final int id;
        public final int user;
        public final int other;
        public final String time;
        public final String address;
        public boolean read;

        Meet(int id, int user, int other, String time, String address) {
            this.id = id;
            this.user = user;
            this.other = other;
            this.time = time;
            this.address = address;
        }
    }

    /** An order: goods, price, pay channel, and whether it is paid. */
    public static final class Order {
        public final String sn;
        public final int userId;
        public final String goods;
        public final double price;
        public boolean paid;

        Order(String sn, int userId, String goods, double price) {
            this.sn = sn;
            this.userId = userId;
            this.goods = goods;
            this.price = price;
        }
    }

    private static final Gson GSON = new Gson();
    private static final int[] LEVEL_METRES = {100, 500, 2000};
    private static final int PRAISE_COIN = 10;
    private static final int MIN_WITHDRAW = 50;
    private static final double CHARGE = 0.1;
    private static final double RATIO = 0.1;

    private final HttpServer http;
    private final Random random = new Random();
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> smsSent = new ConcurrentHashMap<>();
    /** The verification service's verdict per user: fvStatus and fcStatus; without one a verification stays pending. */
    private final Map<Integer, int[]> verdicts = new HashMap<>();
    public final List<Meet> meets = new ArrayList<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    public final List<String> feedback = new ArrayList<>();
    public final List<String> complaints = new ArrayList<>();
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final String[] shareTemplates = {"我在赞赞遇到了你，快来看看吧", "赞赞：遇见身边有趣的人"};
    private int nextUserId = 1;
    private int nextMeetId = 1;
    /** The newest version offered by init: its code, its name, and whether it must be installed. */
    public int latestVersionCode = Integer.getInteger("zanzan.server.latestVersion", 1);
    public String latestVersionName = System.getProperty("zanzan.server.latestVersionName", "1.0");
    public boolean updateForced = Boolean.getBoolean("zanzan.server.updateForced");
    public byte[] apk = new byte[64 * 1024];

    private ApiServer(HttpServer http) {
        this.http = http;
        random.nextBytes(apk);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free loopback port. */
    public static ApiServer start() throws IOException {
        return new ApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
    }

    public void stop() {
        http.stop(0);
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The Retrofit base URL of the app. */
    public String apiUrl() {
        return root() + "api/v1/";
    }

    /** Points the app's settings at this server. */
    public ApiServer pointAppHere() {
        System.setProperty("zanzan.api.url", apiUrl());
        System.setProperty("zanzan.oss.endpoint", root().substring(0, root().length() - 1));
        System.setProperty("zanzan.report.url", root() + "statics/report/common/form");
        return this;
    }

    /** For tests: the payment service's notice that this order is paid; the server credits it (fvPay or coins). */
    public synchronized void markPaid(String orderSn) {
        Order order = orders.get(orderSn);
        if (order == null || order.paid) return;
        order.paid = true;
        User me = users.get(order.userId);
        if ("face".equals(order.goods)) {
            me.fvPay = 1;
        } else {
            int coins = Integer.parseInt(order.goods.replaceAll("\\D", ""));
            me.coin += coins;
            me.accountLog.add(0, logEntry(1, coins, "充值", order.price, 0));
        }
    }

    /** For tests: the face verification service's verdict on the user's verifications from now on. */
    public synchronized void setVerdict(int userId, int fvStatus, int fcStatus) {
        verdicts.put(userId, new int[] {fvStatus, fcStatus});
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users.values()) {
            if (phone.equals(user.phone)) return user;
        }
        return null;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Reply extends RuntimeException {
        final int http;
        final int status;
        final int httpcode;

        Reply(int http, int status, int httpcode, String message) {
            super(message, null, false, false);
            this.http = http;
            this.status = status;
            this.httpcode = httpcode;
        }
    }

    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String token;
        final int version;

        Request(HttpExchange exchange, byte[] body) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            parse(exchange.getRequestURI().getRawQuery());
            // Like any web server, form fields are read from a body only of the form type.
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && type != null && type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
            token = exchange.getRequestHeaders().getFirst("access-token");
            String v = exchange.getRequestHeaders().getFirst("version");
            version = v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) return;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String get(String name) {
            String value = params.get(name);
            if (value == null) throw new Reply(400, 0, 400, "缺少参数 " + name);
            return value;
        }

        int getInt(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/download/")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            } else if (path.equals("/statics/report/common/form")) {
                report(exchange, body);
            } else if (path.startsWith("/50m-public/") || path.startsWith("/map/")) {
                object(exchange, path, body);
            } else if (path.startsWith("/api/v1/")) {
                Object data;
                synchronized (this) {
                    data = route(new Request(exchange, body), path.substring("/api/v1/".length()));
                }
                if (data instanceof RawJson) {
                    send(exchange, 200, "application/json", ((RawJson) data).json.getBytes(StandardCharsets.UTF_8));
                } else {
                    envelope(exchange, 200, 1, "success", 200, data);
                }
            } else {
                throw new Reply(404, 0, 404, "Not found");
            }
        } catch (Reply reply) {
            envelope(exchange, reply.http, reply.status, reply.getMessage(), reply.httpcode, null);
        } catch (RuntimeException e) {
            envelope(exchange, 500, 0, String.valueOf(e), 500, null);
        }
    }

    private static final class RawJson {
        final String json;

        RawJson(String json) {
            this.json = json;
        }
    }

    private void object(HttpExchange exchange, String path, byte[] body) throws IOException {
        // Any PUT is stored without checking its signature or the keys that sts hands out; OSS
        // refuses a request whose signature does not match.
        if ("PUT".equals(exchange.getRequestMethod())) {
            objects.put(path, body);
            // This ETag is the hex of the array's hash, not the MD5 of the content that OSS
            // returns for an upload.
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (path.startsWith("/map/")) {
            send(exchange, 200, "image/png", PNG_DOT);
        } else {
            byte[] data = objects.get(path);
            if (data == null) throw new Reply(404, 0, 404, "NoSuchKey");
            send(exchange, 200, "application/octet-stream", data);
        }
    }

    /** One multipart report of the statistics service: its parts by form name, each a file name (or null) and bytes. */
    public static final class Report {
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, byte[]> parts = new LinkedHashMap<>();

        /** The JSON header part. */
        public String header() {
            return new String(parts.get("reporterHeader"), StandardCharsets.UTF_8);
        }
    }

    /** The reports the statistics service kept. */
    public final List<Report> reports = new ArrayList<>();
    /** For tests: the statistics service refuses reports (HTTP 503). */
    public volatile boolean refuseReports;

    /** The statistics service's form endpoint: keeps the parts of a multipart POST. */
    private void report(HttpExchange exchange, byte[] body) throws IOException {
        if (refuseReports) {
            send(exchange, 503, "text/plain", "busy".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9);
        if (boundary == null) throw new Reply(400, 0, 400, "not multipart");
        // ISO-8859-1 keeps one char per byte, so the file parts come back byte for byte.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Report report = new Report();
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"")) continue;
            String headers = part.substring(0, head);
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            report.fileNames.put(name, headers.contains("filename=\"") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null);
            report.parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        synchronized (this) {
            reports.add(report);
        }
        send(exchange, 200, "application/json", "{\"code\":200}".getBytes(StandardCharsets.UTF_8));
    }

    private static void envelope(HttpExchange exchange, int http, int status, String message, int httpcode, Object data) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("message", message);
        json.addProperty("httpcode", httpcode);
        json.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        send(exchange, http, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    // ------------------------------------------------------------------ routes

    private Object route(Request r, String path) {
        String key = r.method + " " + path;
        switch (key) {
            case "POST sms/login/send/code/": return sendCode(r.get("phone"));
            case "POST login/token": return login(r.get("phone"), r.get("code"));
            case "GET init": return init(r);
            default: break;
        }
        User me = session(r);
        switch (key) {
            case "DELETE logout": me.token = null; return "已退出";
            case "GET user": return profile(me, r);
            case "PUT user": return updateUser(me, r);
            case "GET oss/sts/public": return sts(me);
            case "GET FaceVerification/status": return fvData(me);
            case "GET FaceVerification/token": return faceToken(me);
            case "GET meetLog": return meetLog(me, r);
            case "GET meetLog/last": return lastMeet(me, r.getInt("user_id", 0));
            case "POST complain": complaints.add(me.id + ">" + r.get("user_id") + ":" + r.get("content") + ":" + r.params.getOrDefault("pics", "")); return "举报成功";
            case "DELETE meet": return changeRelation(me, r.getInt("user_id", 0), r.getInt("type", 0));
            case "POST meet/friend": return praise(me, r.getInt("user_id", 0));
            case "GET goods": return goods();
            case "POST location": return location(me, r);
            case "GET location/hidden": return me.hidden;
            case "POST location/hidden": return addHidden(me, r);
            case "DELETE location/hidden": return deleteHidden(me, Long.parseLong(r.get("id")));
            case "GET AccountLog": return page(me.accountLog, r, "list");
            case "GET meet": return meetList(me, r);
            case "POST phonebook": me.phonebook = r.get("json"); return "上传成功";
            case "POST order/alipay": return createOrder(me, r.get("goods_number"), r.getInt("type", 0));
            case "POST order/alipay/result": return payResult(me, r.get("alipay_trade_app_pay_response"));
            case "PUT user/phone": return changePhone(me, r.get("phone"), r.get("code"));
            case "POST sms/update/user/phone/send/code": return sendCode(r.get("phone"));
            case "GET sms/binding/alipay/send/code": return sendCode(me.phone);
            case "POST withdraw/binding/alipay": return bindAlipay(me, r);
            case "POST withdraw/apply": return withdraw(me, r.getInt("coin", 0));
            case "GET withdraw/money": return wallet(me);
            case "GET recommend": return income(me);
            case "GET recommend/list": return shareTemplates;
            case "GET user/listBlackFriend": return blackList(me);
            case "POST feedback": feedback.add(me.id + ":" + r.get("content") + ":" + r.params.get("contact") + ":" + r.params.getOrDefault("pics", "")); return "提交成功";
            default: throw new Reply(404, 0, 404, "Unknown endpoint " + key);
        }
    }

    private User session(Request r) {
        if (r.token == null || r.token.isEmpty()) throw new Reply(401, 1040, 401, "请先登录");
        for (User user : users.values()) {
            if (r.token.equals(user.token)) return user;
        }
        throw new Reply(401, 1042, 401, "登录已失效，请重新登录");
    }

    private User user(int id) {
        User user = users.get(id);
        if (user == null) throw new Reply(404, 0, 404, "用户不存在");
        return user;
    }

    private Object sendCode(String phone) {
        if (!phone.matches("^1\\d{10}$")) throw new Reply(200, 0, 200, "手机号格式不正确");
        Long last = smsSent.get(phone);
        if (last != null && System.currentTimeMillis() - last < 60_000 && smsCodes.containsKey(phone)) {
            throw new Reply(200, 0, 200, "发送太频繁，请稍后再试");
        }
        String code = String.format(Locale.US, "%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        smsSent.put(phone, System.currentTimeMillis());
        System.out.println("[sms] " + phone + " code " + code);
        return map("interval", 60);
    }

    private void checkCode(String phone, String code, int wrongStatus, int wrongHttp) {
        String expected = smsCodes.get(phone);
        if (expected == null || !expected.equals(code)) throw new Reply(wrongHttp, wrongStatus, 900, "验证码错误");
        smsCodes.remove(phone);
    }

    private Object login(String phone, String code) {
        checkCode(phone, code, 900, 200);
        User user = userByPhone(phone);
        if (user == null) {
            user = new User(nextUserId++, phone);
            users.put(user.id, user);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        return map("access_token", user.token, "im_id", user.imId, "im_token", user.imToken, "user_id", user.id, "dir", "user" + user.id);
    }

    private Object init(Request r) {
        User user = null;
        if (r.token != null) {
            for (User u : users.values()) if (r.token.equals(u.token)) user = u;
        }
        int update = latestVersionCode > r.version ? (updateForced ? 2 : 1) : 0;
        Map<String, Object> init = map("title", "发现新版本 " + latestVersionName, "content", "修复问题，提升体验",
                "apk_url", root() + "download/zanzan-" + latestVersionName + ".apk", "version_code", latestVersionName,
                "version", latestVersionCode, "is_update", update, "updatetime", 5, "server_time", System.currentTimeMillis());
        init.put("is_login", user != null ? 1 : 0);
        return init;
    }

    private String url(String objectKey) {
        return objectKey == null || objectKey.isEmpty() ? "" : objectKey.startsWith("http") ? objectKey : root() + "50m-public/" + objectKey;
    }

    private Map<String, Object> birthdayInfo(String birthday) {
        Map<String, Object> info = map("age", 0, "animals", "", "constellation", "");
        String[] parts = birthday == null ? new String[0] : birthday.split("[-/]");
        if (parts.length == 3) {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            if (now.get(Calendar.MONTH) + 1 < month || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) age--;
            String[] animals = {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
            String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
            int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            info.put("age", age);
            info.put("animals", animals[year % 12]);
            info.put("constellation", day < starts[month - 1] ? signs[month - 1] : signs[month]);
        }
        return info;
    }

    private String regionName(String code) {
        String[][] cities = {
                {"110100", "北京"}, {"120100", "天津"}, {"310100", "上海"}, {"500100", "重庆"}, {"130100", "石家庄"}, {"140100", "太原"},
                {"150100", "呼和浩特"}, {"210100", "沈阳"}, {"210200", "大连"}, {"220100", "长春"}, {"230100", "哈尔滨"}, {"320100", "南京"},
                {"320500", "苏州"}, {"330100", "杭州"}, {"330200", "宁波"}, {"340100", "合肥"}, {"350100", "福州"}, {"350200", "厦门"},
                {"360100", "南昌"}, {"370100", "济南"}, {"370200", "青岛"}, {"410100", "郑州"}, {"420100", "武汉"}, {"430100", "长沙"},
                {"440100", "广州"}, {"440300", "深圳"}, {"440600", "佛山"}, {"441900", "东莞"}, {"450100", "南宁"}, {"460100", "海口"},
                {"510100", "成都"}, {"520100", "贵阳"}, {"530100", "昆明"}, {"540100", "拉萨"}, {"610100", "西安"}, {"620100", "兰州"},
                {"630100", "西宁"}, {"640100", "银川"}, {"650100", "乌鲁木齐"}};
        for (String[] city : cities) if (city[0].equals(code)) return city[1];
        return code;
    }

    private Map<String, Object> profileOf(User user, User viewer) {
        List<String> pics = new ArrayList<>();
        List<String> picsData = new ArrayList<>();
        for (String pic : user.pics) {
            // Both lists keep a slot for every photo place: "" where it is empty.
            picsData.add(pic == null ? "" : pic);
            pics.add(pic == null || pic.isEmpty() ? "" : url(pic));
        }
        int praise = viewer.praised.contains(user.id) ? 1 : user.praised.contains(viewer.id) ? 2 : 0;
        Map<String, Object> profile = map("id", user.id, "im_id", user.imId, "sex", user.sex, "nickname", user.nickname,
                "signature", user.signature, "birthday", user.birthday, "headimg", url(user.pics[0]),
                "phone", user == viewer ? user.phone : "", "pics", pics, "FCstatus", user.fcStatus, "t_id", 0, "status", 1,
                "create_time", user.createTime, "update_time", user.updateTime, "sex_name", user.sex == 1 ? "先生" : user.sex == 2 ? "女士" : "",
                "pics_data", picsData, "birthday_info", birthdayInfo(user.birthday), "charm", user.praised.size() + countPraisedBy(user.id),
                "region", map("reg_id", user.regionCode, "name", regionName(user.regionCode)),
                "is_recommend", user.fcStatus == 1 ? 1 : 0, "praise", praise, "FVpay", user.fvPay, "FVstatus", user.fvStatus);
        profile.put("recommend", map("url", root() + "invite/" + user.id, "direct_num", "0", "indirect_num", "0",
                "FC_direct_num", "0", "text", shareTemplates));
        return profile;
    }

    private int countPraisedBy(int id) {
        int n = 0;
        for (User u : users.values()) if (u.praised.contains(id)) n++;
        return n;
    }

    private Object profile(User me, Request r) {
        String id = r.params.get("user_id");
        String imId = r.params.get("im_id");
        User target = me;
        if (id != null && !id.isEmpty()) target = user(Integer.parseInt(id));
        else if (imId != null && !imId.isEmpty()) {
            target = null;
            for (User u : users.values()) if (imId.equals(u.imId)) target = u;
            if (target == null) throw new Reply(404, 0, 404, "用户不存在");
        }
        return profileOf(target, me);
    }

    private Object updateUser(User me, Request r) {
        Map<String, String> p = r.params;
        if (p.containsKey("sex")) {
            int sex = Integer.parseInt(p.get("sex"));
            if (sex != 1 && sex != 2) throw new Reply(200, 0, 200, "性别不正确");
            me.sex = sex;
        }
        if (p.containsKey("nickname")) {
            if (p.get("nickname").trim().isEmpty()) throw new Reply(200, 0, 200, "昵称不能为空");
            me.nickname = p.get("nickname").trim();
        }
        if (p.containsKey("birthday")) me.birthday = p.get("birthday");
        if (p.containsKey("signature")) me.signature = p.get("signature");
        if (p.containsKey("region")) me.regionCode = p.get("region");
        if (p.containsKey("pics")) {
            JsonArray array = new JsonParser().parse(p.get("pics")).getAsJsonArray();
            String[] pics = new String[7];
            for (int i = 0; i < array.size() && i < 7; i++) {
                JsonElement e = array.get(i);
                pics[i] = e.isJsonNull() ? null : e.getAsString();
            }
            if (!p.containsKey("nickname") && pics[0] != null && !pics[0].equals(me.pics[0])) {
                me.fcStatus = 0;
                me.fvStatus = me.fvPay == 1 ? -1 : me.fvStatus;
            }
            me.pics = pics;
        }
        me.updateTime = now();
        return "修改成功";
    }

    private Object sts(User me) {
        return map("AccessKeyId", "STS." + UUID.randomUUID().toString().substring(0, 8), "AccessKeySecret", UUID.randomUUID().toString(),
                "Expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).format(new Date(System.currentTimeMillis() + 3600_000)),
                "SecurityToken", UUID.randomUUID().toString(), "dir", "user" + me.id);
    }

    private Object fvData(User me) {
        return map("FVpay", me.fvPay, "FVstatus", me.fvStatus, "FCstatus", me.fcStatus);
    }

    private Object faceToken(User me) {
        if (me.fvPay != 1) throw new Reply(200, 0, 200, "请先支付认证费用");
        int[] verdict = verdicts.get(me.id);
        me.fvStatus = verdict == null ? 0 : verdict[0];
        if (verdict != null) me.fcStatus = verdict[1];
        return map("token", "verify-" + me.id + "-" + UUID.randomUUID());
    }

    private Object meetLog(User me, Request r) {
        int other = r.getInt("user_id", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = meets.size() - 1; i >= 0; i--) {
            Meet m = meets.get(i);
            if ((m.user == me.id && m.other == other) || (m.user == other && m.other == me.id)) {
                if (m.user == other) continue;
                list.add(map("create_time", m.time, "address", m.address));
            }
        }
        return page(list, r, "list");
    }

    private Object lastMeet(User me, int other) {
        for (int i = meets.size() - 1; i >= 0; i--) {
            Meet m = meets.get(i);
            if (m.user == me.id && m.other == other) {
                return map("address", m.address, "map_url", map("staticmap", root() + "map/" + m.id + ".png",
                        "dynamicmap", root() + "map/" + m.id + ".html"));
            }
        }
        return map("address", "", "map_url", map("staticmap", "", "dynamicmap", ""));
    }

    private Map<String, Object> page(List<?> all, Request r, String listKey) {
        int perPage = r.getInt("per_page", 20);
        int page = r.getInt("page", 1);
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        int total = all.size();
        Map<String, Object> result = map("page_total", (total + perPage - 1) / perPage, "per_page", perPage, "total", total,
                "page", page, "last_page", Math.max(1, (total + perPage - 1) / perPage));
        result.put(listKey, new ArrayList<>(all.subList(from, to)));
        return result;
    }

    /** type 1 deletes the friend and the meetings with them from my list, 2 blocks the user, 3 unblocks. */
    private Object changeRelation(User me, int other, int type) {
        user(other);
        switch (type) {
            case 1:
                me.friends.remove(other);
                me.praised.remove(other);
                meets.removeIf(m -> m.user == me.id && m.other == other);
                return "删除成功";
            case 2: me.blacklist.add(other); me.friends.remove(other); return "已拉黑";
            case 3: me.blacklist.remove(other); return "已移出黑名单";
            default: throw new Reply(200, 0, 200, "操作类型不正确");
        }
    }

    /** Praise (add friend): costs praise coins when the target's avatar is certified. */
    private Object praise(User me, int other) {
        User target = user(other);
        if (target.blacklist.contains(me.id)) throw new Reply(200, 0, 200, "对方已将你拉黑");
        if (me.praised.contains(other)) throw new Reply(200, 0, 200, "你已经赞过了");
        if (target.fcStatus == 1) {
            if (me.coin < PRAISE_COIN) throw new Reply(200, 1001, 200, "金币不足");
            me.coin -= PRAISE_COIN;
            me.accountLog.add(0, logEntry(1, -PRAISE_COIN, "点赞", 0, 0));
            target.coin += PRAISE_COIN / 2;
            target.accountLog.add(0, logEntry(1, PRAISE_COIN / 2, "被赞收益", 0, 0));
        }
        me.praised.add(other);
        me.friends.add(other);
        target.friends.add(me.id);
        target.friendUnread++;
        return "点赞成功";
    }

    private Map<String, Object> logEntry(int changeType, int coin, String name, double money, double charge) {
        return map("sn", "SN" + System.nanoTime(), "change_type", changeType, "change_coin", coin, "type_name", name,
                "money", money, "charge", charge, "withdraw_status", changeType == 1 ? 0 : 1, "description", "", "create_time", now());
    }

    private Object goods() {
        List<Map<String, Object>> goods = new ArrayList<>();
        int[][] options = {{1, 60, 6}, {2, 300, 30}, {3, 980, 98}};
        for (int[] o : options) {
            goods.add(map("id", o[0], "goods_number", o[1] + "金币", "goods_name", "coin" + o[1], "description", o[2] + "元", "price", (double) o[2]));
        }
        return goods;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Stores the user's place and privacy, records who they meet, and answers who is near. */
    private Object location(User me, Request r) {
        me.lat = Double.parseDouble(r.get("lat"));
        me.lng = Double.parseDouble(r.get("lng"));
        me.showAge = r.getInt("again", 1) == 1;
        me.shielded = r.getInt("shielded", 0) == 1;
        me.closed = r.getInt("close", 0) == 1;
        JsonObject data = new JsonObject();
        JsonArray[] levels = {new JsonArray(), new JsonArray(), new JsonArray()};
        if (!me.closed) {
            for (User other : users.values()) {
                if (other == me || other.lat == null || other.closed || other.blacklist.contains(me.id) || me.blacklist.contains(other.id)) continue;
                double d = distance(me.lat, me.lng, other.lat, other.lng);
                for (int level = 0; level < 3; level++) {
                    if (d <= LEVEL_METRES[level]) {
                        JsonObject entry = new JsonObject();
                        entry.add("user", GSON.toJsonTree(map("id", other.id, "im_id", other.imId, "headimg", url(other.pics[0]),
                                "lat", other.lat, "lng", other.lng)));
                        levels[level].add(entry);
                        recordMeet(other, me, String.format(Locale.US, "%.5f,%.5f", me.lat, me.lng));
                        break;
                    }
                }
            }
        }
        for (int level = 0; level < 3; level++) data.add(String.valueOf(level + 1), levels[level]);
        int unread = 0;
        for (Meet m : meets) if (m.user == me.id && !m.read) unread++;
        data.addProperty("refresh", 1);
        data.addProperty("meet_unread", unread);
        data.addProperty("friend_unread", me.friendUnread);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("message", "success");
        reply.addProperty("httpcode", 200);
        reply.add("data", data);
        return new RawJson(reply.toString());
    }

    /** user met other; a meeting within ten minutes of the last one between them is the same. */
    private void recordMeet(User user, User other, String address) {
        for (int i = meets.size() - 1; i >= 0; i--) {
            Meet m = meets.get(i);
            if (m.user == user.id && m.other == other.id) {
                try {
                    long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(m.time).getTime();
                    if (System.currentTimeMillis() - at < 600_000) return;
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                break;
            }
        }
        addMeet(user.id, other.id, now(), address);
    }

    /** For tests too: user and other met at time ("yyyy-MM-dd HH:mm:ss") and address, recorded for both. */
    public synchronized void addMeet(int user, int other, String time, String address) {
        meets.add(new Meet(nextMeetId++, user, other, time, address));
        meets.add(new Meet(nextMeetId++, other, user, time, address));
    }

    private Object addHidden(User me, Request r) {
        me.hidden.add(map("address", r.get("address"), "lat", Double.parseDouble(r.get("lat")),
                "lng", Double.parseDouble(r.get("lng")), "id", (long) (me.hidden.size() + 1) * 1000 + me.id));
        return "提交成功，审核后发布";
    }

    private Object deleteHidden(User me, long id) {
        if (!me.hidden.removeIf(a -> ((Number) a.get("id")).longValue() == id)) throw new Reply(200, 0, 200, "地址不存在");
        return "删除成功";
    }

    /** The users who met me, filtered and sorted as the look list asks; new friends count as seen. */
    private Object meetList(User me, Request r) {
        me.friendUnread = 0;
        Map<Integer, List<Meet>> byOther = new LinkedHashMap<>();
        for (int i = meets.size() - 1; i >= 0; i--) {
            Meet m = meets.get(i);
            if (m.user == me.id && !me.blacklist.contains(m.other)) byOther.computeIfAbsent(m.other, k -> new ArrayList<>()).add(m);
        }
        int sex = r.getInt("sex", 0);
        int ageMin = r.getInt("ageMin", 0);
        int ageMax = r.getInt("ageMax", 200);
        boolean certified = r.getInt("FCstatus", 0) == 1;
        int praise = r.getInt("praise", 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Meet>> e : byOther.entrySet()) {
            User other = users.get(e.getKey());
            int age = (Integer) birthdayInfo(other.birthday).get("age");
            if (sex != 0 && other.sex != sex) continue;
            if (!other.birthday.isEmpty() && (age < ageMin || age > ageMax)) continue;
            if (certified && other.fcStatus != 1) continue;
            boolean iPraised = me.praised.contains(other.id);
            boolean praisedMe = other.praised.contains(me.id);
            if (praise == 1 && !iPraised) continue;
            if (praise == 2 && !praisedMe) continue;
            Meet last = e.getValue().get(0);
            boolean unread = false;
            for (Meet m : e.getValue()) if (!m.read) unread = true;
            Map<String, Object> lookUser = map("id", other.id, "im_id", other.imId, "sex", other.sex, "FCstatus", other.fcStatus,
                    "nickname", other.nickname, "birthday", other.birthday, "headimg", url(other.pics[0]), "signature", other.signature,
                    "praise_num", countPraisedBy(other.id), "birthday_info", birthdayInfo(other.birthday));
            Map<String, Object> body = map("id", last.id, "status", me.friends.contains(other.id) ? 1 : 0, "unread", unread ? 1 : 0,
                    "praise", iPraised ? 1 : praisedMe ? 2 : 0, "create_time", last.time, "user", lookUser);
            body.put("meet_num", e.getValue().size());
            list.add(body);
        }
        String[] sorts = {"sort_meetNum", "sort_praiseNum", "sort_meetTime"};
        for (String sort : sorts) {
            // 0 leaves the order, 1 sorts up, 2 down.
            int order = r.getInt(sort, 0);
            if (order == 0) continue;
            java.util.Comparator<Map<String, Object>> c =
                    sort.equals("sort_meetNum") ? java.util.Comparator.comparingInt(m -> (Integer) m.get("meet_num"))
                    : sort.equals("sort_praiseNum") ? java.util.Comparator.comparingInt(m -> (Integer) ((Map<?, ?>) m.get("user")).get("praise_num"))
                    : java.util.Comparator.comparing(m -> (String) m.get("create_time"));
            list.sort(order == 1 ? c : c.reversed());
        }
        Map<String, Object> result = page(list, r, "list");
        for (Object body : (List<?>) result.get("list")) {
            int other = (Integer) ((Map<?, ?>) ((Map<?, ?>) body).get("user")).get("id");
            for (Meet m : byOther.get(other)) m.read = true;
        }
        return result;
    }

    private Object createOrder(User me, String goodsNumber, int channel) {
        double price;
        if ("face".equals(goodsNumber)) {
            price = 20;
        } else {
            price = -1;
            for (Object g : (List<?>) goods()) {
                Map<?, ?> goods = (Map<?, ?>) g;
                if (goods.get("goods_number").equals(goodsNumber)) price = (Double) goods.get("price");
            }
            if (price < 0) throw new Reply(200, 0, 200, "商品不存在");
        }
        String sn = "ORDER" + System.nanoTime();
        orders.put(sn, new Order(sn, me.id, goodsNumber, price));
        String biz = new JsonObjectBuilder().put("out_trade_no", sn).put("total_amount", String.format(Locale.US, "%.2f", price))
                .put("subject", goodsNumber).toString();
        String orderInfo;
        try {
            // This order string carries no sign or sign_type, both of which Alipay's app payment
            // requires before it takes an order.
            orderInfo = "app_id=stand-in&method=alipay.trade.app.pay&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return map("order_sn", sn, "goods_name", goodsNumber, "price", String.format(Locale.US, "%.2f", price),
                "response", channel == 0 ? orderInfo : "", "appid", channel == 1 ? "wx-stand-in" : "", "partnerid", channel == 1 ? "stand-in" : "",
                "prepayid", channel == 1 ? sn : "", "noncestr", UUID.randomUUID().toString().substring(0, 16),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
    }

    private static final class JsonObjectBuilder {
        private final JsonObject json = new JsonObject();

        JsonObjectBuilder put(String name, String value) {
            json.addProperty(name, value);
            return this;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    /** The client's report of a payment: answered paid only when the payment service's notice came. */
    private Object payResult(User me, String response) {
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        String sn = json.has("out_trade_no") ? json.get("out_trade_no").getAsString() : "";
        Order order = orders.get(sn);
        if (order == null || order.userId != me.id) throw new Reply(200, 0, 200, "订单不存在");
        if (!order.paid) throw new Reply(200, 0, 200, "订单未支付");
        return map("order_sn", sn);
    }

    private Object changePhone(User me, String phone, String code) {
        checkCode(phone, code, 0, 400);
        if (userByPhone(phone) != null && !phone.equals(me.phone)) throw new Reply(200, 0, 200, "该手机号已被绑定");
        me.phone = phone;
        return "修改成功";
    }

    private Object bindAlipay(User me, Request r) {
        checkCode(me.phone, r.get("code"), 0, 400);
        me.alipayAccount = r.get("alipay_account");
        me.alipayName = r.get("alipay_name");
        return "绑定成功";
    }

    private Object withdraw(User me, int coin) {
        if (me.alipayAccount.isEmpty()) throw new Reply(400, 0, 400, "请先绑定支付宝");
        if (coin < MIN_WITHDRAW) throw new Reply(400, 0, 400, "最少提现" + MIN_WITHDRAW + "金币");
        if (coin > me.coin) throw new Reply(400, 0, 400, "金币不足");
        me.coin -= coin;
        double money = coin * RATIO;
        me.accountLog.add(0, logEntry(2, -coin, "提现", money * (1 - CHARGE), money * CHARGE));
        return "提现申请已提交";
    }

    private Object wallet(User me) {
        return map("coin", me.coin, "praise_coin", PRAISE_COIN, "money_des", String.format(Locale.US, "约%.2f元", me.coin * RATIO),
                "alipay_account", me.alipayAccount, "charge", CHARGE, "ratio", RATIO);
    }

    private Object income(User me) {
        int earned = 0;
        for (Map<String, Object> entry : me.accountLog) {
            if ("被赞收益".equals(entry.get("type_name"))) earned += (Integer) entry.get("change_coin");
        }
        return map("direct_num", 0, "indirect_num", 0, "FC_direct_num", 0, "praise_coin", earned, "direct_coin", 0,
                "indirect_coin", 0, "FC_coin", 0, "FC_money", "0.00", "total", String.valueOf(earned),
                "ratio_description", "1金币=" + RATIO + "元");
    }

    private Object blackList(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : me.blacklist) {
            User u = users.get(id);
            list.add(map("id", u.id, "im_id", u.imId, "sex", u.sex, "nickname", u.nickname, "headimg", url(u.pics[0])));
        }
        return list;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    private static final byte[] PNG_DOT = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
}
