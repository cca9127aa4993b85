/*
 * Shows an in-app update prompt when a supplied UpdateInfo has a higher version code than the
 * installed package, then downloads the APK and hands it to the system installer. checkUpdate is
 * the entry point: it records the activity, reads the installed version and posts the UpdateInfo
 * to a local Handler. That Handler decides whether to prompt, builds the UpdateDialog and wires
 * its buttons. A download started from the dialog runs as an asynchronous OkHttp call that writes
 * a .tmp file, renames it to .apk and reports progress and completion through the field handler,
 * which drives the dialog and binds the install button. Paths, progress, the cancel flag and the
 * dialog all live in this one shared instance, so checkUpdate must run before a download or an
 * install.
 */
package com.braretia.xuedu.common.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.braretia.xuedu.common.utils.DateUtils;
import com.braretia.xuedu.common.utils.FileUtils;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.common.view.UpdateDialog;
import com.braretia.xuedu.entity.UpdateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    /**
     * Message codes for the field handler: the download callback only sends these, and every
     * dialog or toast change happens inside handleMessage.
     */
    private static final int MSG_STORAGE_ERROR = 0;
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_DOWNLOAD_DONE = 2;
    private static final int MSG_DOWNLOAD_FAILED = 3;
    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private String downloadUrl = "";
    private String saveDir = "";
    private String apkPath = "";
    private String tempPath = "";
    private String versionName = "";
    private UpdateInfo updateInfo;
    /**
     * Percentage from 0 to 100, written by the download callback and read by the handler when it
     * draws progress.
     */
    private int downloadProgress;
    private boolean manualCheck;
    /**
     * Set by the dialog's close button and reset by each checkUpdate; it stops the body from being
     * read if the response arrives after closing, and it stops the install button from acting.
     */
    private boolean cancelled;
    /**
     * Held weakly so the long-lived singleton does not keep a finished activity alive.
     */
    private WeakReference<Activity> activity;
    private ProgressDialog progressDialog;
    File tempFile;
    File apkFile;
    ExecutorService executor;
    private IAlterDialog dialog;
    UpdateDialog updateDialog;
    OkHttpClient httpClient;
    private static UpdateManager instance;
    private int currentVersionCode;
    /**
     * Set by checkLocalApk; when true, downloadTask returns at once because a finished APK for
     * this version is already on disk.
     */
    private boolean apkExists;
    private String totalSizeText;
    private String downloadedSizeText;
    Call downloadCall;


    /**
     * Turns download events into dialog updates, so the download thread never touches views
     * directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STORAGE_ERROR:
                    ToastIos.getInstance().show("无法下载安装文件，请检查SD卡是否挂载");
                    break;
                case MSG_PROGRESS:
                    updateDialog.setTip("版本更新啦");
                    updateDialog.setProgress(UpdateManager.this.downloadProgress);
                    updateDialog.setProgressText(UpdateManager.this.downloadProgress+"%");
                    break;
                case MSG_DOWNLOAD_DONE:
                    // The user may have closed the dialog while downloading, so it is shown again,
                    // but only while the activity is still alive.
                    if (!updateDialog.isShowing() && !activity.get().isFinishing()) {
                        updateDialog.show();
                    }
                    updateDialog.setProgressText("马上安装");
                    // The install action is bound only once the file is complete; closing the
                    // dialog sets cancelled, which turns this click into a no-op.
                    updateDialog.setEndDownclickListener(() -> {
                        if (!cancelled) installWithPermissionCheck();
                    });
                    break;
                case MSG_DOWNLOAD_FAILED:
                    int progress = UpdateManager.this.downloadProgress;
                    break;
            }
            return false;
        }
    });
    private Runnable downloadTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (apkExists) return;
                tempFile = new File(tempPath);
                URL url = new URL(downloadUrl);
                Request request = new Request.Builder().url(url).build();
                // Kept in a field so the close button in configureDialog can cancel the request in
                // flight.
                downloadCall = httpClient.newCall(request);
                // enqueue hands the request to OkHttp's own threads, so the executor thread only
                // builds the request and returns; both callbacks run off the handler's thread.
                downloadCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        byte[] buffer = new byte[2048];
                        // Opening the stream creates or empties the .tmp file before the response
                        // status is known.
                        FileOutputStream out = new FileOutputStream(tempFile);
                        InputStream in = null;
                        try {
                            if (!response.isSuccessful()) {
                                response.close();
                                handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                                return;
                            }
                            // When the dialog was closed before the response arrived, nothing is
                            // written and no message is sent.
                            if (!cancelled) {

                                in = response.body().byteStream();
                                int count;
                                // contentLength is -1 when the server sends no length, in which
                                // case the total > 0 check below leaves the percentage unchanged.
                                long total = response.body().contentLength();
                                long sum = 0;
                                while ((count = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, count);
                                    sum += count;
                                    totalSizeText = new DecimalFormat("0.00").format(total / 1024f / 1024f) +
                                            "M";
                                    downloadedSizeText = new DecimalFormat("0.00").format(sum / 1024f / 1024f) +
                                            "M";

                                    // Float division keeps the percentage moving; for example
                                    // 5,242,880 of 10,485,760 bytes gives 0.5 × 100 = 50, and the
                                    // size texts read "5.00M" and "10.00M".
                                    if (total > 0) downloadProgress = (int) (sum / (float) total * 100);
                                    // One progress message per read, so the dialog gets an update
                                    // for every buffer of up to 2048 bytes.
                                    handler.sendEmptyMessage(MSG_PROGRESS);
                                }
                                // The loop ends only when read returns -1, so this point means the
                                // whole body was read; renaming .tmp to .apk marks the file
                                // complete, which is what checkLocalApk looks for later.
                                if (count <= 0) {
                                    if (tempFile.renameTo(apkFile)) // 下载完成后重命名
                                    {
                                        handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                                    }
                                }
                            }
                            out.flush();
                        } catch (Exception e) {
                            handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
                        } finally {
                            // Both streams are closed whatever happened above; errors while
                            // closing are ignored.
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e) {
                                }
                            }
                            try {
                                out.close();
                            } catch (IOException e) {
                            }
                        }

                    }

                });
            } catch (MalformedURLException e) {
                // A bad URL is only logged: no message reaches the handler, so the dialog stays in
                // its download state.
                e.printStackTrace();
            }
        }
    };

    /**
     * Bound to the dialog's start button by configureDialog; the task runs on the single-thread
     * executor created in checkUpdate.
     */
    private void startDownload() {
        executor.execute(downloadTask);
        updateDialog.setStateDownload();
    }

    /**
     * Makes a blocking request, so it cannot run on Android's main thread; it returns the size in
     * megabytes, such as "3.00M" for 3,145,728 bytes, also storing it in totalSizeText, or " "
     * when the request fails.
     */
    private String fetchFileSize(String urlStr) {
        Request request = null;
        try {
            request = new Request.Builder().url(urlStr).build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Call call = httpClient.newCall(request);
            Response execute = call.execute();
            if (execute != null && execute.isSuccessful()) {
                long total = execute.body().contentLength();
                totalSizeText = new DecimalFormat("0.00").format(total / 1024f / 1024f) +
                        "M";
                execute.close();
                if (!call.isCanceled()) call.cancel();
                return totalSizeText;
            }

        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return " ";
    }

    /**
     * Reads the installed versionName and versionCode; if the lookup fails the previous values
     * remain, which is 0 for the version code on first use.
     */
    private void loadVersionInfo() {
        try {
            PackageInfo info = activity.get().getPackageManager().getPackageInfo(activity.get().getPackageName(), 0);
            versionName = info.versionName;
            currentVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the shared instance lazily without locking; all download and dialog state is kept in
     * this one object across checks.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }


    /**
     * Derives file names from the offered version code, e.g. code 42 gives sampleapp42.apk and
     * sampleapp42.tmp in the download directory. When the .apk already exists it shows full
     * progress and posts the done message so the dialog offers installation at once. updateInfo
     * and updateDialog must already be set.
     */
    private boolean checkLocalApk() {
        String apkName = "sampleapp" + updateInfo.getVersionCode() + ".apk";
        String tmpApk = "sampleapp" + updateInfo.getVersionCode() + ".tmp";
        saveDir = FileUtils.getDownloadDir();
        File apkDir = new File(saveDir);
        if (!apkDir.exists())
            apkDir.mkdirs();
        apkPath = saveDir + apkName;
        tempPath = saveDir + tmpApk;
        apkFile = new File(apkPath);
        if (apkFile.exists()) {
            updateDialog.setProgress(100);
            handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
            apkExists = true;
            return true;
        }
        apkExists = false;
        return false;
    }


    /**
     * Action 0 shows the "already latest" toast and 1 the "cannot get update info" toast; any
     * other value shows an empty toast. An open IAlterDialog is dismissed first.
     */
    private void showCheckResult(int action) {
        String content = "";

        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (action == 0) {
            content = "您当前已经是最新版本";// 当前已经是最新版本
        } else if (action == 1) {
            content = "无法获取版本更新信息";
        }
        ToastIos.getInstance().show(content);
    }

    /**
     * Notified when the user closes the update dialog and when an automatic check finds nothing
     * newer.
     */
    DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * The close listener cancels the request only after it has been enqueued, then sends the
     * failed message and notifies the dismiss listener; the start listener begins the download.
     */
    private void configureDialog(boolean force){
        updateDialog.isforceUpdate(force);

        updateDialog.setCloseclickListener(() -> {
            cancelled = true;
            if (downloadCall != null && downloadCall.isExecuted()) {
                downloadCall.cancel();
                handler.sendEmptyMessage(MSG_DOWNLOAD_FAILED);
            }

            if (dismissListener != null){
                dismissListener.onDismiss();
            }
        });


        updateDialog.setStartProgressListner(() -> startDownload());
    }

    /**
     * checkAll marks a manual check, which shows a spinner and result toasts; when latestInfo is
     * null no message is posted, so nothing further happens.
     */
    public void checkUpdate(final Activity activity, boolean checkAll, UpdateInfo latestInfo) {
        httpClient = new OkHttpClient();
        // Clears the cancel flag left by an earlier dialog so a new download and install can
        // proceed.
        instance.cancelled = false;
        this.activity = new WeakReference<>(activity);
        manualCheck = checkAll;
        FileUtils.createDirs();
        loadVersionInfo();
        // For manual checks, a visible spinner or IAlterDialog means a check is already in
        // progress, so this call returns; otherwise a cancelable spinner is created.
        if (manualCheck) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) return;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
            } else {
                progressDialog = ProgressDialog.show(this.activity.get(), null, "正在检测，请稍后...", true, true);
            }
        }

        // This local Handler shadows the field handler and only evaluates the posted UpdateInfo.
        Handler handler = new Handler(message -> {
            // The spinner is cancelable, so if the user dismissed it the result is dropped.
            if (progressDialog != null && !progressDialog.isShowing()) {
                return false;
            }

            if (manualCheck && progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            if (message.what == 1) {
                UpdateInfo info = (UpdateInfo) message.obj;
                updateInfo = info;
                if (updateInfo != null) {
                    if (currentVersionCode < updateInfo.getVersionCode()) {
                            // An automatic, non-forced prompt is shown at most once a day per version
                            String dateTime = PreferenceHelper.getInstance().getString("update_date", "");
                            // The stored key is the formatted current date plus "_" plus the
                            // version code; a match skips the prompt only for an automatic check
                            // where enforcement is not "1".
                            if (dateTime.equals(DateUtils.formatDate(System.currentTimeMillis()) + "_" + updateInfo.getVersionCode()) && !manualCheck && !"1".equals(updateInfo.getEnforcement())) {
                                return false;
                            }
                            // Written before the dialog is built, so the key counts as used for
                            // today even if the activity is finishing and no dialog appears.
                            PreferenceHelper.getInstance().putString("update_date", DateUtils.formatDate(System.currentTimeMillis()) + "_" + updateInfo.getVersionCode());

                        executor = Executors.newSingleThreadExecutor();
                        downloadUrl = updateInfo.getPackageUrl();
                        updateDialog = new UpdateDialog(this.activity.get());

                        if (!this.activity.get().isFinishing()) {
                            updateDialog.show();
                            updateDialog.setTip("版本更新啦");
                            updateDialog.setTvcontent(updateInfo.getDetails());

                            // Runs after updateDialog is created because checkLocalApk writes
                            // progress into it.
                            if (!checkLocalApk()) {
                                updateDialog.setProgress(0);
                                updateDialog.setProgressText("立即更新");
                            }
                            // An enforcement value of "1" makes the update forced; any other
                            // value, including null, is optional.
                            if("1".equals(updateInfo.getEnforcement())){
                                configureDialog(true);
                            }else {
                                configureDialog(false);
                            }
                        }
                    } else {
                        if (manualCheck) {
                            showCheckResult(0);
                        } else {
                            // Automatic check with nothing newer: clears the throttle key,
                            // notifies the listener and deletes the download directory so older
                            // APKs do not remain.
                            PreferenceHelper.getInstance().putString("update_date", "");
                            if (dismissListener != null) dismissListener.onDismiss();
                            File targetDir = new File(FileUtils.getDownloadDir());
                            if (targetDir.exists()) {
                                FileUtils.deleteDir(targetDir);
                            }
                        }

                    }

                } else {
                    if (manualCheck) {
                        showCheckResult(0);
                    }
                }
            } else {
                if (manualCheck) {
                    showCheckResult(0);
                }
            }
            return false;
        });

        if (latestInfo != null) {
            Message msg = new Message();
            msg.what = 1;
            msg.obj = latestInfo;
            handler.sendMessage(msg);
        }
    }



    int installState = 0;
    public void installApk() {
        installState = 1;
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Uri contentUri = FileProvider.getUriForFile(activity.get(), activity.get().getPackageName()+".fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        activity.get().startActivity(intent);

    }

    /**
     * From API 26 on, installing requires the user to allow this app as an install source; if not
     * yet allowed, the settings page opens and the install button must be tapped again afterward.
     */
    public void installWithPermissionCheck() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean isGranted = activity.get().getPackageManager().canRequestPackageInstalls();
            if (isGranted) {
                installApk();
            } else {
                Uri packageURI = Uri.parse("package:" + activity.get().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                activity.get().startActivity(intent);
            }
        } else {
            installApk();
        }
    }



}
