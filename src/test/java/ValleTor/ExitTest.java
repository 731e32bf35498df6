package ValleTor;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/** Exit in the main menu ends the MIDlet (job 11). */
public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        UltimateSpeedKing midlet = Phone.startAtMenu();
        // The keys go through the device's event thread: the menu repaints after Exit, which
        // waits on that thread and so would never return on the test's own thread
        DisplayAccess device = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        // Three ups from the first item pass both banner rows (0 and 6) and land on Exit at 5.
        device.keyPressed(Constants.UP_KEY);
        device.keyPressed(Constants.UP_KEY);
        device.keyPressed(Constants.UP_KEY);
        device.keyPressed(Constants.OK_KEY);
        Phone.await("the MIDlet to end", () -> Phone.ended(midlet));
    }
}
