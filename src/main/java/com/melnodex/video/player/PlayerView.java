/*
 * Declares the on-screen player surface. It takes a playlist and index, reports events to
 * PlayerCallback listeners, and toggles controls, loading, full screen and error display. It also
 * answers touch hit tests and whether it is playing or buffering.
 */
package com.melnodex.video.player;

import android.view.View;

import com.melnodex.video.player.data.PlayInfo;

import callbacks.Merger;

import java.util.List;

public interface PlayerView {

    void setBookList(List<model.CacheEntry> list);

    void addListener(PlayerCallback listener);

    void setIndex(int index);

    void setPlayMode(int mode);

    void updatePlayList(model.BookList<model.CacheEntry> playList, int index);

    View getPlayerView();

    // 设置内部播放进度
    void setProgress(int p);

    void showTitle(String name);

    void hideControls();

    void showControls();

    void setVisible(boolean visible);

    void setFullScreen(boolean isFullScreen);

    boolean isFullScreen();

    /**
     * Takes a resource id rather than text for the error message.
     */
    void showError(int resId);

    boolean isInRange(int touchX, int touchY);

    void bindPlayInfo(PlayInfo info);

    void onDestroy();

    void setSize(int screenW, int screenH);

    void setPlayList(model.BookList<model.CacheEntry> playList, boolean foreImm);

    void setCallback(Merger<Object> callback);

    void setPlayItem(model.BookList<model.CacheEntry> playList, int index, boolean foreImm);

    void showLoading();

    void hideLoading();

    boolean isPlayingState();

    boolean isBuffering();
}
