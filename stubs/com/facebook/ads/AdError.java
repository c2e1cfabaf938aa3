package com.facebook.ads;

/** Stand-in for the Audience Network SDK's error. */
public class AdError {
}
