package ValleTor;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Runs one MIDlet in MicroEmulator's Headless host, in this JVM, and watches what it asks of the device. */
public class Phone {

    /**
     * The host reports each request to open a URL as a message with this prefix; the rest of the
     * message is the URL.
     */
    private static final String URL_REQUEST = "MIDlet requests that the device handle the following URL: ";

    private static final List<String> openedUrls = new ArrayList<String>();

    public static MIDlet start(String... args) {
        // Every start adds another listener, so after several starts one request can be listed
        // more than once. nextOpenedUrl reads only the first entry past its count.
        Message.addListener((level, title, text, e) -> {
            if (text.startsWith(URL_REQUEST)) {
                synchronized (openedUrls) {
                    openedUrls.add(text.substring(URL_REQUEST.length()));
                }
            }
        });
        List<String> all = new ArrayList<String>();
        // Loading from this JVM's classpath keeps the UltimateSpeedKing cast and the statics the
        // tests read on the same classes.
        all.add("--usesystemclassloader");
        all.addAll(Arrays.asList(args));
        Headless.main(all.toArray(new String[0]));
        return MIDletBridge.getCurrentMIDlet();
    }

    /** Starts the game and waits for its main menu, past the loading canvas. */
    public static UltimateSpeedKing startAtMenu() throws InterruptedException {
        UltimateSpeedKing midlet = (UltimateSpeedKing) start("ValleTor.UltimateSpeedKing");
        await("the main menu", () -> current(midlet) == midlet.MC);
        return midlet;
    }

    public static Displayable current(MIDlet midlet) {
        return Display.getDisplay(midlet).getCurrent();
    }

    public static boolean ended(MIDlet midlet) {
        // A destroyed MIDlet has no context left in the bridge.
        return MIDletBridge.getMIDletContext(midlet) == null;
    }

    /** Waits up to 40 s: a received ad can be overwritten by the bundled one until the next request, 30 s later. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 40000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Polls every 10 ms; on timeout the test fails and names what it waited for.
            Thread.sleep(10);
        }
    }

    /** The URL of the next request to open one, which the Headless host hands on from its own thread. */
    public static String nextOpenedUrl(Runnable action) throws InterruptedException {
        int before;
        synchronized (openedUrls) {
            // Counted before the action, so a URL recorded while run() executes is not missed.
            before = openedUrls.size();
        }
        action.run();
        await("a URL request", () -> {
            synchronized (openedUrls) {
                return openedUrls.size() > before;
            }
        });
        synchronized (openedUrls) {
            // Returns the first URL past the count, even if more have arrived since.
            return openedUrls.get(before);
        }
    }
}
