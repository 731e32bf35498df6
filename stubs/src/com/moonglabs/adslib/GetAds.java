/*
 * Stand-in for the Moonglabs ad library's banner loader (an ad service, not rebuilt here).
 * Each request answers its observer: where the system property "ads.banner" names a
 * readable PNG file, adsReceived with that image and the property "ads.url";
 * otherwise adsReceivedError.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    private final AdsObserver observer;

    public GetAds(MIDlet midlet, String appKey, int width, int height,
            AdsObserver observer, String displaySpot) {
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        Image banner;
        try {
            InputStream in = new FileInputStream(System.getProperty("ads.banner"));
            try {
                banner = Image.createImage(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            observer.adsReceivedError(0);
            return;
        }
        Vector ads = new Vector();
        ads.addElement(banner);
        ads.addElement(System.getProperty("ads.url"));
        observer.adsReceived(ads);
    }

    public void showAdd() {
        getAdsBannerInThread();
    }
}
