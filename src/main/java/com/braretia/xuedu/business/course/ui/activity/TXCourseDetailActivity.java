/*
 * Shows one course's detail screen. It reads the course id and type from the intent and asks the
 * presenter for the matching detail. When the detail arrives, showCourseDetail fills in the price,
 * enroll and collect labels and builds the catalog, description and, except for packages, material
 * tabs. Play requests come from the cover tap, the enroll button and VideoPlayEvent posts. Each
 * checks the login token and the isBuy flag, then plays a recorded URL in the embedded player,
 * fetches a live URL, signs up or opens the order screen. Player callbacks and lifecycle methods
 * switch the video frame and window flags between full-screen and window layouts.
 */
package com.braretia.xuedu.business.course.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.umeng.socialize.UMShareAPI;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.course.presenter.CourseDetailPresenter;
import com.braretia.xuedu.business.course.ui.fragment.DetailDescFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailLiveListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailMaterialFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailPackageListFragment;
import com.braretia.xuedu.business.course.ui.fragment.DetailRecordListFragment;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.utils.DensityUtils;
import com.braretia.xuedu.common.utils.PriceFormatter;
import com.braretia.xuedu.common.view.EmptyView;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.common.view.LoadingDialog;
import com.braretia.xuedu.common.view.ToastIos;
import com.braretia.xuedu.entity.CourseCollect;
import com.braretia.xuedu.entity.CourseDetail;
import com.braretia.xuedu.entity.CourseSign;
import com.braretia.xuedu.entity.event.FirstVideoEvent;
import com.braretia.xuedu.entity.event.VideoItemEvent;
import com.braretia.xuedu.entity.event.VideoPlayEvent;
import com.braretia.xuedu.entity.event.WxPayResult;
import com.braretia.xuedu.course.component.DaggerTXCourseDetailComponent;
import com.braretia.xuedu.course.contract.CourseContract;
import com.braretia.xuedu.share.SharePopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 描    述：课程详情
 * ================================================
 */
