/*
 * Inflates layout_title_bar into itself and applies values read by position from
 * R.styleable.CommonTitleBar. The string at 4 becomes the title. The colour at 3 colours the title
 * text, black by default. The boolean at 2 shows or hides the back icon, shown by default, and the
 * drawable at 0 fills that icon. The colour at 1 is the background, white by default. A tap on the
 * back area finishes the hosting activity.
 */
package com.torbeza.jiusen.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbeza.jiusen.R;

public class CommonTitleBar extends RelativeLayout {
    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private TextView textViewTitle;
    private Context mContext;

    /**
     * This constructor skips initCommonTitleBar, so a bar built in code has no inflated children
     * and no back listener.
     */
    public CommonTitleBar(Context context) {
        super(context);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCommonTitleBar(context, attrs);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCommonTitleBar(context, attrs);
    }

    private void initCommonTitleBar(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        linearLayoutBack = findViewById(R.id
                .ll_common_bar_back);
        imageViewBack = findViewById(R.id.img_common_bar_back);
        textViewTitle = findViewById(R.id.tv_common_bar_title);

        // The positions used below must match the order of R.styleable.CommonTitleBar, and changes
        // to that attribute set can shift them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable
                .CommonTitleBar);
        String title = ta.getString(4);
        if (title != null) {
            textViewTitle.setText(title);
        }

        int titleColor = ta.getColor(3,
                Color.BLACK);
        textViewTitle.setTextColor(titleColor);

        boolean showBack = ta.getBoolean(2,
                true);
        imageViewBack.setVisibility(showBack ? VISIBLE : GONE);
        if (showBack) {
            // If no drawable is given at 0, getDrawable returns null and the icon is left empty
            // while still visible.
            imageViewBack.setImageDrawable(ta.getDrawable(0));
        }

        int backgroundColor = ta.getColor(1, Color.WHITE);
        this.setBackgroundColor(backgroundColor);
        // recycle returns the array to the framework's pool, so it has to come after the last
        // read.
        ta.recycle();

        linearLayoutBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails when the context is not an Activity, for example a theme wrapper.
                // The exception is caught and the tap then does nothing.
                try {
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
