package com.braretia.xuedu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.braretia.xuedu.business.index.ui.activity.ChooseCategoryActivity;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.common.manager.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start and home jobs (I1-I10), from the launcher against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void firstLaunchConsentsAndChoosesCategory() {
        Screens.server();
        Activity splash = Screens.launch();
        Screens.waitFor("the privacy dialog", () -> Screens.dialog() != null);
        Dialog privacy = Screens.dialog();
        Screens.click(privacy.getWindow().getDecorView(), "同意");
        Activity choose = Screens.next();
        assertTrue(choose instanceof ChooseCategoryActivity);
        Screens.waitFor("the categories", () -> Screens.texts(choose.getWindow().getDecorView()).contains("单招"));
        Screens.click(choose.getWindow().getDecorView(), "单招");
        Screens.click(choose.getWindow().getDecorView(), "确定");
        assertTrue(Screens.next() instanceof MainActivity);
        assertEquals(102L, UserSession.getInstance().getCategoryId());
    }
}
