package Ad;

import ValleTor.VservManager;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

/**
 * Canvas class. AdCanvas renders the menus and updates menu item states based
 * on user actions.
 * 
 *         •Invoke the<code><b>GetAds</b></code> class and pass the instance of
 *         the MIDlet, the Application Key provided by the ad service, the ID
 *         of the ad spot and the instance of your application canvas to the
 *         class.<br/>
 *         <li>Retrieve the<code><b>ad images</b></code>asynchronously through
 *         the <code><b>adsReceived()</b></code>function.</li><br/>
 *         The ads are contained in a Vector with&nbsp;
 *         <code><b>Vector( ad resource, destination URL)</b></code>&nbsp; as
 *         the&nbsp;parameters of the function.</html>
 * 
 * <br />
 */
public class AdCanvas extends Canvas implements AdsObserver {

	// Images
	private Image menuIcon1; // option 1 when not selected
	private Image menuIcon2; // option 2 when not selected
	private Image menuIcon3; // option 3 when not selected
	private Image menuIcon1Selected; // option 1 when selected
	private Image menuIcon2Selected; // option 2 when selected
	private Image menuIcon3Selected; // option 3 when selected
	private Image menuButton; // Exit button when not selected
	private Image menuButtonSelected; // Exit Button when selected

	// Image topAdImage
	private Image topAdImage = null;

	// Image bottomAdImage
	private Image bottomAdImage = null;

	// Whether the size of canvas is supported by the application
	private boolean sizeSupported;

	// String topAdUrl
	private String topAdUrl = "";

	/**
	 * Empty until adsReceived runs. Fire on index 4 passes this value to platformRequest.
	 */
	private String bottomAdUrl = "";

	// Directory in JAR with the menu icon images
	private String resourceFolder = "res"; // res

	private String[][] appEntries;

	// Width of canvas drawing area
	private int canvasWidth = getWidth();

	// Height of canvas drawing area
	private int canvasHeight = getHeight();

	// Selected Index
	private int selectedIndex = 0;

	// Height of bottom ad
	private int bottomAdHeight = 0;

	/**
	 * Stays 0 until an ad image arrives. It offsets every menu row and the top-ad hit band, so
	 * while it is 0, index 5 cannot be tapped.
	 */
	private int topAdHeight = 0;

