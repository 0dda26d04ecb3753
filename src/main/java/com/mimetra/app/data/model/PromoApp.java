package com.mimetra.app.data.model;

/**
 * The display name and package of an app offered as a promotion.
 */
public class PromoApp {
  public String name;
  public String packageName;

  public PromoApp(String name, String packageName) {
    this.name = name;
    this.packageName = packageName;
  }
}
