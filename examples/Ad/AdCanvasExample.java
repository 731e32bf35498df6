/*
 * Example: a MIDlet of the studio that shows the "Try our other Apps" canvas.
 */
package Ad;

import ValleTor.Constants;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class AdCanvasExample extends MIDlet {

    protected void startApp() {
        Display.getDisplay(this).setCurrent(new AdCanvas(this, Constants.AppStore));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
