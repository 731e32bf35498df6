/*
 * Runs the driving game and its result screen on a full-screen canvas with ad banners. The
 * constructor starts ad-fetch and fallback-banner threads, loads images and builds the car, road
 * and other-car sprites; SetInitialValue resets a run and starts a timer task. Each paint draws
 * the road, other cars, player car and score or the result page, then banners and a back icon.
 * Keys and taps set the left, straight and right flags that drawcar turns into movement. Reaching
 * a screen edge sets boomFlag; the next paint runs gameOver, which saves the best score and later
 * shows the result page.
 */
package ValleTor;

import ValleTor.gameResources.OtherCars;
import ValleTor.gameResources.Road;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

public class GameCanvas extends Canvas implements AdsObserver {

    Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Timer AnimationTimer;
    MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Index 0 enables selecting the top banner and index 1 the bottom one; selectedMenuMinMaxValue
     * widens the selection range from these.
     */
    boolean[] isAsdOn = {true, true};
    /**
     * Screen ids switched on by paint, keyPressed and pointerPressed.
     */
    final int GScreen = 1, RScreen = 2;
    int CurrentScreen = GScreen;
    int[] CureentXY = {0, 0};
    int MaxMenuItem = 1;
    Font GameScreenFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    UltimateSpeedKing AppMidlet;
    public Image background;
    /**
     * Selection index: 0 is the top banner, MaxMenuItem (1) is the game, MaxMenuItem + 1 (2) is
     * the bottom banner, and drawAdd highlights a selected banner.
     */
    int selectedMenu = 1;
    int startX, startY;
    int selectedMenuMinValue, selectedMenuMaxValue;
    //for adds libraries
    String addURL = "", addURL1 = "";
    public static Image addImg = null, addImg1 = null;
    Image imgSelection, imgDissolve;
    public static int AdsHeightDisplacement = 15; // vertical offset of the ad banners
    private GetAds getAds = null,  getAds1 = null;
    DrawResultPage drawResult;
    int variableRandom = 0;
    Road road;
    OtherCars otherCars;

    public GameCanvas(UltimateSpeedKing AppMidlet) {
        setFullScreenMode(true);
        this.AppMidlet = AppMidlet;
        drawResult = new DrawResultPage(this, AppMidlet);

        // Both fetchers report back to this canvas through adsReceived or adsReceivedError.
        getAds = new GetAds(AppMidlet, "YOUR_ADS_APP_ID",
                getWidth(), getHeight(), this, "other");
        getAds1 = new GetAds(AppMidlet, "YOUR_ADS_APP_ID",
                getWidth(), getHeight(), this, "other");
        road = new Road(this);
        otherCars = new OtherCars(this);
        // Order matters: the car sprite is cut from imgCar, so LoadImage must run before
        // createCarSprite, and road and other-car images before their sprites.
        getAdd();
        checkAdd();
        LoadImage();
        createCarSprite();
        road.LoadImages();
        road.createSprite();
        otherCars.LoadImages();
        otherCars.createSprite();
        selectedMenuMinMaxValue();

    }

    /**
     * Expects addImg1 to be set by now, since startY is computed from its height.
     */
    void SetInitialValue() {
        beginGame = false;
        okPressed = false;
        straight = true;
        left = false;
        right = false;
        readyItems();
        spriteCar.setVisible(true);
        boomFlag = false;
        CurrentScreen = GScreen;
        collision = false;

        // Frames are square with side equal to the image height, so this centres the car; with
        // screenW 240 and a 40 px car, startX is 100.
        startX = (screenW / 2) - (imgCar.getHeight() / 2);
        // Puts the car just above the visible part of the bottom banner: screenH 320, banner 50,
        // car 40 gives 320 - 50 + 15 - 40 = 245.
        startY = (screenH - addImg1.getHeight() + AdsHeightDisplacement) - imgCar.getHeight();

        System.out.println("screenW/2 :" + (screenW / 2));
        System.out.println("screenH-addImg1.getHeight()+AdsHeightDisplacement :" + (screenH - addImg1.getHeight() + AdsHeightDisplacement));

        VariedXCar = startX;
        VariedYCar = startY;
        dy = 5;
        Road.roadSpeed = 10;
        str_score = rms_counter.Get("MAXscore");
        // A zero-length stored value means no best score yet; text that fails to parse leaves
        // MAXscore as it was.
        if (str_score.length() == 0) {
            MAXscore = 0;
        } else {
            try {
            MAXscore= Double.parseDouble(str_score);

            } catch(Exception e) {
                System.out.println("Exception is Here in the fetching Maxscore part");
            }

            System.out.println("MAXscore :" + MAXscore);
        }

        System.out.println("we are setting initials values :" + GameCanvas.boomFlag);
        score = 1;
        otherCars.dx_truck_1 = 1;
        otherCars.dx_truck_2 = 1;
        otherCars.speed = 3;
        // Has effect only while no timer exists yet.
        startTimer();
    }