	// Font used for the heading and the menu layout
	private Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
			Font.SIZE_SMALL);

	// Reference to the main MIDlet object
	private MIDlet midlet;

	// adsLoader
	private GetAds adsLoader = null;

	// configHashTable
	static Hashtable configHashTable;

	/**
	 * Icon sizes derive from the canvas size, so the support flag, cached dimensions and scaled
	 * images are all recomputed here.
	 */
	protected void sizeChanged(int w, int h) {
		// 176 by 208 is the smallest area the layout is drawn for. Smaller screens get the notice
		// instead.
		if ((w >= 176) && (h >= 208)) {
			this.sizeSupported = true;
		} else {
			this.sizeSupported = false;
		}

		this.canvasHeight = this.getHeight();
		this.canvasWidth = this.getWidth();

		loadImages();
	}

	// Constructor
	public AdCanvas(MIDlet midlet, String displaySpot) {

		// Makes this display screen full screen
		this.setFullScreenMode(true);

		// Setting boolean value
		if ((getWidth() >= 176) && (getHeight() >= 208)) {
			this.sizeSupported = true;
		} else {
			this.sizeSupported = false;
		}

		// Saves a reference to the MIDlet object
		this.midlet = midlet;

		// Get the dimensions of the drawing area
		this.canvasHeight = this.getHeight();
		// Read after setFullScreenMode, because entering full screen changes the reported drawing
		// area.
		this.canvasWidth = this.getWidth();

		// load the menu images in the canvas
		loadImages();

		// GetAds constructor with all the arguments
		adsLoader = new GetAds(this.midlet,//
				"YOUR_APP_KEY", this.getWidth(),//
				this.getHeight(), this, displaySpot);

		// showAdd runs off the constructor thread, so the canvas can appear before ads load. Its
		// exceptions are dropped, leaving the ad fields empty and the menu drawn without ads.
		// Results arrive through adsReceived.
		new Thread(new Runnable() {
			public void run() {
				try {
					adsLoader.showAdd();
				} catch (Exception e) {
				}
			}
		}).start();

		// Each row is { label, store URL }. Row k is drawn with icon k+1 and opened when
		// selectedIndex is k.
		appEntries = new String[][] { { "Love Match", "http://store.ovi.com/content/301585" },
				{ "Love Quotes SMS", "http://store.ovi.com/content/304057" },
				{ "B'day Love Calculator", "http://store.ovi.com/content/302501" } };
	}

	/**
	 * repaint only queues a paint request, so the new thread returns right after asking for a
	 * redraw.
	 */
	private void startBackgroundTask() {

		Thread t = new Thread(new Runnable() {
			public void run() {
				repaint();
			}
		});

		t.start();
	}

	// Loads the menu images and scales them to the screen size
	private void loadImages() {
		try {
			// Icons are square at 9.35% of the canvas height. The minimum supported height of 208
			// gives 19 px.
			this.menuIcon1 = scaleImage(Image.createImage("/" + resourceFolder + "/1.png"),//
					(int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));

			this.menuIcon2 = scaleImage(Image.createImage("/" + resourceFolder + "/2.png"),//
					(int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));//
			
			this.menuIcon3 = scaleImage(Image.createImage("/" + resourceFolder + "/3.png"),//
					(int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
			

			this.menuIcon1Selected = scaleImage(Image.createImage("/" + resourceFolder + "/1s.png"),//
					(int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
			
			

			this.menuIcon2Selected = scaleImage(Image.createImage("/" + resourceFolder + "/2s.png"),//
					(int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
			
			this.menuIcon3Selected = scaleImage(Image.createImage("/" + resourceFolder + "/3s.png"),//
					(int) (getHeight() * 0.0935), (int) (getHeight() * 0.0935));
			
			

			// The exit button is about 36% of the width by 8% of the height. At 176 by 208, that
			// is 63 by 16 px.
			this.menuButton = scaleImage(Image.createImage("/" + resourceFolder + "/4.png"),//
					(int) (getWidth() * 0.36111), (int) (getHeight() * 0.08));
			
			this.menuButtonSelected = scaleImage(Image.createImage("/" + resourceFolder + "/4s.png"),//
					(int) (getWidth() * 0.36111), (int) (getHeight() * 0.08));
			
		} catch (IOException ex) {
			// An IOException stops loading at the failing file, and icons after it keep their
			// previous values (null on the first call).
			Alert alert = new Alert("Error occurred", "Error occurred", null,
					AlertType.INFO);
			alert.setTimeout(5000);
		}

	}

	/**
	 * Nearest-neighbour scale of src to w2 by h2 with integer error terms and no floating point.
	 * w2 and h2 must be at least 1, because zero makes the integer division throw
	 * ArithmeticException.
	 */
	public static Image scaleImage(Image src, int w2, int h2) {
		int w1 = src.getWidth();
		int h1 = src.getHeight();
		int[] rgb1 = new int[w1 * h1];
		src.getRGB(rgb1, 0, w1, 0, 0, w1, h1);
		int[] rgb2 = new int[w2 * h2];
		// Each output row advances x1 by exactly w1 (see the inner loop), so dx adds the remaining
		// whole source rows to step h1 / h2 rows in all. For example, with h1 = 64 and h2 = 20, dx
		// is 2 * w1, giving a 3-row step. When h2 > h1, dx is -w1, so the same source row repeats.
		int dx = (h1 / h2 * w1) - w1;
		int dy = h1 % h2;
		int ww = w1 / w2;
		int wm = w1 % w2;
		// x1 indexes rgb1 directly as y * w1 + x. e1 and e2 carry the fractional row and column
		// remainders between steps.
		for (int i = 0, x1 = 0, e1 = 0, y2 = h2; y2 > 0; y2--) {
			for (int x2 = w2, e2 = 0; x2 > 0; x2--) {
				rgb2[i++] = rgb1[x1];
				x1 += ww;
				// The column error adds one extra source pixel wm times per row. With w1 = 100 and
				// w2 = 30, that is a step of 3 plus one extra every third pixel, so 30 * 3 + 10 =
				// 100.
				if ((e2 += wm) >= w2) {
					e2 -= w2;
					x1++;
				}
			}
			x1 += dx;
			// The row error adds one extra source row dy times over the image. With 64 to 20, dy =
			// 4, so 20 * 3 + 4 = 64 rows are consumed and the last read stays inside rgb1.
			if ((e1 += dy) >= h2) {
				e1 -= h2;
				x1 += w1;
			}
		}
		// processAlpha is false, so every pixel of the scaled image is drawn opaque.
		return Image.createRGBImage(rgb2, w2, h2, false);
	}

	/**
	 * Renders the Canvas. Program options are drawn based on the selectedIndex
	 * variable, which determines the currently selected item.
	 * 
	 * @param g
	 *            the graphics on which we draw.
	 */
	public void paint(Graphics g) {

		System.out.println("Screen Width: " + this.getWidth());
		System.out.println("Screen Height: " + this.getHeight());

		// Draw background
		g.setColor(0, 0, 0);
		// Clears the previous frame, since every element is redrawn from the current
		// selectedIndex.
		g.fillRect(0, 0, canvasWidth, canvasHeight);

		if (sizeSupported) {
			if (selectedIndex == 0 || selectedIndex == 1 || selectedIndex == 2
					|| selectedIndex == 3 || selectedIndex == 4
					|| selectedIndex == 5) {

				// Each menu icon is drawn highlighted when its row is selected
				if (selectedIndex == 0)
					g.drawImage(menuIcon1Selected,
							menuIcon1Selected.getWidth() / 2, //
							topAdHeight + 20 + this.textFont.getHeight()
									+ 0
									* menuIcon1.getHeight(), Graphics.HCENTER
									| Graphics.TOP);
				else
					g.drawImage(menuIcon1, //
							menuIcon1.getWidth() / 2, //
							topAdHeight
									+ 20 + this.textFont.getHeight()
									+ 0
									* menuIcon1.getHeight(), Graphics.HCENTER
									| Graphics.TOP);

				if (selectedIndex == 1)
					g.drawImage(menuIcon2Selected, //
							menuIcon2Selected.getWidth() / 2, topAdHeight + 20
									+ this.textFont.getHeight() + 1
									* menuIcon1.getHeight(), Graphics.HCENTER
									| Graphics.TOP);
				else
					g.drawImage(menuIcon2, //
							menuIcon2.getWidth() / 2, topAdHeight + 20
									+ this.textFont.getHeight() + 1
									* menuIcon1.getHeight(), Graphics.HCENTER
									| Graphics.TOP);

				if (selectedIndex == 2)
					g.drawImage(menuIcon3Selected, //
							menuIcon3Selected.getWidth() / 2, topAdHeight + 20
									+ this.textFont.getHeight() + 2
									* menuIcon1.getHeight(), Graphics.HCENTER
									| Graphics.TOP);
				else
					g.drawImage(menuIcon3, //
							menuIcon3.getWidth() / 2, topAdHeight + 20
									+ this.textFont.getHeight() + 2
									* menuIcon1.getHeight(), Graphics.HCENTER
									| Graphics.TOP);
				
				
				if (selectedIndex == 3)
					g.drawImage(menuButtonSelected, //
							this.canvasWidth / 2, //
							this.canvasHeight - bottomAdHeight - menuButton.getHeight(), //
							Graphics.HCENTER | Graphics.TOP);
				else
					g.drawImage(menuButton, //
							this.canvasWidth / 2, //
							this.canvasHeight - bottomAdHeight - menuButton.getHeight(), //
							Graphics.HCENTER | Graphics.TOP);
			}

			// Indices 4 and 5 are reachable only after the matching ad image is non-null: the key
			// cycles test for null, and the tap bands have zero height while the ad heights are 0.
			// The draws below use the images without a null check.
			if (selectedIndex == 5) {
				g.setColor(250, 250, 216);
				// The light band is 4 px taller than the ad, and the ad is drawn 2 px down, so a 2
				// px frame shows above and below it as the highlight.
				g.fillRect(0, 0, topAdImage.getWidth(),
						topAdImage.getHeight() + 4);
				g.drawImage(topAdImage, 0, 2, 0);
				g.drawImage(bottomAdImage, 0, this.canvasHeight
						- bottomAdImage.getHeight(), 0);
			}

			if (selectedIndex == 4) {
				g.setColor(250, 250, 216);
				// The band covers from 4 px above the ad area to 2 px above the bottom edge, and
				// the ad is lifted by 2 px, so the frame shows above it.
				g.fillRect(0, this.canvasHeight - bottomAdImage.getHeight()
						- 4, bottomAdImage.getWidth(),
						bottomAdImage.getHeight() + 2);
				g.drawImage(bottomAdImage, 0, this.canvasHeight
						- bottomAdImage.getHeight() - 2, 0);
				g.drawImage(topAdImage, 0, 0, 0);
			}

			// With no ad selected, each ad is drawn only if it exists, pinned to the top and
			// bottom edges.
			if (selectedIndex != 4 && selectedIndex != 5) {
				if (bottomAdImage != null)
					g.drawImage(bottomAdImage, 0, this.canvasHeight
							- bottomAdImage.getHeight(), 0);

				if (topAdImage != null)
					g.drawImage(topAdImage, 0, 0, 0);
			}
			if (selectedIndex == 0) {
				g.setColor(255, 255, 0);
				g.drawString(appEntries[0][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 0
								* menuIcon1.getHeight(), 0);

				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[1][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 1
								* menuIcon1.getHeight(), 0);

				g.drawString(
						appEntries[2][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 2
								* menuIcon1.getHeight(), 0);
			} else if (selectedIndex == 1) {
				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[0][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 0
								* menuIcon1.getHeight(), 0);

				g.setColor(255, 255, 0);
				g.drawString( 
						appEntries[1][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 1
								* menuIcon1.getHeight(), 0);

				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[2][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 2
								* menuIcon1.getHeight(), 0);
			} else if (selectedIndex == 2) { 
				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[0][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 0
								* menuIcon1.getHeight(), 0);

				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[1][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 1
								* menuIcon1.getHeight(), 0);

				g.setColor(255, 255, 0);
				g.drawString( 
						appEntries[2][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 2
								* menuIcon1.getHeight(), 0);
			} else if (selectedIndex == 4) {
				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[0][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 0
								* menuIcon1.getHeight(), 0);

				g.drawString( 
						appEntries[1][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 1
								* menuIcon1.getHeight(), 0);

				g.drawString( 
						appEntries[2][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 2
								* menuIcon1.getHeight(), 0);
			} else if (selectedIndex == 3) {
				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[0][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 0
								* menuIcon1.getHeight(), 0);

				g.drawString( 
						appEntries[1][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 1
								* menuIcon1.getHeight(), 0);

				g.drawString( 
						appEntries[2][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 2
								* menuIcon1.getHeight(), 0);
			} else if (selectedIndex == 5) {
				g.setColor(255, 255, 255);
				g.drawString( 
						appEntries[0][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 0
								* menuIcon1.getHeight(), 0);

				g.drawString(
						appEntries[1][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 1
								* menuIcon1.getHeight(), 0);

				g.drawString( 
						appEntries[2][0], menuIcon1Selected.getWidth() + 10,
						topAdHeight + 20 + this.textFont.getHeight() + 2
								* menuIcon1.getHeight(), 0);
			}

			// color of the heading string
			g.setColor(255, 255, 255);

			g.setFont(this.textFont);

			// Heading sits 5 px below the top ad. The menu rows start 20 px plus one font line
			// below the ad, leaving room for it.
			g.drawString("Try our other Apps", this.canvasWidth / 2, topAdHeight + 5,
					Graphics.HCENTER | Graphics.TOP);
		} else {

			// Below the minimum size, no menu is drawn, and any tap or key leads to the end ad.
			g.setColor(25, 132, 185);
			g.fillRect(0, 0, this.canvasWidth, this.canvasHeight);

			g.setColor(255, 255, 255);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
					Font.SIZE_LARGE));
			g.drawString("SIZE NOT SUPPORTED", 2, 10, 0);
		}
	}

	/**
	 * Handles user interaction through the touch screen.
	 * 
	 * @param pointerX
	 *            x coordinate of the pointer
	 * @param pointerY
	 *            y coordinate of the pointer
	 */
	protected void pointerPressed(final int pointerX, final int pointerY) {

		if (sizeSupported) {
			// Tap bands use the same y formula as the drawn rows, one icon height each. The
			// comparisons are strict, so a tap exactly on a band edge, or at x = 0, selects
			// nothing.
			if (pointerX > 0 && pointerX < canvasWidth && pointerY > topAdHeight + 20
					+ this.textFont.getHeight() + 0 * menuIcon1.getHeight()
					&& pointerY < topAdHeight + 20 + this.textFont.getHeight() + 1
							* menuIcon1.getHeight()) {
				selectedIndex = 0;
				this.startBackgroundTask();
			} 
			if (pointerX > 0 && pointerX < canvasWidth && pointerY > topAdHeight + 20
					+ this.textFont.getHeight() + 1 * menuIcon1.getHeight()
					&& pointerY < topAdHeight + 20 + this.textFont.getHeight() + 2
							* menuIcon1.getHeight()) {
				selectedIndex = 1;
				this.startBackgroundTask();
			}
			if (pointerX > 0 && pointerX < canvasWidth && pointerY > topAdHeight + 20
					+ this.textFont.getHeight() + 2 * menuIcon1.getHeight()
					&& pointerY < topAdHeight + 20 + this.textFont.getHeight() + 3
							* menuIcon1.getHeight()) {
				selectedIndex = 2;
				this.startBackgroundTask();
			} 
			// The exit button band lies directly above the bottom ad, matching where paint draws
			// the button.
			if (pointerX > 0 && pointerX < canvasWidth && pointerY > this.canvasHeight
					- bottomAdHeight - menuButton.getHeight()
					&& pointerY < this.canvasHeight - bottomAdHeight) {
				selectedIndex = 3;
				this.startBackgroundTask();
			} 
			// While bottomAdHeight is 0, this band is empty, so index 4 cannot be tapped.
			if (pointerX > 0 && pointerX < canvasWidth && pointerY > this.canvasHeight
					- bottomAdHeight && pointerY < this.canvasHeight) {
				
				selectedIndex = 4;
				this.startBackgroundTask();
			} 
			if (pointerX > 0 && pointerX < canvasWidth && pointerY > 0
					&& pointerY < topAdHeight) {
				selectedIndex = 5;
				this.startBackgroundTask();
			} 
		}

		// On an unsupported screen, every tap runs the end-ad flow regardless of position.
		if (sizeSupported == false) {
			configHashTable = new Hashtable();

			// Sets Vserv view mandatory parameters, staticAdOnlyOnFailure,
			// showAds.

			configHashTable.put("staticAdOnlyOnFailure", "false");

			// Sets Vserv account parameters, zoneId.

			configHashTable.put("zoneId", "YOUR_ZONE_ID");

			configHashTable.put("viewMandatory", "true");

			// Sets Vserv view on failure parameters, staticAdResource,
			// staticAdPosition.

			configHashTable.put("staticAdResource",
					"Your_Resource_Name.Extention");

			// Setting list of screen sizes supported at some time during the
			// application life cycle.

			configHashTable.put("supportedScreens",
					"352x288|300x250|216x162|168x126|120x90");

			// Sets Vserv view on failure parameters, staticAdResource,
			// staticAdPosition.

			configHashTable.put("staticAdPosition", "0");

			// Sets Vserv view on failure parameters, staticAdTemplate.

			configHashTable.put("staticAdTemplate", "staticAd_end.txt");

			// Sets Final Ad showing parameter, showAds.

			configHashTable.put("showAds", "true");

			// Creating VservManager class's object.

			VservManager vservManagerObject = new VservManager(midlet,
					configHashTable);

			// Calling showAtEndMethod for showing Ads at end of the application.

			vservManagerObject.showAtEnd();
		}
	}

	/**
	 * Handles user interaction through keypad.
	 * 
	 * @param keyCode
	 *            the key that was pressed
	 */
	protected void keyPressed(int keyCode) {

		if (sizeSupported) {
			// Handles key presses in the main menu
			switch (keyCode) {
			// Selection cycles through 0, 1, 2 (menu rows), 3 (exit), 4 (bottom ad) and 5 (top
			// ad). 4 and 5 join the cycle only when their image is present. Up from 0 wraps to the
			// last present entry.
			case -1: // up
				if (topAdImage == null && bottomAdImage == null) {
					if (selectedIndex == 0) {
						selectedIndex = 3;
					} else if (selectedIndex == 3) {
						selectedIndex = 2;
					} else if (selectedIndex == 2) {
						selectedIndex = 1;
					} else if (selectedIndex == 1) {
						selectedIndex = 0;
					}
				}
				if (topAdImage != null && bottomAdImage == null) {
					if (selectedIndex == 0) {
						selectedIndex = 5;
					} else if (selectedIndex == 1) {
						selectedIndex = 0;
					} else if (selectedIndex == 2) {
						selectedIndex = 1;
					} else if (selectedIndex == 5) {
						selectedIndex = 3;
					} else if (selectedIndex == 3) {
						selectedIndex = 2;
					}
				}
				if (topAdImage == null && bottomAdImage != null) {
					if (selectedIndex == 0) {
						selectedIndex = 4;
					} else if (selectedIndex == 1) {
						selectedIndex = 0;
					} else if (selectedIndex == 2) {
						selectedIndex = 1;
					} else if (selectedIndex == 4) {
						selectedIndex = 3;
					} else if (selectedIndex == 3) {
						selectedIndex = 2;
					}
				}
				if (topAdImage != null && bottomAdImage != null) {
					if (selectedIndex == 0) {
						selectedIndex = 5;
					} else if (selectedIndex == 1) {
						selectedIndex = 0;
					} else if (selectedIndex == 2) {
						selectedIndex = 1;
					} else if (selectedIndex == 3) {
						selectedIndex = 2;
					} else if (selectedIndex == 4) {
						selectedIndex = 3;
					} else if (selectedIndex == 5) {
						selectedIndex = 4;
					}
				}
				break;

			// Down mirrors the up cycle, wrapping from the last present entry back to 0.
			case -2: // down
				if (topAdImage == null && bottomAdImage == null) {
					if (selectedIndex == 0) {
						selectedIndex = 1;
					} else if (selectedIndex == 1) {
						selectedIndex = 2;
					} else if (selectedIndex == 2) {
						selectedIndex = 3;
					} else if (selectedIndex == 3) {
						selectedIndex = 0;
					}
				}
				if (topAdImage != null && bottomAdImage == null) {
					if (selectedIndex == 0) {
						selectedIndex = 1;
					} else if (selectedIndex == 1) {
						selectedIndex = 2;
					} else if (selectedIndex == 2) {
						selectedIndex = 3;
					} else if (selectedIndex == 5) {
						selectedIndex = 0;
					} else if (selectedIndex == 3) {
						selectedIndex = 5;
					}
				}
				if (topAdImage == null && bottomAdImage != null) {
					if (selectedIndex == 0) {
						selectedIndex = 1;
					} else if (selectedIndex == 1) {
						selectedIndex = 2;
					} else if (selectedIndex == 2) {
						selectedIndex = 3;
					} else if (selectedIndex == 4) {
						selectedIndex = 0;
					} else if (selectedIndex == 3) {
						selectedIndex = 4;
					}
				}
				if (topAdImage != null && bottomAdImage != null) {
					if (selectedIndex == 0) {
						selectedIndex = 1;
					} else if (selectedIndex == 1) {
						selectedIndex = 2;
					} else if (selectedIndex == 2) {
						selectedIndex = 3;
					} else if (selectedIndex == 3) {
						selectedIndex = 4;
					} else if (selectedIndex == 4) {
						selectedIndex = 5;
					} else if (selectedIndex == 5) {
						selectedIndex = 0;
					}
				}
				break;

			// Fire opens the selected store or ad URL with platformRequest. Failures only print to
			// the console.
			case -5: // fire / select

				if (selectedIndex == 0) {
					try {						
						midlet.platformRequest(appEntries[0][1]);
					} catch (Exception e) {
							System.out.println("Add");	
					}
					
				} else if (selectedIndex == 1) {
					try {					
						midlet.platformRequest(appEntries[1][1]);					
					} catch (Exception e) {
							System.out.println("Add");							
					}
					
				} else if (selectedIndex == 2) {
					try {					
						midlet.platformRequest(appEntries[2][1]);					
					} catch (Exception e) {
							System.out.println("Add");				
					}
					
				} else if (selectedIndex == 5) {
					try {					
						midlet.platformRequest(topAdUrl);					
					} catch (Exception e) {
							System.out.println("Add");				
					}
					
				} else if (selectedIndex == 4) {
					try {					
						midlet.platformRequest(bottomAdUrl);					
					} catch (Exception e) {
							System.out.println("Add");				
					}
					
				} else if (selectedIndex == 3) {
					configHashTable = new Hashtable();

					// Sets Vserv view mandatory parameters, staticAdOnlyOnFailure,
					// showAds.

					configHashTable.put("staticAdOnlyOnFailure", "false");

					// Sets Vserv account parameters, zoneId.

					configHashTable.put("zoneId", "YOUR_ZONE_ID");

					configHashTable.put("viewMandatory", "true");

					// Sets Vserv view on failure parameters, staticAdResource,
					// staticAdPosition.

					configHashTable.put("staticAdResource",
							"Your_Resource_Name.Extention");

					// Setting list of screen sizes supported at some time during the
					// application life cycle.

					configHashTable.put("supportedScreens",
							"352x288|300x250|216x162|168x126|120x90");

					// Sets Vserv view on failure parameters, staticAdResource,
					// staticAdPosition.

					configHashTable.put("staticAdPosition", "0");

					// Sets Vserv view on failure parameters, staticAdTemplate.

					configHashTable.put("staticAdTemplate", "staticAd_end.txt");

					// Sets Final Ad showing parameter, showAds.

					configHashTable.put("showAds", "true");

					// Creating VservManager class's object.

					VservManager vservManagerObject = new VservManager(midlet,
							configHashTable);

					// Calling showAtEndMethod for showing Ads at end of the application.

					vservManagerObject.showAtEnd();
					// Returns before the repaint below once the end-ad flow has been handed to
					// VservManager.
					return;
				}

				break;

			case -7: // right soft key

				configHashTable = new Hashtable();

				// Sets Vserv view mandatory parameters, staticAdOnlyOnFailure,
				// showAds.

				configHashTable.put("staticAdOnlyOnFailure", "false");

				// Sets Vserv account parameters, zoneId.

				configHashTable.put("zoneId", "YOUR_ZONE_ID");

				configHashTable.put("viewMandatory", "true");

				// Sets Vserv view on failure parameters, staticAdResource,
				// staticAdPosition.

				configHashTable.put("staticAdResource",
						"Your_Resource_Name.Extention");

				// Setting list of screen sizes supported at some time during the
				// application life cycle.

				configHashTable.put("supportedScreens",
						"352x288|300x250|216x162|168x126|120x90");

				// Sets Vserv view on failure parameters, staticAdResource,
				// staticAdPosition.

				configHashTable.put("staticAdPosition", "0");

				// Sets Vserv view on failure parameters, staticAdTemplate.

				configHashTable.put("staticAdTemplate", "staticAd_end.txt");

				// Sets Final Ad showing parameter, showAds.

				configHashTable.put("showAds", "true");

				// Creating VservManager class's object.

				VservManager vservManagerObject = new VservManager(midlet,
						configHashTable);

				// Calling showAtEndMethod for showing Ads at end of the application.

				vservManagerObject.showAtEnd();
				// The right soft key exits through the end ad from any selection, also skipping
				// the repaint.
				return;
			}

			// Redraw the canvas to reflect any changes made
			repaint();
		}
		// On an unsupported screen, any key runs the end-ad flow.
		if (sizeSupported == false) {
			configHashTable = new Hashtable();

			// Sets Vserv view mandatory parameters, staticAdOnlyOnFailure,
			// showAds.

			configHashTable.put("staticAdOnlyOnFailure", "false");

			// Sets Vserv account parameters, zoneId.

			configHashTable.put("zoneId", "YOUR_ZONE_ID");

			configHashTable.put("viewMandatory", "true");

			// Sets Vserv view on failure parameters, staticAdResource,
			// staticAdPosition.

			configHashTable.put("staticAdResource",
					"Your_Resource_Name.Extention");

			// Setting list of screen sizes supported at some time during the
			// application life cycle.

			configHashTable.put("supportedScreens",
					"352x288|300x250|216x162|168x126|120x90");

			// Sets Vserv view on failure parameters, staticAdResource,
			// staticAdPosition.

			configHashTable.put("staticAdPosition", "0");

			// Sets Vserv view on failure parameters, staticAdTemplate.

			configHashTable.put("staticAdTemplate", "staticAd_end.txt");

			// Sets Final Ad showing parameter, showAds.

			configHashTable.put("showAds", "true");

			// Creating VservManager class's object.

			VservManager vservManagerObject = new VservManager(midlet,
					configHashTable);

			// Calling showAtEndMethod for showing Ads at end of the application.

			vservManagerObject.showAtEnd();
		}
	}

	/*
	 * ------------------------------------------------------------------------
	 * ------------------ Ad display update methods. These methods are called
	 * by the GetAds class ------------
	 * ------------------------------------------------------------------------
	 * ------------------
	 */

	/*
	 * (non-Javadoc)
	 * 
	 * @see src.com.moonglabs.adslib.AdsObserver#adsReceived(java.util.Vector)
	 */
	public void adsReceived(Vector ads) {
		// The ads Vector must hold at least two elements: element 0 is the Image and element 1 is
		// the URL. A shorter Vector throws ArrayIndexOutOfBoundsException.
		this.topAdImage = (Image) ads.elementAt(0);

		// A null image leaves topAdHeight at its previous value, which still shifts the menu
		// layout down.
		if (this.topAdImage != null) {
			topAdHeight = this.topAdImage.getHeight();
		}

		this.topAdUrl = (String) ads.elementAt(1);

		// Bottom and top both read elements 0 and 1, so both slots show the same image and open
		// the same URL.
		this.bottomAdImage = (Image) ads.elementAt(0);

		if (this.bottomAdImage != null) {
			this.bottomAdHeight = this.bottomAdImage.getHeight();
		}

		this.bottomAdUrl = (String) ads.elementAt(1);
		repaint();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * src.com.moonglabs.adslib.AdsObserver#adsReceivedError(int)
	 */
	public void adsReceivedError(int errCode) {
	}
}
