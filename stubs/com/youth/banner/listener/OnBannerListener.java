/*
 * Stand-in for the banner 1.4 library (com.youth.banner): a click on a banner page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** position is the 0-based page index. */
    void OnBannerClick(int position);
}
