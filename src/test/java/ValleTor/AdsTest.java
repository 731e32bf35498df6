package ValleTor;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** A banner received from the ad library replaces the bundled one (job 10). */
public class AdsTest {

    static final String AD_URL = "http://ads.test.example/banner";

    static UltimateSpeedKing midlet;

    @BeforeClass
    public static void startOnPhoneWithAnAd() throws Exception {
        // Both properties are read by the ad loader, so they are set before the MIDlet starts.
        System.setProperty("ads.banner", "src/main/resources/res/add.png");
        System.setProperty("ads.url", AD_URL);
        midlet = Phone.startAtMenu();
    }

    @Test
    public void receivedBannerOpensItsUrlFromMenuAndGame() throws Exception {
        MenuCanvas menu = midlet.MC;
        Phone.await("the ad in the menu", () -> AD_URL.equals(menu.addURL) && AD_URL.equals(menu.addURL1));
        menu.selectedMenu = 1;
        assertEquals(AD_URL, Phone.nextOpenedUrl(() -> {
            menu.keyPressed(Constants.UP_KEY);
            menu.keyPressed(Constants.OK_KEY);
        }));

        GameCanvas game = midlet.GC;
        Phone.await("the ad in the game", () -> AD_URL.equals(game.addURL) && AD_URL.equals(game.addURL1));
        assertEquals(AD_URL, Phone.nextOpenedUrl(() -> game.pointerPressed(10, 10)));
    }
}
