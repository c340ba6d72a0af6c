/*
 * Vertical title-bar view inflated from actionbar_trans. It holds a status-bar spacer, whose
 * height setStatusBarHeight sets, followed by left, title and right areas. setData fills each side
 * through setPart, which shows or hides the icon and the text separately and reports whether
 * either is shown. A side's container is hidden when neither is.
 */
package com.obnovia.app.customer.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnovia.app.customer.R;

/**
 * 透明标题栏：状态栏占位 + 左侧(图标/文字) + 标题 + 右侧(图标/文字)。
 * 未调用setData时显示布局默认的返回图标，点击由使用者自行绑定(lay_actionbar_left)。
 */
public class TranslucentActionBar extends LinearLayout {

    /**
     * Spacer above the bar; it keeps the layout's height until setStatusBarHeight changes it.
     */
    private View v_statusbar;
    private View lay_actionbar_left;
    private View lay_actionbar_right;
    private ImageView iv_actionbar_left;
    private ImageView iv_actionbar_right;
    private TextView tv_actionbar_left;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;

    public TranslucentActionBar(Context context) {
        super(context);
        initView(context);
    }

    /**
     * XML支持的构造
     */
    public TranslucentActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches actionbar_trans under this LinearLayout, so
        // the lookups below search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.actionbar_trans, this);
        v_statusbar = view.findViewById(R.id.v_statusbar);
        lay_actionbar_left = view.findViewById(R.id.lay_actionbar_left);
        lay_actionbar_right = view.findViewById(R.id.lay_actionbar_right);
        iv_actionbar_left = view.findViewById(R.id.iv_actionbar_left);
        iv_actionbar_right = view.findViewById(R.id.iv_actionbar_right);
        tv_actionbar_left = view.findViewById(R.id.tv_actionbar_left);
        tv_actionbar_right = view.findViewById(R.id.tv_actionbar_right);
        tv_actionbar_title = view.findViewById(R.id.tv_actionbar_title);
    }

    /**
     * 设置标题栏内容。图标为0或文字为null时隐藏对应部分，左(右)侧图标和文字都没有时整块隐藏。
     *
     * @param title     标题
     * @param leftIcon  左侧图标资源，0不显示
     * @param leftText  左侧文字，null不显示
     * @param rightIcon 右侧图标资源，0不显示
     * @param rightText 右侧文字，null不显示
     * @param listener  左右点击回调，可为null
     */
    public void setData(String title, int leftIcon, String leftText, int rightIcon, String rightText,
                        final ActionBarClickListener listener) {
        tv_actionbar_title.setText(title);

        // 左侧
        boolean showLeft = setPart(iv_actionbar_left, tv_actionbar_left, leftIcon, leftText);
        // Example: BaseActivity passes icon ic_back and text null for the left side, so only the
        // icon shows and the area stays visible. Icon 0 and text null on the right hide the whole
        // right area.
        lay_actionbar_left.setVisibility(showLeft ? View.VISIBLE : View.GONE);
        // The click handler is attached even when the side is hidden, and a null listener makes
        // clicks do nothing.
        lay_actionbar_left.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });

        // 右侧
        boolean showRight = setPart(iv_actionbar_right, tv_actionbar_right, rightIcon, rightText);
        lay_actionbar_right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        lay_actionbar_right.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    /**
     * 返回图标或文字是否有一个显示
     */
    private boolean setPart(ImageView iconView, TextView textView, int icon, String text) {
        if (icon != 0) {
            iconView.setImageResource(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        // An empty string still counts as text: the view is shown blank and keeps its side
        // visible.
        if (text != null) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        return icon != 0 || text != null;
    }

    /**
     * 沉浸式状态栏时，用状态栏高度撑开顶部占位
     */
    public void setStatusBarHeight(int statusBarHeight) {
        // The spacer must already have layout params, which views inflated from a layout have. The
        // value is in pixels, as returned by getStatusBarHeight.
        ViewGroup.LayoutParams params = v_statusbar.getLayoutParams();
        params.height = statusBarHeight;
        v_statusbar.setLayoutParams(params);
    }

    public interface ActionBarClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