    void readyItems() {
        road.setCoordinates();
        otherCars.setCoordinates();
    }

    /**
     * Load failures are swallowed and leave the image null, so createCarSprite and paint depend on
     * these files being present.
     */
    void LoadImage() {
        try {
            background = Image.createImage("/res/background.png");
        } catch (Exception e) {
        }
        try {
            imgCar = Image.createImage("/res/item/car.png");
        } catch (Exception e) {
            System.out.println("Car Game Exception");
        }
        try {
            boom = Image.createImage("/res/item/boom.png");
        } catch (Exception e) {
            System.out.println("Exception in the Boom image");
        }
    }
    public static Image imgCar;
    int VariedXCar = 0;
    int VariedYCar = 0;
    int dy = 0;
    boolean straight = true, left = false, right = false;

    void createCarSprite() {

        // Frame count is image width divided by height; drawcar uses frame 0 for left, 1 for
        // straight and 2 for right.
        spriteCar = new Sprite(imgCar, imgCar.getHeight(), imgCar.getHeight());

    }
    public static boolean beginGame = false;
    public static boolean okPressed = false;
    public static Sprite spriteCar;

    /**
     * With both banners enabled the selection runs 0..2; disabling the top raises the minimum to
     * 1, disabling the bottom lowers the maximum to 1.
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
     * Drawing order puts banners and the back icon over the game or result content.
     */
    public void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, screenW, screenH);
        drawBackground(g);
        g.setClip(0, 0, screenW, screenH);
        g.setColor(255, 255, 255);
        switch (CurrentScreen) {
            case GScreen:
                drawGamesection(g);

                // The boom image is drawn where the car sprite was, which drawGamesection has
                // hidden.
                if (collision) {


                    g.drawImage(boom, VariedXCar, VariedYCar, Graphics.TOP | Graphics.LEFT);

                }
                break;
            case RScreen:
                drawResult.drawResultPage(g);
                break;
        }

        drawAdd(g);
        drawBack(g);
    }

    /**
     * When boomFlag is set this paint draws no road; gameOver clears boomFlag, so it runs once per
     * crash.
     */
    void drawGamesection(Graphics g) {
        if (boomFlag) {
            gameOver();
            spriteCar.setVisible(false);
        } else {
            road.drawRoad(g);
            otherCars.drawOtherCars(g);
            drawcar(g);
            drawScore(g);
        }
    }

    /**
     * Score grows by one per paint while both flags hold, so its rate follows the repaint rate; at
     * every multiple of 500, for example 500 and 1000, the other cars' speed rises by 1.
     */
    void drawScore(Graphics g) {
        if (okPressed && beginGame) {
            score++;
            if ((int) score % 500 == 0) {
                otherCars.speed++;
                System.out.println("Score :" + score);
            }
        }
        g.setFont(GameScreenFont);
        g.setColor(255, 255, 255);
        // The score text sits just above the visible bottom banner.
        g.drawString("SCORE :" + (int) score, screenW / 2, ((screenH - addImg.getHeight() + AdsHeightDisplacement) - GameScreenFont.getHeight()), Graphics.TOP | Graphics.HCENTER);
    }
    public static double score = 1;
    public static double MAXscore = 0;
    String str_score = "";

    private void drawBackground(Graphics g) {
        g.drawImage(background, screenW / 2, screenH / 2, Graphics.VCENTER | Graphics.HCENTER);
    }
    public static boolean boomFlag = false;
    Image boom;

    /**
     * Each paint draws the frame for the current direction and, while beginGame holds, shifts the
     * car dy (5) pixels; straight never moves it.
     */
    private void drawcar(Graphics g) {
        if (left) {
            spriteCar.setFrame(0);
            spriteCar.setPosition(VariedXCar, VariedYCar);
            spriteCar.paint(g);
            // Touching the left edge ends the run and resets steering to straight.
            if (VariedXCar <= 0) {

                beginGame = false;
                boomFlag = true;
                straight = true;
                left = false;
                right = false;

            } else if (beginGame) {
                VariedXCar -= dy;
            }
        }

else if (straight) {
spriteCar.setFrame(1);
spriteCar.setPosition(VariedXCar, VariedYCar);
spriteCar.paint(g);

}

else if (right) {

spriteCar.setFrame(2);
spriteCar.setPosition(VariedXCar, VariedYCar);
spriteCar.paint(g);

// With screenW 240 and a 40 px car, the run ends once x exceeds 200.
if (VariedXCar > screenW - imgCar.getHeight()) {
beginGame = false;
boomFlag = true;
straight = true;
left = false;
right = false;

} else if (beginGame) {
    VariedXCar += dy;

}

}
    }
    boolean collision = false;

    /**
     * Clears boomFlag and both run flags, stores a new best score under the same key
     * SetInitialValue reads, and starts a thread whose loop exits after its first one-second sleep
     * to show the result page.
     */
    public void gameOver() {
        collision = true;
        beginGame = false;
        okPressed = false;
        boomFlag = false;

        if (score > MAXscore) {
            MAXscore = score;
            rms_counter.Set("MAXscore", MAXscore + "");
        }
        (new Thread(new Runnable() {
            public void run() {
                int i = 0;
                boolean isContinue = true;

                while (isContinue) {
                    try {

                        i++;
                        Thread.sleep(1000);
                        if (i == 1) {
                            isContinue = false;
                            changeScreen();
                        }

                    } catch (Exception ee) {
                    }
                }


            }
        })).start();
    }

    void changeScreen() {

CurrentScreen = RScreen;

}

