/*
 * Provides a reusable title bar whose left, title, right and divider areas are configured from XML
 * attributes and then adjusted from code. The two- and three-argument constructors call init,
 * which copies the toolBar attributes into fields, and then initView, which inflates the
 * toolbar_title layout into this view, looks up its child views and applies those fields. The
 * public setters change the child views directly, so they depend on initView having run first. The
 * left area, the title and the right area can each take text, an icon, a colour or a click
 * listener.
 */
package com.braretia.xuedu.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.braretia.xuedu.R;

public class ToolBar extends LinearLayout {

    private String midTxt, leftTxt;
    private boolean isVisibleLeft, isVisibleDivider;
    private ImageView mLeftIv, mRightIv;
    private TextView mMidTxt, mLeftTv;
    private TextView mRightTxt;
    private View mToolBar;
    private View mDividerLine;
    private @DrawableRes
    int rightIcon;
    private int rightTxtColor;
    private String rightTxt;
    private RelativeLayout toolbarBack;

    /**
     * Builds the bar without reading attributes or inflating the layout, so no child view fields
     * are assigned and the attribute fields keep their Java defaults.
     */
    public ToolBar(Context context) {
        super(context);

    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read by position in the toolBar styleable, and each getter supplies a
        // default when the attribute is absent: the left area is visible, the divider is hidden,
        // the right colour is 0 and the right icon is -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.toolBar);
        midTxt = typedArray.getString(1);
        rightTxt = typedArray.getString(4);
        isVisibleLeft = typedArray.getBoolean(6, true);
        rightTxtColor = typedArray.getColor(3, 0);
        isVisibleDivider = typedArray.getBoolean(5, false);
        leftTxt = typedArray.getString(0);
        rightIcon = typedArray.getResourceId(2, -1);
        // Recycling must come after every read, because the TypedArray must not be used once it
        // has been recycled.
        typedArray.recycle();
    }

    /**
     * 加载布局并应用XML里面配置的属性
     */
    private void initView(Context context) {

        //根据id把ToolBar自定义布局的具体控件取回来，便于设置属性和绑定事件
        mToolBar = LayoutInflater.from(context).inflate(R.layout.toolbar_title, this);
        // Inflating with this as root attaches the layout's children to the ToolBar and returns
        // the ToolBar itself, so mToolBar refers to this view and the lookups search the inflated
        // children.
        toolbarBack = mToolBar.findViewById(R.id.toolbar_back);
        mLeftIv = mToolBar.findViewById(R.id.iv_left);
        mLeftTv = mToolBar.findViewById(R.id.tv_left);
        mRightIv = mToolBar.findViewById(R.id.iv_right);
        mMidTxt = mToolBar.findViewById(R.id.toolbar_title);
        mRightTxt = mToolBar.findViewById(R.id.tv_right);
        mDividerLine = mToolBar.findViewById(R.id.v_line);
        //把XML里面配置的ToolBar属性值赋值给它
        //左侧导航
        toolbarBack.setVisibility(isVisibleLeft ? VISIBLE : GONE);
        // Left text replaces the icon by hiding the icon and showing the text, while toolbarBack
        // above decides whether either of them shows; with isVisibleLeft false, neither does.
        if (leftTxt != null){
            mLeftIv.setVisibility(GONE);
            mLeftTv.setVisibility(VISIBLE);
            mLeftTv.setText(leftTxt);
        }
        //中间标题
        if (midTxt != null)
            mMidTxt.setText(midTxt);
        //右侧导航
        if (rightTxt != null)
            mRightTxt.setText(rightTxt);
        //右侧导航字体颜色
        if (rightTxtColor != 0){
            // 0 is the unset default, so an XML colour that resolves to 0 (fully transparent) is
            // skipped as well and the layout's own colour stays.
            mRightTxt.setTextColor(rightTxtColor);
        }
        // -1 means no right icon was configured, so the layout's own image is left in place.
        if (rightIcon!=-1){
            mRightIv.setImageResource(rightIcon);
        }
        mDividerLine.setVisibility(isVisibleDivider ? VISIBLE : GONE);
    }

    public TextView getmMidTxt() {
        return mMidTxt;
    }

    /**
     * 设置左侧图标
     */
    public void setLeftIv(@DrawableRes int drawable) {
        mLeftIv.setImageResource(drawable);
    }

    /**
     * 设置左侧图标点击监听
     */
    public void setLeftIvClick(OnClickListener onClickListener) {
        mLeftIv.setOnClickListener(onClickListener);
    }

    /**
     * 设置左侧图标是否可见
     */
    public void setLeftVisible(boolean visibility) {
        // Only the icon is toggled, and toolbarBack and the left text keep their current
        // visibility.
        mLeftIv.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置中间文字
     *
     * @param txtRes 文字
     */
    public void setMidTxt(@StringRes int txtRes) {
        mMidTxt.setText(txtRes);
    }

    /**
     * 设置右侧图标
     */
    public void setRightIv(@DrawableRes int drawable) {
        mRightIv.setImageResource(drawable);
    }

    public void setRightIvClick(OnClickListener onClickListener) {
        mRightIv.setOnClickListener(onClickListener);
    }

    public void setRightTxt(String rightTxt) {
        mRightTxt.setText(rightTxt);
    }

    /**
     * 设置右侧文字点击监听
     */
    public void setRightTxtClick(OnClickListener listener) {
        mRightTxt.setOnClickListener(listener);
    }

    /**
     * 在标题文字右侧增加图标
     */
    public void setTitleRightIcon(int drawable) {
        // Places the drawable at the end of the title at its intrinsic size, and clears any left,
        // top or bottom compound drawable on the title.
        Drawable rightDra = getResources().getDrawable(drawable);
        mMidTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDra, null);
    }

    public void setMidTxt(String midTxt) {
        mMidTxt.setText(midTxt);
    }

    /**
     * 设置toolBar颜色
     */
    public void setToolBarColor(@ColorRes int color) {
        // Because mToolBar is this ToolBar, the colour covers the whole bar, and the resource id
        // is resolved to a colour value before it is applied.
        mToolBar.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * @param context 上下文
     * @param attrs   自定义属性
     */
    public ToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init must run before initView, because initView reads the fields that init fills.
        init(context, attrs);
        initView(context);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView(context);
    }


}
