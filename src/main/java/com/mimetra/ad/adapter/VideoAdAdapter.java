package com.mimetra.ad.adapter;

/**
 * Lets a video ad network report, through isAvailable, whether it can run.
 */
public interface VideoAdAdapter {
  boolean isAvailable();
}
