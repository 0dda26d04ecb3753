package com.mimetra.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimetra.config.ThemeConfig;

/**
 * A shared styler that strips text shadows from a whole view tree when the theme's no-shadow
 * resource is true.
 */
public class ViewStyler {
  private static ViewStyler instance;

  /**
   * The context is not used; the single instance is created on the first call.
   */
  public static ViewStyler getInstance(Context context) {
    if (instance == null) {
      instance = new ViewStyler();
    }
    return instance;
  }

  /** Clears the text shadow of every TextView under the view in a no-shadow theme. */
  public void apply(View view) {
    if (ThemeConfig.isNoShadowTheme(view.getContext())) {
      clearShadows(view);
    }
  }

  /**
   * Depth-first walk. A TextView, including subclasses such as Button and EditText, gets a
   * zero-radius shadow and is not descended into. Groups recurse into every child, and other views
   * are left as they are.
   */
  private void clearShadows(View view) {
    if (view instanceof TextView) {
      ((TextView) view).setShadowLayer(0, 0, 0, 0);
    } else if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        clearShadows(group.getChildAt(i));
      }
    }
  }
}
