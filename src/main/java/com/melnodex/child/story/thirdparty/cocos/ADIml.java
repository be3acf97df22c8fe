/*
 * Ad actions a Cocos AppActivity uses: setup first, then showing interstitial, rewarded or
 * full-screen video ads.
 */
package com.melnodex.child.story.thirdparty.cocos;

import org.cocos2dx.javascript.AppActivity;

public interface ADIml {
    void initAD(AppActivity mActivity);
    void showInterAD();
    void showVideoAD();
    void showFullVideoAD();
}
