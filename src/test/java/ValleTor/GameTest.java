/*
 * Plays games on the running MIDlet through its menu and game canvases, steering with keys and
 * taps until the car crashes. It then checks the best score in the "counter" record store and the
 * result page's buttons. The tests share one MIDlet and static game state, so each ends back at
 * the menu.
 */
package ValleTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/** A game played to the crash, the result page and the best score (jobs 7-9). */
public class GameTest {

    static UltimateSpeedKing midlet;
    static MenuCanvas menu;
    static GameCanvas game;

    @BeforeClass
    public static void startOnPhone() throws Exception {
        midlet = Phone.startAtMenu();
        menu = midlet.MC;
        game = midlet.GC;
    }

    /** Taps Start Game in the menu. */
    static void startGame() throws Exception {
        menu.pointerPressed(88, menu.StartPosYMenuItem + 20);
        Phone.await("the game screen", () -> Phone.current(midlet) == game);
        assertEquals(game.GScreen, game.CurrentScreen);
        // A fresh game shows a score of 1 and has not begun; OK and a steering key begin it.
        assertEquals(1, (int) GameCanvas.score);
        assertFalse(GameCanvas.beginGame);
    }

    static void awaitMenu() throws Exception {
        Phone.await("the menu", () -> Phone.current(midlet) == menu);
    }

    static void awaitResultPage() throws Exception {
        Phone.await("the crash", () -> game.collision);
        Phone.await("the result page", () -> game.CurrentScreen == game.RScreen);
    }

    static String storedBest() throws Exception {
        // The store is opened without creating it, so this throws when no best score was ever
        // stored; the best is record 1.
        RecordStore store = RecordStore.openRecordStore("counter", false);
        String record = new String(store.getRecord(1));
        store.closeRecordStore();
        return record;
    }

    @Test
    public void okBeginsSteeringMovesTheCarAndACrashLeadsToTheResultPage() throws Exception {
        // A best of 0.0 makes sure this game's score beats it.
        rms_counter.Set("MAXscore", "0.0");
        startGame();
        game.keyPressed(Constants.OK_KEY);
        int x = game.VariedXCar;
        game.keyPressed(Constants.RIGHT_KEY);
        assertTrue(GameCanvas.beginGame);
        assertTrue(game.right);
        game.keyReleased(Constants.RIGHT_KEY);
        assertTrue(game.straight);
        assertTrue(game.VariedXCar > x);
        Phone.await("the score to rise", () -> GameCanvas.score > 5);

        game.keyPressed(Constants.LEFT_KEY);
        awaitResultPage();
        // A beaten best takes the final score exactly, and the record stores it as "#MAXscore#"
        // followed by the value.
        assertEquals(GameCanvas.score, GameCanvas.MAXscore, 0);
        assertEquals("#MAXscore#" + GameCanvas.MAXscore, storedBest());

        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        awaitMenu();
        startGame();
        assertFalse(game.collision);
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        awaitMenu();
    }

    @Test
    public void bestScoreIsReadAtGameStartAndKeptWhenNotBeaten() throws Exception {
        // A best too high to beat checks that the stored value is read when a game starts and is
        // left as it was.
        rms_counter.Set("MAXscore", "99999.0");
        startGame();
        assertEquals(99999, GameCanvas.MAXscore, 0);
        game.keyPressed(Constants.OK_KEY);
        game.keyPressed(Constants.LEFT_KEY);
        awaitResultPage();
        assertTrue(GameCanvas.score < GameCanvas.MAXscore);
        assertEquals("#MAXscore#99999.0", storedBest());
        game.keyPressed(Constants.RIGHT_SOFT_KEY);
        awaitMenu();
    }

    @Test
    public void tapsSteerAndOnTheResultPageOpenTheBannerOrGoBack() throws Exception {
        startGame();
        // A tap at x 20, on the left of the screen, begins the game and steers left; releasing it
        // goes straight.
        game.pointerPressed(20, 110);
        assertTrue(GameCanvas.beginGame);
        assertTrue(game.left);
        game.pointerReleased(20, 110);
        assertTrue(game.straight);
        game.pointerPressed(20, 110);
        awaitResultPage();

        // On the result page, a tap low at the left and OK both open the banner's URL without
        // leaving the game screen.
        assertEquals(game.addURL1, Phone.nextOpenedUrl(() -> game.pointerPressed(10, 200)));
        assertEquals(game.addURL1, Phone.nextOpenedUrl(() -> game.keyPressed(Constants.OK_KEY)));
        assertSame(game, Phone.current(midlet));
        game.pointerPressed(170, 215);
        awaitMenu();
    }
}
