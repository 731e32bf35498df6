/*
 * Timer task whose every run drives one GameCanvas frame via mypaint().
 */
package ValleTor;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    GameCanvas GC;

    public AnimationGame(GameCanvas GC) {
        this.GC = GC;
    }

    public void run() {

        GC.mypaint();

    }
}
