package com.braretia.xuedu.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's API server: the data behind {@link ApiServer}. The seed file (categories,
 * teachers, courses, chapters, questions, papers) is read once; what users create (accounts,
 * tokens, SMS codes, orders, purchases, collections, history, study records, attempts, wrong set)
 * lives in memory only. A purchase exists only through a paid order, and nothing here marks an
 * order paid: only test code does.
 */
class ServerStore {

    static class User {
        long id;
        String mobile, password, realName, image = "", address = "", education = "", profession = "", collegeName = "";
        int sex;
    }

    static class Order {
        long id, userId, courseId, stageId, planId;
        String orderNo, status = "0", amount, goodsName, goodsImage, courseType, createTime, payDate = "", payType = "", cancelReason = "";
        /** The provider last asked for pay parameters ("alipay", "wechat"); the order stays unpaid. */
        String payAsked = "";
    }

    /** One sitting of a practice batch (writeType 1), a chapter (2) or a paper (3 real, 4 mock). */
    static class Attempt {
        long id, userId, categoryId, keyId;
        int writeType, timeUse, score;
        float accuracy;
        boolean submitted;
        String testDate = "";
        List<Long> topicIds = new ArrayList<>();
        Map<Long, String> answers = new HashMap<>();
    }

    static class Wrong {
        long id, userId, topicId, categoryId;
        String answer = "";
    }

    final Map<Long, JSONObject> groups = new LinkedHashMap<>();
    /** Exam categories (the level the user picks) and subjects (their children), by id. */
    final Map<Long, JSONObject> categories = new LinkedHashMap<>();
    final Map<Long, JSONObject> subjects = new LinkedHashMap<>();
    final Map<Long, JSONObject> teachers = new LinkedHashMap<>();
    final Map<Long, JSONObject> courses = new LinkedHashMap<>();
    final Map<Long, JSONObject> chapters = new LinkedHashMap<>();
    final Map<Long, JSONObject> papers = new LinkedHashMap<>();
    final Map<Long, JSONObject> questions = new LinkedHashMap<>();
    JSONArray banners;
    JSONObject version;

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsTimes = new HashMap<>();
    final Map<String, Long> resetVerified = new HashMap<>();
    volatile String lastSmsCode;
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, JSONObject> plans = new HashMap<>();
    final Map<Long, Set<Long>> grantedCategories = new HashMap<>();
    final Map<Long, Set<Long>> signedCourses = new HashMap<>();
    final Map<Long, LinkedHashMap<Long, Long>> collects = new HashMap<>();
    final Map<Long, LinkedHashMap<Long, Long>> browses = new HashMap<>();
    /** userId, courseId, unitId, time of each played lesson. */
    final List<long[]> studyRecords = new ArrayList<>();
    final Map<Long, Attempt> attempts = new LinkedHashMap<>();
    final Map<Long, Wrong> wrongs = new LinkedHashMap<>();
    final Map<Long, LinkedHashSet<Long>> questionCollects = new HashMap<>();
    final Map<String, Integer> practiceOffsets = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 100000;

    ServerStore(String seedText) {
        JSONObject seed = JSON.parseObject(seedText);
        version = seed.getJSONObject("version");
        banners = seed.getJSONArray("banners");
        for (JSONObject g : list(seed, "groups")) {
            groups.put(g.getLongValue("id"), g);
            for (JSONObject c : list(g, "categories")) {
                c.put("groupId", g.getLongValue("id"));
                categories.put(c.getLongValue("categoryId"), c);
                for (JSONObject s : list(c, "subjects")) {
                    s.put("parentId", c.getLongValue("categoryId"));
                    s.put("groupId", g.getLongValue("id"));
                    subjects.put(s.getLongValue("categoryId"), s);
                }
            }
        }
        for (JSONObject t : list(seed, "teachers")) teachers.put(t.getLongValue("teacherId"), t);
        for (JSONObject c : list(seed, "courses")) courses.put(c.getLongValue("courseId"), c);
        for (JSONObject c : list(seed, "chapters")) chapters.put(c.getLongValue("chapterId"), c);
        for (JSONObject p : list(seed, "papers")) papers.put(p.getLongValue("paperId"), p);
        for (JSONObject q : list(seed, "questions")) questions.put(q.getLongValue("topicId"), q);
        for (JSONObject u : list(seed, "users")) {
            User user = new User();
            user.id = u.getLongValue("userId");
            user.mobile = u.getString("mobile");
            user.password = u.getString("password");
            user.realName = u.getString("realName");
            user.sex = u.getIntValue("sex");
            user.address = u.getString("address");
            user.education = u.getString("education");
            user.profession = u.getString("profession");
            user.collegeName = u.getString("collegeName");
            users.put(user.id, user);
        }
    }

