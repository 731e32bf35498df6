/*
 * Checks the loading canvas, menu navigation, the three text screens and the bundled banner, all
 * on one running MIDlet. The menu is driven through its own key and pointer methods, and each URL
 * the game asks the device to open is caught by Phone.nextOpenedUrl.
 */
package ValleTor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** Start, the main menu, its three text screens and the bundled banner (jobs 1, 3-6, 10, 12). */
public class StartTest {

    static final String STUDIO_URL = "http://www.studio.example/";

    static UltimateSpeedKing midlet;
    static MenuCanvas menu;

    @BeforeClass
    public static void startOnPhone() throws Exception {
        midlet = Phone.startAtMenu();
        menu = midlet.MC;
    }

    static void press(int... keys) {
        for (int key : keys) {
            menu.keyPressed(key);
        }
    }

    static void tap(int x, int y) {
        menu.pointerPressed(x, y);
        menu.pointerReleased(x, y);
    }

    /** Paints the menu as the device would; a missing image or a broken screen throws here. */
    static void paintMenu() {
        menu.paint(Image.createImage(176, 220).getGraphics());
    }

    @Test
    public void loadingCanvasRunsItsBarThenShowsTheMenuAndARestartKeepsIt() {
        // the bar only grows while the loading canvas is painted on the screen
        assertEquals(20, midlet.lc.count);
        assertSame(menu, Phone.current(midlet));

        // Pausing and starting again must keep the same menu on screen, not build a new one.
        midlet.pauseApp();
        midlet.startApp();
        assertSame(menu, midlet.MC);
        assertSame(menu, Phone.current(midlet));
    }

    @Test
    public void upAndDownWrapThroughTheFiveItemsAndBothAdRows() {
        // With both ad rows on, seven DOWNs from item 1 go round the whole ring of seven rows back
        // to 1; two UPs then go from 1 to 0 to 6.
        menu.selectedMenu = 1;
        int[] seen = new int[7];
        for (int i = 0; i < 7; i++) {
            press(Constants.DOWN_KEY);
            seen[i] = menu.selectedMenu;
        }
        assertArrayEquals(new int[] {2, 3, 4, 5, 6, 0, 1}, seen);
        press(Constants.UP_KEY, Constants.UP_KEY);
        assertEquals(6, menu.selectedMenu);
    }

    /** Opens menu item [item], checks the screen's back key, back button and banner. */
    static void checkTextScreen(int item, int screen) throws Exception {
        menu.selectedMenu = item;
        press(Constants.OK_KEY);
        assertEquals(screen, menu.Currentscreen);
        paintMenu();

        // On a text screen, OK and a tap near the top left both open the studio link and leave the
        // screen open.
        assertEquals(STUDIO_URL, Phone.nextOpenedUrl(() -> press(Constants.OK_KEY)));
        assertEquals(STUDIO_URL, Phone.nextOpenedUrl(() -> tap(10, 10)));
        assertEquals(screen, menu.Currentscreen);

        press(Constants.RIGHT_SOFT_KEY);
        assertEquals(menu.MScreen, menu.Currentscreen);

        // OK reopens the same item, and a tap at the bottom right corner returns to the menu.
        press(Constants.OK_KEY);
        tap(170, 215);
        assertEquals(menu.MScreen, menu.Currentscreen);
        paintMenu();
    }

    @Test
    public void disclaimerOpensAndGoesBack() throws Exception {
        // Item 2 opens the disclaimer, item 3 help and item 4 about.
        checkTextScreen(2, menu.DScreen);
    }

    @Test
    public void helpOpensAndGoesBack() throws Exception {
        checkTextScreen(3, menu.HScreen);
    }

    @Test
    public void aboutOpensAndGoesBack() throws Exception {
        checkTextScreen(4, menu.AScreen);
    }

    @Test
    public void withoutAnAdTheBundledBannerOpensTheStudio() throws Exception {
        assertNotNull(menu.addImg);
        assertNotNull(menu.addImg1);
        menu.selectedMenu = 1;
        // UP from item 1 selects the top ad row, where OK opens the bundled banner's link; a tap
        // at the bottom left opens it too.
        assertEquals(STUDIO_URL, Phone.nextOpenedUrl(() -> press(Constants.UP_KEY, Constants.OK_KEY)));
        assertEquals(STUDIO_URL, Phone.nextOpenedUrl(() -> tap(10, 215)));
        assertEquals(menu.MScreen, menu.Currentscreen);
    }

    @Test
    public void iOpenUrlAsksTheDeviceToOpenIt() throws Exception {
        assertEquals("http://www.other.example/",
                Phone.nextOpenedUrl(() -> midlet.iOpenUrl("http://www.other.example/")));
    }
}
