/*
 * A ViewPager whose swipe paging stays off until setScroll(true). While isScroll is false it never
 * intercepts touches, so its children still receive them. Any touch that reaches its own
 * onTouchEvent is consumed without paging.
 */
package com.torbeza.jiusen.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so a newly built pager cannot be swiped.
     */
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    /**
     * Passes events through unchanged; the blocking happens in the two methods below.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否拦截
     * 拦截: 会走到自己的onTouchEvent()处理方法中;  不拦截: 继续传递给子类, 会执行子类的 onTouchEvent
     * 重要方法, 要想实现禁止滑动效果, 该处执行返回false, 意味着, 不执行处理,交由子类进行处理
     * 不拦截事件 事件由父控件传递给子控件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {
            return super.onTouchEvent(ev);
        } else {
            // Returning true claims the event so it is not passed up to the parent, while
            // ViewPager's drag handling is skipped.
            return true;//禁用
        }
    }

    //设置是否可以滑动
    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
