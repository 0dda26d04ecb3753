// Plain stand-in for the Google Mobile Ads SDK (not served under this name): the listener of a custom
// banner event.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface c {
  /** Loaded. */
  void a(View view);

  /** Failed with an error code. */
  void a(int errorCode);

  /** Clicked. */
  void a();

  /** Opened. */
  void b();
}
