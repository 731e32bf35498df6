/*
 * Starts the game on a 240x320 resizable device and checks that the loading canvas sees that width
 * and that the menu paints a white page there. It then reports a taller 176x320 size and expects
 * one key to end the MIDlet.
 */
package ValleTor;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Any screen but 176x220 is not supported (job 2). */
public class SizeTest {

    @Test
    public void unsupportedSizeShowsItsMessagesAndAKeyEndsTheMidlet() throws Exception {
        UltimateSpeedKing midlet = (UltimateSpeedKing) Phone.start("--resizableDevice", "240", "320",
                "ValleTor.UltimateSpeedKing");
        LoadingCanvas loading = midlet.lc;
        Phone.await("the loading canvas", () -> Phone.current(midlet) == loading);
        assertEquals(240, loading.screenW);

        Image screen = Image.createImage(240, 320);
        midlet.MC.sizeChanged(240, 320);
        midlet.MC.paint(screen.getGraphics());
        int[] pixel = new int[1];
        // The alpha byte is masked off before the comparison with white.
        screen.getRGB(pixel, 0, 1, 5, 100, 1, 1);
        assertEquals("the orientation message's white page", 0xffffff, pixel[0] & 0xffffff);

        // as wide as the supported screen but taller: still not supported
        loading.sizeChanged(176, 320);
        loading.keyPressed(Constants.OK_KEY);
        Phone.await("the MIDlet to end", () -> Phone.ended(midlet));
    }
}
