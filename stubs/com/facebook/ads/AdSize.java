package com.facebook.ads;

/** Stand-in for the Audience Network SDK's banner sizes. */
public enum AdSize {
    BANNER_HEIGHT_50
}
