// Plain stand-in for the Facebook Audience Network SDK (not served here): the errors an ad reports.
package com.facebook.ads;

/**
 * Holds only a message; the SDK's AdError also has an error code.
 */
public class AdError {
  public static final AdError NETWORK_ERROR = new AdError("Network Error");
  public static final AdError NO_FILL = new AdError("No Fill");
  public static final AdError LOAD_TOO_FREQUENTLY = new AdError("Ad was re-loaded too frequently");
  public static final AdError SERVER_ERROR = new AdError("Server Error");
  public static final AdError INTERNAL_ERROR = new AdError("Internal Error");

  private final String errorMessage;

  private AdError(String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
