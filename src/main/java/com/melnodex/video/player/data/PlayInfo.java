/*
 * An empty class with no fields or methods.
 */
package com.melnodex.video.player.data;

public class PlayInfo {
}
