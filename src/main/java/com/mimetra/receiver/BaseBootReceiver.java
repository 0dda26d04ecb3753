package com.mimetra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver base that calls onBootCompleted only for the boot-completed broadcast and ignores every
 * other action.
 */
public abstract class BaseBootReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
      onBootCompleted(context);
    }
  }

  public abstract void onBootCompleted(Context context);
}
