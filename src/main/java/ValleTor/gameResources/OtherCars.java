/*
 * Runs the traffic the player must dodge. Two sets of four sprites share four images and fall down
 * the screen, and the second set starts further above the screen than the first. Callers construct
 * the object, then call LoadImages, createSprite and setCoordinates in that order before
 * drawOtherCars, because each step reads what the previous one fills. While GameCanvas.beginGame
 * and okPressed are both set, drawOtherCars also tests collisions with GameCanvas.spriteCar, sways
 * the cars at index 1 and 3 sideways between the screen edges, and respawns a set once all four of
 * its cars have passed the bottom.
 */
package ValleTor.gameResources;

import ValleTor.Constants;
import ValleTor.GameCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

  //This path is used for TOP BOTTOM Navigation of CAR
public class OtherCars
 {

	/**
	 * One image per car slot, loaded from /res/item/1.png to 4.png; both sprite sets share the
	 * same images.
	 */
	Image[] imageOtherCars;

	Sprite[] spriteOtherCars_1;
	Sprite[] spriteOtherCars_2;
	int screenW =  Constants.CANVAS_WIDTH;
	int screenH =  Constants.CANVAS_HEIGHT;
	int maxOtherCars= 4;
	int randomA[];
	int randomB[];
	GameCanvas GC;

	/**
	 * Per-slot positions of set 1; only index 1 and index 3 also move sideways in drawOtherCars,
	 * the rest only fall.
	 */
	int variedXOtherCars_1[];
	int variedYOtherCars_1[];

	int variedXOtherCars_2[];
	int variedYOtherCars_2[];
	/**
	 * Horizontal steps of the index 3 car in set 1 and set 2; each flips sign when that car
	 * reaches a screen edge, and the constructor resets both to 1.
	 */
	public static int dx_truck_1 = 0;
	public static int dx_truck_2 = 0;
	/**
	 * One horizontal step shared by the index 1 car of both sets, so an edge hit by either car
	 * flips the direction of both.
	 */
	int dx_car =0;
	int frame=0;
	/**
	 * Pixels every car falls per drawn frame while the game runs; the constructor sets it to 3,
	 * overriding the initializer.
	 */
	public static int speed=5;

	int car_gap;
	public OtherCars(GameCanvas GC)
	{
		this.GC=GC;
		 maxOtherCars=4;
		
		car_gap = screenH/2 - (GameCanvas.AdsHeightDisplacement) - 50;//leaves room for the advertisement height
	
		randomA= new int[maxOtherCars];
		randomB= new int[maxOtherCars];
		dx_truck_1 = 1;
		dx_truck_2 = 1;
		frame = 0;
		speed=3;
		dx_car =1;

		variedXOtherCars_1= new int[maxOtherCars];
		variedYOtherCars_1= new int[maxOtherCars];
		variedXOtherCars_2= new int[maxOtherCars];
		variedYOtherCars_2= new int[maxOtherCars];
	}

	public void  LoadImages()
	{
		imageOtherCars = new Image[maxOtherCars];
		for(int i=0; i<maxOtherCars; i++)
		{
			try
			{
				// A failed load only prints, leaving the slot null, and createSprite then fails
				// when it reads that image's width.
				imageOtherCars[i] = Image.createImage("/res/item/"+(i+1)+".png");
			}
			catch (Exception e)
			{
				System.out.println("Other cars Exception");
			}
		}
	}

	public void createSprite()
	{
		spriteOtherCars_1 = new Sprite[maxOtherCars];
		spriteOtherCars_2 = new Sprite[maxOtherCars];

		for(int i=0; i<maxOtherCars-1; i++)
		{
			// Frame size equals image size, so each sprite has the single frame 0; each image gets
			// two sprites so the two sets can be placed apart.
			spriteOtherCars_1[i] = new Sprite(imageOtherCars[i], imageOtherCars[i].getWidth(), imageOtherCars[i].getHeight());
			spriteOtherCars_2[i] = new Sprite(imageOtherCars[i], imageOtherCars[i].getWidth(), imageOtherCars[i].getHeight());
		}
		spriteOtherCars_1[maxOtherCars-1] = new Sprite(imageOtherCars[maxOtherCars-1], imageOtherCars[maxOtherCars-1].getWidth(),imageOtherCars[maxOtherCars-1].getHeight());
		spriteOtherCars_2[maxOtherCars-1] = new Sprite(imageOtherCars[maxOtherCars-1], imageOtherCars[maxOtherCars-1].getWidth(),imageOtherCars[maxOtherCars-1].getHeight());

	}

	public void setCoordinates()
	{
		ExactRandom(randomA);
		ExactRandom(randomB);
		ExactRandom_forX(variedXOtherCars_1);
		ExactRandom_forX(variedXOtherCars_2);

		ExactRandom_forY(variedYOtherCars_1);
		ExactRandom_forY(variedYOtherCars_2);

		// Pushes set 2 above set 1 by negating each Y and lifting it by ten car heights; with a
		// 40-pixel car, -150 becomes 150 - 400 = -250.
		for(int i=0; i<maxOtherCars; i++)
		{
			variedYOtherCars_2[i] =  -variedYOtherCars_2[i];
			variedYOtherCars_2[i]=  variedYOtherCars_2[i] - (10*imageOtherCars[1].getHeight());
		}
	}

	public void drawOtherCars(Graphics g)
	{
		int count1 = 0;
		int count2 = 0;

		for(int i=0; i<maxOtherCars-1; i++)
		{
				spriteOtherCars_1[i].setFrame(0);
			spriteOtherCars_1[i].setPosition(variedXOtherCars_1[i], variedYOtherCars_1[i]);
			spriteOtherCars_1[i].paint(g);
		}

	// Only the last car takes the frame field; the other cars always show frame 0.
	spriteOtherCars_1[maxOtherCars-1].setFrame(frame);
		spriteOtherCars_1[maxOtherCars-1].setPosition(variedXOtherCars_1[maxOtherCars-1], variedYOtherCars_1[maxOtherCars-1]);
		spriteOtherCars_1[maxOtherCars-1].paint(g);



		for(int i=0; i<maxOtherCars-1; i++)
		{
				spriteOtherCars_2[i].setFrame(0);


			spriteOtherCars_2[i].setPosition(variedXOtherCars_2[i], variedYOtherCars_2[i]);
			spriteOtherCars_2[i].paint(g);
		}
		{
	spriteOtherCars_2[maxOtherCars-1].setFrame(frame);
		spriteOtherCars_2[maxOtherCars-1].setPosition(variedXOtherCars_2[maxOtherCars-1], variedYOtherCars_2[maxOtherCars-1]);

		spriteOtherCars_2[maxOtherCars-1].paint(g);
		}

		// Collision, steering and falling run only while both flags are set, and they run after
		// painting, so each move shows on the next frame.
		if(GameCanvas.beginGame && GameCanvas.okPressed)
		{
			for(int i=0; i<maxOtherCars; i++)
			{
				// Pixel-level test; a hit with any car of either set ends the run and raises the
				// explosion flag, but the rest of this update still runs.
				if( GameCanvas.spriteCar.collidesWith(spriteOtherCars_1[i], true) || GameCanvas.spriteCar.collidesWith(spriteOtherCars_2[i], true) )
				{
					GameCanvas.beginGame = false;
					GameCanvas.boomFlag = true;
				}
			}

			// The index 3 car of each set reverses its own step once x is at or below 0 or at or
			// beyond the screen width minus its image width.
			if(variedXOtherCars_2[maxOtherCars-1] <= 0)
			{
				dx_truck_2 = -dx_truck_2;
				frame =0 ;
			}
			if(variedXOtherCars_2[maxOtherCars-1] >= screenW-imageOtherCars[maxOtherCars-1].getWidth())
			{
				dx_truck_2 = -dx_truck_2;
				frame =0 ;
			}
			if(variedXOtherCars_1[maxOtherCars-1] <= 0)
			{
				dx_truck_1 = -dx_truck_1;
				frame =0 ;
			}
			if(variedXOtherCars_1[maxOtherCars-1] >= screenW-imageOtherCars[maxOtherCars-1].getWidth())
			{
				dx_truck_1 = -dx_truck_1;
				frame =0 ;
			}

			// Both sets test their index 1 car against the one shared dx_car, so if both hit an
			// edge in the same frame the two flips cancel out.
			if(variedXOtherCars_2[maxOtherCars-3] <= 0)
			{
				dx_car = -dx_car;
				frame =0 ;
			}
			if(variedXOtherCars_2[maxOtherCars-3] >= screenW-imageOtherCars[maxOtherCars-3].getWidth())
			{
				dx_car = -dx_car;
				frame =0 ;
			}
			if(variedXOtherCars_1[maxOtherCars-3] <= 0)
			{
				dx_car = -dx_car;
				frame =0 ;
			}
			if(variedXOtherCars_1[maxOtherCars-3] >= screenW-imageOtherCars[maxOtherCars-3].getWidth())
			{
				dx_car = -dx_car;
				frame =0 ;
			}

			variedXOtherCars_1[maxOtherCars-1] = variedXOtherCars_1[maxOtherCars-1] + dx_truck_1;
			variedXOtherCars_2[maxOtherCars-1] = variedXOtherCars_2[maxOtherCars-1] + dx_truck_2;

			variedXOtherCars_1[maxOtherCars-3] = variedXOtherCars_1[maxOtherCars-3] + dx_car;
			variedXOtherCars_2[maxOtherCars-3] = variedXOtherCars_2[maxOtherCars-3] + dx_car;

			for(int i=0; i<maxOtherCars; i++)
			{
				variedYOtherCars_1[i] = variedYOtherCars_1[i] + speed;
				variedYOtherCars_2[i] = variedYOtherCars_2[i] + speed;

				// A car counts as gone once its top edge is below the bottom of the screen.
				if(variedYOtherCars_1[i] > screenH)
					count1++;
				if(variedYOtherCars_2[i] > screenH)
					count2++;
			}
			// A set is respawned only when all four of its cars are gone, never one car at a time.
			if(count1 >= maxOtherCars)
			{
				count1 = 0;
				setsNewCoordinates_1(variedXOtherCars_1, variedYOtherCars_1);
			}
			if(count2 >= maxOtherCars)
			{
				count2= 0;
				setsNewCoordinates_2(variedXOtherCars_2, variedYOtherCars_2);
			}
		}
	}

	/**
	 * Draws new distinct X values and banded Y values, then negates and lifts the Y values as
	 * setCoordinates does, so the set comes back in from above the screen.
	 */
	void setsNewCoordinates_1(int[] x, int[] y)
	{
		ExactRandom_forX(x);
		ExactRandom_forY(y);

		for(int i=0; i<maxOtherCars; i++)//All cars must initilly lie between invisible area
		{
			y[i] =  -y[i];//will make -ve value.so that to set invisible value
			y[i]=  y[i] - (10*imageOtherCars[1].getHeight());
		}
	}

	/**
	 * Same steps as setsNewCoordinates_1, applied to set 2.
	 */
	void setsNewCoordinates_2(int[] x, int[] y)
	{
		ExactRandom_forX(x);
		ExactRandom_forY(y);

		for(int i=0; i<maxOtherCars; i++)//All cars must initilly lie between invisible area
		{
			y[i] =  -y[i];//will make -ve value.so that to set invisible value
			y[i]=  y[i] - (10*imageOtherCars[1].getHeight());
		}
	}

	/* Create Exact Random No's for Coordinate X*/
	public void ExactRandom_forX(int[] values)
	{
		int i=0;
		boolean UnfilledArray =true;
		boolean Found =false;
		while(UnfilledArray)
		{
			// Candidates run from 0 up to, but not including, the screen width minus the last
			// image's height. A candidate already anywhere in the array, stale values from an
			// earlier fill included, is drawn again.
			int RandomNumber = randam(0,screenW-imageOtherCars[maxOtherCars-1].getHeight());
			for (int j=0;j<maxOtherCars;j++)
			{
				if (values[j]==RandomNumber)
				{
					Found =true;
					break;
				}
			}
			if (Found)
				Found =false;
			else
			{
				values[i]=RandomNumber;
				i++;
			}
			// The loop ends once the fourth value is accepted.
			if(i>maxOtherCars-1 || i> values.length)
			{
				UnfilledArray =false;
			}
		}
	}

	/* Create Exact Random No's for Coordinate Y*/
	public void ExactRandom_forY(int[] values)
	{
		int dest=1;
		// The screen is cut into maxOtherCars bands of screenH/4 pixels each, and value i is drawn
		// inside band i, so no two cars share a band.
		int temp = screenH/maxOtherCars;
		int temp_ = screenH/maxOtherCars;
		int temp_goes = temp - imageOtherCars[1].getHeight();

		int i=0;
		boolean UnfilledArray =true;
		boolean Found =false;
		while(UnfilledArray)
		{
			// Band i draws from dest up to temp minus the height of image 1, and each accepted
			// value is then shifted up by half a screen. With screenH 320 and a 40-pixel image,
			// band 0 gives 1 to 40, stored as -159 to -120, and band 1 gives 80 to 120, stored as
			// -80 to -40.
			int RandomNumber = randam(dest,temp_goes+1);
			for (int j=0;j<maxOtherCars;j++)
			{
				if (values[j]==RandomNumber)
				{
					Found =true;
					break;
				}
			}
			if (Found)
				Found =false;
			else
			{
				RandomNumber -= (screenH/2);
				values[i]=RandomNumber;
				i++;
				dest=temp;
				temp+=temp_;
				temp_goes = temp - imageOtherCars[1].getHeight();
			}
			if(i>maxOtherCars-1 || i> values.length)
			{
				UnfilledArray =false;
			}
		}
	}


	/* Create Exact Random No's */
	public void ExactRandom(int[] values)
	{
		int i=0;
		boolean UnfilledArray =true;
		boolean Found =false;
		while(UnfilledArray)
		{
			// Candidates are 0 to maxOtherCars inclusive. On a fresh all-zero array, 0 always
			// matches an unfilled slot, so the first call stores a permutation of 1 to 4.
			int RandomNumber = randam(0,maxOtherCars+1);
			for (int j=0;j<maxOtherCars;j++)
			{
				if (values[j]==RandomNumber)
				{
					Found =true;
					break;
				}
			}
			if (Found)
				Found =false;
			else
			{
				values[i]=RandomNumber;
				i++;
			}
			if(i>maxOtherCars-1 || i> values.length)
			{
				UnfilledArray =false;
			}
		}
	}


	public static int randam(int st,int end)
	{
		Random random = new Random();//// Creating Random class object
		int no = Math.abs(random.nextInt()); //// Generating Intiger
		// The result lies in [st, end), so end must exceed st, since end equal to st divides by
		// zero; for st 1, end 41 and no 85 the result is 1 + 85 % 40 = 6.
		int Sno=st+(no%(end-st));// Creating intiger in given range
		return Sno;
}


}
