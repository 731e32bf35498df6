/*
 * Stand-in for the Vserv ad SDK's VservManager (an ad service, not rebuilt here).
 * It shows no ad and does not read the configuration table: at start it hands on to
 * the MIDlet's constructorMainApp(), at the end it ends the MIDlet.
 */
package ValleTor;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public static boolean startMainApp = false;

    private final MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        ((UltimateSpeedKing) midlet).constructorMainApp();
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
