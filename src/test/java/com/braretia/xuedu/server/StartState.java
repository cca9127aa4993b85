package com.braretia.xuedu.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the start and home tests change on the API server stand-in, as its operators would: an
 * account, a new release with its package under files/, more courses in a subject, a home page
 * that fails. Each change returns the action that undoes it, since all tests share one server.
 */
public final class StartState {
    private StartState() {
    }

    /** An account that exists on the server, as after a registration. */
    public static void account(ApiServer server, String mobile, String password) {
        synchronized (server.store) {
            ServerStore.User u = new ServerStore.User();
            u.id = server.store.newId();
            u.mobile = mobile;
            u.password = password;
            u.realName = "学员" + mobile.substring(7);
            server.store.users.put(u.id, u);
        }
    }

    /** Publishes a release whose package (the bytes) the server hands out under files/. */
    public static Runnable release(ApiServer server, int versionCode, String enforcement, byte[] apk) {
        synchronized (server.store) {
            JSONObject previous = server.store.version;
            JSONObject version = previous.clone();
            version.put("versionCode", versionCode);
            version.put("enforcement", enforcement);
            server.store.version = version;
            String file = version.getString("packageUrl").replaceAll(".*/files/", "");
            server.store.files.put(file, apk);
            return () -> {
                synchronized (server.store) {
                    server.store.version = previous;
                    server.store.files.remove(file);
                }
            };
        }
    }

    /** Adds courses of one type to a subject, recommended on the home page. */
    public static Runnable addCourses(ApiServer server, long subjectId, String courseType, int count) {
        synchronized (server.store) {
            List<Long> ids = new ArrayList<>();
            for (int i = 1; i <= count; i++) {
                JSONObject c = new JSONObject();
                c.put("courseId", server.store.newId());
                c.put("courseName", "加开课程" + i);
                c.put("courseType", courseType);
                c.put("threeCategoryId", subjectId);
                c.put("courseAmount", "99.00");
                c.put("discountAmount", "99.00");
                c.put("recommend", true);
                server.store.courses.put(c.getLongValue("courseId"), c);
                ids.add(c.getLongValue("courseId"));
            }
            return () -> {
                synchronized (server.store) {
                    for (Long id : ids) server.store.courses.remove(id);
                }
            };
        }
    }

    /** Makes the home page (recommend) request fail with a server error. */
    public static Runnable failRecommend(ApiServer server) {
        synchronized (server.store) {
            JSONArray banners = server.store.banners;
            server.store.banners = null;
            return () -> {
                synchronized (server.store) {
                    server.store.banners = banners;
                }
            };
        }
    }
}
