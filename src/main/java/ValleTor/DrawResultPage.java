/*
 * Shows the best and current scores from GC, centred around the middle of the screen, with a
 * prompt above the bottom banner and one divider bar. The right soft key, or a tap on the back
 * image, asks the midlet to start the menu screen. OK, or a tap in either banner strip, requests
 * GC.addURL1. GC.addImg and LoadingCanvas.back must be loaded before drawing or handling taps.
 */
package ValleTor;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;


public class DrawResultPage {
    public GameCanvas GC; // Name of Game Canvas
    int selectedMenu=1;
    boolean isAsdOn[]={false,true};
    UltimateSpeedKing AppMidlet;
    int screenH= Constants.CANVAS_HEIGHT, screenW= Constants.CANVAS_WIDTH;
    private int selectedMenuMinValue;
    private int MaxMenuItem=0;
    private int selectedMenuMaxValue;
    Font ResultFont=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DrawResultPage(GameCanvas GC,UltimateSpeedKing AppMidlet){
        this.GC = GC;
        this.AppMidlet= AppMidlet;
    }
    /**
     * The bounds come from isAsdOn and MaxMenuItem. With the defaults {false, true} and 0, both
     * the minimum and the maximum come out as 1.
     */
    void selectedMenuMinMaxValue(){
        if(isAsdOn[0]){
            selectedMenuMinValue=0;
        }else{
            selectedMenuMinValue=1;
        }
        if(isAsdOn[1]){
            selectedMenuMaxValue=MaxMenuItem+1;
        }else{
            selectedMenuMaxValue=MaxMenuItem;
        }
    }


    void drawResultPage(Graphics g){

        g.setFont(ResultFont);
        g.setColor(255,255,255);
        // The four rows end at the vertical centre. For example, with screenH 220 and a 15-pixel
        // font, they sit at y = 65, 80, 95 and 110.
        g.drawString("Your Best Score is :", screenW/2, (screenH/2)-(3)*ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        // The scores are cast to int before being turned into text.
        g.drawString((int) GC.MAXscore+"", screenW/2, (screenH/2)-(2)*ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);

        g.drawString("Your Current Score is :", screenW/2, (screenH/2)-(1)*ResultFont.getHeight(), Graphics.TOP | Graphics.HCENTER);
        g.drawString((int) GC.score+"", screenW/2, (screenH/2), Graphics.TOP | Graphics.HCENTER);

        // The prompt sits one font height above the top edge of the bottom banner.
        g.drawString("Press Back to Play Again", screenW/2, (screenH-GC.addImg.getHeight())-(ResultFont.getHeight()), Graphics.TOP | Graphics.HCENTER);

        drawAdd(g);

    }



    private void drawAdd(Graphics g) {
        try {


            if(GC.addImg1 != null) {
                g.setColor(246, 234, 46);
                // Uses addImg1's height and adds the displacement, so the bar moves down as the
                // displacement grows.
                g.fillRect(0, ((screenH-GC.addImg1.getHeight())-2)+GC.AdsHeightDisplacement, screenW, 2);

            }

        } catch (Exception e) {
        }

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
    {
    }
    private void HandleDown()
    {

    }

    private void HandelOKKey() {
        if (selectedMenu == 0 || selectedMenu == 1) {
        }
        try {
            // Any failure is ignored without logging.
            GC.AppMidlet.platformRequest(GC.addURL1);
        } catch (Exception ee) {
        }
    }

    private void HandleLeft()
    {
    }

    private void HandleRight()
    {
        // Leaves the result page through the midlet instead of swapping a canvas screen field.
        AppMidlet.StartMenuScreen();
    }
    protected void pointerPressed(int x,int y)
    {

    }
    protected void pointerReleased(int x,int y)
    {
        // The back-image corner is tested first, ahead of the banner bands.
        if(  (x > (screenW - LoadingCanvas.back.getWidth())) && y > (screenH - LoadingCanvas.back.getHeight())){
            AppMidlet.StartMenuScreen();
        }
        else      if ((x > 0 && x < screenW && y > screenH - GC.addImg.getHeight() && y < screenH - LoadingCanvas.back.getHeight())
                ||(x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - GC.addImg.getHeight() && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        }
        else if (x > 0 && x < screenW && y > 0 && y < GC.addImg.getHeight()) {
            keyPressed(Constants.OK_KEY);
        }

    }
    protected void pointerDragged(int x,int y)
    {

    }


}
