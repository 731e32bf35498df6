/*
 * Draws a fixed disclaimer paragraph, wrapped to the canvas width, one row per font height under
 * the top banner, then the divider bars and the back image. Input handling matches the about
 * panel. The right soft key or a tap on the back image sets MC.Currentscreen to MC.MScreen, while
 * OK or a banner tap requests MC.addURL1. The static getTextRows does the wrapping. It splits on
 * single spaces and packs words greedily into rows, and it is called again on every draw.
 */
package ValleTor;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {
    /**
     * Disclaimerj and Disclaimery are loop cursors kept as fields. draw resets both on each call.
     */
    int screenH= Constants.CANVAS_HEIGHT, screenW= Constants.CANVAS_WIDTH,Disclaimerj,Disclaimery;
    String[] Disclaimerarray;
    String DisclaimerText="This app is for fun and entertainment based on Car Race. The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    Font DisclaimerFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public MenuCanvas MC;

    public DisclamerScreen(MenuCanvas MC){
        this.MC = MC;
    }

    void draw(Graphics g){

        g.setColor(255,255,255);
        // The text is rewrapped on every frame. Rows depend only on the text, the font and
        // screenW.
        Disclaimerarray=DisclamerScreen.getTextRows(DisclaimerText, DisclaimerFont, screenW);
        Disclaimery=MC.addImg.getHeight()+5-MC.AdsHeightDisplacement;
        Disclaimerj=0;
        g.setFont(DisclaimerFont);
        for(;Disclaimerj<Disclaimerarray.length;Disclaimerj++){
            // Anchor 0 is treated as TOP|LEFT, so each row starts 2 pixels from the left edge.
            g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
            // Rows are stacked with no extra spacing, one font height apart.
            Disclaimery+=DisclaimerFont.getHeight();
        }
        drawAdd(g);
        drawBack(g);

    }

    private void drawAdd(Graphics g) {
        try {
            if(MC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, MC.addImg.getHeight()-MC.AdsHeightDisplacement, screenW, 2);

            }
            if(MC.addImg1 != null) {
                g.setColor(246, 234, 46);
                // Uses addImg's height for the bottom banner, just as the pointer hit tests do.
                g.fillRect(0, (screenH - MC.addImg.getHeight()) - 2+MC.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }

    }
    void drawBack(Graphics g)
    {
        g.drawImage(LoadingCanvas.back,(screenW-LoadingCanvas.back.getWidth()),(screenH-LoadingCanvas.back.getHeight()),Graphics.LEFT|Graphics.TOP);
    }

    void loadImage(){



    }


    // Keyevent hadler fuction when any key is clicked
    protected void keyPressed(int keyCode)
    {

        switch(keyCode)
        {
            case Constants.UP_KEY:
                HandleUp();
                break;

            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.RIGHT_SOFT_KEY:

                HandleRight();
                break;

            case Constants.LEFT_SOFT_KEY:

                HandleLeft();
                break;



        }
    }
    private void HandleUp()
    {}
    private void HandleDown()
    {}

    private void HandelOKKey() {
        try {
            MC.AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft()
    {

    }

    private void HandleRight()
    {
        MC.Currentscreen=MC.MScreen;

    }


    void calculateSelectionitem(int x, int y) {


        if (y < MC.addImg.getHeight()) {
            System.out.println("Top ADS");
        }
        //bottum add 
        else if (y >= screenH - MC.addImg.getHeight()) {

            // A press in the bottom banner only logs. Navigation and the link request wait for
            // pointerReleased.
            System.out.println("Bottum ADS");
        }


    }
    protected void pointerPressed(int x,int y)
    {

        calculateSelectionitem(x, y);
    }
    protected void pointerReleased(int x,int y)
    {
        // The bottom banner band is split around the back image's corner, so a tap on the back
        // image falls through to the last branch.
        if((x > 0 && x < screenW && y > screenH - MC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())
                ||(x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MC.addImg.getHeight() && y < screenH)){
            keyPressed(Constants.OK_KEY);
        }else   if (x > 0 && x < screenW && y > 0 && y < MC.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
        }
        else     if((x > (screenW - LoadingCanvas.back.getWidth())) && y > (screenH - LoadingCanvas.back.getHeight()))
        {
            MC.Currentscreen=MC.MScreen;
        }
    }
    protected void pointerDragged(int x,int y)
    {
    }

    // Splits text into rows fitting the given width; a word followed by " !" ends its row
    public static String[] getTextRows(String text, Font font, int width)
    {
        // Empty text yields a zero-length array: the single empty token is never added as a row.
        char spaceChar = ' ';
        String nextChar="";
        String lineBreak="!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        // Text with no spaces becomes one token covering the whole string.
        if(currIndex == -1) currIndex = text.length();
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");

        String currentToken = null;

        while(currIndex != -1)
        {
            currentToken = text.substring(prevIndex, currIndex);
            // Looks ahead at the character just after the separating space. Near the end of the
            // text this lookahead is skipped, so a "!" there cannot end a row.
            if(currIndex<(text.length()-3)){
                nextChar = text.substring(currIndex+1 , currIndex+2);
            }else{
                nextChar="";
            }
            nextChar=nextChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if(currentRowText.length() > 0)
            {
                rowWidth += whitespaceWidth;
            }
            // Greedy fit. For example, with width 100, a space width of 5 and word widths of 40,
            // 50 and 30, the running widths are 40, then 95 (fits), then 130. That third total
            // flushes "w1 w2" and starts a new row at 30. A single word wider than the row is
            // never split, because an empty row always accepts it.
            if( 	( currentRowText.length() > 0 	&& 	rowWidth > width ) || (lineBreak.equalsIgnoreCase(nextChar))	)

            {
                if(lineBreak.equalsIgnoreCase(nextChar)){
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());

                currentRowText.setLength(0);

                if(!lineBreak.equalsIgnoreCase(nextChar)){
                    currentRowText.append(currentToken);
                }
                // The width restarts from the carried-over word, or from 0 after a forced break.
                rowWidth = font.stringWidth(currentRowText.toString());
            }
            else
            {
                if(currentRowText.length()>0)currentRowText.append(spaceChar);
                currentRowText.append(currentToken);
            }

            // Stops once the token just handled ran to the end of the text.
            if(currIndex == text.length()) break;

            if(lineBreak.equalsIgnoreCase(nextChar))
                prevIndex = currIndex+2;
            else
                prevIndex = currIndex+1;
            // After a forced break, the "!" marker is skipped rather than emitted as a word.
            currIndex = text.indexOf(spaceChar, prevIndex );

            // The last word has no trailing space, so it runs to the end of the text.
            if(currIndex == -1) currIndex = text.length();
        }


        // Flushes the final partial row. Any row still empty is dropped.
        if(currentRowText.length() > 0)
        {
            rowsVector.addElement(currentRowText.toString());
        }

        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);

        return rowsArray;
    }


}
