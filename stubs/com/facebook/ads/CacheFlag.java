package com.facebook.ads;

/** Stand-in for the Audience Network SDK's cache flags. */
public enum CacheFlag {
    ALL
}