public class TXCourseDetailActivity extends BaseActivity<CourseDetailPresenter>
        implements CourseContract.CourseDetailView, SuperPlayerView.OnSuperPlayerViewCallback {

    @BindView(R.id.superPlayerView)
    SuperPlayerView superPlayerView;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_dprice)
    TextView tvCourseDprice;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_enroll)
    TextView tv_enroll;
    /**
     * ll_bottom, rl_head and fl_content are hidden together when full-screen play starts and shown
     * again when it stops.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_head)
    RelativeLayout rl_head;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_collect)
    ImageView iv_collect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;

    /**
     * Defaults to -1 when the intent has no "courseId" extra. It also filters out FirstVideoEvent
     * and VideoPlayEvent posts that carry another course id.
     */
    long courseId;
    /**
     * String code from the intent "type" extra, "1" to "4" per the switch in loadDetailByType. It
     * selects the request, the tab set, the price display and the playback branch.
     */
    String courseType;
    /**
     * tabTitles and fragments are parallel lists filled by showCourseDetail. The pager adapter
     * indexes both by the same position, so they must grow in step.
     */
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until showCourseDetail runs. Sign-up, collect, payment and playback code read or update
     * its isBuy and isCollect flags.
     */
    CourseDetail courseDetail;
    LoadingDialog loadingDialog;

    /**
     * Latest FirstVideoEvent posted for this course. playOrEnroll uses it as the lesson to start,
     * and it stays null until such an event arrives.
     */
    FirstVideoEvent firstVideoEvent;
    /**
     * Model for the recorded lesson given to superPlayerView, replaced on each playVideo call.
     */
    SuperPlayerModel playerModel;
    
    /**
     * Serves pages straight from the activity's lists. getCount follows tabTitles, so every title
     * needs a fragment at the same index for getItem to succeed.
     */
    class CourseDetailPagerAdapter extends FragmentStatePagerAdapter {

        public CourseDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so pages are rebuilt rather than kept at old positions.
            return POSITION_NONE;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the share SDK receives the results of
        // screens it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs after the layout from initView is in place. It reads the intent extras, shows the
     * loading state and sizes the video frame, then sends the browse record and the type-specific
     * detail request.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        courseId = getIntent().getLongExtra("courseId", -1);
        courseType = getIntent().getStringExtra("type");
        emptyView.setLoading();
        superPlayerView.setPlayerViewCallback(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flVideo.getLayoutParams();
        // The frame height is 56% of screen width, close to 16:9. For a 1080 px wide screen,
        // (int)(1080 * 0.56) = (int)604.8 = 604 px.
        params.height = (int)(DensityUtils.getScreenWidth() * 0.56f);
        flVideo.setLayoutParams(params);
        tvCoursePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        ivVideo.setImageResource(R.mipmap.img_course_default);

        // A cover tap passes false, so playOrEnroll only plays here and never signs up or opens
        // the order screen.
        ivVideo.setOnClickListener(v -> playOrEnroll(false));
        // The browse record goes out before the detail request, using only the id and type from
        // the intent.
        addBrowseRecord();
        loadDetailByType();
    }

    /**
     * Builds a CourseCollect holding only the course id and type and hands it to the presenter as
     * a browse record.
     */
    private void addBrowseRecord() {
        CourseCollect courseCollect = new CourseCollect();
        courseCollect.setCourseId(courseId);
        courseCollect.setCourseType(courseType);
        mPresenter.addBrowseRecord(courseCollect);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection supplies mPresenter, which initData and every click handler call, so it has to
        // be done before those run.
        DaggerTXCourseDetailComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Black status bar with dark mode for the video header. The method returns the layout
        // resource for this screen.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.superplayer_black));
        StatusBarUtil.setDarkMode(this);

        return R.layout.act_course_detail_tx;
    }

    /**
     * No refresh handling is needed on this screen.
     */
    @Override
    public void onCourseRefreshed() {
    }

    @Override
    public void showLoading() {
        // Creates the dialog lazily on first use and reuses the same instance on later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }
    @Override
    public void hideLoading() {
        // Does nothing if the dialog was never created or is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void onLoadCourseFailed() {
        // A failed load switches the empty view to its empty state. showCourseDetail hides the
        // view outright once data arrives.
        emptyView.setEmpty(null);
    }

    /**
     * Clamps alpha to 0..255 and puts it in the top byte over the base colour's RGB. Example:
     * alpha 0.5 and 0xFF336699 give (int)127.5 = 127 = 0x7F, so the result is 0x7F336699. Alpha
     * 1.2 gives 306, which is clamped to 255.
     */
    private int applyAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24; //alpha[0,1] --> [0,255]
        int rgb = 0x00ffffff & baseColor;  //去掉baseColor的alpha值
        return a + rgb;
    }
    
    /**
     * Chooses the presenter request by courseType. A code outside "1" to "4" sends no request, so
     * the empty view stays in its loading state.
     */
    private void loadDetailByType() {
        switch (courseType) {
            case "1"://直播课程
                mPresenter.getLiveCourseDetail(courseId);
                break;
            case "2"://录播课程
                mPresenter.getRecordCourseDetail(courseId);
                break;
            case "3"://免费课程
                mPresenter.getFreeCourseDetail(courseId);
                break;
            case "4"://套餐
                mPresenter.getPackageDetail(courseId);
                break;
        }
    }

    private void loadCoverImage() {
        // Loads courseDetail's picture into the cover, with the default course image as
        // placeholder. Needs courseDetail set first.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(courseDetail.getCoursePic())
                        .placeholder(R.mipmap.img_course_default)
                        .imageView(ivVideo)
                        .build());
    }

    /**
     * Checks login, then resumes a player in state 1 and moves a mode 3 player back to mode 1.
     * These are the same steps playOrEnroll takes before it decides what to play.
     */
    private void resumePlayback() {
        String token = UserSession.getInstance().getUserInfo().getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Navigator.openLogin(this);
            return;
        }
        if (superPlayerView.getPlayState() == 1) {
            superPlayerView.onResume();
            //浮窗模式切回窗口模式
            if (superPlayerView.getPlayMode() == 3) {
                superPlayerView.requestPlayMode(1);
            }
        }
    }

    /**
     * isEnrolled is true from the enroll button and false from the cover tap. Only true lets a
     * course that is not yet bought go on to sign-up or ordering. Example: an unbought type "2"
     * course with a free first lesson plays on a cover tap, but opens the order screen from the
     * button.
     */
    private void playOrEnroll(boolean isEnrolled) {
        String token = UserSession.getInstance().getUserInfo().getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Navigator.openLogin(this);
            return;
        }
        // Play state 1 is treated as paused here. Resuming also brings a float-mode player (3)
        // back to window mode (1). A tap on the cover then goes on with the current lesson.
        if (superPlayerView.getPlayState() == 1) {
            superPlayerView.onResume();
            if (superPlayerView.getPlayMode() == 3) {
                superPlayerView.requestPlayMode(1);
            }
            if (!isEnrolled) {
                ivVideo.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                return;
            }
        }
        // Until the detail has arrived there is nothing to decide, so the tap does nothing.
        if (courseDetail == null) {
            return;
        }
        // The code treats isBuy "0" as bought. In that case the first-lesson event decides between
        // live and recorded play.
        if ("0".equals(courseDetail.getIsBuy())) {
            if (firstVideoEvent == null) {
                ToastIos.getInstance().show("暂无可观看课程");
                return;
            }
            //已报名
            if (firstVideoEvent.isLive()) {//直播
                playLiveVideo(courseDetail.getLiveSource(), firstVideoEvent.getId(), firstVideoEvent.getName(),
                        firstVideoEvent.getRoomId());
            } else {//录播
                playVideo(firstVideoEvent.getUrl(), firstVideoEvent.getName(), firstVideoEvent.getId());
            }
        } else {
            //未报名
            if (!isEnrolled) {
                // Without buying, only a recorded course whose first lesson is marked free can be
                // previewed.
                if ("2".equals(courseType) && firstVideoEvent != null && firstVideoEvent.isFree()) {
                    playVideo(firstVideoEvent.getUrl(), firstVideoEvent.getName(), firstVideoEvent.getId());
                } else {
                    ToastIos.getInstance().show("报名后可观看！");
                }
            } else {
                // Free courses sign up through the presenter, and showSignedUp then marks the
                // course as bought.
                if ("3".equals(courseType)) {//免费课程
                    CourseSign sign = new CourseSign();
                    sign.setCourseId(courseId);
                    sign.setCourseType(courseType);
                    sign.setStudentId(UserSession.getInstance().getUserInfo().getUser_id());
                    mPresenter.signCourse(sign);
                } else {//收费课程
                    // Packages order by package id and name, other paid courses by course id and
                    // name. Both pass the list and discount amounts, the picture and the plan
                    // type.
                    if ("4".equals(courseType)) {//套餐
                        Navigator.openOrder(TXCourseDetailActivity.this, courseType, courseDetail.getCoursePackageId(),
                                courseDetail.getCoursePackageName(), courseDetail.getCourseAmount(),
                                courseDetail.getDiscountAmount(), courseDetail.getCoursePic(), courseDetail.getPlanType(), 0);
                    } else {
                        Navigator.openOrder(TXCourseDetailActivity.this, courseType, courseDetail.getCourseId(),
                                courseDetail.getCourseName(), courseDetail.getCourseAmount(),
                                courseDetail.getDiscountAmount(), courseDetail.getCoursePic(), courseDetail.getPlanType(), 0);
                    }
                }
            }
        }
    }

    private void playLiveVideo(String liveSource, long id, String name, int roomId) {
        // Posts a VideoItemEvent with the lesson id to EventBus subscribers, then asks the
        // presenter for the room's play URL. That URL comes back through showPlayUrl.
        EventBus.getDefault().post(new VideoItemEvent(id));
        mPresenter.getPlayUrl(roomId, name);
    }

    /**
     * Plays a recorded lesson in place in the embedded player. An empty url stops with a toast
     * before any event is posted. The play record reads courseDetail's category ids, so the detail
     * must already be loaded.
     */
    private void playVideo(String url, String title, long id) {
        if (TextUtils.isEmpty(url)) {
            ToastIos.getInstance().show("暂无可观看课程");
            return;
        }
        EventBus.getDefault().post(new VideoItemEvent(id));
        //原地播放
        playerModel = new SuperPlayerModel();
        playerModel.url = url;
        playerModel.title = title;
        superPlayerView.playWithModel(playerModel);
        //隐藏封面
        ivVideo.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        mPresenter.addPlayRecord(courseId, courseType, courseDetail.getOneCategoryId(),
                courseDetail.getTwoCategoryId(), courseDetail.getThreeCategoryId(), id);
    }

    /**
     * Presenter callback with the live play URL, name and live flag, which are handed to the board
     * screen.
     */
    @Override
    public void showPlayUrl(String playUrl, int isLive, String name) {
        Navigator.openTicBoard(this, isLive, playUrl, name);
    }

    @Override
    public void showCourseDetail(CourseDetail courseDetail) {
        // Data has arrived, so the loading or empty view is hidden for good.
        emptyView.setVisibility(View.GONE);

        this.courseDetail = courseDetail;
        loadCoverImage(); //加载封面
        if ("3".equals(courseType)) {//免费课程
            tvCourseDprice.setText("免费");
            tvCourseDprice.setTextColor(getResources().getColor(R.color.colorTheme));
            tvCoursePrice.setVisibility(View.GONE);
        } else {
            // When the list price equals the discount price, the struck-through price is hidden;
            // both texts are still set. Example: 99.00 and 99.00 show only "￥" plus the formatted
            // discount price.
            if (courseDetail.getCourseAmount().equals(courseDetail.getDiscountAmount())) {
                tvCoursePrice.setVisibility(View.GONE);
            }
            tvCourseDprice.setText("￥" + PriceFormatter.format(courseDetail.getDiscountAmount()));
            tvCoursePrice.setText("￥" + PriceFormatter.format(courseDetail.getCourseAmount()));
        }
        // The button label follows isBuy: "0" shows the study label, and any other value shows the
        // enroll label.
        if ("0".equals(courseDetail.getIsBuy())) {
            tv_enroll.setText("立即学习");
        } else {
            tv_enroll.setText("立即报名");
        }
        // isCollect "0" is the collected state; any other value shows the uncollected icon and
        // grey text.
        if ("0".equals(courseDetail.getIsCollect())) {
            iv_collect.setImageResource(R.drawable.ic_course_collected);
            tv_collect.setText("已收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.colorTheme));
        } else {
            iv_collect.setImageResource(R.drawable.ic_course_collect);
            tv_collect.setText("收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.textGrayer));
        }
        // Tab order is catalog, description, then material for non-package types. The fragment
        // adds below follow the same order, so each title lines up with its page. Type "4" gives
        // two titles and two fragments; the other types give three of each.
        tabTitles.add("目录");
        tabTitles.add("简介");
        
        if ("4".equals(courseType)) {//套餐
            tvCourseName.setText(courseDetail.getCoursePackageName());
        } else {
            tvCourseName.setText(courseDetail.getCourseName());
            tabTitles.add("资料");
        }
        // The catalog page depends on type: the package list for "4", the recorded list for "2",
        // and the live list for every other code, including the free type "3".
        if ("4".equals(courseType)) {//套餐
            fragments.add(DetailPackageListFragment.newInstance(
                    courseDetail.getCoursePackageId(), courseDetail.getPlanType()));
        } else if ("2".equals(courseType)) {//录播
            fragments.add(DetailRecordListFragment.newInstance(
                    courseDetail.getCourseId(), courseDetail.getIsBuy()));
        } else {
            fragments.add(DetailLiveListFragment.newInstance(courseId, courseType));
        }
        fragments.add(DetailDescFragment.newInstance(courseDetail.getTeacherId(), courseDetail.getCourseDetail()));
        if ((!"4".equals(courseType))) {
            fragments.add(DetailMaterialFragment.newInstance(courseType, courseId, courseDetail.getIsBuy()));
        }
        CourseDetailPagerAdapter pagerAdapter = new CourseDetailPagerAdapter(getSupportFragmentManager());
        // The offscreen limit equals the tab count, so every page stays created while the user
        // swipes between them.
        viewpager.setOffscreenPageLimit(tabTitles.size());
        viewpager.setAdapter(pagerAdapter);
        xTablayout.setupWithViewPager(viewpager);
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Passes false so a tab tap jumps straight to its page without a scroll animation.
                viewpager.setCurrentItem(tab.getPosition(), false);
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showSignedUp() {
        // Called after a successful signCourse. It marks the course as bought locally, so later
        // taps play instead of signing up again.
        courseDetail.setIsBuy("0");
        tv_enroll.setText("立即学习");
        IAlterDialog.builder()
                .context(this)
                .title("消息")
                .content("恭喜您，报名成功！")
                .showNegative(false)
                .setPositive("确定", Dialog::dismiss)
                .build()
                .show();
    }

    @Override
    public void setCollected(boolean cancelled) {
        // cancelled true means the collect was removed. The local flag becomes "1" with the plain
        // icon; otherwise it becomes "0" with the collected icon, matching showCourseDetail's
        // rule.
        if (cancelled) {
            courseDetail.setIsCollect("1");
            iv_collect.setImageResource(R.drawable.ic_course_collect);
            tv_collect.setText("收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.textGrayer));
        } else {
            courseDetail.setIsCollect("0");
            iv_collect.setImageResource(R.drawable.ic_course_collected);
            tv_collect.setText("已收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.colorTheme));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(FirstVideoEvent event) {
        // Events for another course id are dropped. Among matching events, the latest one replaces
        // the earlier ones.
        if (courseId != event.getCourseId()) {
            return;
        }
        firstVideoEvent = event;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(WxPayResult event) {
        // A successful payment marks the course as bought locally and switches the button to the
        // study label without reloading the detail.
        if (event.isSuccess()) {
            courseDetail.setIsBuy("0");
            tv_enroll.setText("立即学习");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(VideoPlayEvent event) {
        // The login check runs before the course id check, so a logged-out user is sent to login
        // even for an event of another course.
        String token = UserSession.getInstance().getUserInfo().getAccess_token();
        if (TextUtils.isEmpty(token)) {
            Navigator.openLogin(this);
            return;
        }
        if (courseId != event.getCourseId()) {
            return;
        }
        if ("2".equals(courseType)) {//录播
            // Recorded course: plays if the course is bought or the lesson is marked free, and
            // shows the sign-up toast otherwise.
            if ("0".equals(courseDetail.getIsBuy()) || event.isFree()) {//已购或试听
                playVideo(event.getUrl(), event.getName(), event.getId());
            } else {
                ToastIos.getInstance().show("报名后可观看！");
            }
        } else if ("1".equals(courseType)) {//直播
            // Live course: requires a purchase. liveOrNot "3" plays the recorded url, "0" fetches
            // the live URL, and any other value shows the no-lesson toast.
            if ("0".equals(courseDetail.getIsBuy())) {//已购
                if ("3".equals(event.getLiveOrNot())) {//录播
                    playVideo(event.getUrl(), event.getName(), event.getId());
                } else if ("0".equals(event.getLiveOrNot())) {//直播中
                    playLiveVideo(courseDetail.getLiveSource(), event.getId(), event.getName(), event.getRoomId());
                } else {
                    ToastIos.getInstance().show("暂无可观看课程");
                }
            } else {//未购
                ToastIos.getInstance().show("报名后可观看！");
            }
        } else {
            // Remaining types sign up first when not bought, then go on to play straight away
            // without waiting for the sign-up result.
            if (!"0".equals(courseDetail.getIsBuy())) {//未购
                CourseSign sign = new CourseSign();
                sign.setCourseId(courseId);
                sign.setCourseType(courseType);
                sign.setStudentId(UserSession.getInstance().getUserInfo().getUser_id());
                mPresenter.signCourse(sign);
            }
            if ("0".equals(event.getLiveOrNot())) {//直播
                playLiveVideo(courseDetail.getLiveSource(), event.getId(), event.getName(), event.getRoomId());
            } else if ("3".equals(event.getLiveOrNot())) {//录播
                playVideo(event.getUrl(), event.getName(), event.getId());
            } else {
                ToastIos.getInstance().show("暂无可观看课程");
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onBackPressed() {
        //全屏时退回窗口模式
        if (superPlayerView.getPlayMode() == 2) {
            superPlayerView.requestPlayMode(1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player but skips resetPlayer when it is in mode 3, which the other handlers
        // treat as float mode.
        if (superPlayerView != null) {
            superPlayerView.release();
            if (superPlayerView.getPlayMode() != 3) {
                superPlayerView.resetPlayer();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //非浮窗模式时暂停播放
        if (superPlayerView.getPlayMode() != 3) {
            superPlayerView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A player in state 1 gets its cover and play button shown again, so the user resumes by
        // tapping. A float-mode player is also moved back to window mode.
        if (superPlayerView.getPlayState() == 1) {
            ivVideo.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            if (superPlayerView.getPlayMode() == 3) {
                //浮窗模式切回到窗口模式播放
                superPlayerView.requestPlayMode(1);
            }
        }

        //来自全屏播放时返回
        if (superPlayerView.getPlayMode() == 2) {
            // On return in mode 2 the hidden system bar flags are applied again: API 12 to 18 get
            // the View.GONE value, and 19 and up get hide-navigation, immersive-sticky and
            // fullscreen.
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { //lower api
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    @OnClick({R.id.ll_consult, R.id.ll_collect, R.id.tv_enroll, R.id.toolbar_share})
    public void onViewClicked(View view) {
        // Dispatches by clicked view id for the consult, collect, share and enroll controls.
        switch (view.getId()) {
            case R.id.ll_consult://咨询客服
                IAlterDialog.builder()
                        .context(this)
                        .title("客服电话")
                        .content("400-12345678")
                        .setPositive("拨打", dialog -> {
                            dialog.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + "400-12345678");
                            intent.setData(data);
                            startActivity(intent);
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_collect:
                if (courseDetail == null) {
                    return;
                }
                // Toggles based on the local isCollect flag. The presenter reports the outcome
                // through setCollected, which updates the flag and icon.
                if ("0".equals(courseDetail.getIsCollect())) {//已收藏，点击取消收藏
                    mPresenter.cancelCollect(courseId);
                } else {//未收藏，点击收藏
                    CourseCollect courseCollect = new CourseCollect();
                    courseCollect.setCourseId(courseId);
                    courseCollect.setCourseType(courseType);
                    mPresenter.addCollect(courseCollect);
                }
                break;
            case R.id.toolbar_share:
                // Sharing needs the loaded detail, so the popup is not shown before the detail
                // arrives.
                if (courseDetail == null) {
                    return;
                }
                SharePopup.create(TXCourseDetailActivity.this)
                        .setCourseDetail(courseDetail)
                        .setShareType(courseType)
                        .apply()
                        .showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_enroll:
                // The enroll button passes true, which allows sign-up or ordering for a course
                // that is not bought.
                playOrEnroll(true);
                break;
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        //UI
        ll_bottom.setVisibility(View.GONE);
        // Hides the page chrome and swaps the frame's width and height so it fills a landscape
        // screen. With a screen read as 1080 wide and 1920 high, the frame becomes 1920 by 1080.
        rl_head.setVisibility(View.GONE);
        fl_content.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flVideo.getLayoutParams();
        params.width = DensityUtils.getScreenHeight();
        params.height = DensityUtils.getScreenWidth();
        flVideo.setLayoutParams(params);
        //全屏
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sets the fullscreen bit on the current attributes so the other window flags are kept,
        // then lets the layout extend past the screen insets.
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public void onStopFullScreenPlay() {
        // 显示
        ll_bottom.setVisibility(View.VISIBLE);
        // Restores the page views and the window-mode frame, width by 56% of display width.
        // Example: 1080 gives 1080 by 604.
        rl_head.setVisibility(View.VISIBLE);
        fl_content.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flVideo.getLayoutParams();
        params.width = DensityUtils.getDisplayWidth();
        params.height = (int)(DensityUtils.getDisplayWidth() * 0.56f);
        flVideo.setLayoutParams(params);
        //退出全屏
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Clears only the fullscreen bit and the no-limits flag set when full-screen play started.
        attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attributes);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The remaining player callbacks need no action on this screen.
     */
    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onStartFloatWindowPlay() {
    }
}
