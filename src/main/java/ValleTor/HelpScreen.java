/*
 * Draws the help text as wrapped rows below the top banner, with separator lines at the banner
 * edges and a back icon, using images, ad links and the screen state held by the MenuCanvas. That
 * canvas forwards keys and taps here: the right soft key or a tap on the back-icon corner sets its
 * Currentscreen to MScreen, while OK and taps on either banner open the bottom banner's link.
 * getTextRows is a static word wrapper that also honours forced breaks written into the text.
 */
package ValleTor;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Helpj, Helpy;
    int ReduceHieghtBy = 0;
    /**
     * A "!" right after a space forces a row break in getTextRows and is not drawn.
     */
    String HelpText = "How to use application : !1. Launch application by clicking the app ico n. ! 2. Select Start Game to begi n. ! 3. Press Ok to begin the  game ! 4. Press left or right to avoid"
            + "  accident";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public HelpScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {
        g.setColor(255, 255, 255);
        Helparray = getTextRows(HelpText, HelpFont, screenW);
        // Rows start 5 px below the visible bottom of the top banner, which is drawn
        // AdsHeightDisplacement pixels above the screen.
        Helpy = MC.addImg.getHeight() + 5 - MC.AdsHeightDisplacement;
        g.setFont(HelpFont);
        for (Helpj = 0; Helpj < Helparray.length; Helpj++) {
            g.drawString(Helparray[Helpj], 2, Helpy, 0);
            Helpy += HelpFont.getHeight();
        }
        drawAdd(g);
        drawBack(g);
    }

    /**
     * Draws only 2 px separator lines, yellow under the top banner and black above the bottom one,
     * both placed from addImg's height.
     */
    private void drawAdd(Graphics gc) {
        try {

            if (MC.addImg != null) {
                gc.setColor(246, 234, 46);
                gc.fillRect(0, MC.addImg.getHeight() - MC.AdsHeightDisplacement, screenW, 2);
            }
            if (MC.addImg1 != null) {
                gc.setColor(0, 0, 0);
                gc.fillRect(0, (screenH - MC.addImg.getHeight()) + MC.AdsHeightDisplacement - 2, screenW, 2);
            }

        } catch (Exception e) {
        }
    }

    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, (screenW - LoadingCanvas.back.getWidth()), (screenH - LoadingCanvas.back.getHeight()), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
        }
    }

    private void HandleUp() {
    }

    private void HandleDown() {
    }

    /**
     * Both banner tap regions lead here, so a top-banner tap also opens the bottom banner's link.
     */
    private void HandelOKKey() {
        try {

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
        if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
        } else if (y >= screenH - MC.addImg.getHeight()) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    /**
     * Bottom banner outside the back-icon corner, or the top banner, acts as OK; the back-icon
     * corner returns to the menu screen.
     */
    protected void pointerReleased(int x, int y) {
        if ((x > 0 && x < screenW && y > (screenH - MC.addImg.getHeight()) && y < screenH - LoadingCanvas.back.getHeight())
                || ((x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > (screenH - MC.addImg.getHeight()) && y < screenH))) {
            keyPressed(Constants.OK_KEY);
        } else if ((x > 0 && x < screenW && y > (0) && y < MC.addImg.getHeight())) {
            keyPressed(Constants.OK_KEY);
        } else if ((x > screenW - LoadingCanvas.back.getWidth()) && ((y > (screenH - LoadingCanvas.back.getHeight())))) {
            MC.Currentscreen = MC.MScreen;
        }

    }

    protected void pointerDragged(int x, int y) {
    }

    // Splits text into rows that fit the width; a "!" following a space forces a line break.
    public static String[] getTextRows(String s, Font f, int width) {
        // Words are split at single spaces; a single word wider than the width still gets a row of
        // its own. With width 100, a 5 px space and three 40 px words, rows are "w1 w2" (85 px)
        // and "w3", since adding w3 would give 130. An empty input yields an empty array.
        char cspc = ' ';
        String spc = "";
        String braker = "!";

        Vector vec = new Vector();
        StringBuffer strBuf = new StringBuffer();

        int begin, end, strwid, spcwid, strLen;
        String str = null;

        begin = 0;
        end = s.indexOf(cspc);
        if (end == -1) {
            end = s.length();
        }
        strwid = 0;
        spcwid = f.stringWidth(" ");

        while (end != -1) {
            str = s.substring(begin, end);
            // The look-ahead reads the character after the space, skipped near the end of the
            // text, so a "!" in the last three characters is not seen as a break.
            if (end < s.length() - 3) {
                spc = s.substring(end + 1, end + 2);

            } else {
                spc = "";
            }
            strLen = f.stringWidth(str);
            strwid += strLen;
            if (strBuf.length() > 0) {
                strwid += spcwid;
            }
            // On a forced break the current word ends the row; on an overflow it starts the next
            // row.
            if (strBuf.length() > 0 && strwid > width || braker.equalsIgnoreCase(spc)) {
                if (braker.equalsIgnoreCase(spc)) {
                    strBuf.append(str);
                }
                vec.addElement(strBuf.toString());
                strBuf.setLength(0);
                if (!braker.equalsIgnoreCase(spc)) {
                    strBuf.append(str);
                }
                strwid = f.stringWidth(strBuf.toString());
            } else {
                if (strBuf.length() > 0) {
                    strBuf.append(cspc);
                }
                strBuf.append(str);
            }
            // A word ending at the text's end was the last one.
            if (end == s.length()) {
                break;
            }
            // Skips both the space and the "!" after a forced break.
            if (braker.equalsIgnoreCase(spc)) {
                begin = end + 2;
            } else {
                begin = end + 1;
            }
            end = s.indexOf(cspc, begin);
            if (end == -1) {
                end = s.length();
            }
        }
        if (strBuf.length() > 0) {

            vec.addElement(strBuf.toString());


        }
        String spltLines[] = new String[vec.size()];
        vec.copyInto(spltLines);
        return spltLines;

    }
}
