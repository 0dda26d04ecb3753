package com.mimetra.ad.base.type;

/**
 * The kinds an ad instance reports through getAdType: display or video.
 */
public enum AdType { Display, Video }
