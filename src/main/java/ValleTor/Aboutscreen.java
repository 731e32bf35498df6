/*
 * Draws a static about panel of five centred text lines under the top banner, then yellow divider
 * bars and the back image in the bottom-right corner. Layout reads MC.addImg for the banner height
 * and MC.AdsHeightDisplacement for a vertical shift, so both MC.addImg and LoadingCanvas.back must
 * be loaded before draw or any pointer event. Input comes in two ways. The right soft key, or a
 * tap on the back image, returns to MC.MScreen by replacing MC.Currentscreen. OK, or a tap in
 * either banner strip, opens MC.addURL1 through the midlet.
 */
package ValleTor;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
    int screenH = Constants.CANVAS_HEIGHT, screenW = Constants.CANVAS_WIDTH;
    Font Aboutfont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public MenuCanvas MC;

    public Aboutscreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {

        g.setColor(255, 255, 255);
        g.setFont(Aboutfont);
        // Each line steps down by font height plus 5 pixels from a start 5 pixels below the
        // banner. For example, with a 30-pixel banner, a 20-pixel font and no displacement, the
        // five lines sit at y = 35, 60, 85, 110 and 135.
        g.drawString("Ultimate", screenW / 2, MC.addImg.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Speed King", screenW / 2, MC.addImg.getHeight() + 5 + Aboutfont.getHeight() + 5 - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);

        g.drawString("Version: 1.0.0", screenW / 2, MC.addImg.getHeight() + 5 + 2 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Developed By:", screenW / 2, MC.addImg.getHeight() + 5 + 3 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Brightleaf Studio", screenW / 2, MC.addImg.getHeight() + 5 + 4 * (Aboutfont.getHeight() + 5) - MC.AdsHeightDisplacement, Graphics.TOP | Graphics.HCENTER);

        drawAdd(g);
        drawBack(g);
    }

    private void drawAdd(Graphics g) {
        // Any exception while drawing the bars is swallowed, so the back image is still drawn
        // afterwards.
        try {
            if (MC.addImg != null) {
                g.setColor(246, 234, 46);
                // A 2-pixel bar along the bottom edge of the top banner, moved up by the same
                // displacement as the text.
                g.fillRect(0, MC.addImg.getHeight() - MC.AdsHeightDisplacement, screenW, 2);
            }
            if (MC.addImg1 != null) {
                g.setColor(246, 234, 46);
                // The bottom bar sits 2 pixels above the bottom banner. The displacement is added
                // here, so it moves the opposite way to the top bar.
                g.fillRect(0, (screenH - MC.addImg.getHeight()) - 2 + MC.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }
        drawBack(g);
    }

    void drawBack(Graphics g) {
        // Placed so the image's bottom-right corner meets the canvas corner.
        g.drawImage(LoadingCanvas.back, (screenW - LoadingCanvas.back.getWidth()), (screenH - LoadingCanvas.back.getHeight()), Graphics.LEFT | Graphics.TOP);

    }

    void loadImage() {
    }


    // Keyevent hadler fuction when any key is clicked
    protected void keyPressed(int keyCode) {

        // Keys with no case are ignored. The up, down and left handlers do nothing.
        switch (keyCode) {
            case Constants.UP_KEY:
                HandleUp();
                break;

            case Constants.DOWN_KEY:
                HandleDown();
                break;


            case Constants.RIGHT_SOFT_KEY:

                HandleRight();
                break;

            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;

            case Constants.OK_KEY:
                HandelOKKey();
                break;

        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        try {
            // If the platform request fails, the only trace is a console line.
            MC.AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }
    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;

    }

    void calculateSelectionitem(int x, int y) {

        // Presses only log. The actual actions happen on pointer release.
        if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
        }
        //bottum add 
        else if (y >= screenH - MC.addImg.getHeight()) {
        }
    }

    protected void pointerPressed(int x, int y) {

        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // The bottom banner hit area is two rectangles that leave out the back image's corner. For
        // example, on a 176x220 canvas with a 30-pixel banner and a 40x20 back image, the first
        // takes 190<y<200 across the full width and the second takes x<136 down to the bottom. The
        // bounds are strict, so edge pixels miss.
        if ((x > 0 && x < screenW && y > screenH - MC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())
                || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MC.addImg.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
        } else if (x > (screenW - LoadingCanvas.back.getWidth()) && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }

    }

    protected void pointerDragged(int x, int y) {
    }
}
