// Stand-in for Tencent TIC: a plain classroom inside this process. A member logs in, joins a class
// that a teacher created, and its group text reaches the other members' listeners and the class
// history; the whiteboard is blank and no video flows. Callbacks come on the main thread.
package com.tencent.tic.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TICManager {
    public static final int ERR_CLASS_NOT_EXIST = 10015;
    private static final int ROLE_MEMBER = 200;
    private static final int ROLE_OWNER = 400;

    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    public interface TICIMStatusListener {
        void onTICForceOffline();

        void onTICUserSigExpired();
    }

    public interface TICMessageListener {
        void onTICRecvMessage(TIMMessage message);

        void onTICRecvGroupTextMessage(String fromUserId, String faceUrl, long role, String text);

        void onTICRecvGroupCustomMessage(String fromUserId, String faceUrl, long role, byte[] data);

        void onTICRecvTextMessage(String fromUserId, String faceUrl, long role, String text);

        void onTICRecvCustomMessage(String fromUserId, String faceUrl, long role, byte[] data);

        void onTICRecvGroupNoticeMessage(String notice);
    }

    public interface TICEventListener {
        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String msg);
    }

    /** One class: its owner, its members and its group messages, oldest first. */
    private static final class Classroom {
        final String owner;
        final List<TICManager> members = new ArrayList<>();
        final List<Sent> history = new ArrayList<>();

        Classroom(String owner) {
            this.owner = owner;
        }
    }

    /** A group text as sent: no face url is kept here. */
    private static final class Sent {
        final String sender;
        final long role;
        final String text;
        final long timestamp;

        Sent(String sender, long role, String text, long timestamp) {
            this.sender = sender;
            this.role = role;
            this.text = text;
            this.timestamp = timestamp;
        }
    }

    private static final Map<Integer, Classroom> sClassrooms = new HashMap<>();
    private static TICManager sInstance;

    private int sdkAppId;
    private TEduBoardController boardController;
    private TRTCCloud trtcCloud;
    private String userId;
    private Classroom classroom;
    private final List<TICIMStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<TICMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TICEventListener> eventListeners = new CopyOnWriteArrayList<>();

    public static synchronized TICManager getInstance() {
        if (sInstance == null) sInstance = new TICManager();
        return sInstance;
    }

    public int init(Context context, int sdkAppId) {
        this.sdkAppId = sdkAppId;
        boardController = new TEduBoardController(context);
        trtcCloud = TRTCCloud.sharedInstance(context);
        return 0;
    }

    public int unInit() {
        statusListeners.clear();
        messageListeners.clear();
        eventListeners.clear();
        return 0;
    }

    public TEduBoardController getBoardController() {
        return boardController;
    }

    public TRTCCloud getTRTCClound() {
        return trtcCloud;
    }

    public void login(String userId, String userSig, TICCallback callback) {
        if (sdkAppId == 0) {
            error(callback, "imsdk", 6013, "SDK not initialised with an SDKAppID");
        } else if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            error(callback, "imsdk", 6206, "userId or userSig is empty");
        } else {
            this.userId = userId;
            success(callback);
        }
    }

    public void logout(TICCallback callback) {
        userId = null;
        success(callback);
    }

    /** Teacher side: opens a class that members can then join. */
    public void createClassroom(int classId, int scene, TICCallback callback) {
        if (userId == null) {
            error(callback, "imsdk", 6014, "not logged in");
            return;
        }
        // An existing classId succeeds here and keeps its first owner, whereas the real call
        // reports an error when the group id is already taken.
        if (!sClassrooms.containsKey(classId)) sClassrooms.put(classId, new Classroom(userId));
        success(callback);
    }

    public void joinClassroom(TICClassroomOption option, TICCallback callback) {
        Classroom room = sClassrooms.get(option.classId);
        if (userId == null) {
            error(callback, "imsdk", 6014, "not logged in");
            return;
        }
        if (room == null) {
            error(callback, "tic", ERR_CLASS_NOT_EXIST, "classroom " + option.classId + " does not exist");
            return;
        }
        List<String> present = new ArrayList<>();
        for (TICManager m : room.members) present.add(m.userId);
        if (!room.members.contains(this)) room.members.add(this);
        classroom = room;
        boardController.init(option.boardInitPara);
        success(callback);
        post(() -> {
            if (option.boardCallback != null) {
                option.boardCallback.onTEBInit();
                option.boardCallback.onTEBHistroyDataSyncCompleted();
            }
            if (!present.isEmpty()) {
                for (TICEventListener l : eventListeners) l.onTICMemberJoin(present);
            }
        });
        for (TICManager other : room.members) {
            if (other != this) other.postMemberEvent(Collections.singletonList(userId), true);
        }
    }

    public void quitClassroom(boolean clearBoard, TICCallback callback) {
        Classroom room = classroom;
        classroom = null;
        if (room != null) {
            room.members.remove(this);
            for (TICManager other : room.members) other.postMemberEvent(Collections.singletonList(userId), false);
        }
        success(callback);
    }

    public void sendGroupTextMessage(String text, TICCallback callback) {
        Classroom room = classroom;
        if (room == null) {
            error(callback, "tic", 10016, "not in a classroom");
            return;
        }
        String sender = userId;
        long role = sender.equals(room.owner) ? ROLE_OWNER : ROLE_MEMBER;
        room.history.add(new Sent(sender, role, text, System.currentTimeMillis() / 1000));
        for (TICManager other : room.members) {
            if (other == this) continue;
            post(() -> {
                for (TICMessageListener l : other.messageListeners) l.onTICRecvGroupTextMessage(sender, null, role, text);
            });
        }
        success(callback);
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getHistortMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        Classroom room = classroom;
        if (room == null) {
            post(() -> callback.onError(10016, "not in a classroom"));
            return;
        }
        int end = lastMsg == null ? room.history.size() : (int) lastMsg.getSeq();
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            Sent m = room.history.get(i);
            page.add(new TIMMessage(i, m.sender, null, m.role, m.sender.equals(userId), m.timestamp, new TIMTextElem(m.text)));
        }
        post(() -> callback.onSuccess(page));
    }

    public void addIMStatusListener(TICIMStatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeIMStatusListener(TICIMStatusListener listener) {
        statusListeners.remove(listener);
    }

    public void addIMMessageListener(TICMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeEventListener(TICEventListener listener) {
        eventListeners.remove(listener);
    }

    private void postMemberEvent(List<String> users, boolean join) {
        post(() -> {
            for (TICEventListener l : eventListeners) {
                if (join) l.onTICMemberJoin(users);
                else l.onTICMemberQuit(users);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void success(TICCallback callback) {
        if (callback != null) post(() -> callback.onSuccess(null));
    }

    private static void error(TICCallback callback, String module, int code, String msg) {
        if (callback != null) post(() -> callback.onError(module, code, msg));
    }
}
