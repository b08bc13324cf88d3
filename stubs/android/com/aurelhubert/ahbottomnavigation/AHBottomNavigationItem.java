package com.aurelhubert.ahbottomnavigation;

/**
 * Stand-in for an item of the bottom navigation library (its served version is built on the old
 * support library): a tab's title and icon.
 */
public class AHBottomNavigationItem {

    final String title;
    final int drawableRes;

    public AHBottomNavigationItem(String title, int drawableRes, int colorRes) {
        this.title = title;
        this.drawableRes = drawableRes;
    }
}
