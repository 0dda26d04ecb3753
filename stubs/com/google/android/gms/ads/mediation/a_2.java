// Plain stand-in for the Google Mobile Ads SDK (not served under this name): a mediation request.
package com.google.android.gms.ads.mediation;

public class a_2 {
  private final int childDirected;

  public a_2(int childDirected) {
    this.childDirected = childDirected;
  }

  /** The child-directed treatment: 1 = child-directed. */
  public int e() {
    return childDirected;
  }
}
