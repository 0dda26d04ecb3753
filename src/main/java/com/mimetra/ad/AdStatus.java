/*
 * Groups the load states an ad passes through and the two kinds of load failure.
 */
package com.mimetra.ad;

public class AdStatus {
  public enum LoadState { Idle, Loading, Loaded, Failed }

  public enum FailureType { FailedNoFill, FailedOthers }
}
