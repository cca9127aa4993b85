/*
 * Shows the app version and opens a dialog after ten quick taps on the version label. The tap
 * handler keeps the times of the last ten taps in a sliding array. When the oldest of them falls
 * inside the time window, it clears the array and shows a single-choice dialog whose confirm
 * button exits the app.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.integration.AppManager;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.utils.AppUtils;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.tv_version)
    TextView tvVersion;

    //隐藏域名设置
    long[] clickTimestamps = new long[10];
    /**
     * Ten taps must fit inside this many milliseconds of uptime, measured from the oldest kept tap
     * to now.
     */
    final static long clickWindowMillis = 2000;
    /**
     * Size of the fresh array after a trigger. It matches the starting length of 10, so the window
     * always spans ten taps.
     */
    final static int clickThreshold = 10;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        tvVersion.setText(getString(R.string.current_version, AppUtils.getVersionName()));

        tvVersion.setOnClickListener(v -> {
            // Shifts every time one slot left, dropping the oldest, then stores the new tap last.
            // Example: taps 200 ms apart starting at 5000 put 5000 in slot 0 at the tenth tap
            // (6800). Since 5000 >= 4800, the dialog opens. At 250 ms apart, 5000 < 5250, so it
            // does not.
            System.arraycopy(clickTimestamps, 1, clickTimestamps, 0, clickTimestamps.length - 1);
            clickTimestamps[clickTimestamps.length - 1] = android.os.SystemClock.uptimeMillis();
            if (clickTimestamps[0] >= android.os.SystemClock.uptimeMillis() - clickWindowMillis) {

                // Starts over with zeros so the next dialog needs ten new quick taps, not just one
                // more.
                clickTimestamps = new long[clickThreshold];
                final String[] domains = new String[]{"dev", "test"};
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle("domain")
                        .setSingleChoiceItems(domains, 0, null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            Toast.makeText(this, "重启后生效", Toast.LENGTH_SHORT).show();
                            // Shows the toast and then exits the whole app through AppManager.
                            AppManager.getAppManager().appExit();
                        })
                        .create();

                alertDialog.show();
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_about;
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}