    /** Reads the seed file, with each "${base}" replaced by the server's base URL (no trailing slash). */
    static ServerStore load(File seedFile, String base) throws IOException {
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        return new ServerStore(text.replace("${base}", base));
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> result = new ArrayList<>();
        JSONArray array = o.getJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) result.add(array.getJSONObject(i));
        }
        return result;
    }

    synchronized long newId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** The group, exam category and subject ids of a course, from its subject. */
    long[] categoryPath(JSONObject course) {
        JSONObject subject = subjects.get(course.getLongValue("threeCategoryId"));
        if (subject == null) return new long[]{0, 0, course.getLongValue("threeCategoryId")};
        return new long[]{subject.getLongValue("groupId"), subject.getLongValue("parentId"), subject.getLongValue("categoryId")};
    }

    /** Courses a package stage (or, with stageId 0, the whole package) contains. */
    List<Long> stageCourses(JSONObject pack, long stageId) {
        List<Long> ids = new ArrayList<>();
        for (JSONObject stage : list(pack, "stages")) {
            if (stageId == 0 || stage.getLongValue("stageId") == stageId) {
                for (Object id : stage.getJSONArray("courseIds")) ids.add(((Number) id).longValue());
            }
        }
        return ids;
    }

    List<Order> paidOrders(long userId) {
        List<Order> result = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == userId && "1".equals(o.status)) result.add(o);
        }
        return result;
    }

    /** A package stage is bought through a paid order for it or for the whole package. */
    boolean stageBought(long userId, long packageId, long stageId) {
        for (Order o : paidOrders(userId)) {
            if (o.courseId == packageId && (o.stageId == 0 || o.stageId == stageId)) return true;
        }
        return false;
    }

    /** Bought through a paid order: the course itself, a package holding it, or (for a package) all its stages. */
    boolean bought(long userId, long courseId) {
        if (userId == 0) return false;
        for (Order o : paidOrders(userId)) {
            if (o.courseId == courseId && o.stageId == 0) return true;
            JSONObject goods = courses.get(o.courseId);
            if (goods != null && "4".equals(goods.getString("courseType")) && stageCourses(goods, o.stageId).contains(courseId)) {
                return true;
            }
        }
        JSONObject course = courses.get(courseId);
        if (course != null && "4".equals(course.getString("courseType"))) {
            List<JSONObject> stages = list(course, "stages");
            for (JSONObject stage : stages) {
                if (!stageBought(userId, courseId, stage.getLongValue("stageId"))) return false;
            }
            return !stages.isEmpty();
        }
        return false;
    }

    /** Bought, or a free course the user signed up for. */
    boolean hasAccess(long userId, long courseId) {
        return bought(userId, courseId) || (userId != 0 && signedCourses.getOrDefault(userId, new HashSet<>()).contains(courseId));
    }

    /** Subjects whose question bank the user may use: those of bought courses, and test grants. */
    Set<Long> boughtCategories(long userId) {
        Set<Long> result = new LinkedHashSet<>();
        if (userId == 0) return result;
        for (JSONObject course : courses.values()) {
            if (!"3".equals(course.getString("courseType")) && bought(userId, course.getLongValue("courseId"))) {
                result.add(course.getLongValue("threeCategoryId"));
            }
        }
        result.addAll(grantedCategories.getOrDefault(userId, new HashSet<>()));
        return result;
    }

    /** Number of users with a paid order for the course. */
    int buyers(long courseId) {
        int n = 0;
        for (User u : users.values()) {
            if (bought(u.id, courseId)) n++;
        }
        return n;
    }

    int collectors(long courseId) {
        int n = 0;
        for (LinkedHashMap<Long, Long> m : collects.values()) {
            if (m.containsKey(courseId)) n++;
        }
        return n;
    }

    Attempt latestAttempt(long userId, int writeType, long keyId) {
        Attempt latest = null;
        for (Attempt a : attempts.values()) {
            if (a.userId == userId && a.writeType == writeType && a.keyId == keyId) latest = a;
        }
        return latest;
    }

    Wrong wrongOf(long userId, long topicId) {
        for (Wrong w : wrongs.values()) {
            if (w.userId == userId && w.topicId == topicId) return w;
        }
        return null;
    }
}
