/*
 * Groups the listener interfaces and constants shared by the playback code. PlaybackListener
 * carries the full set of playback events, and PlaybackListenerAdapter implements each one with an
 * empty body so callers override only what they need. Smaller interfaces cover visibility, start
 * and stop, a result, prepare and complete, and playlist edits. The nested constant classes hold
 * action strings for status broadcasts and control commands, and numeric codes for notify kinds,
 * error types and error values.
 */
package com.melnodex.video.player.data;

/**
 * Acts only as a namespace; it has no fields or methods of its own.
 */
public class PlaybackCallbacks {

    /*
     * 播放相关接口
     */
    public static interface PlaybackListener {

        /**
         * 缓冲时调用
         */
        void onBuffering(boolean isFirstTime, long timeElapsedSinceLastBuffering);

        /**
         * 开始播放时调用
         */
        void onStart();

        /**
         * 播放循环模式改变时
         *
         * @param isLoop 是否循环
         */
        void onLoopChanged(boolean isLoop);

        /**
         * 播放进度更新
         */
        void onProgress(boolean isFirstTime, long totalSongDuration);

        /**
         * 播放项目状态更新时
         */
        void onStatus(model.CacheEntry currentSongItem, long timeOffsetRequested, long totalSongDuration, long timeBuffered,
                      long timeToBufferRequested, boolean isCached, boolean isDownloading);

        /**
         * 播放器播放状态更新
         */
        void onPlaybackState(boolean offsetReducedByBuffer, int timeBuffered, int timeToBuffer, int durationElapsedSinceLastBuffered);

        /**
         * 播放状态改变时
         *
         * @param isPlaying 是否正在播放
         */
        void onPlayingChanged(boolean isPlaying);

        /**
         * 跳转播放位置时调用
         */
        void onSeek(boolean isFirstTime, long totalSongDuration);

        /**
         * 播放项目改变时调用
         *
         * @param isNewSong 是否为新歌曲
         * @param currentSongItem 当前项目
         */
        public void onBookChanged(boolean isNewSong, model.CacheEntry currentSongItem);

        /**
         * 缓存进度更新
         */
        void onBufferProgress(boolean isFirstTime, long deltaRequested);

        /**
         * 播放列表改变时调用
         *
         * @param isNewPlaylist 播放列表是否已更换
         * @param currentSongItem 当前播放项目
         */
        void onPlayListChanged(boolean isNewPlaylist, model.CacheEntry currentSongItem);
    }

    /**
     * Not static, so an instance can only be created through an enclosing PlaybackCallbacks
     * instance, for example new PlaybackCallbacks().new PlaybackListenerAdapter().
     */
    public class PlaybackListenerAdapter implements PlaybackListener {

        @Override
        public void onBuffering(boolean isFirstTime, long timeElapsedSinceLastBuffering) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onLoopChanged(boolean isLoop) {

        }

        @Override
        public void onProgress(boolean isFirstTime, long totalSongDuration) {

        }

        @Override
        public void onStatus(model.CacheEntry currentSongItem, long timeOffsetRequested, long totalSongDuration,
                             long timeBuffered, long timeToBufferRequested, boolean isCached, boolean isDownloading) {

        }

        @Override
        public void onPlaybackState(boolean offsetReducedByBuffer, int timeBuffered, int timeToBuffer,
                                    int durationElapsedSinceLastBuffered) {

        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onSeek(boolean isFirstTime, long totalSongDuration) {

        }

        @Override
        public void onBookChanged(boolean isNewSong, model.CacheEntry currentSongItem) {

        }

        @Override
        public void onBufferProgress(boolean isFirstTime, long deltaRequested) {

        }

        @Override
        public void onPlayListChanged(boolean isNewPlaylist, model.CacheEntry currentSongItem) {

        }
    }

    /*
     * 界面可见性相关接口
     */
    public static interface VisibilityListener {

