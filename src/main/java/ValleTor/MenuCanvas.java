/*
 * Runs the main menu: five image items centred on a background, a banner at the top and bottom of
 * the screen, and Help, About and Disclaimer sub-screens that it draws and passes input to while
 * Currentscreen selects them. selectedMenu spans 0 to 6, where 0 and 6 are the two banners and 1
 * to 5 the items, and both key and tap input end in HandelOKKey. Two background threads keep the
 * banners filled: one asks both GetAds objects for new ads every 30 seconds and one loads a
 * bundled image while none is present. Any size other than the one in Constants replaces the whole
 * view with an orientation message.
 */
package ValleTor;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class MenuCanvas extends Canvas implements AdsObserver {

    /**
     * Screen ids compared against Currentscreen, each one more than the one before: MScreen 1,
     * HScreen 2, AScreen 3, DScreen 4, MOScreen 5.
     */
    int MScreen = 1;
    int HScreen = MScreen + 1;
    int AScreen = HScreen + 1;
    int DScreen = AScreen + 1;
    int MOScreen = DScreen + 1;
    //Defining add height
    int AdsHight = 50;
    Timer AnimationTimer;
    int Currentscreen = MScreen;
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    int OneMenuHight = 30;
    int MenuGap = 00;// vertical gap bewtween menu
    int MaxMenuItem = 5;
    int StartPosXMenuItem = screenW / 2;
    /**
     * The menu block is 5 * 30 + 0 = 150 pixels tall, so its top sits 75 pixels above the centre;
     * computed once from the Constants size, and sizeChanged does not update it.
     */
    int StartPosYMenuItem = screenH / 2 - (OneMenuHight * MaxMenuItem + MenuGap * (MaxMenuItem - 1)) / 2;
    /**
     * 0 selects the top banner, 1 to 5 the menu items, MaxMenuItem + 1 the bottom banner; starts
     * on item 1.
     */
    int selectedMenu = 1;
    /**
     * Makes the top and bottom banners selectable entries; selectedMenuMinMaxValue reads it to set
     * the wrap range.
     */
    boolean isAsdOn[] = {true, true};
    /**
     * Add URL, has to be retrieved from server 
     */
    String addURL = "", addURL1 = "";
    /**
     * Top and bottom banners, with their links in addURL and addURL1; written by the ad threads
     * and callbacks and read by paint and the OK handler.
     */
    Image addImg = null, addImg1 = null;
    // To move the add by few pixel
    int AdsHeightDisplacement = 15;
    private GetAds getAds = null, getAds1 = null;

    /**
     * Wrap limits for HandleUp and HandleDown, set by selectedMenuMinMaxValue.
     */
    int selectedMenuMinValue, selectedMenuMaxValue;
    /**
     * Index i holds the image for selectedMenu i + 1.
     */
    Image MenuImage[] = new Image[MaxMenuItem];
    Image MenuImageSelected[] = new Image[MaxMenuItem];
    Image helpBackGround;
    Image background;
    //Define a MIDlet reference 
    UltimateSpeedKing AppMidlet;
    private final HelpScreen HPage;
    private final Aboutscreen APage;
    private final DisclamerScreen DPage;
    public final TextWriter textWrite;
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image messageBox;
    public static String topAddURL = "";
    public static String bottomAddURL = "";

    /**
     * Order matters: the GetAds objects must exist before getAdd starts the thread that uses them,
     * the sub-screens before LoadImage calls their loadImage, and the wrap limits before any key
     * moves the selection.
     */
    public MenuCanvas(UltimateSpeedKing appMidlet) {
        setFullScreenMode(true);
        textWrite = new TextWriter();
        AppMidlet = appMidlet;
        HPage = new HelpScreen(this);
        APage = new Aboutscreen(this);
        DPage = new DisclamerScreen(this);
        getAds = new GetAds(AppMidlet, "YOUR_APP_ID", getWidth(), getHeight(), this, "other");
        getAds1 = new GetAds(AppMidlet, "YOUR_APP_ID", getWidth(), getHeight(), this, "other");
        getAdd();
        LoadImage();
        startTimer();
        selectedMenuMinMaxValue();

        checkAdd();
    }
    private int count;
    /**
     * True while the canvas size differs from Constants; paint then draws only the orientation
     * message.
     */
    private boolean isOrientationChange;

    // Falls back to the bundled banner while no ad has been received
    private void checkAdd() {
        // The loop runs for the life of the app and sleeps 1 ms per pass. addImg1 is checked only
        // inside the addImg null branch, so it gets the bundled image only on a pass where addImg
        // is also null.
        new Thread(new Runnable() {
            public void run() {

                while (true) {
                    try {
                        if (addImg == null) {
                            try {
                                addImg = Image.createImage("/res/add.png");
                                addURL = "http://www.studio.example/";
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (addImg1 == null) {
                                try {
                                    addImg1 = Image.createImage("/res/add.png");
                                    addURL1 = "http://www.studio.example/";
                                } catch (IOException ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }
                        Thread.sleep(1);
                    } catch (Exception ee) {
                    }
                }
            }
        }).start();
    }

    // Requests new banners every 30 seconds
    private void getAdd() {
        // Both GetAds objects are asked in turn; an exception skips that pass's sleep and the loop
        // starts again at once.
        new Thread(new Runnable() {
            public void run() {

                while (true) {
                    try {
                        getAds.getAdsBannerInThread();
                        getAds1.getAdsBannerInThread();
                        Thread.sleep(30000);
                    } catch (Exception ee) {
                    }
                }
            }
        }).start();
    }

    /**
     * The yellow highlight is drawn before the banner with the same x and width, so only its extra
     * rows show: a 2-pixel strip just below the top banner or just above the bottom one. Any
     * exception, such as a banner not loaded yet, skips the rest of the drawing.
     */
    private void drawAdd(Graphics g) {
        try {

            if (selectedMenu == 0) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(0xf6ea2e);
                g.fillRect(0, screenH - addImg1.getHeight() - 2 + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());
            }
            g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
            g.drawImage(addImg, 0, -AdsHeightDisplacement, 0);

        } catch (Exception e) {
        }
    }

    /**
     * Element 0 is cast to the image and element 1 to the link; both banners get the same ad,
     * whichever GetAds object delivered it.
     */
    public void adsReceived(Vector vector) {

        addImg = (Image) vector.elementAt(0);
        addURL = (String) vector.elementAt(1);

        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
    }

    /**
     * After a failed request both banners fall back to the bundled image; the error code is not
     * used.
     */
    public void adsReceivedError(int i) {
        try {
            addImg1 = addImg = Image.createImage("/res/add.png");
            addURL = "http://www.studio.example/";
            addURL1 = "http://www.studio.example/";
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the flag is set here; the menu layout fields keep the positions worked out from the
     * Constants size.
     */
    protected void sizeChanged(int w, int h) {
        screenW = w;
        screenH = h;
        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            isOrientationChange = false;
        } else {
            isOrientationChange = true;
        }
    }

    /**
     * With both banners on the range is 0 to 6; turning either one off moves that end to 1 or to
     * MaxMenuItem.
     */
    void selectedMenuMinMaxValue() {
        if (isAsdOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }

        if (isAsdOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    /**
     * Item images are /res/menu/N.png and N followed by s for the highlighted form, for N from 1
     * to 5. All loads share one try, so the first failure stops the rest, including the sub-screen
     * images, and is only printed.
     */
    void LoadImage() {
        try {
            for (int i = 0; i < MaxMenuItem; i++) {
                System.out.println("Loading " + i);
                MenuImage[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");
                MenuImageSelected[i] = Image.createImage("/res/menu/" + (i + 1) + "s.png");

            }
            background = Image.createImage("/res/background.png");
            // receive Help screen images
            HPage.loadImage();
            APage.loadImage();
            DPage.loadImage();

        } catch (Exception e) {
            System.out.println(e.toString());

        }
    }

    void startTimer() {
        if (AnimationTimer == null) {
            AnimationTimer = new Timer();
            // First run after 10 ms, then every 500 ms; the null check prevents a second task.
            AnimationTimer.schedule(new Animation(this), 10, 500);
        }
    }

    void endTimer() {
    }

    /**
     * Layers go background, banners, then the current screen, so menu items and sub-screens are
     * drawn over the banners.
     */
    public void paint(Graphics g) {
        if (isOrientationChange) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(0xffffff);

        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        drawAdd(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(0xffffff);
        if (Currentscreen == MScreen) {
            drawMenuItem(g);
        } else if (Currentscreen == HScreen) {
            HPage.draw(g);
        } else if (Currentscreen == AScreen) {
            APage.draw(g);
        } else if (Currentscreen == DScreen) {
            DPage.draw(g);
        }

    }

    private void drawBackground(Graphics g) {
        g.drawImage(background, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    /**
     * Item i goes at StartPosYMenuItem + i * 30 and uses its highlighted image when selectedMenu
     * is i + 1, so with 0 or 6 selected no item is highlighted.
     */
    private void drawMenuItem(Graphics g) {
        int menuYPosition = StartPosYMenuItem;
        for (int i = 0; i < MaxMenuItem; i++) {
            if (selectedMenu == i + 1) {
                g.drawImage(MenuImageSelected[i], StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            } else {
                g.drawImage(MenuImage[i], StartPosXMenuItem, menuYPosition, Graphics.HCENTER | Graphics.TOP);
            }
            menuYPosition = menuYPosition + MenuGap + OneMenuHight;
        }
    }

    private void showisOrientationChange(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, screenW, screenH);
        g.setColor(0x000000);
        g.drawString("screen orientation change", screenW / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", screenW / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", screenW / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", screenW / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    public void mypaint() {
        repaint();
        serviceRepaints();
    }

    /**
     * Key codes other than up, down and OK leave the selection unchanged.
     */
    public void keyPresssedMenu(int keyCode) {
        System.out.println("selectedMenu =" + selectedMenu);
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
        }
    }

    /**
     * Input goes to the menu or to the current sub-screen, and the view is repainted after either.
     */
    protected void keyPressed(int keyCode) {
        if (Currentscreen == MScreen) {
            keyPresssedMenu(keyCode);
        } else if (Currentscreen == HScreen) {
            HPage.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            APage.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            DPage.keyPressed(keyCode);
        }
        mypaint();
    }

    /**
     * Wraps past the minimum to the maximum: at 0, up gives -1, which becomes 6.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Wraps past the maximum to the minimum: at 6, down gives 7, which becomes 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    private void HandleLeft() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    private void HandleRight() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    void ShowHelp() {
        Currentscreen = HScreen;
    }

    void ShowAbout() {
        Currentscreen = AScreen;

    }

    void ShowDisclamer() {
        Currentscreen = DScreen;
    }

    void ExitApp() {

        AppMidlet.midpStop();
    }

    /**
     * Follows the order of the menu images: 0 top banner link, 1 game, 2 Disclaimer, 3 Help, 4
     * About, 5 exit, 6 bottom banner link; any other value does nothing.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == 1) {
            ShowGame();
        } else if (selectedMenu == 2) {
            ShowDisclamer();
        } else if (selectedMenu == 3) {
            ShowHelp();
        } else if (selectedMenu == 4) {
            ShowAbout();
        } else if (selectedMenu == 5) {
            ExitApp();
        } else if (selectedMenu == 6) {
            openBottumURl();
        }
    }
    /*
     * open URl when clicking bottum add
     */

    void openBottumURl() {
        // platformRequest hands the link to the device; a failure, such as no handler for it, is
        // caught and only logged.
        try {
            AppMidlet.platformRequest(addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    /*
     * open URl when clicking top add
     */
    void openTopURl() {
        // Same as openBottumURl, using the top banner's link.
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    void ShowGame() {
        AppMidlet.StartGameScreen();

    }

    /**
     * x is not used. Taps in the top or bottom AdsHight band pick a banner; otherwise the entry is
     * (y - StartPosYMenuItem) / 30 + 1, so y = StartPosYMenuItem + 45 gives 45 / 30 + 1 = 2,
     * Disclaimer. Integer division truncates toward zero, so a tap up to 29 pixels above the block
     * still gives 1, and results above 6 match no action.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < AdsHight) {
            System.out.println("Top ADS");
            selectedMenu = 0;
        } else if (y >= screenH - AdsHight) {
            System.out.println("Bottum ADS");
            selectedMenu = MaxMenuItem + 1;
        } else {
            selectedMenu = (y - StartPosYMenuItem) / (OneMenuHight + MenuGap) + 1;
            System.out.println("selectedMenu = " + selectedMenu);
        }
    }

    /**
     * On the menu a tap selects and activates in one step through keyPressed with OK_KEY, which
     * repaints, and the view is repainted once more here.
     */
    protected void pointerPressed(int x, int y) {
        System.out.println("menu X = " + x + " y = " + y);
        if (Currentscreen == MScreen) {
            calculateSelectionitem(x, y);
            keyPressed(Constants.OK_KEY);
        } else if (Currentscreen == HScreen) {
            HPage.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            APage.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            DPage.pointerPressed(x, y);
        }
        mypaint();
    }

    /**
     * On the menu a release only repaints; on a sub-screen it is passed on first.
     */
    protected void pointerReleased(int x, int y) {

        if (Currentscreen != MScreen) {
            if (Currentscreen == HScreen) {
                HPage.pointerReleased(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerReleased(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerReleased(x, y);
            }
        }
        mypaint();
    }

    /**
     * Drags follow the same routing as pointerReleased.
     */
    protected void pointerDragged(int x, int y) {
        if (Currentscreen != MScreen) {
            if (Currentscreen == HScreen) {
                HPage.pointerDragged(x, y);
            } else if (Currentscreen == AScreen) {
                APage.pointerDragged(x, y);
            } else if (Currentscreen == DScreen) {
                DPage.pointerDragged(x, y);
            }
        }
        mypaint();
    }
    
}
