/*
 * Rebuilds every tab view from the items, colours, current position and counts whenever any of
 * them changes, and a tab click feeds back into that same rebuild through setCurrentItem.
 */
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the bottom navigation library's view (its served version is built on the old
 * support library): one tab per item with its title and icon, the current tab in the accent
 * colour and the others in the inactive colour on the background colour, and a tab's
 * notification count on the notification background colour. Hiding on scroll, moving the
 * floating action button and translucent navigation are not rebuilt.
 */
public class AHBottomNavigation extends LinearLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<Integer> notifications = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentItem;
    private int accentColor = Color.WHITE;
    private int inactiveColor = Color.LTGRAY;
    private int notificationBackgroundColor = Color.RED;

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add(0);
        createTabs();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
    }

    public void manageFloatingActionButtonBehavior(FloatingActionButton fab) {
    }

    public void setTranslucentNavigationEnabled(boolean enabled) {
    }

    public void setAccentColor(int color) {
        accentColor = color;
        createTabs();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        createTabs();
    }

    public void setNotificationBackgroundColor(int color) {
        notificationBackgroundColor = color;
        createTabs();
    }

    /**
     * This only stores the position and redraws, whereas the library's setCurrentItem also calls
     * the tab-selected listener.
     */
    public void setCurrentItem(int position) {
        currentItem = position;
        createTabs();
    }

    /**
     * Shows count on the tab at position; 0 shows nothing.
     */
    public void setNotification(int count, int position) {
        notifications.set(position, count);
        createTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void createTabs() {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            int color = i == currentItem ? accentColor : inactiveColor;
            TextView title = new TextView(getContext());
            title.setText(items.get(i).title);
            title.setTextColor(color);
            title.setGravity(Gravity.CENTER);
            Drawable icon = getResources().getDrawable(items.get(i).drawableRes).mutate();
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            title.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            if (notifications.get(i) > 0) {
                TextView badge = new TextView(getContext());
                badge.setText(String.valueOf(notifications.get(i)));
                badge.setTextColor(Color.WHITE);
                badge.setGravity(Gravity.CENTER);
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setColor(notificationBackgroundColor);
                badge.setBackground(background);
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                // A small disc at the top right of the icon, clear of the icon and the title
                int size = Math.round(18 * getResources().getDisplayMetrics().density);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                params.leftMargin = (icon.getIntrinsicWidth() + size) / 2;
                tab.addView(badge, params);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener's return value is ignored here, so the clicked tab is
                        // always selected; the library leaves the selection unchanged when the
                        // listener returns false.
                        listener.onTabSelected(position, position == currentItem);
                    }
                    setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