        /**
         * 显示界面可见性改变时
         *
         * @param isVisible 播放界面是否可见
         */
        void onVisibilityChanged(boolean isVisible);
    }

    /*
     * 播放开始/结束时调用
     */
    public static interface PlayStartListener {

        /**
         * 开始播放时调用
         */
        void onStart();

        /**
         * 停止播放时调用
         */
        void onStop();
    }

    /**
     * Member interfaces are implicitly static, so this one and PlayPreparedListener behave the
     * same as those declared static.
     */
    public interface PlayResultListener {
        void onResult(boolean isInvalide, model.CacheEntry currentSongItem);
    }

    public interface PlayPreparedListener {

        void onPrepared();

        void onCompleted();
    }

    /**
     * Reports single-item edits to a playlist: a removal, a change, and a move from oldPosition to
     * newPosition.
     */
    public static interface PlayListListener {

        void onItemRemoved(model.CacheEntry playEntry);

        void onItemChanged(model.CacheEntry song);

        /**
         * 播放列表项目位置发生变化时
         */
        void onItemMoved(int oldPosition, int newPosition, model.CacheEntry song);
    }

    /**
     * Action strings for broadcasts that report player status; sender and receiver must use these
     * exact values to match.
     */
    public static class StatusBroadcasts {
        public static final String PROGRESS = "melnodex.child.story.progress";
        public static final String BUFFERRING = "melnodex.child.story.bufferring";
        public static final String ERROR = "melnodex.child.story.error";
        public static final String NOTIFY = "melnodex.child.story.notify";
    }


    /**
     * Action strings for commands sent to the player; FORCE_NEXT and NEXT are separate actions, so
     * a receiver can tell them apart.
     */
    public static class ControlActions {
        public static final String FORCE_NEXT = "melnodex.child.story.forcenext";
        public static final String NEXT = "melnodex.child.story.next";
        public static final String PLAY = "melnodex.child.story.play";
        public static final String PAUSE = "melnodex.child.story.pause";
        public static final String STOP = "melnodex.child.story.stop";
        public static final String EXIT = "melnodex.child.story.exit";
        public static final String SEEK = "melnodex.child.story.seek";
        public static final String PREV = "melnodex.child.story.prev";
    }


    public static class PlayerCodes {

        public static final String EXIT_KILL = "kill_process";

        /**
         * NOTIFY_* values tell apart preparing, prepared and status-changed notifications,
         * numbered 0 to 2.
         */
        public static final int NOTIFY_STATUS_CHANGED = 2;
        public static final int NOTIFY_PREPARED = 1;
        public static final int NOTIFY_PREPARING = 0;

        /**
         * ERROR_TYPE_* classify an error's source and run from 0 to 5; they overlap numerically
         * with ERROR_VALUE_*, so the two sets must not share one field.
         */
        public final static int ERROR_TYPE_MUSIC = 0;
        public final static int ERROR_TYPE_ASL = 1;
        public final static int ERROR_TYPE_NETWORK = 2;
        public final static int ERROR_TYPE_IO = 3;
        public final static int ERROR_TYPE_UNKNOWN = 4;
        public final static int ERROR_TYPE_EXIT_UNKNOWN = 5;

        /**
         * ERROR_VALUE_* give the specific cause and run from 1 to 9.
         */
        public final static int ERROR_VALUE_UNKNOWN = 1;
        public static final int ERROR_VALUE_FILE_DELETED = 2;
        public static final int ERROR_VALUE_CANNOT_DECODE = 3;
        public static final int ERROR_VALUE_NO_RESOURCE = 4;
        public static final int ERROR_VALUE_NO_MUSIC = 5;
        public static final int ERROR_VALUE_NO_LOAD = 6;
        public static final int ERROR_VALUE_NO_SPACE = 7;
        public static final int ERROR_VALUE_ASL = 8;
        public static final int ERROR_VALUE_LOADER = 9;
    }
}
