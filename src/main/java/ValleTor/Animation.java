/*
 * Timer task whose every run repaints through MC.mypaint().
 */
package ValleTor;

import java.util.TimerTask;

class Animation extends TimerTask
{

    MenuCanvas MC;

    public Animation(MenuCanvas MC)
    {
        this.MC = MC;
    }

    public void run()
    {
        MC.mypaint();
    }
}
