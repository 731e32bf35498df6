/*
 * Drives the example's app list with taps, up/down keys and OK, checking which store link each OK
 * asks the device to open. Both tests share one MIDlet and the static fields, so the ad received
 * first still shifts the taps of the test that follows and ends the MIDlet.
 */
package Ad;

import static org.junit.Assert.assertEquals;

import ValleTor.Phone;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** "Try our other Apps" (job 13); the test that ends the MIDlet runs last, by name. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdCanvasTest {

    /**
     * Store links in the order of the app rows, so STORE[i] belongs to row i.
     */
    static final String[] STORE = {"http://store.ovi.com/content/301585",
            "http://store.ovi.com/content/304057", "http://store.ovi.com/content/302501"};
    static final int UP = -1, DOWN = -2, OK = -5;

    static MIDlet midlet;
    static AdCanvas canvas;
    static int topAdHeight = 0;

    @BeforeClass
    public static void startOnPhone() throws Exception {
        midlet = Phone.start("Ad.AdCanvasExample");
        Phone.await("the canvas", () -> Phone.current(midlet) instanceof AdCanvas);
        canvas = (AdCanvas) Phone.current(midlet);
    }

    /** Taps the middle of app row [row], under the heading. */
    static void tapRow(int row) {
        int fontHeight = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
        // Row height as a share of a 220-pixel screen: 220 * 0.0935 = 20.57, cut to 20.
        int rowHeight = (int) (220 * 0.0935);
        // Example with no ad and row 1: y = 0 + 20 + fontHeight + 20 + 10, the middle of the
        // second row.
        canvas.pointerPressed(88, topAdHeight + 20 + fontHeight + row * rowHeight + rowHeight / 2);
    }

    static String ok() throws Exception {
        return Phone.nextOpenedUrl(() -> canvas.keyPressed(OK));
    }

    @Test
    public void adRowsJoinTheRingOnceAnAdArrives() throws Exception {
        tapRow(0);
        canvas.keyPressed(UP);
        canvas.keyPressed(UP);
        assertEquals("past Exit to the last app", STORE[2], ok());

        Vector ad = new Vector();
        ad.addElement(Image.createImage("/res/add.png"));
        ad.addElement("http://ads.test.example/banner");
        canvas.adsReceived(ad);
        // From here every tap sits 50 pixels lower, under the top ad row.
        topAdHeight = 50;
        tapRow(0);
        canvas.keyPressed(UP);
        assertEquals("the top ad", "http://ads.test.example/banner", ok());
        canvas.keyPressed(UP);
        assertEquals("the bottom ad", "http://ads.test.example/banner", ok());
        // From the bottom ad, two downs pass the top ad and reach the first app.
        canvas.keyPressed(DOWN);
        canvas.keyPressed(DOWN);
        assertEquals(STORE[0], ok());
    }

    @Test
    public void appsOpenTheirStoreLinksAndExitEndsTheMidlet() throws Exception {
        tapRow(1);
        assertEquals(STORE[1], ok());
        canvas.keyPressed(UP);
        assertEquals(STORE[0], ok());
        canvas.keyPressed(DOWN);
        canvas.keyPressed(DOWN);
        assertEquals(STORE[2], ok());
        canvas.keyPressed(DOWN);
        canvas.keyPressed(OK);
        Phone.await("the MIDlet to end", () -> Phone.ended(midlet));
    }
}
