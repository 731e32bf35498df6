/*
 * Draws strings with a bitmap font: Text.png is cut into 6 by 8 pixel sprite frames, and each
 * character is drawn as the frame at its position in CharLine, one cell to the right of the
 * previous one. setXY turns an anchor into the start point that paint uses.
 */
package ValleTor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int HCENTER = 5;
    public static final int VCENTER = 6;
    public static final int CELLH = 8;
    public static final int CELLW = 6;
    public Sprite sprite;
    public static Image Text_Image;
    /**
     * Index i in this string is frame i of the font image; every character drawn must appear here,
     * since indexOf gives -1 otherwise and setFrame rejects it.
     */
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");
        } catch (Exception e) {
        }
        sprite = new Sprite(Text_Image, CELLW, CELLH);
    }

    public void paint(Graphics g, String str, int Xco, int Yco, int XANCOR, int YANCOR) {
        int indexOfChar;
        setXY(str.length(), Xco, Yco, XANCOR, YANCOR);
        for (int i = 0; i < str.length(); i++) {
            indexOfChar = CharLine.indexOf(str.charAt(i));
            sprite.setRefPixelPosition(X + i * CELLW, Y);
            sprite.setFrame(indexOfChar);
            sprite.paint(g);
        }
    }

    int searchchar(char ch) {
        int i = 0;
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    /**
     * X and Y keep their previous values for an anchor not handled here. HCENTER at Xco 120 with 4
     * characters gives X = 120 - 24 / 2 = 108.
     */
    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {
        if (YANCOR == TOP) {
            Y = Yco;
        } else if (YANCOR == BOTTOM) {
            Y = Yco + CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco + CELLH / 2;
        }

        if (XANCOR == LEFT) {
            X = Xco;
        } else if (XANCOR == RIGHT) {
            X = Xco - len * CELLW;
        } else if (XANCOR == HCENTER) {
            X = Xco - len * CELLW / 2;
        }
    }
}
