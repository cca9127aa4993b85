// Stand-in for Tencent TEduBoard: a whiteboard whose render view is a blank white view, enabled when the member may draw; it draws and syncs nothing.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

public class TEduBoardController {
    private final Context context;
    private View renderView;

    public TEduBoardController(Context context) {
        this.context = context;
    }

    /**
     * Returns a fixed string here rather than the SDK's real version.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public View getBoardRenderView() {
        if (renderView == null) {
            renderView = new View(context);
            renderView.setBackgroundColor(Color.WHITE);
        }
        return renderView;
    }

    /**
     * Returns nothing and looks nothing up here; the TEduBoard method returns the file's
     * information.
     */
    public void getFileInfo(String fileId) {
    }

    /** Sets the board up as a class joins: whether this member may draw on it (drawing by default). */
    public void init(TEduBoardInitParam param) {
        getBoardRenderView().setEnabled(param == null || param.drawEnable);
    }

    public static class TEduBoardInitParam {
        public boolean drawEnable = true;
        public boolean dataSyncEnable = true;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    /**
     * Nothing in this stub calls these, so onTEBInit and the other events never fire, unlike the
     * real board.
     */
    public interface TEduBoardCallback {
        void onTEBAddBoard(List<String> boardIds, String fileId);

        void onTEBAddImageElement(String url);

        void onTEBAddImagesFile(String fileId);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBDeleteBoard(List<String> boardIds, String fileId);

        void onTEBError(int code, String msg);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int code, String msg);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBHistroyDataSyncCompleted();

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBInit();

        void onTEBRectSelected();

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBRefresh();

        void onTEBSetBackgroundImage(String url);

        void onTEBSnapshot(String path, int code, String msg);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBWarning(int code, String msg);

        void onTEBDeleteFile(String fileId);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBH5PPTStatusChanged(int statusCode, String fileId, String describeMsg);

        void onTEBSwitchFile(String fileId);

        void onTEBSyncData(String data);
    }
}
