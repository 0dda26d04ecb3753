package com.mimetra.app.data.model;

/**
 * Says, through a public type field, whether the app awards coins or nothing.
 */
public class AwardConfig {
  public AwardType type;

  public enum AwardType { Award_Coins, No_Award }
}
