package com.braretia.xuedu;

import com.braretia.xuedu.business.index.ui.fragment.IndexFragment;
import com.braretia.xuedu.common.manager.UpdateManager;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.ClickUtils;
import com.braretia.xuedu.common.utils.PreferenceHelper;
import com.braretia.xuedu.common.view.ToastIos;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The App under Robolectric, which takes "Test" + the manifest's application class in its place.
 * Robolectric gives each test a new Application with empty preferences, but the app's singletons
 * live on in the class loader (the preferences object, the session with its token and category,
 * the event bus with the last test's screens, ButterKnife's click gate
 * left shut by a click whose reopening the last test never ran): they are dropped here, so every test starts as a
 * fresh install. A test ends once the replies to its requests and its images are handled, so
 * that none is bound in the next test's screens.
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        forget(PreferenceHelper.class, "instance", null);
        forget(UserSession.class, "instance", null);
        forget(UpdateManager.class, "instance", null);
        forget(ToastIos.class, "instance", null);
        forget(ClickUtils.class, "lastClickTime", 0L);
        forget(EventBus.class, "defaultInstance", null);
        forget(DebouncingOnClickListener.class, "enabled", true);
        IndexFragment.categories.clear();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Screens.settle();
        Glide.tearDown(); // waits for the images in flight too
    }

    private static void forget(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
