/*
 * Scrolls the road background. Two sprites of one image sit one above the other and move down
 * roadSpeed pixels per frame while the game runs, then jump back to their start positions once the
 * lower one reaches the bottom. LoadImages, createSprite and setCoordinates must run in that order
 * before drawRoad.
 */
package ValleTor.gameResources;

import ValleTor.Constants;
import ValleTor.GameCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Road
{
	Image imgRoad;
	Sprite spriteRoad[];
	GameCanvas GC;
	int screenH = Constants.CANVAS_HEIGHT;
	 int screenW = Constants.CANVAS_WIDTH;
	int tunnel_Background_X[];
	int tunnel_Background_Y[];

	int MaxBackground = 2;

	public static int roadSpeed = 20;


	public Road(GameCanvas GC)
	{
		this.GC=GC;
		MaxBackground = 2;
		roadSpeed = 20;
	}

	public void  LoadImages()
	{
		try
		{
			imgRoad = Image.createImage("/res/item/road.png");
		}
		catch (Exception e)
		{
			System.out.println("Car Game Exception");
		}
	}

	public void createSprite()
	{
		spriteRoad = new Sprite[MaxBackground];

		for(int i=0; i<MaxBackground; i++)
		{
			spriteRoad[i] = new Sprite(imgRoad, imgRoad.getWidth(), imgRoad.getHeight());
		}
	}

	public void setCoordinates()
	{
		MaxBackground = 2;
		tunnel_Background_X = new int[MaxBackground];
		tunnel_Background_Y = new int[MaxBackground];

		int temp_back = 0;
		// Sprite 0 starts at y 0 and sprite 1 one image height above it, so the pair covers the
		// screen only if the image is at least screenH tall.
		for(int i=0; i<MaxBackground; i++)
		{
			tunnel_Background_Y[i]=temp_back;
			temp_back-=imgRoad.getHeight();
			tunnel_Background_X[i]=0;

		}
	}


	public void drawRoad(Graphics g)
	{
		spriteRoad[0].setFrame(0);
		spriteRoad[0].setPosition(tunnel_Background_X[0], tunnel_Background_Y[0]);
		spriteRoad[0].paint(g);

		spriteRoad[1].setFrame(0);
		spriteRoad[1].setPosition(tunnel_Background_X[1], tunnel_Background_Y[1]);
		spriteRoad[1].paint(g);

		if(GameCanvas.beginGame && GameCanvas.okPressed)
		{
			for(int i=0; i<MaxBackground; i++)
			{
				tunnel_Background_Y[i]+=roadSpeed;

				// This check sits inside the loop, so a reset at i 0 is followed by the i 1 step,
				// leaving sprite 1 at -height + roadSpeed; with screenH 320 and roadSpeed 20, the
				// reset comes on the sixteenth frame.
				if(tunnel_Background_Y[0] >= screenH)
				{
					int temp_back =0;
					for(int j=0; j<MaxBackground; j++)
					{
						tunnel_Background_Y[j]=temp_back;
						temp_back-=imgRoad.getHeight();
						tunnel_Background_X[j]=0;
					}
				}
			}
		}
	}
}
