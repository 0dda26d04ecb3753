// Plain stand-in for the Facebook Audience Network SDK (not served here): an ad of any format.
package com.facebook.ads;

public interface Ad {
}
