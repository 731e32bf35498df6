/*
 * Stand-in for the Moonglabs ad library's observer interface (an ad service, not rebuilt here).
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

    /** ads: element 0 the banner Image, element 1 its URL String. */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
