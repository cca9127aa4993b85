/*
 * Keeps remote video tiles in a TICVideoRootView in step with classroom events. Member join and
 * quit events, plus per-user video, sub-stream and audio availability, add or remove tiles and
 * start or stop TRTCCloud rendering into them. Tiles are keyed by user id plus "0" for the main
 * stream or "2" for the sub stream. Playout is muted while paused and restored on resume. The
 * fragment registers as an event listener in onActivityCreated and unregisters in onDestroyView.
 */
package com.braretia.xuedu.business.board.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tic.app.view.TICVideoRootView;
import com.tencent.tic.core.TICManager;
import com.tencent.trtc.TRTCCloud;
import com.braretia.xuedu.R;

import java.util.List;

public class VideoFragment extends Fragment implements TICManager.TICEventListener {

    View rootView;
    TICManager ticManager;
    String selfId;
    TRTCCloud trtcCloud;
    /**
     * Holds the playout volume read in onPause; 0 means nothing to restore.
     */
    int savedVolume = 0;
    TICVideoRootView videoRootView;


    public VideoFragment() {
    }

    public VideoFragment(TICManager ticManager, String selfId, TRTCCloud trtcCloud) {
        this.ticManager = ticManager;
        this.selfId = selfId;
        this.trtcCloud = trtcCloud;
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        videoRootView = rootView.findViewById(R.id.trtc_root_view);
        if (ticManager == null) {
            ticManager = TICManager.getInstance();
            // trtcCloud is taken from the manager only when the no-arg constructor left ticManager
            // null.
            trtcCloud = ticManager.getTRTCClound();
        }
        ticManager.addEventListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ticManager.removeEventListener(this);
    }

    @Override
    public void onTICClassroomDestroy() {
        TXLog.i("TICBoardActvity", "课堂已销毁");
    }

    @Override
    public void onTICMemberJoin(List<String> userList) {
        // Your own id is skipped; a join only creates and shows a tile, and rendering starts later
        // in onTICUserVideoAvailable.
        for (String id : userList) {
            if (!id.equals(selfId)) {
                TXLog.i("TICBoardActvity", "onTICMemberJoin:" + id);
                // String concatenation: id "alice" gives key "alice0".
                TXCloudVideoView renderView = videoRootView.onMemberEnter(id + 0);
                if (renderView != null) {
                    renderView.setVisibility(View.VISIBLE);
                }
                TXLog.i("TICBoardActvity", id + " join.");
            }
        }
    }

    @Override
    public void onTICMemberQuit(List<String> userList) {
        for (String id : userList) {
            // views are keyed by user id plus "0" for the main stream and "2" for the sub stream
            String uid = id.equals(selfId) ? selfId : id + 0;
            // Both streams are stopped even if only one was started. Your own tile is keyed by the
            // bare id for both streams.
            trtcCloud.stopRemoteView(id);
            videoRootView.onMemberLeave(uid);
            uid = id.equals(selfId) ? selfId : id + 2;
            trtcCloud.stopRemoteSubStreamView(id);
            videoRootView.onMemberLeave(uid);
            TXLog.i("TICBoardActvity", id + " quit.");
        }
    }

    @Override
    public void onTICSendOfflineRecordInfo(int code, String msg) {
        TXLog.i("TICBoardActvity", "同步录制信息失败,code:" + code);
    }

    @Override
    public void onTICUserVideoAvailable(String userId, boolean available) {
        TXLog.i("TICBoardActvity", "onTICUserVideoAvailable:" + userId + "|" + available);
        if (available) {
            TXCloudVideoView renderView = videoRootView.onMemberEnter(userId + 0);
            if (renderView != null) {
                trtcCloud.setRemoteViewFillMode(userId, 1);
                trtcCloud.startRemoteView(userId, renderView);
                // Tags the view with the same key used to create it.
                renderView.setUserId(userId + 0);
                renderView.setVisibility(View.VISIBLE);
            }
        } else {
            // Stops rendering before the tile is removed.
            trtcCloud.stopRemoteView(userId);
            videoRootView.onMemberLeave(userId + 0);
        }
    }

    @Override
    public void onTICUserSubStreamAvailable(String userId, boolean available) {
        TXLog.i("TICBoardActvity", "onTICUserSubStreamAvailable:" + userId + "|" + available);
        if (available) {
            TXCloudVideoView renderView = videoRootView.onMemberEnter(userId + 2);
            if (renderView != null) {
                trtcCloud.setRemoteViewFillMode(userId, 1);
                trtcCloud.startRemoteSubStreamView(userId, renderView);
                renderView.setUserId(userId + 2);
                renderView.setVisibility(View.VISIBLE);
            }
        } else {
            trtcCloud.stopRemoteSubStreamView(userId);
            videoRootView.onMemberLeave(userId + 2);
        }
    }

    @Override
    public void onTICUserAudioAvailable(String userId, boolean available) {
        TXLog.i("TICBoardActvity", "onTICUserAudioAvailable:" + userId + "|" + available);
        if (available) {
            // Audio only makes the main-stream tile visible; no rendering starts, and losing audio
            // changes nothing.
            TXCloudVideoView renderView = videoRootView.onMemberEnter(userId + 0);
            if (renderView != null) {
                renderView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTICVideoDisconnect(int errCode, String errMsg) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (trtcCloud != null) {
            // Saves the current volume, then mutes playout while the fragment is paused.
            savedVolume = trtcCloud.getAudioPlayoutVolume();
            trtcCloud.setAudioPlayoutVolume(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (trtcCloud != null) {
            // For example, 80 saved in onPause is restored here; if it was 0, the volume stays at
            // the 0 that onPause set.
            if (savedVolume != 0) {
                trtcCloud.setAudioPlayoutVolume(savedVolume);
            }

        }
    }
}
