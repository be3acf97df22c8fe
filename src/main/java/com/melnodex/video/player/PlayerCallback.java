/*
 * An empty callback interface that declares no methods.
 */
package com.melnodex.video.player;

public interface PlayerCallback {
}
