/*
 * Acts as the MIDlet: on first start it asks for a start-of-app ad, and constructorMainApp creates
 * the loading, game and menu canvases, which it then switches between on request. A static
 * startMainApp flag on the ad manager decides whether startApp and pauseApp reach the app's own
 * hooks, and midpStop shows an end-of-app ad after destroyApp.
 */
package ValleTor;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class UltimateSpeedKing extends MIDlet {

    LoadingCanvas lc;
    MenuCanvas MC;
    GameCanvas GC;
    public static Display display;
    static UltimateSpeedKing instance;
    static Hashtable configHashTable;
    /**
     * Set by the first startApp that reaches the ad setup, so later calls made while the ad
     * manager's flag is still false return without building another ad.
     */
    static boolean isStartInstanceRunning = false;

    public UltimateSpeedKing() {
    }

    protected void startMainApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    protected void pauseMainApp() {
    }

    /**
     * destroyApp runs first, and the end-of-app ad is then built from a new static table and
     * shown.
     */
    void midpStop() {
        destroyApp(false);

        configHashTable = new Hashtable();
        // Configuration parameters for the ad shown at exit
        configHashTable.put("staticAdOnlyOnFailure", "false");

        configHashTable.put("zoneId", "YOUR_ZONE_ID");

        configHashTable.put("staticAdTemplate", "staticAd_end.txt");

        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");

        configHashTable.put("staticAdPosition", "0");

        configHashTable.put("viewMandatory", "true");

        // it is used for supported screen sizes
        configHashTable.put("supportedScreens",
                "352x288|300x250|216x162|168x126|120x90");

        configHashTable.put("showAds", "true");


        VservManager requestAdsUIManager = new VservManager(this, configHashTable);
        requestAdsUIManager.showAtEnd();

    }

    void StartMenuScreen() {
        Display.getDisplay(this).setCurrent(MC);

    }

    /**
     * The game canvas is reset with SetInitialValue before it becomes current.
     */
    void StartGameScreen() {
        GC.SetInitialValue();
        Display.getDisplay(this).setCurrent(GC);
    }

    /**
     * Exceptions from platformRequest are ignored.
     */
    public void iOpenUrl(String URL) {
        System.out.println("oepn URL" + URL);
        try {
            this.platformRequest(URL);
        } catch (Exception e) {
        }


    }

    protected void pauseApp() {
        if (!(VservManager.startMainApp)) {
            return;
        }
        pauseMainApp();
    }

    /**
     * The loading canvas is created and shown before the menu canvas is built, so the menu's image
     * loading and ad threads start while the splash is on display.
     */
    public void constructorMainApp() {
        lc = new LoadingCanvas(this);
        display = Display.getDisplay(this);
        instance = this;
        GC = new GameCanvas(this);
        Display.getDisplay(this).setCurrent(lc);
        MC = new MenuCanvas(this);
    }

    /**
     * Once the ad manager's flag is set, startApp only calls startMainApp; before that,
     * isStartInstanceRunning limits the start ad to one request.
     */
    protected void startApp() {
        if (VservManager.startMainApp) {
            startMainApp();
            return;
        }
        if (isStartInstanceRunning) {
            return;
        }
        isStartInstanceRunning = true;
        configHashTable = new Hashtable();
        // Configuration parameters for the ad shown at start
        configHashTable.put("staticAdOnlyOnFailure", "false");

        configHashTable.put("staticAdTemplate", "staticAd_start.txt");

        configHashTable.put("zoneId", "YOUR_ZONE_ID");

        configHashTable.put("viewMandatory", "true");

        configHashTable.put("staticAdPosition", "0");

        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");

        // it is used for supported screen sizes
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");

        configHashTable.put("showAds", "true");

        VservManager requestAdsUIManager = new VservManager(this, configHashTable);
        requestAdsUIManager.showAtStart();
    }
}
