package com.mimetra.store;

/**
 * A store product identified only by its id string.
 */
public class StoreItem {
  public String id;

  public StoreItem(String id) {
    this.id = id;
  }
}
