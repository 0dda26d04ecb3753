// Plain stand-in for the social networks' sign-in and share (not rebuilt here): keeps the context and
// does nothing else.
package com.mimetra.social;

import android.content.Context;
import android.content.Intent;

public class SocialManager {
  private static SocialManager instance;

  private Context context;

  public static SocialManager getInstance(Context context) {
    if (instance == null) {
      instance = new SocialManager();
    }
    return instance;
  }

  public void init(Context context) {
    this.context = context.getApplicationContext();
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}
