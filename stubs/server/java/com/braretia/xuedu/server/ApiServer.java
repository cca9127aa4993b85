package com.braretia.xuedu.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.braretia.xuedu.server.ServerStore.Attempt;
import com.braretia.xuedu.server.ServerStore.Order;
import com.braretia.xuedu.server.ServerStore.User;
import com.braretia.xuedu.server.ServerStore.Wrong;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1 that
 * serves the methods of the app's Retrofit interfaces (com.braretia.xuedu.network.service) on the
 * paths and verbs they declare, under the base URL http://127.0.0.1:PORT/. Replies are the
 * envelope {code, msg, success, data} (code 200 = success), except the token endpoint and the
 * upload, which the app reads unwrapped. A logged-in request carries "Authorization: Bearer TOKEN"
 * (a bare token, or a "token" header, is taken too).
 *
 * Port: system property xuedu.server.port (default 8089; 0 = any free port, see {@link #getPort}).
 * Seed: system property xuedu.server.seed, default stubs/server/seed.json.
 * No purchase is granted here: payments only hand out pay parameters and leave orders unpaid;
 * only test code marks an order paid or a subject bought.
 */
public class ApiServer {

    static final int PAGE_SIZE = 10;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure the app sees as {code, msg} with success false. */
    static class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply sent as it is, not wrapped in the envelope. */
    static class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** The request: query, form fields and JSON body fields merged into one parameter map. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        byte[] body = new byte[0];

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                body = out.toByteArray();
            }
            String type = contentType();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("application/x-www-form-urlencoded")) {
                parseForm(text);
            } else if (text.startsWith("{")) {
                JSONObject json = JSON.parseObject(text);
                for (Map.Entry<String, Object> e : json.entrySet()) {
                    if (e.getValue() != null) params.put(e.getKey(), e.getValue().toString());
                }
            }
        }

        private void parseForm(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String contentType() {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            return type == null ? "" : type;
        }

        String s(String... keys) {
            for (String k : keys) {
                if (params.containsKey(k)) return params.get(k);
            }
            return null;
        }

        long l(String... keys) {
            String v = s(keys);
            if (v == null || v.isEmpty() || "null".equals(v)) return 0;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiException(400, "参数错误: " + keys[0]);
            }
        }

        int i(String... keys) {
            return (int) l(keys);
        }

        String token() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null) auth = ex.getRequestHeaders().getFirst("token");
            if (auth == null) return null;
            auth = auth.trim();
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
        }

        /** The logged-in user, or null. */
        User userOrNull() {
            String token = token();
            Long id = token == null ? null : store.tokens.get(token);
            return id == null ? null : store.users.get(id);
        }

        User user() {
            User u = userOrNull();
            if (u == null) throw new ApiException(401, "请先登录");
            return u;
        }

        long userId() {
            User u = userOrNull();
            return u == null ? 0 : u.id;
        }
    }

    private final int requestedPort;
    private final File seedFile;
    private HttpServer http;
    ServerStore store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public ApiServer(int port) {
        this(port, defaultSeed());
    }

    public ApiServer(int port, File seedFile) {
        this.requestedPort = port;
        this.seedFile = seedFile;
    }

    /** Port from xuedu.server.port (default 8089; 0 = any free port). */
    public static ApiServer fromSettings() {
        return new ApiServer(Integer.parseInt(System.getProperty("xuedu.server.port", "8089")));
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = fromSettings().start();
        System.out.println("Xuedu API stand-in on " + server.getBaseUrl());
    }

    static File defaultSeed() {
        String path = System.getProperty("xuedu.server.seed");
        if (path != null) return new File(path);
        File f = new File("stubs/server/seed.json");
        if (f.exists()) return f;
        try {
            // From target/test-classes (or any class folder under the project) up to the project.
            File dir = new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File candidate = new File(dir, "stubs/server/seed.json");
                if (candidate.exists()) return candidate;
            }
        } catch (Exception ignored) {
            // fall through to the relative path
        }
        return f;
    }

    public synchronized ApiServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        store = ServerStore.load(seedFile, "http://127.0.0.1:" + http.getAddress().getPort());
        registerRoutes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "xuedu-api");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit takes, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- test hooks: Java only, never reachable over HTTP ----

    /** The last SMS code sent to any phone. */
    public String lastSmsCode() {
        return store.lastSmsCode;
    }

    /** The last SMS code sent to this phone. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** Id of the user's newest order, 0 if none (lets a test pay the order it just created). */
    public long lastOrderId(String mobile) {
        synchronized (store) {
            User u = store.userByMobile(mobile);
            long id = 0;
            for (Order o : store.orders.values()) {
                if (u != null && o.userId == u.id) id = o.id;
            }
            return id;
        }
    }

    /** The provider ("alipay", "wechat") last asked to pay this order, "" if none. */
    public String payAsked(long orderId) {
        synchronized (store) {
            Order o = store.orders.get(orderId);
            return o == null ? "" : o.payAsked;
        }
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String method = ex.getRequestMethod().toUpperCase();
        Object result;
        try {
            if ("GET".equals(method) && path.startsWith("files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring(6));
                }
                result = file == null ? new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8))
                        : new Raw(200, "application/octet-stream", file);
            } else {
                Handler handler = routes.get(method + " " + path);
                if (handler == null) {
                    result = new Raw(404, "application/json", JSON.toJSONString(envelope(404, "接口不存在: " + method + " /" + path, null))
                            .getBytes(StandardCharsets.UTF_8));
                } else {
                    Req req = new Req(ex);
                    synchronized (store) {
                        Object data = handler.handle(req);
                        result = data instanceof Raw ? data : envelope(200, "操作成功", data);
                    }
                }
            }
        } catch (ApiException e) {
            result = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            result = envelope(500, "服务器错误: " + e, null);
        }
        Raw raw = result instanceof Raw ? (Raw) result : new Raw(200, "application/json",
                JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type + ("application/json".equals(raw.type) ? ";charset=UTF-8" : ""));
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }

    static JSONObject envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    private void on(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private void registerRoutes() {
        // start of the app: categories, sub-categories, recommend, update check
        on("GET", "category/list", r -> categoryGroups());
        on("GET", "category/sub", r -> subCategories(r.l("parentId")));
        on("GET", "index/recommend", this::recommend);
        on("GET", "app/version", r -> store.version);
        // course lists, teachers
        on("GET", "course/list", r -> pageCourses(r, c -> inCategory(c, r.l("categoryId")) && type(c).equals(r.s("courseType"))));
        on("GET", "teacher/course/list", r -> pageCourses(r, c -> c.getLongValue("teacherId") == r.l("teacherId") && type(c).equals(r.s("courseType"))));
        on("GET", "course/search", r -> pageCourses(r, c -> type(c).equals(r.s("courseType")) && matches(c, r)));
        on("GET", "course/search/package", r -> pageCourses(r, c -> "4".equals(type(c)) && matches(c, r)));
        on("GET", "course/search/public", r -> pageCourses(r, c -> "3".equals(type(c)) && matches(c, r)));
        on("GET", "teacher/list", this::teachers);
        on("GET", "teacher/detail", r -> teacherInfo(teacher(r.l("teacherId"))));
        // course detail and its tabs
        String[] detailPaths = {"live", "record", "public", "package"};
        for (int i = 0; i < detailPaths.length; i++) {
            String courseType = String.valueOf(i + 1);
            // Each type has its own detail endpoint; another type's id is not found there.
            on("GET", "course/" + detailPaths[i] + "/detail", r -> courseDetail(course(r.l("courseId"), courseType), r.userId()));
        }
        on("GET", "course/live/units", r -> units(r));
        on("GET", "course/public/units", r -> units(r));
        on("GET", "course/record/chapters", this::recordChapters);
        on("GET", "course/live/materials", this::materials);
        on("GET", "course/record/materials", this::materials);
        on("GET", "course/public/materials", this::materials);
        on("GET", "course/package/stages", this::packageStages);
        on("GET", "course/package/types", r -> orEmpty(course(r.l("courseId")).getJSONArray("packageTypes")));
        on("POST", "course/collect", this::collect);
        on("POST", "course/collect/cancel", this::uncollect);
        on("POST", "course/browse", this::browse);
        on("POST", "course/sign", this::sign);
        on("POST", "course/refresh", r -> null);
        on("GET", "live/usersig", r -> "usersig-" + r.user().id + "-" + Long.toHexString(random.nextLong()));
        on("GET", "live/group/info", this::groupInfo);
        // the user's courses and study
        on("POST", "study/record", this::studyRecord);
        on("GET", "study/info", this::studyInfo);
        on("GET", "study/course/list", this::studiedCourses);
        on("GET", "study/category/list", r -> boughtCategoryList(r.user().id));
        on("GET", "study/hasCourse", r -> String.valueOf(!store.boughtCategories(r.user().id).isEmpty()
                || store.courses.keySet().stream().anyMatch(id -> store.hasAccess(r.user().id, id))));
        on("GET", "user/browse/list", r -> myCourses(r, store.browses));
        on("GET", "user/collect/list", r -> myCourses(r, store.collects));
        // account
        on("POST", "auth/token", this::login);
        on("POST", "auth/logout", r -> {
            store.tokens.remove(r.token());
            return null;
        });
        on("POST", "sms/register", r -> sendSms(r.s("mobile"), false));
        on("POST", "sms/reset", r -> sendSms(r.s("mobile"), true));
        on("POST", "user/register", this::register);
        on("POST", "user/password/verify", this::verifyResetCode);
        on("POST", "user/password/reset", this::resetPassword);
        on("POST", "user/password/change", this::changePassword);
        on("GET", "user/info", r -> userJson(r.user(), null));
        on("POST", "user/info/update", this::updateInfo);
        on("POST", "file/upload", this::upload);
        // orders and payment
        on("POST", "order/package/plan", this::choosePlan);
        on("POST", "order/plan", r -> plan(r.l("planId")));
        on("POST", "order/create", this::createOrder);
        on("GET", "order/list", this::orderList);
        on("GET", "order/detail", r -> orderDetail(order(r, r.l("orderId", "id"))));
        on("POST", "order/cancel", this::cancelOrder);
        on("POST", "pay/alipay", this::alipay);
        on("POST", "pay/wechat", this::wechatPay);
        // question bank
        on("GET", "question/stat", this::questionStat);
        on("GET", "question/list", this::questionList);
        on("POST", "question/answer/save", this::saveAnswer);
        on("POST", "question/submit", this::submit);
        on("GET", "question/wrong/list", this::wrongList);
        on("GET", "question/wrong/record", this::attemptWrongs);
        on("POST", "question/wrong/remove", this::removeWrong);
        on("POST", "question/collect", this::collectQuestion);
        on("POST", "question/collect/cancel", this::uncollectQuestion);
        on("GET", "question/collect/list", this::collectedQuestions);
        on("GET", "question/chapter/list", r -> chapterList(r, false));
        on("GET", "question/chapter/done/list", r -> chapterList(r, true));
        on("GET", "question/paper/list", this::paperList);
        on("GET", "question/paper/done/list", this::donePapers);
        on("GET", "question/paper/record/list", this::paperAttempts);
    }

    // ---- categories, home ----

    private JSONArray categoryGroups() {
        JSONArray result = new JSONArray();
        for (JSONObject g : store.groups.values()) {
            JSONObject o = new JSONObject(true);
            o.put("categoryName", g.getString("categoryName"));
            JSONArray vos = new JSONArray();
            for (JSONObject c : ServerStore.list(g, "categories")) vos.add(categoryVo(c));
            o.put("categoryVOS", vos);
            result.add(o);
        }
        return result;
    }

    private static JSONObject categoryVo(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("categoryId", c.getLongValue("categoryId"));
        o.put("categoryName", c.getString("categoryName"));
        return o;
    }

    private JSONArray subCategories(long parentId) {
        JSONObject category = store.categories.get(parentId);
        if (category == null) throw new ApiException(404, "分类不存在");
        JSONArray result = new JSONArray();
        for (JSONObject s : ServerStore.list(category, "subjects")) result.add(categoryVo(s));
        return result;
    }

    private JSONObject recommend(Req r) {
        long categoryId = r.l("categoryId");
        boolean known = store.categories.containsKey(categoryId);
        JSONArray banners = new JSONArray();
        for (int i = 0; i < store.banners.size(); i++) {
            JSONObject b = store.banners.getJSONObject(i);
            if (!known || b.getLongValue("categoryId") == categoryId) {
                JSONObject o = new JSONObject();
                o.put("image", b.getString("image"));
                banners.add(o);
            }
        }
        JSONArray live = new JSONArray();
        JSONArray recommended = new JSONArray();
        for (JSONObject c : store.courses.values()) {
            if (known && !inCategory(c, categoryId)) continue;
            if ("1".equals(type(c))) live.add(courseItem(c));
            if (c.getBooleanValue("recommend")) recommended.add(courseItem(c));
        }
        JSONObject o = new JSONObject(true);
        o.put("bannerData", banners);
        o.put("liveData", live);
        o.put("recommentCourseData", recommended);
        return o;
    }

    // ---- courses ----

    private static String type(JSONObject c) {
        return c.getString("courseType");
    }

    private JSONObject course(long id) {
        JSONObject c = store.courses.get(id);
        if (c == null) throw new ApiException(404, "课程不存在");
        return c;
    }

    private JSONObject course(long id, String courseType) {
        JSONObject c = course(id);
        if (!courseType.equals(type(c))) throw new ApiException(404, "课程不存在");
        return c;
    }

    /** True when id is the course's subject, exam category or group. */
    private boolean inCategory(JSONObject c, long id) {
        for (long p : store.categoryPath(c)) {
            if (p == id) return true;
        }
        return false;
    }

    /** Search filters: the keyword in the name or summary; a category only when the id names one. */
    private boolean matches(JSONObject c, Req r) {
        long id = r.l("categoryId");
        boolean isCategory = store.groups.containsKey(id) || store.categories.containsKey(id) || store.subjects.containsKey(id);
        if (isCategory && !inCategory(c, id)) return false;
        String keyword = r.s("keyword");
        return keyword == null || keyword.trim().isEmpty() || c.getString("courseName").contains(keyword.trim())
                || (c.getString("courseDesc") != null && c.getString("courseDesc").contains(keyword.trim()));
    }

    private JSONObject courseItem(JSONObject c) {
        JSONObject o = new JSONObject(true);
        o.put("courseId", c.getLongValue("courseId"));
        o.put("courseName", c.getString("courseName"));
        o.put("courseDesc", c.getString("courseDesc"));
        o.put("coursePic", c.getString("coursePic"));
        o.put("courseType", type(c));
        o.put("courseAmount", c.getString("courseAmount"));
        o.put("discountAmount", c.getString("discountAmount"));
        o.put("buyBase", c.getIntValue("buyBase") + store.buyers(c.getLongValue("courseId")));
        o.put("liveOrNot", c.getString("liveOrNot"));
        o.put("liveTime", c.getString("liveTime"));
        o.put("liveSource", "");
        return o;
    }

    interface CourseFilter {
        boolean test(JSONObject c);
    }

    private JSONObject pageCourses(Req r, CourseFilter filter) {
        List<Object> items = new ArrayList<>();
        for (JSONObject c : store.courses.values()) {
            if (filter.test(c)) items.add(courseItem(c));
        }
        return page(items, r.i("current"), PAGE_SIZE);
    }

    static JSONObject page(List<?> all, int current, int size) {
        if (current < 1) current = 1;
        JSONArray records = new JSONArray();
        for (int i = (current - 1) * size; i < all.size() && i < current * size; i++) records.add(all.get(i));
        JSONObject o = new JSONObject(true);
        o.put("records", records);
        o.put("current", current);
        o.put("size", size);
        o.put("total", all.size());
        o.put("pages", (all.size() + size - 1) / size);
        return o;
    }

    private JSONObject courseDetail(JSONObject c, long userId) {
        long id = c.getLongValue("courseId");
        long[] path = store.categoryPath(c);
        JSONObject o = new JSONObject(true);
        o.put("courseId", id);
        o.put("coursePackageId", "4".equals(type(c)) ? id : 0);
        o.put("publicCourseId", "3".equals(type(c)) ? id : 0);
        o.put("isBuy", store.hasAccess(userId, id) ? "0" : "1");
        o.put("isCollect", userId != 0 && store.collects.getOrDefault(userId, new LinkedHashMap<>()).containsKey(id) ? "0" : "1");
        o.put("courseType", type(c));
        o.put("courseName", c.getString("courseName"));
        o.put("coursePackageName", "4".equals(type(c)) ? c.getString("courseName") : "");
        o.put("coursePic", c.getString("coursePic"));
        o.put("courseAmount", c.getString("courseAmount"));
        o.put("discountAmount", c.getString("discountAmount"));
        o.put("soldId", id);
        o.put("planType", c.getIntValue("planType"));
        o.put("teacherId", c.getLongValue("teacherId"));
        o.put("courseDetail", c.getString("courseDetail"));
        o.put("oneCategoryId", path[0]);
        o.put("twoCategoryId", path[1]);
        o.put("threeCategoryId", path[2]);
        o.put("liveSource", "");
        return o;
    }

    /** Lessons of a live or open course; replay addresses only for users who may watch. */
    private JSONArray units(Req r) {
        JSONObject c = course(r.l("courseId"));
        boolean open = "3".equals(type(c)) || store.hasAccess(r.userId(), c.getLongValue("courseId"));
        JSONArray result = new JSONArray();
        for (JSONObject u : ServerStore.list(c, "units")) {
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"liveUnitId", "roomId", "unitName", "classDate", "startTime", "endTime", "liveOrNot", "topics"}) {
                o.put(k, u.get(k));
            }
            o.put("revieSource", open ? u.getString("revieSource") : "");
            result.add(o);
        }
        return result;
    }

    private JSONArray recordChapters(Req r) {
        JSONObject c = course(r.l("courseId"));
        long courseId = c.getLongValue("courseId");
        long userId = r.userId();
        boolean open = store.hasAccess(userId, courseId);
        Set<Long> studied = new LinkedHashSet<>();
        for (long[] rec : store.studyRecords) {
            if (rec[0] == userId && rec[1] == courseId) studied.add(rec[2]);
        }
        JSONArray parts = new JSONArray();
        for (JSONObject p : ServerStore.list(c, "parts")) {
            JSONArray chapters = new JSONArray();
            for (JSONObject ch : ServerStore.list(p, "chapters")) {
                JSONArray items = new JSONArray();
                for (JSONObject it : ServerStore.list(ch, "items")) {
                    JSONObject o = new JSONObject(true);
                    long itemId = it.getLongValue("courseChapterItemsId");
                    o.put("courseChapterItemsId", itemId);
                    o.put("courseId", courseId);
                    o.put("itemsName", it.getString("itemsName"));
                    o.put("isFree", it.getString("isFree"));
                    o.put("sourcePath", open || "0".equals(it.getString("isFree")) ? it.getString("sourcePath") : "");
                    o.put("studyStatus", studied.contains(itemId) ? "1" : "0");
                    o.put("topics", it.getIntValue("topics"));
                    o.put("videoTime", it.getIntValue("videoTime"));
                    items.add(o);
                }
                JSONObject o = new JSONObject(true);
                o.put("courseChapterId", ch.getLongValue("courseChapterId"));
                o.put("chapterName", ch.getString("chapterName"));
                o.put("chapterDesc", ch.getString("chapterDesc"));
                o.put("items", items);
                chapters.add(o);
            }
            JSONObject o = new JSONObject(true);
            o.put("courseId", courseId);
            o.put("partName", p.getString("partName"));
            o.put("partDesc", p.getString("partDesc"));
            o.put("chapters", chapters);
            parts.add(o);
        }
        return parts;
    }

    private JSONArray materials(Req r) {
        JSONObject c = course(r.l("courseId"));
        boolean open = "3".equals(type(c)) || store.hasAccess(r.userId(), c.getLongValue("courseId"));
        JSONArray result = new JSONArray();
        for (JSONObject m : ServerStore.list(c, "materials")) {
            JSONObject o = new JSONObject(true);
            o.put("fileName", m.getString("fileName"));
            o.put("filePath", open ? m.getString("filePath") : "");
            result.add(o);
        }
        return result;
    }

    private JSONArray packageStages(Req r) {
        JSONObject pack = course(r.l("packageId"));
        long stageId = r.l("stageId");
        long userId = r.userId();
        JSONArray result = new JSONArray();
        for (JSONObject s : ServerStore.list(pack, "stages")) {
            if (stageId != 0 && s.getLongValue("stageId") != stageId) continue;
            JSONArray related = new JSONArray();
            for (long id : store.stageCourses(pack, s.getLongValue("stageId"))) related.add(courseItem(course(id)));
            JSONObject o = new JSONObject(true);
            o.put("stageId", s.getLongValue("stageId"));
            o.put("seqNo", s.getIntValue("seqNo"));
            o.put("stageName", s.getString("stageName"));
            o.put("stageDesc", s.getString("stageDesc"));
            o.put("stagePrice", s.getString("stagePrice"));
            o.put("isBuy", userId != 0 && store.stageBought(userId, pack.getLongValue("courseId"), s.getLongValue("stageId")) ? "0" : "1");
            o.put("relationCourse", related);
            result.add(o);
        }
        return result;
    }

    private static JSONArray orEmpty(JSONArray a) {
        return a == null ? new JSONArray() : a;
    }

    private Object collect(Req r) {
        User u = r.user();
        JSONObject c = course(r.l("courseId"));
        store.collects.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(c.getLongValue("courseId"), System.currentTimeMillis());
        return null;
    }

    private Object uncollect(Req r) {
        User u = r.user();
        if (store.collects.getOrDefault(u.id, new LinkedHashMap<>()).remove(r.l("courseId")) == null) {
            throw new ApiException(400, "未收藏该课程");
        }
        return null;
    }

    private Object browse(Req r) {
        User u = r.user();
        long id = course(r.l("courseId")).getLongValue("courseId");
        LinkedHashMap<Long, Long> history = store.browses.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        history.remove(id);
        history.put(id, System.currentTimeMillis());
        return null;
    }

    /** Sign-up is for open (free) courses only; paid courses are bought through an order. */
    private Object sign(Req r) {
        User u = r.user();
        JSONObject c = course(r.l("courseId"));
        if (!"3".equals(type(c))) throw new ApiException(400, "该课程需购买后学习");
        store.signedCourses.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(c.getLongValue("courseId"));
        return null;
    }

    private JSONObject groupInfo(Req r) {
        long groupId = r.l("groupId");
        for (JSONObject c : store.courses.values()) {
            for (JSONObject u : ServerStore.list(c, "units")) {
                if (u.getLongValue("roomId") == groupId) {
                    JSONObject g = new JSONObject(true);
                    g.put("GroupId", String.valueOf(groupId));
                    g.put("Name", u.getString("unitName"));
                    g.put("Introduction", u.getString("notice"));
                    JSONObject o = new JSONObject();
                    o.put("GroupInfo", Collections.singletonList(g));
                    return o;
                }
            }
        }
        throw new ApiException(404, "群组不存在");
    }

    // ---- teachers ----

    private JSONObject teacher(long id) {
        JSONObject t = store.teachers.get(id);
        if (t == null) throw new ApiException(404, "讲师不存在");
        return t;
    }

    private JSONObject teacherInfo(JSONObject t) {
        long id = t.getLongValue("teacherId");
        int courses = 0;
        int students = t.getIntValue("studentCount");
        for (JSONObject c : store.courses.values()) {
            if (c.getLongValue("teacherId") == id) {
                courses++;
                students += store.buyers(c.getLongValue("courseId"));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("teacherId", id);
        o.put("realName", t.getString("realName"));
        o.put("image", t.getString("image"));
        o.put("professionPhoto", t.getString("professionPhoto"));
        o.put("introduce", t.getString("introduce"));
        o.put("courseCount", courses);
        o.put("studentCount", students);
        return o;
    }

    private JSONObject teachers(Req r) {
        long categoryId = r.l("categoryId");
        List<Object> items = new ArrayList<>();
        for (JSONObject t : store.teachers.values()) {
            for (Object sid : t.getJSONArray("categoryIds")) {
                JSONObject subject = store.subjects.get(((Number) sid).longValue());
                if (subject != null && (subject.getLongValue("categoryId") == categoryId || subject.getLongValue("parentId") == categoryId)) {
                    items.add(teacherInfo(t));
                    break;
                }
            }
        }
        int size = r.i("size");
        return page(items, r.i("current"), size > 0 ? size : PAGE_SIZE);
    }

    // ---- study ----

    private Object studyRecord(Req r) {
        User u = r.user();
        JSONObject c = course(r.l("courseId"));
        store.studyRecords.add(new long[]{u.id, c.getLongValue("courseId"), r.l("unitId"), System.currentTimeMillis()});
        return null;
    }

    private JSONObject studyInfo(Req r) {
        User u = r.user();
        long now = System.currentTimeMillis();
        long dayStart;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            dayStart = day.parse(day.format(new java.util.Date(now))).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        int today = 0, week = 0, total = 0;
        for (long[] rec : store.studyRecords) {
            if (rec[0] != u.id) continue;
            total++;
            if (rec[3] >= dayStart) today++;
            if (rec[3] >= now - 7L * 24 * 3600 * 1000) week++;
        }
        JSONObject o = new JSONObject(true);
        o.put("todayCount", today);
        o.put("weekCount", week);
        o.put("totalCount", total);
        return o;
    }

    private JSONArray studiedCourses(Req r) {
        User u = r.user();
        String courseType = r.s("courseType");
        boolean all = courseType == null || courseType.isEmpty() || "0".equals(courseType);
        JSONArray result = new JSONArray();
        for (JSONObject c : store.courses.values()) {
            long id = c.getLongValue("courseId");
            if (!store.hasAccess(u.id, id) || (!all && !courseType.equals(type(c)))) continue;
            int lessons = ServerStore.list(c, "units").size();
            for (JSONObject p : ServerStore.list(c, "parts")) {
                for (JSONObject ch : ServerStore.list(p, "chapters")) lessons += ServerStore.list(ch, "items").size();
            }
            if ("4".equals(type(c))) lessons = store.stageCourses(c, 0).size();
            Set<Long> studied = new LinkedHashSet<>();
            for (long[] rec : store.studyRecords) {
                if (rec[0] == u.id && rec[1] == id) studied.add(rec[2]);
            }
            JSONObject o = new JSONObject(true);
            o.put("courseId", id);
            o.put("courseName", c.getString("courseName"));
            o.put("coursePic", c.getString("coursePic"));
            o.put("courseType", type(c));
            o.put("recordClassTime", studied.size());
            o.put("totalClassTime", lessons);
            result.add(o);
        }
        return result;
    }

    private JSONArray boughtCategoryList(long userId) {
        JSONArray result = new JSONArray();
        for (long id : store.boughtCategories(userId)) {
            JSONObject s = store.subjects.get(id);
            JSONObject o = new JSONObject(true);
            o.put("categoryId", id);
            o.put("categoryName", s == null ? String.valueOf(id) : s.getString("categoryName"));
            result.add(o);
        }
        return result;
    }

    /** Browse history or collections of one course type, newest first. */
    private JSONObject myCourses(Req r, Map<Long, LinkedHashMap<Long, Long>> source) {
        User u = r.user();
        String courseType = r.s("courseType");
        List<Map.Entry<Long, Long>> entries = new ArrayList<>(source.getOrDefault(u.id, new LinkedHashMap<>()).entrySet());
        Collections.reverse(entries);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<Object> items = new ArrayList<>();
        for (Map.Entry<Long, Long> e : entries) {
            JSONObject c = store.courses.get(e.getKey());
            if (c == null || (courseType != null && !courseType.isEmpty() && !courseType.equals(type(c)))) continue;
            JSONObject teacher = store.teachers.get(c.getLongValue("teacherId"));
            JSONObject o = new JSONObject(true);
            o.put("browseId", e.getKey());
            o.put("collectedId", e.getKey());
            o.put("courseId", e.getKey());
            o.put("courseName", c.getString("courseName"));
            o.put("coursePic", c.getString("coursePic"));
            o.put("courseType", type(c));
            o.put("courseAmount", Double.parseDouble(c.getString("courseAmount")));
            o.put("discountAmount", c.getString("discountAmount"));
            o.put("buyBase", c.getIntValue("buyBase") + store.buyers(e.getKey()));
            o.put("clickTime", format.format(new java.util.Date(e.getValue())));
            o.put("collectedCount", store.collectors(e.getKey()));
            o.put("isCollected", store.collects.getOrDefault(u.id, new LinkedHashMap<>()).containsKey(e.getKey()) ? "0" : "1");
            o.put("liveOrNot", c.getString("liveOrNot"));
            o.put("liveTime", c.getString("liveTime"));
            o.put("teacherId", c.getLongValue("teacherId"));
            o.put("teacherName", teacher == null ? "" : teacher.getString("realName"));
            items.add(o);
        }
        return page(items, r.i("current"), PAGE_SIZE);
    }

    // ---- account ----

    private static Raw rawJson(int status, Object json) {
        return new Raw(status, "application/json", JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject userJson(User u, String token) {
        JSONObject o = new JSONObject(true);
        if (token != null) {
            o.put("access_token", token);
            o.put("token_type", "bearer");
            o.put("refresh_token", UUID.randomUUID().toString());
            o.put("expires_in", 43199);
            o.put("scope", "server");
            o.put("license", "xuedu-stand-in");
        }
        o.put("user_id", u.id);
        o.put("username", u.mobile);
        o.put("mobilePhone", u.mobile);
        o.put("realName", u.realName);
        o.put("image", u.image);
        o.put("sex", u.sex);
        o.put("address", u.address);
        o.put("education", u.education);
        o.put("profession", u.profession);
        o.put("collegeName", u.collegeName);
        o.put("buyCourses", boughtCategoryList(u.id));
        return o;
    }

    /** Password grant; the reply is the token and user, unwrapped; a bad login is HTTP 400. */
    private Object login(Req r) {
        User u = store.userByMobile(String.valueOf(r.s("username", "mobile")));
        if (!"password".equals(r.s("grant_type")) || u == null || !u.password.equals(r.s("password"))) {
            JSONObject error = envelope(400, "用户名或密码错误", null);
            error.put("error", "invalid_grant");
            error.put("error_description", "用户名或密码错误");
            return rawJson(400, error);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        return rawJson(200, userJson(u, token));
    }

    private static boolean validMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private Object sendSms(String mobile, boolean reset) {
        if (!validMobile(mobile)) throw new ApiException(400, "请输入正确的手机号码");
        boolean registered = store.userByMobile(mobile) != null;
        if (reset && !registered) throw new ApiException(400, "该手机号未注册");
        if (!reset && registered) throw new ApiException(400, "该手机号已注册");
        Long last = store.smsTimes.get(mobile);
        if (last != null && System.currentTimeMillis() - last < 1000) throw new ApiException(400, "发送过于频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(mobile, code);
        store.smsTimes.put(mobile, System.currentTimeMillis());
        store.lastSmsCode = code;
        System.out.println("SMS code for " + mobile + ": " + code);
        return null;
    }

    /** Checks and uses up the SMS code last sent to the phone (valid for 5 minutes). */
    private void checkSmsCode(String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        Long time = store.smsTimes.get(mobile);
        if (sent == null || code == null || !sent.equals(code.trim()) || System.currentTimeMillis() - time > 5 * 60 * 1000) {
            throw new ApiException(400, "验证码错误或已过期");
        }
        store.smsCodes.remove(mobile);
    }

    private Object register(Req r) {
        String mobile = r.s("mobile");
        String password = r.s("password");
        if (!validMobile(mobile)) throw new ApiException(400, "请输入正确的手机号码");
        if (store.userByMobile(mobile) != null) throw new ApiException(400, "该手机号已注册");
        if (password == null || password.trim().length() < 6) throw new ApiException(400, "密码至少6位");
        checkSmsCode(mobile, r.s("code"));
        User u = new User();
        u.id = store.newId();
        u.mobile = mobile;
        u.password = password.trim();
        u.realName = "学员" + mobile.substring(7);
        store.users.put(u.id, u);
        return null;
    }

    private Object verifyResetCode(Req r) {
        String mobile = r.s("mobile");
        if (store.userByMobile(mobile) == null) throw new ApiException(400, "该手机号未注册");
        checkSmsCode(mobile, r.s("code"));
        store.resetVerified.put(mobile, System.currentTimeMillis());
        return null;
    }

    /** New password for a phone whose reset code was verified in the last 10 minutes. */
    private Object resetPassword(Req r) {
        String mobile = r.s("mobile");
        String password = r.s("password");
        Long verified = store.resetVerified.get(mobile);
        User u = store.userByMobile(mobile);
        if (u == null || verified == null || System.currentTimeMillis() - verified > 10 * 60 * 1000) {
            throw new ApiException(400, "请先验证手机验证码");
        }
        if (password == null || password.trim().length() < 6) throw new ApiException(400, "密码至少6位");
        u.password = password.trim();
        store.resetVerified.remove(mobile);
        store.tokens.values().removeIf(id -> id == u.id);
        return null;
    }

    private Object changePassword(Req r) {
        User u = r.user();
        String old = r.s("password");
        String fresh = r.s("newpassword1");
        if (old == null || !u.password.equals(old)) throw new ApiException(400, "原密码错误");
        if (fresh == null || fresh.trim().length() < 6) throw new ApiException(400, "密码至少6位");
        u.password = fresh.trim();
        return null;
    }

    private Object updateInfo(Req r) {
        User u = r.user();
        if (r.s("image") != null) u.image = r.s("image");
        if (r.s("realName") != null) u.realName = r.s("realName");
        if (r.s("sex") != null) u.sex = r.i("sex");
        if (r.s("address") != null) u.address = r.s("address");
        if (r.s("education") != null) u.education = r.s("education");
        if (r.s("profession") != null) u.profession = r.s("profession");
        return null;
    }

    /** Multipart upload: keeps the "file" part and answers {code, msg, data: its URL}, unwrapped. */
    private Object upload(Req r) {
        User u = r.user();
        String type = r.contentType();
        int at = type.indexOf("boundary=");
        if (at < 0) throw new ApiException(400, "缺少文件");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!head.contains("name=\"file\"") || !m.find()) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = u.id + "_" + store.newId() + "_" + m.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            store.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            JSONObject o = envelope(200, "上传成功", "http://127.0.0.1:" + getPort() + "/files/" + name);
            return rawJson(200, o);
        }
        throw new ApiException(400, "缺少文件");
    }

    // ---- orders and payment ----

    /** Checks a package plan (province, school, major) against the package's choices and keeps it. */
    private JSONObject choosePlan(Req r) {
        r.user();
        JSONObject pack = course(r.l("courseId"));
        JSONObject province = find(pack.getJSONArray("packageTypes"), r.l("provinceId"));
        JSONObject college = province == null ? null : find(province.getJSONArray("colleges"), r.l("collegeId"));
        JSONObject major = college == null ? null : find(college.getJSONArray("majors"), r.l("majorId"));
        if (major == null) throw new ApiException(400, "请选择课程包");
        JSONObject plan = new JSONObject(true);
        long planId = store.newId();
        plan.put("planId", planId);
        plan.put("courseId", pack.getLongValue("courseId"));
        plan.put("provinceName", province.getString("name"));
        plan.put("collegesName", college.getString("name"));
        plan.put("subjectName", major.getString("name"));
        plan.put("designation", pack.getString("courseName"));
        plan.put("planType", String.valueOf(r.i("planType") != 0 ? r.i("planType") : pack.getIntValue("planType")));
        store.plans.put(planId, plan);
        JSONObject o = new JSONObject(true);
        o.put("planId", planId);
        o.put("couponPrice", 0);
        o.put("couponTitle", "");
        return o;
    }

    private static JSONObject find(JSONArray array, long id) {
        if (array == null) return null;
        for (int i = 0; i < array.size(); i++) {
            if (array.getJSONObject(i).getLongValue("id") == id) return array.getJSONObject(i);
        }
        return null;
    }

    private JSONObject plan(long planId) {
        JSONObject plan = store.plans.get(planId);
        if (plan == null) throw new ApiException(404, "报考计划不存在");
        return plan;
    }

    private JSONObject createOrder(Req r) {
        User u = r.user();
        JSONObject c = course(r.l("courseId", "goodsId", "objectId"));
        long courseId = c.getLongValue("courseId");
        long stageId = r.l("stageId");
        String amount = c.getString("discountAmount");
        String goodsName = c.getString("courseName");
        if ("3".equals(type(c))) throw new ApiException(400, "免费课程请直接报名");
        if (stageId != 0) {
            JSONObject stage = null;
            for (JSONObject s : ServerStore.list(c, "stages")) {
                if (s.getLongValue("stageId") == stageId) stage = s;
            }
            if (stage == null) throw new ApiException(400, "课程阶段不存在");
            if (store.stageBought(u.id, courseId, stageId)) throw new ApiException(400, "您已购买该课程");
            amount = stage.getString("stagePrice");
            goodsName = goodsName + " " + stage.getString("stageName");
        } else if (store.bought(u.id, courseId)) {
            throw new ApiException(400, "您已购买该课程");
        }
        long planId = r.l("planId");
        if (planId != 0) plan(planId);
        Order o = new Order();
        o.id = store.newId();
        o.userId = u.id;
        o.courseId = courseId;
        o.stageId = stageId;
        o.planId = planId;
        o.courseType = type(c);
        o.amount = amount;
        o.goodsName = goodsName;
        o.goodsImage = c.getString("coursePic");
        o.createTime = ServerStore.now();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.id;
        store.orders.put(o.id, o);
        JSONObject reply = new JSONObject(true);
        reply.put("orderId", o.id);
        reply.put("orderNo", o.orderNo);
        reply.put("price", o.amount);
        reply.put("totalAmount", o.amount);
        reply.put("goodsName", o.goodsName);
        return reply;
    }

    private Order order(Req r, long id) {
        User u = r.user();
        Order o = store.orders.get(id);
        if (o == null || o.userId != u.id) throw new ApiException(404, "订单不存在");
        return o;
    }

    private JSONObject orderList(Req r) {
        User u = r.user();
        String status = r.s("orderStatus");
        List<Object> items = new ArrayList<>();
        List<Order> mine = new ArrayList<>(store.orders.values());
        Collections.reverse(mine);
        for (Order o : mine) {
            if (o.userId != u.id || (status != null && !status.isEmpty() && !status.equals(o.status))) continue;
            JSONObject item = new JSONObject(true);
            item.put("id", o.id);
            item.put("orderNo", o.orderNo);
            item.put("orderStatus", o.status);
            item.put("totalAmount", o.amount);
            item.put("coursePicUrl", o.goodsImage);
            item.put("goodsId", o.courseId);
            item.put("goodsName", o.goodsName);
            items.add(item);
        }
        int size = r.i("size");
        return page(items, r.i("current"), size > 0 ? size : PAGE_SIZE);
    }

    private JSONObject orderDetail(Order o) {
        JSONObject plan = o.planId == 0 ? new JSONObject() : store.plans.get(o.planId);
        JSONObject c = store.courses.get(o.courseId);
        JSONObject d = new JSONObject(true);
        d.put("id", o.id);
        d.put("orderNo", o.orderNo);
        d.put("createTime", o.createTime);
        d.put("totalAmount", o.amount);
        d.put("goodsPrice", o.amount);
        d.put("orderStatus", o.status);
        d.put("cancelReason", o.cancelReason);
        d.put("orderType", "4".equals(o.courseType) ? "2" : "1");
        d.put("courseType", o.courseType);
        d.put("payType", o.payType);
        d.put("payDate", o.payDate);
        d.put("goodsId", o.courseId);
        d.put("goodsName", o.goodsName);
        d.put("goodsImage", o.goodsImage);
        d.put("planId", o.planId);
        d.put("planName", plan.getString("designation"));
        d.put("planType", plan.containsKey("planType") ? plan.getString("planType") : String.valueOf(c == null ? 0 : c.getIntValue("planType")));
        d.put("examProvince", plan.getString("provinceName"));
        d.put("schoolName", plan.getString("collegesName"));
        d.put("specialName", plan.getString("subjectName"));
        JSONArray stages = new JSONArray();
        if (c != null && "4".equals(o.courseType)) {
            for (JSONObject s : ServerStore.list(c, "stages")) {
                if (o.stageId == 0 || o.stageId == s.getLongValue("stageId")) {
                    JSONObject st = new JSONObject();
                    st.put("stageId", s.getLongValue("stageId"));
                    stages.add(st);
                }
            }
        }
        d.put("courseBuyRecordVOList", stages);
        return d;
    }

    private Object cancelOrder(Req r) {
        Order o = order(r, r.l("orderId", "id"));
        if (!"0".equals(o.status)) throw new ApiException(400, "订单状态不可取消");
        o.status = "9";
        String reason = r.s("cancelReason", "reason");
        o.cancelReason = reason == null ? "" : reason;
        return null;
    }

    private Order unpaid(Req r) {
        Order o = order(r, r.l("orderId", "id"));
        if (!"0".equals(o.status)) throw new ApiException(400, "订单不是待付款状态");
        return o;
    }

    /** An Alipay order string; the order stays unpaid (no provider notice ever comes here). */
    private String alipay(Req r) {
        Order o = unpaid(r);
        o.payAsked = "alipay";
        System.out.println("Payment parameters (alipay) for order " + o.orderNo + "; the order stays unpaid");
        // The sign field here is fixed text and no sign_type is given. In an Alipay app-payment
        // order string, sign is a signature over the other fields made with the merchant's private
        // key.
        return "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.orderNo
                + "&total_amount=" + o.amount + "&subject=" + o.goodsName + "&sign=stand-in";
    }

    /** WeChat pay parameters; the order stays unpaid. */
    private JSONObject wechatPay(Req r) {
        Order o = unpaid(r);
        o.payAsked = "wechat";
        System.out.println("Payment parameters (wechat) for order " + o.orderNo + "; the order stays unpaid");
        JSONObject p = new JSONObject(true);
        p.put("appid", "wx-stand-in");
        p.put("partnerid", "stand-in");
        // The prepayid here is built from the order number. In WeChat Pay, the prepay id is
        // returned by WeChat's unified-order call.
        p.put("prepayid", "prepay-" + o.orderNo);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", Long.toHexString(random.nextLong()));
        p.put("timestamp", System.currentTimeMillis() / 1000);
        // The sign here is fixed text. In WeChat Pay app parameters, sign is a signature computed
        // over appid, partnerid, prepayid, package, noncestr and timestamp with the merchant key.
        p.put("sign", "stand-in");
        return p;
    }

    // ---- question bank ----

    private JSONObject question(long topicId) {
        JSONObject q = store.questions.get(topicId);
        if (q == null) throw new ApiException(404, "试题不存在");
        return q;
    }

    /** What the app compares with its own formatting: "A、C", "正确", "(x)    (y)". */
    static String formatAnswer(JSONObject q) {
        String answer = q.getString("answer");
        if ("5".equals(q.getString("questionType"))) {
            StringBuilder b = new StringBuilder();
            for (String part : answer.split("&&", -1)) b.append(b.length() == 0 ? "" : "    ").append("(").append(part).append(")");
            return b.toString();
        }
        if ("4".equals(q.getString("questionType"))) return answer;
        return String.join("、", answer.split(""));
    }

    static boolean isRight(JSONObject q, String answer) {
        if (answer == null || answer.isEmpty()) return false;
        String right = q.getString("answer");
        if ("5".equals(q.getString("questionType"))) {
            String[] want = right.split("&&", -1);
            String[] got = answer.split("&&", -1);
            if (want.length != got.length) return false;
            for (int i = 0; i < want.length; i++) {
                if (!want[i].trim().equalsIgnoreCase(got[i].trim())) return false;
            }
            return true;
        }
        if ("4".equals(q.getString("questionType"))) return right.equals(answer);
        char[] a = right.toCharArray(), b = answer.toCharArray();
        java.util.Arrays.sort(a);
        java.util.Arrays.sort(b);
        return java.util.Arrays.equals(a, b);
    }

    private JSONObject questionJson(JSONObject q, int seqNo, long userId, String studentAnswer, long wrongId) {
        long topicId = q.getLongValue("topicId");
        JSONObject o = new JSONObject(true);
        o.put("topicId", topicId);
        o.put("questionType", q.getString("questionType"));
        o.put("seqNo", seqNo);
        o.put("singleScore", q.getIntValue("singleScore"));
        o.put("titleContent", q.getString("titleContent"));
        JSONArray options = new JSONArray();
        String type = q.getString("questionType");
        if ("4".equals(type)) {
            options.add(option(topicId, 0, "正确", ""));
            options.add(option(topicId, 1, "错误", ""));
        } else if ("5".equals(type)) {
            for (int i = 0; i < q.getIntValue("blanks"); i++) options.add(option(topicId, i, String.valueOf(i + 1), ""));
        } else {
            JSONArray texts = q.getJSONArray("options");
            for (int i = 0; i < texts.size(); i++) options.add(option(topicId, i, String.valueOf((char) ('A' + i)), texts.getString(i)));
        }
        o.put("optionsItem", options);
        o.put("formatRightAnswer", formatAnswer(q));
        o.put("textAnalytic", q.getString("textAnalytic"));
        boolean done = studentAnswer != null && !studentAnswer.isEmpty();
        o.put("studentAnswer", studentAnswer == null ? "" : studentAnswer);
        o.put("isDone", done ? "0" : "1");
        o.put("isRight", isRight(q, studentAnswer) ? "0" : "1");
        o.put("isCollect", store.questionCollects.getOrDefault(userId, new LinkedHashSet<>()).contains(topicId) ? "0" : "1");
        o.put("wrongId", wrongId);
        return o;
    }

    private static JSONObject option(long topicId, int i, String seq, String text) {
        JSONObject o = new JSONObject(true);
        o.put("optionItemId", topicId * 10 + i);
        o.put("optionSeq", seq);
        o.put("optionItem", text);
        return o;
    }

    private void requireBought(User u, long categoryId) {
        if (!store.boughtCategories(u.id).contains(categoryId)) throw new ApiException(403, "暂无权限,购买课程后可做题!");
    }

    private List<Long> topicIds(JSONArray ids) {
        List<Long> result = new ArrayList<>();
        for (Object id : ids) result.add(((Number) id).longValue());
        return result;
    }

    private JSONObject attemptJson(Attempt a) {
        JSONArray topics = new JSONArray();
        int seq = 1;
        for (long id : a.topicIds) {
            Wrong w = store.wrongOf(a.userId, id);
            topics.add(questionJson(question(id), seq++, a.userId, a.answers.get(id), w == null ? 0 : w.id));
        }
        JSONObject o = new JSONObject(true);
        o.put("topics", topics);
        o.put("writeRecordId", a.id);
        return o;
    }

    /** Questions of a practice batch (id 0, writeType 1), a chapter (2, resumed) or a paper (3/4, a new sitting). */
    private JSONObject questionList(Req r) {
        User u = r.user();
        long id = r.l("id");
        long categoryId = r.l("threeCategoryId");
        int writeType = r.i("writeType");
        requireBought(u, categoryId);
        Attempt a = new Attempt();
        if (writeType == 1) {
            List<Long> all = new ArrayList<>();
            for (JSONObject q : store.questions.values()) {
                if (q.getLongValue("threeCategoryId") == categoryId) all.add(q.getLongValue("topicId"));
            }
            String key = u.id + ":" + categoryId;
            int offset = store.practiceOffsets.getOrDefault(key, 0);
            for (int i = 0; i < Math.min(5, all.size()); i++) a.topicIds.add(all.get((offset + i) % all.size()));
            store.practiceOffsets.put(key, all.isEmpty() ? 0 : (offset + a.topicIds.size()) % all.size());
        } else if (writeType == 2) {
            JSONObject chapter = store.chapters.get(id);
            if (chapter == null || chapter.getLongValue("threeCategoryId") != categoryId) throw new ApiException(404, "章节不存在");
            Attempt open = store.latestAttempt(u.id, 2, id);
            if (open != null && !open.submitted) return attemptJson(open);
            for (JSONObject q : store.questions.values()) {
                if (q.getLongValue("chapterId") == id) a.topicIds.add(q.getLongValue("topicId"));
            }
        } else if (writeType == 3 || writeType == 4) {
            JSONObject paper = store.papers.get(id);
            if (paper == null || paper.getLongValue("threeCategoryId") != categoryId) throw new ApiException(404, "试卷不存在");
            a.topicIds.addAll(topicIds(paper.getJSONArray("topicIds")));
        } else {
            throw new ApiException(400, "参数错误: writeType");
        }
        a.id = store.newId();
        a.userId = u.id;
        a.categoryId = categoryId;
        a.keyId = writeType == 1 ? 0 : id;
        a.writeType = writeType;
        store.attempts.put(a.id, a);
        return attemptJson(a);
    }

    /** Keeps one answer in its sitting and marks it against the right answer for the wrong set. */
    private Object saveAnswer(Req r) {
        User u = r.user();
        JSONObject q = question(r.l("titleTopicId"));
        long topicId = q.getLongValue("topicId");
        String answer = r.s("answers");
        Attempt a = store.attempts.get(r.l("writeRecordId"));
        if (a != null && a.userId == u.id && !a.submitted && a.topicIds.contains(topicId)) {
            a.answers.put(topicId, answer == null ? "" : answer);
            a.timeUse = Math.max(a.timeUse, r.i("timeUse"));
        }
        if (answer != null && !answer.isEmpty()) {
            Wrong w = store.wrongOf(u.id, topicId);
            if (!isRight(q, answer) && w == null) {
                w = new Wrong();
                w.id = store.newId();
                w.userId = u.id;
                w.topicId = topicId;
                w.categoryId = q.getLongValue("threeCategoryId");
                store.wrongs.put(w.id, w);
            }
            if (w != null) w.answer = answer;
        }
        return null;
    }

    /** Hands in a sitting: graded from the questions' right answers. */
    private JSONObject submit(Req r) {
        User u = r.user();
        Attempt a = store.attempts.get(r.l("writeRecordId"));
        if (a == null || a.userId != u.id) throw new ApiException(404, "答题记录不存在");
        if (a.submitted) throw new ApiException(400, "试卷已提交");
        int seconds = r.s("timeUse") != null ? r.i("timeUse") : a.timeUse;
        int right = 0;
        int score = 0;
        for (long id : a.topicIds) {
            JSONObject q = question(id);
            if (isRight(q, a.answers.get(id))) {
                right++;
                score += q.getIntValue("singleScore");
            }
        }
        a.submitted = true;
        a.score = score;
        a.timeUse = seconds;
        a.accuracy = a.topicIds.isEmpty() ? 0 : Math.round(right * 100f / a.topicIds.size()) / 100f;
        a.testDate = ServerStore.now();
        JSONObject o = new JSONObject(true);
        o.put("accuracy", a.accuracy);
        o.put("sumScore", score);
        o.put("timeUse", seconds / 60 + "分" + seconds % 60 + "秒");
        o.put("rightCount", right);
        o.put("topicCount", a.topicIds.size());
        return o;
    }

    private JSONObject wrongList(Req r) {
        User u = r.user();
        long categoryId = r.l("threeCategoryId");
        JSONArray topics = new JSONArray();
        int seq = 1;
        for (Wrong w : store.wrongs.values()) {
            if (w.userId == u.id && w.categoryId == categoryId) topics.add(questionJson(question(w.topicId), seq++, u.id, w.answer, w.id));
        }
        JSONObject o = new JSONObject(true);
        o.put("topics", topics);
        o.put("writeRecordId", 0);
        return o;
    }

    /** The questions of one sitting that were not answered right. */
    private JSONObject attemptWrongs(Req r) {
        User u = r.user();
        Attempt a = store.attempts.get(r.l("writeRecordId"));
        if (a == null || a.userId != u.id) throw new ApiException(404, "答题记录不存在");
        JSONArray topics = new JSONArray();
        int seq = 1;
        for (long id : a.topicIds) {
            JSONObject q = question(id);
            String answer = a.answers.get(id);
            if (isRight(q, answer)) continue;
            Wrong w = store.wrongOf(u.id, id);
            topics.add(questionJson(q, seq++, u.id, answer, w == null ? 0 : w.id));
        }
        JSONObject o = new JSONObject(true);
        o.put("topics", topics);
        o.put("writeRecordId", a.id);
        return o;
    }

    private Object removeWrong(Req r) {
        User u = r.user();
        Wrong w = store.wrongs.get(r.l("wrongId"));
        if (w == null || w.userId != u.id) throw new ApiException(404, "错题不存在");
        store.wrongs.remove(w.id);
        return null;
    }

    private Object collectQuestion(Req r) {
        User u = r.user();
        long topicId = question(r.l("titleTopicId")).getLongValue("topicId");
        store.questionCollects.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(topicId);
        return null;
    }

    private Object uncollectQuestion(Req r) {
        User u = r.user();
        if (!store.questionCollects.getOrDefault(u.id, new LinkedHashSet<>()).remove(r.l("topicId"))) {
            throw new ApiException(400, "未收藏该试题");
        }
        return null;
    }

    private JSONObject collectedQuestions(Req r) {
        User u = r.user();
        long categoryId = r.l("threeCategoryId");
        JSONArray topics = new JSONArray();
        int seq = 1;
        for (long id : store.questionCollects.getOrDefault(u.id, new LinkedHashSet<>())) {
            JSONObject q = question(id);
            if (q.getLongValue("threeCategoryId") == categoryId) topics.add(questionJson(q, seq++, u.id, null, 0));
        }
        JSONObject o = new JSONObject(true);
        o.put("topics", topics);
        o.put("writeRecordId", 0);
        return o;
    }

    /** Chapters of a subject with the user's progress in the latest sitting; onlyDone keeps practised ones. */
    private JSONArray chapterList(Req r, boolean onlyDone) {
        User u = r.user();
        long categoryId = r.l("threeCategoryId");
        JSONArray result = new JSONArray();
        for (JSONObject ch : store.chapters.values()) {
            if (ch.getLongValue("threeCategoryId") != categoryId) continue;
            long id = ch.getLongValue("chapterId");
            Attempt a = store.latestAttempt(u.id, 2, id);
            if (onlyDone && a == null) continue;
            int topics = 0;
            for (JSONObject q : store.questions.values()) {
                if (q.getLongValue("chapterId") == id) topics++;
            }
            int done = 0;
            if (a != null) {
                for (String answer : a.answers.values()) {
                    if (answer != null && !answer.isEmpty()) done++;
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("chapterId", id);
            o.put("chapterName", ch.getString("chapterName"));
            o.put("topicCount", topics);
            o.put("doneCount", done);
            o.put("timeUse", a == null ? 0 : a.timeUse);
            result.add(o);
        }
        return result;
    }

    private List<Attempt> submittedPapers(long userId, long paperId) {
        List<Attempt> result = new ArrayList<>();
        for (Attempt a : store.attempts.values()) {
            if (a.userId == userId && a.submitted && a.writeType >= 3 && (paperId == 0 || a.keyId == paperId)) result.add(a);
        }
        return result;
    }

    private JSONObject paperInfo(JSONObject p, long userId) {
        long id = p.getLongValue("paperId");
        Set<Long> people = new LinkedHashSet<>();
        for (Attempt a : store.attempts.values()) {
            if (a.submitted && a.writeType >= 3 && a.keyId == id) people.add(a.userId);
        }
        JSONObject o = new JSONObject(true);
        o.put("paperId", id);
        o.put("paperName", p.getString("paperName"));
        o.put("answerTime", p.getIntValue("answerTime"));
        o.put("topicCount", p.getJSONArray("topicIds").size());
        o.put("donePeople", people.size());
        o.put("isDone", people.contains(userId) ? "1" : "0");
        o.put("writeType", p.getIntValue("paperType") == 1 ? 3 : 4);
        return o;
    }

    private JSONObject paperList(Req r) {
        long userId = r.userId();
        long categoryId = r.l("threeCategoryId");
        int paperType = r.i("paperType");
        List<Object> items = new ArrayList<>();
        for (JSONObject p : store.papers.values()) {
            if (p.getLongValue("threeCategoryId") == categoryId && p.getIntValue("paperType") == paperType) items.add(paperInfo(p, userId));
        }
        return page(items, r.i("current"), PAGE_SIZE);
    }

    /** Papers of a subject the user has handed in, with the date of the latest sitting. */
    private JSONArray donePapers(Req r) {
        User u = r.user();
        long categoryId = r.l("threeCategoryId");
        Map<Long, JSONObject> byPaper = new LinkedHashMap<>();
        for (Attempt a : submittedPapers(u.id, 0)) {
            JSONObject p = store.papers.get(a.keyId);
            if (p == null || p.getLongValue("threeCategoryId") != categoryId) continue;
            JSONObject o = paperInfo(p, u.id);
            o.put("testDate", a.testDate);
            o.put("score", a.score);
            byPaper.remove(a.keyId);
            byPaper.put(a.keyId, o);
        }
        List<JSONObject> list = new ArrayList<>(byPaper.values());
        Collections.reverse(list);
        return new JSONArray(new ArrayList<>(list));
    }

    /** The user's sittings of one paper, newest first. */
    private JSONArray paperAttempts(Req r) {
        User u = r.user();
        long paperId = r.l("paperId");
        JSONObject p = store.papers.get(paperId);
        if (p == null) throw new ApiException(404, "试卷不存在");
        List<Attempt> sittings = submittedPapers(u.id, paperId);
        Collections.reverse(sittings);
        JSONArray result = new JSONArray();
        for (Attempt a : sittings) {
            JSONObject o = paperInfo(p, u.id);
            o.put("testDate", a.testDate);
            o.put("score", a.score);
            result.add(o);
        }
        return result;
    }

    private JSONObject questionStat(Req r) {
        User u = r.user();
        long categoryId = r.l("threeCategoryId");
        int wrong = 0;
        for (Wrong w : store.wrongs.values()) {
            if (w.userId == u.id && w.categoryId == categoryId) wrong++;
        }
        int papers = 0;
        for (Attempt a : submittedPapers(u.id, 0)) {
            if (a.categoryId == categoryId) papers++;
        }
        int chapters = chapterList(r, true).size();
        int collected = 0;
        for (long id : store.questionCollects.getOrDefault(u.id, new LinkedHashSet<>())) {
            if (question(id).getLongValue("threeCategoryId") == categoryId) collected++;
        }
        JSONObject o = new JSONObject(true);
        o.put("wrongCount", wrong);
        o.put("paperCount", papers);
        o.put("chapterCount", chapters);
        o.put("collectCount", collected);
        return o;
    }
}
