// Plain stand-in for the Google Mobile Ads SDK (not served under this name): a custom banner event.
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.mediation.a_2;

public interface b {
  /** Destroy. */
  void a();

  /** Pause. */
  void b();

  /** Resume. */
  void c();

  /** Request a banner. */
  void a(Context context, c listener, String serverParameter, d_2 adSize, a_2 mediationParams, Bundle extras);
}