void drawBack(Graphics g) {
g.drawImage(LoadingCanvas.back, (screenW - LoadingCanvas.back.getWidth()), (screenH - LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);

}

private void showisOrientationChange(Graphics g) {
g.setColor(255, 255, 255);
g.fillRect(0, 0, screenW, screenH);
g.setColor(0, 0, 0);
g.drawString("screen orientation change", screenW / 2, 55, Graphics.TOP | Graphics.HCENTER);
g.drawString("is not supported", screenW / 2, 75, Graphics.TOP | Graphics.HCENTER);
g.drawString("Please switch back to", screenW / 2, 95, Graphics.TOP | Graphics.HCENTER);
g.drawString("previous screen orientation", screenW / 2, 115, Graphics.TOP | Graphics.HCENTER);

}

/**
 * serviceRepaints blocks until the queued paint has finished, so callers get a completed frame
 * before continuing.
 */
public void mypaint() {
this.repaint();
this.serviceRepaints();

}

public void keyPresssedMenu(int keyCode) {
switch (keyCode) {
case Constants.RIGHT_SOFT_KEY:
HandleRightSoft();
break;
case Constants.LEFT_SOFT_KEY:
HandleLeftSoft();
break;
case Constants.OK_KEY:
HandelOKKey();
break;
case Constants.RIGHT_KEY:
HandleRight();
break;
case Constants.LEFT_KEY:
HandleLeft();
break;
case Constants.DOWN_KEY:
HandleDown();
break;
case Constants.UP_KEY:
HandleUp();
break;
}

}

/**
 * Game keys are ignored after a crash until the screen changes; a repaint follows every key on
 * either screen.
 */
protected void keyPressed(int keyCode) {
switch (CurrentScreen) {
case GScreen:
if (!collision && !boomFlag) {
keyPresssedMenu(keyCode);
}
break;
case RScreen:
drawResult.keyPressed(keyCode);
break;

}
mypaint();
}

/**
 * Releasing left or right returns the car to straight, so key steering lasts only while held.
 */
protected void keyReleased(int keyCode) {
if (!collision && !boomFlag) {
if (keyCode == Constants.RIGHT_KEY || keyCode == Constants.LEFT_KEY) {
straight = true;
right = false;
left = false;

}
}
}

/**
 * beginGame holds only when the new selection is the game item; below the minimum it wraps to the
 * maximum, so with range 0..2, 0 becomes 2.
 */
private void HandleUp() {
selectedMenu--;
if (selectedMenu != MaxMenuItem) {
beginGame = false;


}

if (selectedMenu == MaxMenuItem) {
beginGame = true;


}


if (selectedMenu < selectedMenuMinValue) {
selectedMenu = selectedMenuMaxValue;


}

}

/**
 * Above the maximum it wraps to the minimum, so with range 0..2, 2 becomes 0.
 */
private void HandleDown() {
selectedMenu++;
if (selectedMenu != MaxMenuItem) {
beginGame = false;

}
if (selectedMenu == MaxMenuItem) {
beginGame = true;

}




if (selectedMenu > selectedMenuMaxValue) {
selectedMenu = selectedMenuMinValue;


}

}

/**
 * Steering works only while the game runs; from right a press returns to straight, so reaching
 * left from right takes two presses.
 */
private void HandleLeft() {

if (beginGame) {

if (right) {
right = false;
straight = true;
left = false;
} else if (straight) {
straight = false;
left = true;
right = false;
} else {
left = true;

}


}

}

private void HandleRight() {
if (beginGame) {
if (left) {
left = false;
straight = true;
right = false;
} else if (straight) {
straight = false;
right = true;
left = false;
} else {
right = true;

}

}
}

/**
 * Selecting the game item sets both flags that drawScore needs to count; the banner items open
 * their own ad links.
 */
private void HandelOKKey() {
if (selectedMenu == 0) {


beginGame = false;
openTopURl();
}

if (selectedMenu == MaxMenuItem + 1) {
beginGame = false;

openBottumURl();
}

if (selectedMenu == MaxMenuItem) {
beginGame = true;
okPressed = true;
}

}

void HandleLeftSoft() {
}

/**
 * Leaves for the menu, but not while a crash is being shown.
 */
void HandleRightSoft() {
if (!collision && !boomFlag) {
beginGame = false;
okPressed = false;
AppMidlet.StartMenuScreen();

}

}

/**
 * The task is scheduled every millisecond; endTimer cancels it without clearing the field.
 */
void startTimer() {
if (AnimationTimer == null) {
AnimationTimer = new Timer();
AnimationTimer.schedule(new AnimationGame(this), 1, 1);
}
}

void endTimer() {
AnimationTimer.cancel();

}

/**
 * Screen regions are tested in order: the bottom banner strip outside the back-icon corner, then
 * the top banner, then the play area split at half width. With screenH 320, screenW 240, banner 50
 * and a 30x30 back icon, y in 271..289 at any x or y above 270 with x below 210 picks the bottom
 * banner, and x 220, y 300 reaches the back-icon branch.
 */
void calculateSelectionitem(int x, int y) {



if ((y > (screenH - addImg.getHeight()) && y < (screenH - (LoadingCanvas.back.getHeight()))) || (x < ((screenW - LoadingCanvas.back.getWidth())) && y > ((screenH - addImg.getHeight())))) {




// Going through keyPressed routes the OK key to HandelOKKey and also repaints.
selectedMenu = MaxMenuItem + 1;
keyPressed(Constants.OK_KEY);
} else if ((y > 0 && y < addImg.getHeight())) {

selectedMenu = 0;
keyPressed(Constants.OK_KEY);
} else if (!collision && !boomFlag) {
if ((x > 0 && x < (screenW / 2))) {
if (right) {
right = false;
straight = true;
left = false;
} else if (straight) {
straight = false;
left = true;
right = false;
} else {
left = true;

}

}


if ((x > (screenW / 2) && x < screenW)) {
if ((x > (screenW - LoadingCanvas.back.getWidth())) && ((y > (screenH - LoadingCanvas.back.getHeight())))) {

if (!collision && !boomFlag) {
beginGame = false;
okPressed = false;
AppMidlet.StartMenuScreen();

}
} else {
if (left) {
left = false;
straight = true;
right = false;
} else if (straight) {
straight = false;
right = true;
left = false;
} else {
right = true;

}



}

}

// Any play-area tap also selects the game item and presses OK, so the first tap starts the run.
selectedMenu = MaxMenuItem;
HandelOKKey();


}

mypaint();
}

/**
 * The result page handles screen presses through its pointerReleased method.
 */
protected void pointerPressed(int x, int y) {

switch (CurrentScreen) {
case GScreen:
if (!collision && !boomFlag) {
calculateSelectionitem(x, y);
}
break;
case RScreen:

drawResult.pointerReleased(x, y);
break;

}


}

/**
 * The back-icon corner returns to the menu; any other release straightens the car, so tap steering
 * lasts only while pressed.
 */
protected void pointerReleased(int x, int y) {
if ((x > (screenW - LoadingCanvas.back.getWidth())) && ((y > (screenH - LoadingCanvas.back.getHeight())))) {
if (!collision && !boomFlag) {
beginGame = false;
okPressed = false;
AppMidlet.StartMenuScreen();

}
} else {
straight = true;
right = false;
left = false;



}


}

protected void pointerDragged(int x, int y) {
}

/**
 * Element 0 is the banner image and element 1 its link; the same pair is given to both banners
 * whichever fetcher reports.
 */
public void adsReceived(Vector vector) {
addImg = (Image) vector.elementAt(0);
addURL = (String) vector.elementAt(1);
addImg1 = (Image) vector.elementAt(0);
addURL1 = (String) vector.elementAt(1);
}

/**
 * Falls back to the bundled banner image for both slots.
 */
public void adsReceivedError(int i) {

try {
addImg1 = addImg = Image.createImage("/res/add.png");
addURL = "http://www.ads-default.example/";
addURL1 = "http://www.ads-default.example/";
} catch (IOException ex) {
ex.printStackTrace();
}

}

/**
 * Each selected banner gets a yellow backing; banners are shifted by AdsHeightDisplacement, so
 * with screenH 320 and a 50 px banner the bottom one starts at 285 and the top one at -15.
 * Exceptions, such as a missing image, are swallowed so paint continues.
 */
private void drawAdd(Graphics gc) {
try {

if (selectedMenu == 0) {
gc.setColor(246, 234, 46);
gc.fillRect(0, -AdsHeightDisplacement, addImg.getWidth(), addImg.getHeight() + 2);
}
if (selectedMenu == MaxMenuItem + 1) {
gc.setColor(246, 234, 46);
gc.fillRect(0, ((screenH - addImg1.getHeight()) - 2) + AdsHeightDisplacement, addImg1.getWidth(), addImg1.getHeight());

}
gc.drawImage(addImg1, 0, (screenH - addImg1.getHeight()) + AdsHeightDisplacement, 0);
gc.drawImage(addImg, 0, -AdsHeightDisplacement, 0);


} catch (Exception e) {
}

}

/**
 * Failures of the platform request are ignored.
 */
void openBottumURl() {
try {

AppMidlet.platformRequest(addURL1);
} catch (Exception ee) {
}
}

void openTopURl() {
try {

AppMidlet.platformRequest(addURL);
} catch (Exception ee) {
}
}

/**
 * Polls every millisecond for the life of the app; addImg1 is refilled only in a pass where addImg
 * was also null.
 */
private void checkAdd() {
(new Thread(new Runnable() {
public void run() {
boolean isContinue = true;
while (isContinue) {
try {
if (addImg == null) {
try {
addImg = Image.createImage("/res/add.png");
addURL = "http://www.ads-default.example/";

} catch (IOException ex) {
ex.printStackTrace();
}
if (addImg1 == null) {
try {
addImg1 = Image.createImage("/res/add.png");
addURL1 = "http://www.ads-default.example/";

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
})).start();
}

/**
 * Asks both fetchers for new banners every 30 seconds for the life of the app, ignoring any
 * exception.
 */
private void getAdd() {
(new Thread(new Runnable() {
public void run() {
boolean isContinue = true;
while (isContinue) {
try {
getAds.getAdsBannerInThread();
getAds1.getAdsBannerInThread();
Thread.sleep(30000);
} catch (Exception ee) {
}
}

}
})).start();

}
}
