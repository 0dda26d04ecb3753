package com.mimetra.ad.adapter.impl.admob;

import com.mimetra.ad.adapter.AdmobNetworkAdapter;

/**
 * One shared instance implementing the empty network marker, created on the first getInstance
 * call.
 */
public class AdmobAdapter implements AdmobNetworkAdapter {
  private static AdmobAdapter instance;

  public static AdmobAdapter getInstance() {
    if (instance == null) {
      instance = new AdmobAdapter();
    }
    return instance;
  }
}
