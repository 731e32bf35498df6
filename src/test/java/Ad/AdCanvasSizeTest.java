/*
 * Runs the ad example on a 160x160 resizable device, waits until its canvas is current, presses
 * one key on it and expects the MIDlet's context to disappear within the wait limit.
 */
package Ad;

import ValleTor.Phone;

import javax.microedition.midlet.MIDlet;

import org.junit.Test;

/** Under 176x208 the canvas is not supported (job 13). */
public class AdCanvasSizeTest {

    @Test
    public void tooSmallAScreenEndsTheMidletOnAKey() throws Exception {
        MIDlet midlet = Phone.start("--resizableDevice", "160", "160", "Ad.AdCanvasExample");
        Phone.await("the canvas", () -> Phone.current(midlet) instanceof AdCanvas);
        AdCanvas canvas = (AdCanvas) Phone.current(midlet);
        canvas.keyPressed(-2);
        Phone.await("the MIDlet to end", () -> Phone.ended(midlet));
    }
}
