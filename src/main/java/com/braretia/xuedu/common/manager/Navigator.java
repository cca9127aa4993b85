/*
 * Starts the app's screens by building explicit Intents, attaching named extras and calling
 * startActivity on the given Context. Practice, exam, chapter list, real paper list and category
 * purchase first check the login state: an empty access token from UserSession sends the user to
 * login instead. All of these except category purchase then call checkBuyPermission, which scans
 * the user's bought courses and shows a dialog when the category is missing. Extra keys are plain
 * strings, so each receiving activity must read the same key with the same value type.
 * openPictureSelector and openEditName take an Activity because their results come back to it.
 */
package com.braretia.xuedu.common.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.braretia.xuedu.R;
import com.braretia.xuedu.business.board.ui.activity.TICBoardActvity;
import com.braretia.xuedu.business.course.ui.activity.CourseListActivity;
import com.braretia.xuedu.business.course.ui.activity.CoursePackageListActivity;
import com.braretia.xuedu.business.course.ui.activity.SearchActivity;
import com.braretia.xuedu.business.course.ui.activity.TXCourseDetailActivity;
import com.braretia.xuedu.business.course.ui.activity.TeacherDetailActivity;
import com.braretia.xuedu.business.course.ui.activity.TeacherListActivity;
import com.braretia.xuedu.business.index.ui.activity.ChooseCategoryActivity;
import com.braretia.xuedu.business.index.ui.activity.MainActivity;
import com.braretia.xuedu.business.index.ui.activity.SelectBuyCategoryActivity;
import com.braretia.xuedu.business.study.ui.activity.ChapterListActivity;
import com.braretia.xuedu.business.study.ui.activity.CollectActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamActivity;
import com.braretia.xuedu.business.study.ui.activity.ExamResultActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRealListActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordBookActivity;
import com.braretia.xuedu.business.study.ui.activity.PaperRecordListActivity;
import com.braretia.xuedu.business.study.ui.activity.PracticeActivity;
import com.braretia.xuedu.business.study.ui.activity.QuestionCollectListActivity;
import com.braretia.xuedu.business.study.ui.activity.WrongActivity;
import com.braretia.xuedu.business.user.ui.activity.AboutActivity;
import com.braretia.xuedu.business.user.ui.activity.AccountInfoActivity;
import com.braretia.xuedu.business.user.ui.activity.AccountSafeActivity;
import com.braretia.xuedu.business.user.ui.activity.BrowseListActivity;
import com.braretia.xuedu.business.user.ui.activity.ChangePwdActivity;
import com.braretia.xuedu.business.user.ui.activity.CollectListActivity;
import com.braretia.xuedu.business.user.ui.activity.EditNameActivity;
import com.braretia.xuedu.business.user.ui.activity.LoginActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderDetailActivity;
import com.braretia.xuedu.business.user.ui.activity.OrderListActivity;
import com.braretia.xuedu.business.user.ui.activity.RegisterActivity;
import com.braretia.xuedu.business.user.ui.activity.ResetPwdActivity;
import com.braretia.xuedu.business.user.ui.activity.SettingActivity;
import com.braretia.xuedu.business.user.ui.activity.WebUrlActivity;
import com.braretia.xuedu.common.image.ImageEngineFactory;
import com.braretia.xuedu.common.utils.FileUtils;
import com.braretia.xuedu.common.view.IAlterDialog;
import com.braretia.xuedu.entity.CategoryInfo;
import com.braretia.xuedu.entity.QuestionInfo;
import com.braretia.xuedu.entity.TeacherInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state: every method is static and reads the current user only through UserSession at
 * call time, so a login or purchase made between two calls is seen by the next call.
 */
public class Navigator {


    public static void openRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void openResetPwd(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }

