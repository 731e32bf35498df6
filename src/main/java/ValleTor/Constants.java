/*
 * Holds global settings shared by all screens. These are the canvas size, the key codes that every
 * keyPressed switch compares against, string labels and keys, and a text-width helper. The canvas
 * size fields are plain mutable statics. Screens copy them into their own fields when constructed,
 * so a later change does not reach screens that already exist.
 */
package ValleTor;

import javax.microedition.lcdui.Font;

public class Constants {

    /**
     * Defaults are 176x220. Each screen's field initialisers read these values only once, at
     * construction.
     */
    public static int CANVAS_WIDTH = 176, CANVAS_HEIGHT = 220;

    public static boolean isTouch = false;
    public static int CANVAS_WIDTH_orn = 176, CANVAS_HEIGHT_orn = 220;
    /**
     * These must stay static final compile-time constants, because the screens use them as case
     * labels in switch statements.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final String AppStore = "other";
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 42;
    public static final int HASH_KEY = 35;

    public static final int CLEAR_KEY = -8;
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static final String CompanyURL = "www.brightleaf.example";
    public static final String ApplicationName = "Country Flags";
    public static final int CHARACTER_POSITION_ARRAY[] =
            {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    public static final String help = "Help ! ";
    public static final String disclamer = "Disclaime ! ";

    /**
     * Measures with the platform default font, not the fonts the screens set before drawing. The
     * width can therefore differ from what is actually drawn.
     */
    public static int getStringWidth(String str)
    {
        Font font= Font.getDefaultFont();
        return font.stringWidth(str);
    }
}
