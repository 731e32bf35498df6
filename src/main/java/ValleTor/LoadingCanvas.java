/*
 * Shows the start-up splash: a logo, a red progress bar that fills in five steps and a line of
 * bitmap text, then a second centred image, and then hands over to the menu. A Timer task runs
 * alongside, but each paint call advances TimerCount, so the stages are counted in paints, not
 * timer ticks. At any size other than the one in Constants it draws a not-supported message
 * instead, and any key or tap then builds an ad configuration and calls showAtEnd.
 */
package ValleTor;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas {

    TextWriter textWrite;

    Timer Loadingtimer;
    Image logo, iFScreen;
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    /**
     * Half of the 100-pixel bar outline drawn in paint, so subtracting it from screenW / 2 centres
     * the bar.
     */
    int BotmRectStact = 50;
    /**
     * Fill of the progress bar in 5-pixel units; paint raises it by 4 up to 20, which gives a
     * 100-pixel fill.
     */
    int count = 0;
    /**
     * Counts paint calls; paint uses it to pick the stage and calls endTimer when it reaches 11.
     */
    int TimerCount = 0;
    int BottumRectBotMargin = 80;
    int IncreasLodingRect = 4;
    int TextBottumMargiin = 70;
    //Define a MIDlet reference 
    UltimateSpeedKing AppMidlet;

    /**
     * Stores the new size so paint picks the matching branch; coming back to the supported size
     * goes straight to the menu, even in the middle of the animation.
     */
    protected void sizeChanged(int w, int h) {
        screenH = h;
        screenW = w;

        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            AppMidlet.StartMenuScreen();
        }
    }

    /**
     * Full-screen mode is set before reading the size so the stored values cover the whole canvas,
     * and the timer starts only after the images are loaded.
     */
    public LoadingCanvas(UltimateSpeedKing appMidlet) {
        setFullScreenMode(true);
        screenH = getHeight();
        screenW = getWidth();
        textWrite = new TextWriter();
        AppMidlet = appMidlet;
        LoadImage();
        startTimer();
    }
    public static Image back;

    /**
     * A failure is caught and ignored, so the image that failed and every one after it stay null.
     */
    void LoadImage() {
        try {
            System.out.println("before loading");
            logo = Image.createImage("/res/logo.png");
            System.out.println("before loading2");
            iFScreen = Image.createImage("/res/main.png");
            back = Image.createImage("/res/back.png");
        } catch (Exception e) {
        }
    }

    /**
     * The null check keeps a second call from adding a second task; the first run is after 10 ms,
     * then every 500 ms.
     */
    void startTimer() {
        if (Loadingtimer == null) {
            Loadingtimer = new Timer();
            Loadingtimer.schedule(new LoadingAnimation(this), 10, 500);
        }
    }

    /**
     * Does nothing until more than six paints have passed. Clearing the field lets startTimer
     * create a new timer later, and the menu is shown only while the canvas is at the supported
     * size.
     */
    void endTimer() {
        if (TimerCount > 6) {
            if (Loadingtimer != null) {
                Loadingtimer.cancel();

                Loadingtimer = null;
            }
            if (screenW == Constants.CANVAS_WIDTH && screenH == Constants.CANVAS_HEIGHT) {
                AppMidlet.StartMenuScreen();
            }
        }
    }

    public void darwNoSupport(Graphics g) {
    }

    public void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, screenH);
        if (screenW == Constants.CANVAS_WIDTH && screenH == Constants.CANVAS_HEIGHT) {
            g.drawImage(logo, screenW / 2, screenH / 2 - 2 * logo.getHeight(), Graphics.TOP | Graphics.HCENTER);
            g.setColor(0xff0000);
            // The width uses count before this paint's increment: 0, 20, 40, 60, 80 and then 100
            // pixels on paints 0 to 5, matching the 100-pixel outline drawn next.
            g.fillRect(screenW / 2 - BotmRectStact, screenH - BottumRectBotMargin, count * 5, 5);
            g.setColor(0x000000);
            g.drawRect(screenW / 2 - BotmRectStact, screenH - BottumRectBotMargin, 100, 5);
            g.setColor(0xff0000);
            textWrite.paint(g, "www.studio.example", screenW / 2, screenH - TextBottumMargiin, TextWriter.HCENTER, TextWriter.VCENTER);
            // Paints 0 to 5 grow the bar, paints 6 to 10 draw the second image centred over it,
            // and paint 11 ends the timer; later paints match no branch and only redraw logo, bar
            // and text.
            if (TimerCount < 6) {
                if (count < 20) {
                    count = count + IncreasLodingRect;
                }
            } else if (TimerCount > 5 && TimerCount <= 10) {
                g.drawImage(iFScreen, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (TimerCount == 11) {
                endTimer();
            }
            TimerCount++;
        } else {
            g.setColor(0xffffff);
            g.fillRect(0, 0, screenW, screenH);
            try {
                // The logo is loaded again on every paint at an unsupported size; if loading
                // fails, logo keeps its earlier value.
                logo = Image.createImage("/res/logo.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            g.drawImage(logo, screenW / 2, screenH / 2 - 2 * logo.getHeight(), Graphics.TOP | Graphics.HCENTER);
            g.setColor(0x000000);
            g.drawString("SIZE NOT SUPORTED", screenW / 2, screenH / 2, Graphics.TOP | Graphics.HCENTER);
        }
    }

    static Hashtable configHashTable;

    // On an unsupported screen size a tap shows the exit ad
    protected void pointerPressed(int x, int y) {
        // Input is handled only at an unsupported size; at the supported size taps do nothing.
        if (screenW != Constants.CANVAS_WIDTH || screenH != Constants.CANVAS_HEIGHT) {
            // A new table replaces the static one on every press before the ad manager is built
            // from it.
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

            VservManager requestAdsUIManager = new VservManager(AppMidlet, configHashTable);
            requestAdsUIManager.showAtEnd();
        }
    }

    // On an unsupported screen size a key press shows the exit ad
    protected void keyPressed(int keyCode) {

        // Same configuration and call as pointerPressed, for key input.
        if (screenW != Constants.CANVAS_WIDTH || screenH != Constants.CANVAS_HEIGHT) {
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


            VservManager requestAdsUIManager = new VservManager(AppMidlet, configHashTable);
            requestAdsUIManager.showAtEnd();
        }
    }

    /**
     * serviceRepaints waits until the queued paint has run, so the paint-driven counters have
     * advanced when this returns.
     */
    public void mypaint() {
        repaint();
        serviceRepaints();
    }
}
