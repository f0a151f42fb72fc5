/*
 * Inflates layout_search_title_bar and applies only the back-icon and background values from
 * R.styleable.SearchTitleBar. The boolean at 2 decides whether the icon shows, shown by default.
 * The drawable at 0 fills the icon, and the colour at 1, white by default, becomes the background.
 * Unlike the other title bars, it sets no title text or colour. A tap on the back area finishes
 * the hosting activity.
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

public class SearchTitleBar extends RelativeLayout {

    private LinearLayout linearLayoutBack;
    private ImageView imageViewBack;
    private TextView textViewTitle;
    /**
     * Saved at construction for the back listener, which casts it to Activity.
     */
    private Context mContext;

    /**
     * This constructor skips initCommonTitleBar, so nothing is inflated and the back area has no
     * listener.
     */
    public SearchTitleBar(Context context) {
        super(context);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCommonTitleBar(context, attrs);
    }

    public SearchTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCommonTitleBar(context, attrs);
    }

    private void initCommonTitleBar(Context context, AttributeSet attrs) {
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search_title_bar, this);
        linearLayoutBack = findViewById(R.id.search_ll_back);
        imageViewBack = findViewById(R.id.search_iv_back);

        // Only indices 0, 1 and 2 are read, and they must match the order of
        // R.styleable.SearchTitleBar.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchTitleBar);

        boolean showBack = ta.getBoolean(2,
                true);
        imageViewBack.setVisibility(showBack ? VISIBLE : GONE);
        if (showBack) {
            imageViewBack.setImageDrawable(ta.getDrawable(0));
        }

        int backgroundColor = ta.getColor(1, Color.WHITE);
        this.setBackgroundColor(backgroundColor);
        // recycle must come after the last read from the array.
        ta.recycle();

        linearLayoutBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A context that is not an Activity makes the cast throw; the exception is caught
                // and the tap has no effect.
                try {
                    ((Activity) mContext).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
