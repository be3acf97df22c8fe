/*
 * Two play modes, ORDER and CIRCLE, with no fields or behaviour.
 */
package com.melnodex.video.player.data;

public enum PlayMode {
    ORDER, CIRCLE
}
