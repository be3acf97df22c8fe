/*
 * Declares the playback commands a controller accepts, plus a factory that builds a PlayerView
 * wired to a callback and options.
 */
package com.melnodex.video.player;

public interface PlayControl {

	/**
	 * 进行播放
	 * @param index 播放位置
	 * @param setting 是否进行设置
	 */
	void play(int index, boolean setting);
	void prepare();
	void next();
	void pause();
	void stop();
	void seekTo(int progress);
	void setLooping(boolean loop);
	void release();

	PlayerView createPlayer(PlayerCallback callback, model.PlayerOptions options);
}