    public static void openSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only a logged-in user may pick a category to buy; this screen has no purchase check because
     * buying is what it leads to.
     */
    public static void openSelectBuyCategory(Context context) {
        // TextUtils.isEmpty is true for both null and "", so a missing token counts as logged out.
        // The login screen opens in place of the requested one, and this method keeps no note of
        // the original target.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            openLogin(context);
            return;
        }
        Intent intent = new Intent(context, SelectBuyCategoryActivity.class);
        context.startActivity(intent);
    }

    public static void openSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public static void openTeacherDetail(Context context, TeacherInfo teacher) {
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        // This putExtra overload only compiles if TeacherInfo is Serializable or Parcelable, so
        // the receiver gets a copy rebuilt from the Intent, not the caller's object.
        intent.putExtra("teacher",teacher);
        context.startActivity(intent);
    }

    public static void openTeacherList(Context context, long categoryId) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        // Stored as a long, so the receiver must read it with getLongExtra; reading it as an int
        // returns the default value instead.
        intent.putExtra("categoryId", categoryId);
        context.startActivity(intent);
    }

    public static void openPaperRealList(Context context, int writeType, long categoryId, String categoryName) {
        // The login check runs before checkBuyPermission so that a logged-out user is sent to
        // login rather than shown the no-permission dialog, since that check reads the purchase
        // list from the session's user info.
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            openLogin(context);
            return;
        }
        // When this returns false, checkBuyPermission has already shown its dialog, so nothing
        // more is done here and no screen opens.
        if (checkBuyPermission(context, categoryId)) {
            Intent intent = new Intent(context, PaperRealListActivity.class);
            intent.putExtra("writeType", writeType);
            intent.putExtra("categoryName", categoryName);
            // The category id goes under "threeCategoryId", the key the other study screens in
            // this class also use for it.
            intent.putExtra("threeCategoryId", categoryId);
            context.startActivity(intent);
        }
    }

    /**
     * Unlike openPaperRealList, this opens without a login or purchase check.
     */
    public static void openPaperRecordBook(Context context, long categoryId, String categoryName) {
        Intent intent = new Intent(context, PaperRecordBookActivity.class);
        intent.putExtra("categoryName",categoryName);
        intent.putExtra("threeCategoryId",categoryId);
        context.startActivity(intent);
    }


    /**
     * Passes the paper's metadata through unchanged, so the record list can show it without
     * loading it again.
     */
    public static void openPaperRecordList(Context context, int writeType, long threeCategoryId, long keyId, String paperName, int answerTime, int answerPersons, int topicCount) {
        Intent intent = new Intent(context, PaperRecordListActivity.class);
        intent.putExtra("writeType", writeType);
        intent.putExtra("threeCategoryId", threeCategoryId);
        intent.putExtra("keyId", keyId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("answerTime", answerTime);
        intent.putExtra("answerPersons", answerPersons);
        intent.putExtra("topicCount", topicCount);
        context.startActivity(intent);
    }


    /**
     * The url is passed as given, without any check or encoding here.
     */
    public static void openWebUrl(Context context, String url) {
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The parameter named categoryId is stored under "threeCategoryId", matching the key used by
     * openExam and openPractice.
     */
    public static void openWrong(Context context, long categoryId, long paperId, long writeRecordId, int writeType) {
        Intent intent = new Intent(context, WrongActivity.class);
        intent.putExtra("threeCategoryId", categoryId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("writeRecordId", writeRecordId);
        intent.putExtra("writeType", writeType);
        context.startActivity(intent);
    }

    //图片选择器
    public static void openPictureSelector(Activity context, int limitCount) {
        // With limitCount 3 the gallery allows multiple picks; with 1 it uses single mode. Zero or
        // a negative count also gives SINGLE, while maxSelectNum still receives the raw value.
        int style = ( limitCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE);
        // Camera shots and compressed copies both go to FileUtils.getPictureDir(). The picked
        // images arrive in the Activity's onActivityResult under PictureConfig.CHOOSE_REQUEST, so
        // that Activity must handle that request code.
        PictureSelector.create(context)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(ImageEngineFactory.create())
                .theme(R.style.PictureSelector)
                .maxSelectNum(limitCount)
                .selectionMode(style)
                .previewImage(true)
                .isCamera(true)
                .setOutputCameraPath(FileUtils.getPictureDir())
                .compress(true)
                .compressSavePath(FileUtils.getPictureDir())
                .previewEggs(true)
                .cropCompressQuality(80)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    /**
     * 检查购买权限
     */

    public static boolean checkBuyPermission(Context context, long categoryId) {
        // Returns true at the first bought course whose category id equals categoryId. For
        // example, bought ids [12, 15] with categoryId 15 return true and show nothing, while
        // categoryId 20 goes past the loop. An empty list always reaches the dialog.
        List<CategoryInfo.CategoryVOS> buyCourses = UserSession.getInstance().getUserInfo().getBuyCourses();
        for (CategoryInfo.CategoryVOS categoryVOS : buyCourses) {
            if (categoryVOS.getCategoryId() == categoryId) {
                return true;
            }
        }
        // The dialog has only a positive button, which just dismisses it, so callers need no
        // message of their own when access is refused.
        IAlterDialog.builder()
                .context(context)
                .title("提醒")
                .content("暂无权限,购买课程后可做题!")
                .showNegative(false)
                .setPositive("确定", Dialog::dismiss)
                .build()
                .show();
        // False tells the gated open methods not to start their screen.
        return false;
    }

    public static void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    public static void openAccountInfo(Context context) {
        Intent intent = new Intent(context, AccountInfoActivity.class);
        context.startActivity(intent);
    }

    public static void openAccountSafe(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }

    /**
     * roomId is stored as an int, so the board screen must read it with getIntExtra.
     */
    public static void openTicBoard(Context context, int roomId, String userSign, String title) {
        Intent intent = new Intent(context, TICBoardActvity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("userSign", userSign);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void openBrowseList(Context context) {
        Intent intent = new Intent(context, BrowseListActivity.class);
        context.startActivity(intent);
    }

    public static void openChangePwd(Context context) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    /**
     * Uses the same login-then-purchase gate as openPaperRealList, but the mode goes under "type"
     * rather than "writeType".
     */
    public static void openChapterList(Context context, int type, long categoryId, String categoryName) {
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            openLogin(context);
            return;
        }
        if (checkBuyPermission(context, categoryId)) {
            Intent intent = new Intent(context, ChapterListActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("categoryName", categoryName);
            intent.putExtra("threeCategoryId", categoryId);
            context.startActivity(intent);
        }
    }

    public static void openChooseCategory(Context context) {
        Intent intent = new Intent(context, ChooseCategoryActivity.class);
        context.startActivity(intent);
    }

    public static void openCollectList(Context context) {
        Intent intent = new Intent(context, CollectListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The course type is a String here, while the course list screens take an int "type".
     */
    public static void openTxCourseDetail(Context context, long courseId, String type) {
        Intent intent = new Intent(context, TXCourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Delegates with a null keyword, so the list screen gets a null "keyWord" extra and must treat
     * it as no search term.
     */
    public static void openCourseList(Context context, int type) {
       openCourseListWithKeyword(context,type,null);
    }

    public static void openCourseListWithKeyword(Context context, int type, String keyword){
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("keyWord", keyword);
        context.startActivity(intent);
    }

    public static void openCoursePackageList(Context context, long courseId, long categoryId) {
        Intent intent = new Intent(context, CoursePackageListActivity.class);
        intent.putExtra("courseId", courseId);
        // The categoryId parameter is stored under the "stageId" key, which is also the key
        // openOrder uses.
        intent.putExtra("stageId", categoryId);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity for startActivityForResult; the edited name comes back to that Activity's
     * onActivityResult with the caller's requestCode.
     */
    public static void openEditName(Activity context, int requestCode) {
        Intent intent = new Intent(context, EditNameActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Gated by login and then purchase of threeCategoryId. doneCount and timeUse are passed as
     * ints, presumably so the exam can resume from earlier progress.
     */
    public static void openExam(Context context, int writeType, long threeCategoryId, long keyId, String paperName, int answerTime, int answerPersons, int doneCount, int topicCount, int timeUse) {
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            openLogin(context);
            return;
        }
        if (checkBuyPermission(context, threeCategoryId)) {
            Intent intent = new Intent(context, ExamActivity.class);
            intent.putExtra("writeType", writeType);
            intent.putExtra("threeCategoryId", threeCategoryId);
            intent.putExtra("keyId", keyId);
            intent.putExtra("paperName", paperName);
            intent.putExtra("answerTime", answerTime);
            intent.putExtra("answerPersons", answerPersons);
            intent.putExtra("doneCount", doneCount);
            intent.putExtra("topicCount", topicCount);
            intent.putExtra("timeUse", timeUse);
            context.startActivity(intent);
        }
    }

    /**
     * Here "timeUse" is a String, while openExam stores the same key as an int. Each receiver must
     * read it with the matching getter, or it gets null or a default.
     */
    public static void openExamResult(Context context, String paperName, float accuracy, int sumScore, String timeUse, int writeType, long writeRecordId, long threeCategoryId, long keyId, int answerTime, int answerPersons, int topicCount) {
        Intent intent = new Intent(context, ExamResultActivity.class);
        intent.putExtra("paperName", paperName);
        intent.putExtra("accuracy",accuracy);
        intent.putExtra("sumScore",sumScore);
        intent.putExtra("timeUse",timeUse);
        intent.putExtra("writeType",writeType);
        intent.putExtra("threeCategoryId",threeCategoryId);
        intent.putExtra("keyId",keyId);
        intent.putExtra("answerTime",answerTime);
        intent.putExtra("answerPersons",answerPersons);
        intent.putExtra("topicCount",topicCount);
        intent.putExtra("writeRecordId",writeRecordId);
        context.startActivity(intent);
    }

    /**
     * The login and purchase-gated methods above call this in place of their own target when the
     * token is empty.
     */
    public static void openLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * No flags are set on this Intent.
     */
    public static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Prices are passed as Strings exactly as given, with no parsing or formatting here. The cover
     * path goes under the key "coverPah", which the order screen must read under that exact
     * spelling.
     */
    public static void openOrder(Context context, String type, long courseId, String courseName, String totalPrice, String realPrice, String coverPath, int planType, long stageId) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("courseId",courseId);
        intent.putExtra("courseName",courseName);
        intent.putExtra("totalPrice",totalPrice);
        intent.putExtra("realPrice",realPrice);
        intent.putExtra("coverPah",coverPath);
        intent.putExtra("planType",planType);
        intent.putExtra("stageId",stageId);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void openOrderList(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Gated like openExam, and "writeType" is always 1 for this screen whatever the caller wants.
     */
    public static void openPractice(Context context, long threeCategoryId) {
        if (TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getAccess_token())) {
            openLogin(context);
            return;
        }
        if (checkBuyPermission(context, threeCategoryId)) {
            Intent intent = new Intent(context, PracticeActivity.class);
            intent.putExtra("writeType", 1);
            intent.putExtra("threeCategoryId",threeCategoryId);
            context.startActivity(intent);
        }
    }

    /**
     * putParcelableArrayListExtra requires QuestionInfo to be Parcelable, so the whole list is
     * written into the Intent along with the position.
     */
    public static void openCollect(Context context, ArrayList<QuestionInfo> list, int position, long threeCategoryId) {
        Intent intent = new Intent(context, CollectActivity.class);
        intent.putParcelableArrayListExtra("list",list);
        intent.putExtra("position",position);
        intent.putExtra("threeCategoryId",threeCategoryId);
        context.startActivity(intent);
    }

    /**
     * Opens without a login or purchase check and passes only the category id.
     */
    public static void openQuestionCollectList(Context context, long threeCategoryId) {
        Intent intent = new Intent(context, QuestionCollectListActivity.class);
        intent.putExtra("threeCategoryId",threeCategoryId);
        context.startActivity(intent);
    }

}
