/*
 * Replacement for MicroEmulator 2.0.4's javax.microedition.lcdui.game.Sprite, loaded ahead of
 * it from the class path. MicroEmulator's pixel-level collidesWith finds a frame's place in the
 * image with the number of rows where the number of columns belongs, so the frames of a one-row
 * strip are read below the image and it throws. Only the members this project calls; position,
 * size and visibility come from MicroEmulator's Layer. The reference pixel stays the top-left
 * corner, and no transform is applied.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite extends Layer {

    private final Image image;
    private final int columns;
    private int frame;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        super(0, 0, frameWidth, frameHeight, true);
        this.image = image;
        this.columns = image.getWidth() / frameWidth;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setRefPixelPosition(int x, int y) {
        setPosition(x, y);
    }

    public final void paint(Graphics g) {
        if (isVisible()) {
            g.drawRegion(image, frameX(), frameY(), getWidth(), getHeight(), 0,
                    getX(), getY(), Graphics.TOP | Graphics.LEFT);
        }
    }

    // Bounds overlap, or, at pixel level, a non-transparent pixel of each frame on the same spot
    public final boolean collidesWith(Sprite other, boolean pixelLevel) {
        if (!isVisible() || !other.isVisible()) {
            return false;
        }
        int left = Math.max(getX(), other.getX());
        int top = Math.max(getY(), other.getY());
        int width = Math.min(getX() + getWidth(), other.getX() + other.getWidth()) - left;
        int height = Math.min(getY() + getHeight(), other.getY() + other.getHeight()) - top;
        if (width <= 0 || height <= 0) {
            return false;
        }
        if (!pixelLevel) {
            return true;
        }
        int[] mine = pixels(left, top, width, height);
        int[] theirs = other.pixels(left, top, width, height);
        for (int i = 0; i < mine.length; i++) {
            if ((mine[i] >>> 24) != 0 && (theirs[i] >>> 24) != 0) {
                return true;
            }
        }
        return false;
    }

    // The current frame's pixels under the screen area (x, y, width, height)
    private int[] pixels(int x, int y, int width, int height) {
        int[] argb = new int[width * height];
        image.getRGB(argb, 0, width, frameX() + x - getX(), frameY() + y - getY(), width, height);
        return argb;
    }

    private int frameX() {
        return frame % columns * getWidth();
    }

    private int frameY() {
        return frame / columns * getHeight();
    }
}
