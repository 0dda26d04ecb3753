package com.mimetra.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds a simple alert dialog without showing it, so the caller must call show on the result.
 * titleId and buttonId are string resource ids.
 */
public class DialogUtil {
  /** A dialog with a title, a message and one button that closes it. */
  public static AlertDialog createDialog(Context context, String message, int titleId, int buttonId) {
    return new AlertDialog.Builder(context)
        .setTitle(titleId)
        .setMessage(message)
        .setPositiveButton(buttonId, null)
        .create();
  }
}
