/*
 * Shows a logo over a white fill. Once lifeTime passes 2500 it picks the next screen and starts
 * the exit transition, and a touch adds 3000 to lifeTime so the next update makes that choice.
 * When music is not active the next screen is SoundScreen. Otherwise music and sound options are
 * cleared, any loaded splash texture is deleted and SplashScreen follows.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core.TouchCommand;
import dormerix.core_gui.UIScreen;
import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.Graphic2D;
import dormerix.graphic2d.TextureManager;
import dormerix.project_gameplay.CGSoundSystemEnums;
import dormerix.system.Options;

public class Logo2Screen extends UIScreen
{

	public Logo2Screen()
	{
		super();
		
		loadFromFile("/logo_view.lrs");
		SetTransition(eTransitionType_None, eTransitionType_Black, 500);
		m_nModalScreen = 2;
	}

	public void onBack() { ApplicationData.MinimizeAppBeforeMenu(); }
		
	public boolean onTouchUpAction(int nID)
	{
		return false;
	}
	
	public void onUpdate(int deltaTimeInMs)
	{
		super.onUpdate(deltaTimeInMs);

		// readyForClose makes this branch run only once; without it each later update would
		// replace the next screen again.
		if (lifeTime > 2500 && readyForClose == false)
		{					
			if (ApplicationData.audioManager.isMusicActive() == false)
			{
				SetNextScreen(new SoundScreen());
			}
			else
			{
				CGSoundSystemEnums.initialize();
				Options.MusicOnOff = false;
				Options.SoundOnOff = false;
				
		        CGTexture splashTexture = TextureManager.FindTexture("/menu/splash.png");
		        if (splashTexture != null)
		            TextureManager.DeleteTexture(splashTexture);
				
				SetNextScreen(new SplashScreen());
			}
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
	}
	
	public void paint()
	{
		Graphic2D.SetColor(0xffffffff);
		Graphic2D.FillRect(0, 0, ApplicationData.screenWidth, ApplicationData.screenHeight);
		
		drawControls();
		drawTransition();
	}
	
	public boolean keyTouchEvent(TouchCommand cmd)
	{
		lifeTime+=3000;
		
		return true;
	}
}
