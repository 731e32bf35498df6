/*
 * Checks single rules of the running game by calling its methods directly: text wrapping in both
 * text screens, the record store, the random helpers, the menu's wrap over ad rows, edge crashes
 * and the traffic speed-up. Frames are drawn into 176x220 off-screen images.
 */
package ValleTor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ValleTor.gameResources.OtherCars;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on; the game screen is never shown here, so nothing else paints it. */
public class RulesTest {

    /**
     * One shape for both screens' getTextRows, so one loop runs the same cases against each.
     */
    interface Wrapper {
        String[] rows(String text, Font font, int width);
    }

    static UltimateSpeedKing midlet;

    @BeforeClass
    public static void startOnPhone() throws Exception {
        midlet = Phone.startAtMenu();
    }

    @Test
    public void textRowsFitTheWidthAndABangAfterASpaceBreaksTheRow() {
        Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // A width that fits "one two" exactly, so "three" must move to a second row.
        int width = font.stringWidth("one two");
        for (Wrapper wrapper : new Wrapper[] {HelpScreen::getTextRows, DisclamerScreen::getTextRows}) {
            assertArrayEquals(new String[] {"one two three"}, wrapper.rows("one two three", font, 176));
            assertArrayEquals(new String[] {"one two", "three"}, wrapper.rows("one two three", font, width));
            // The "!" is dropped and starts a new row, even when everything would fit in 176.
            assertArrayEquals(new String[] {"one", "two three"}, wrapper.rows("one ! two three", font, 176));
            // the row after a break starts empty, and a short last word after a break stays whole
            assertArrayEquals(new String[] {"one", "two three"},
                    wrapper.rows("one ! two three", font, font.stringWidth("two three")));
            assertArrayEquals(new String[] {"one", "ab"}, wrapper.rows("one ! ab", font, 176));
        }
    }

    @Test
    public void recordStoreSetAddsANewKeyReplacesAnOldOneAndGetOfAMissingOneIsEmpty() throws Exception {
        assertEquals("", rms_counter.Get("missing"));
        rms_counter.Set("level", "3");
        rms_counter.Set("level", "4");
        rms_counter.Set("lives", "2");
        assertEquals("4", rms_counter.Get("level"));
        assertEquals("2", rms_counter.Get("lives"));
        RecordStore store = RecordStore.openRecordStore("counter", false);
        // Setting level twice leaves one record for it, so two keys mean two records.
        assertEquals(2, store.getNumRecords());
        store.closeRecordStore();
    }

    static void assertDistinct(int[] values) {
        for (int i = 0; i < values.length; i++) {
            for (int j = i + 1; j < values.length; j++) {
                assertTrue(values[i] + " twice", values[i] != values[j]);
            }
        }
    }

    @Test
    public void randomNumbersStayInRangeAndExactRandomOnesDiffer() {
        for (int i = 0; i < 1000; i++) {
            // The lower bound is included and the upper one excluded, so results run from 3 to 7.
            int n = OtherCars.randam(3, 8);
            assertTrue(n + " out of range", n >= 3 && n < 8);
        }
        OtherCars cars = midlet.GC.otherCars;
        int[] values = new int[4];
        cars.ExactRandom(values);
        assertDistinct(values);
        cars.ExactRandom_forX(values);
        assertDistinct(values);
        cars.ExactRandom_forY(values);
        assertDistinct(values);
    }

    /**
     * Sets which ad rows are on before recomputing the menu's bounds, starts on item 1 and records
     * where one UP lands, then returns where two DOWNs from there end.
     */
    static int[] wrap(MenuCanvas menu, boolean topAd, boolean bottomAd) {
        menu.isAsdOn[0] = topAd;
        menu.isAsdOn[1] = bottomAd;
        menu.selectedMenuMinMaxValue();
        menu.selectedMenu = 1;
        menu.keyPressed(Constants.UP_KEY);
        int up = menu.selectedMenu;
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        return new int[] {up, menu.selectedMenu};
    }

    @Test
    public void menuWrapsOverOnlyTheAdRowsThatAreOn() {
        MenuCanvas menu = midlet.MC;
        // With no ads, UP from 1 wraps to 5, then DOWN goes 5 to 1 to 2; with the top ad on, UP
        // reaches 0 and DOWN runs 0, 1, 2.
        assertArrayEquals(new int[] {5, 2}, wrap(menu, false, false));
        assertArrayEquals(new int[] {0, 2}, wrap(menu, true, false));
        menu.selectedMenu = 5;
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);
        // With only the bottom ad on, UP from 1 lands on 6, and DOWN from 6 wraps to 1 before 2.
        assertArrayEquals(new int[] {6, 2}, wrap(menu, false, true));
    }

    static boolean crashesAt(GameCanvas game, int x, boolean toTheLeft) {
        // One frame is drawn off screen with the car at x, held turning one way; boomFlag is
        // static, so it is cleared first.
        Graphics g = Image.createImage(176, 220).getGraphics();
        GameCanvas.boomFlag = false;
        game.left = toTheLeft;
        game.right = !toTheLeft;
        game.straight = false;
        game.VariedXCar = x;
        game.drawGamesection(g);
        return GameCanvas.boomFlag;
    }

    @Test
    public void carCrashesOnlyOnReachingTheLeftOrRightEdge() {
        GameCanvas game = midlet.GC;
        game.readyItems();
        // The largest x that does not crash, using the car image's height as its extent across the
        // road.
        int rightmost = 176 - GameCanvas.imgCar.getHeight();
        assertFalse(crashesAt(game, 1, true));
        assertTrue(crashesAt(game, 0, true));
        assertFalse(crashesAt(game, rightmost, false));
        assertTrue(crashesAt(game, rightmost + 1, false));
        GameCanvas.boomFlag = false;
    }

    @Test
    public void trafficSpeedsUpAtEveryFiveHundredPoints() {
        GameCanvas game = midlet.GC;
        Graphics g = Image.createImage(176, 220).getGraphics();
        GameCanvas.beginGame = true;
        GameCanvas.okPressed = true;
        // One drawScore from a score of 499 is expected to raise the speed by exactly one.
        GameCanvas.score = 499;
        int speed = OtherCars.speed;
        game.drawScore(g);
        assertEquals(speed + 1, OtherCars.speed);
        // paused on it (up or down selects a banner), the traffic keeps its speed
        GameCanvas.beginGame = false;
        game.drawScore(g);
        assertEquals(speed + 1, OtherCars.speed);
        // Resuming at the same score does not raise the speed a second time.
        GameCanvas.beginGame = true;
        game.drawScore(g);
        assertEquals(speed + 1, OtherCars.speed);
        GameCanvas.beginGame = false;
        GameCanvas.okPressed = false;
    }
}
