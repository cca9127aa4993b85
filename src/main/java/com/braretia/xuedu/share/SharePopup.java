/*
 * Shows a bottom share sheet for a course and sends one prebuilt web link to the WEIXIN,
 * WEIXIN_CIRCLE, QQ or QZONE targets of the Umeng share SDK. Callers obtain it with
 * create(context), then supply the course with setCourseDetail and a type string with
 * setShareType. initViews reads both to pick the link path and title, so both must be set before
 * it runs. All four buttons share one UMWeb and one logging listener, and each share casts the
 * stored context to Activity.
 */
package com.braretia.xuedu.share;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jess.arms.utils.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.view.popup.BasePopup;
import com.braretia.xuedu.entity.CourseDetail;

public class SharePopup extends BasePopup<SharePopup> {

    /**
     * View references assigned in initViews; they stay null until then.
     */
    TextView cancelText;
    LinearLayout weixinButton;
    LinearLayout pyqButton;
    LinearLayout qqButton;
    LinearLayout qzoneButton;


    /**
     * The context is stored twice: through the base class setter and in this class's own field,
     * which initViews uses for the thumbnail and the Activity cast.
     */
    protected SharePopup(Context context) {
        setContext(context);
        this.context = context;
    }

    /**
     * Set only through the chained setters; initViews dereferences both, so a missing course
     * throws NullPointerException, and so does a null type in the String switch.
     */
    CourseDetail courseDetail;
    String shareType;
    Context context;

    /**
     * Only logs each callback with the platform name; onError also prints the stack trace, and the
     * user gets no feedback from here.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onStart:" + share_media.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onResult:" + share_media.toString());

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.debugInfo("onError:" + share_media.toString());
            throwable.printStackTrace();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.debugInfo("onCancel:" + share_media.toString());
        }
    };

    public static SharePopup create(Context context) {
        return new SharePopup(context);
    }

    /**
     * Wires cancel to dismiss() and builds the share payload once. The button listeners capture
     * that payload, so setter calls made afterwards do not change an already built sheet unless
     * initViews runs again.
     */
    @Override
    protected void initViews(View view, SharePopup popup) {
        cancelText = view.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(v -> {
            dismiss();
        });

        weixinButton = view.findViewById(R.id.ll_weixin);
        pyqButton = view.findViewById(R.id.ll_pyq);
        qqButton = view.findViewById(R.id.ll_qq);
        qzoneButton = view.findViewById(R.id.ll_qzone);

        // the share type selects which course page is linked
        String url = "";
        String title = "";
        // Type "1" and any unmatched value use the live path with getCourseId(); "2" uses the
        // record path with getCourseId(); "3" uses the public path with getPublicCourseId(). "4"
        // uses the package path with getCoursePackageId() and takes the package name as title. For
        // example, type "2" with course id 42 gives the record path ending in /42.
        switch (shareType) {
            case "1":
                url = "http://ke.courses.example/h5/#/course/live/" + courseDetail.getCourseId();
                title = courseDetail.getCourseName();
                break;
            case "2":
                url = "http://ke.courses.example/h5/#/course/record/" + courseDetail.getCourseId();
                title = courseDetail.getCourseName();
                break;
            case "3":
                url = "http://ke.courses.example/h5/#/course/public/" + courseDetail.getPublicCourseId();
                title = courseDetail.getCourseName();
                break;
            case "4":
                url = "http://ke.courses.example/h5/#/course/package/" + courseDetail.getCoursePackageId();
                title = courseDetail.getCoursePackageName();
                break;
            default:
                url = "http://ke.courses.example/h5/#/course/live/" + courseDetail.getCourseId();
                title = courseDetail.getCourseName();
                break;
        }
        // Thumbnail from getCoursePic() and description from getCourseDetail() apply to all four
        // targets whatever the type.
        UMImage image = new UMImage(context, courseDetail.getCoursePic());
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(courseDetail.getCourseDetail());//描述

        weixinButton.setOnClickListener(v -> {
            // The cast needs the context given to create() to be an Activity; any other Context
            // throws ClassCastException when a button is tapped.
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();

        });
        pyqButton.setOnClickListener(v -> {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();

        });
        qqButton.setOnClickListener(v -> {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();

        });
        qzoneButton.setOnClickListener(v -> {
            new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                    .withMedia(web)
                    .setCallback(shareListener)
                    .share();

        });

    }

    /**
     * Returns self() so this setter chains with setShareType.
     */
    public SharePopup setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        return self();
    }

    public SharePopup setShareType(String shareType) {
        this.shareType = shareType;
        return self();
    }

    @Override
    protected void initAttributes() {
        // Content from popup_share spans the full width and wraps its height. Focus and outside
        // touches are enabled, the BottomPopAnim style animates it, and the background is dimmed
        // with a value of 0.5.
        setContentView(R.layout.popup_share, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(true)
                .setAnimationStyle(R.style.BottomPopAnim)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

}
