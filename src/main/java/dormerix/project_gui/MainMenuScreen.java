/*
 * Builds the main menu from a layout file, switches the app into menu mode, loads languages and
 * styles the play, options and help labels with translated text. onTouchUpAction maps button IDs
 * to the next screen: play opens game-mode selection, help and options open child screens whose
 * parent is this menu, and back opens an abort-application screen. Each path sets readyForClose
 * and starts the out animation. onUpdate watches Options.languageID for a change.
 */
package dormerix.project_gui;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.CGSoundSystemEnums;
import dormerix.system.Options;

public class MainMenuScreen extends UIScreen
{

	protected static final int ID_BUTTON_BACK = 100;
	protected static final int ID_STATIC_OPTIONS = 200;
	protected static final int ID_STATIC_PLAY = 202;
	protected static final int ID_STATIC_HELP = 203;
	protected static final int ID_BUTTON_HELP = 6; 
	protected static final int ID_BUTTON_OPTIONS = 7; 
	protected static final int ID_BUTTON_PLAY = 8; 
	/**
	 * Language ID captured at construction. onUpdate compares it with Options.languageID, but
	 * updateTexts only re-records it, so labels set in the constructor keep their first language.
	 */
	private int initLangID = 0;
	
	public MainMenuScreen()
	{
		super();
		loadFromFile("/main_menu_view.lrs");
		ApplicationData.setMainMenuMode();
		ApplicationData.loadLanguages();
		initLangID = Options.languageID;

		// Each of the four buttons grows to 1.2 times its size when selected.
		findByID(MainMenuScreen.ID_BUTTON_PLAY).SetChangeSizeOnSelect(1.2f);
		findByID(MainMenuScreen.ID_BUTTON_OPTIONS).SetChangeSizeOnSelect(1.2f);
		findByID(MainMenuScreen.ID_BUTTON_HELP).SetChangeSizeOnSelect(1.2f);
		findByID(MainMenuScreen.ID_BUTTON_BACK).SetChangeSizeOnSelect(1.2f);
		
		((UIStaticText)findByID(ID_STATIC_PLAY)).SetFontID(0);
		((UIStaticText)findByID(ID_STATIC_PLAY)).setAlignment(3);
		((UIStaticText)findByID(ID_STATIC_PLAY)).setFontSize(35);
		((UIStaticText)findByID(ID_STATIC_PLAY)).setText(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_PLAY"));
		((UIStaticText)findByID(ID_STATIC_OPTIONS)).SetFontID(0);
		((UIStaticText)findByID(ID_STATIC_OPTIONS)).setAlignment(3);
		((UIStaticText)findByID(ID_STATIC_OPTIONS)).setFontSize(35);
		((UIStaticText)findByID(ID_STATIC_OPTIONS)).setText(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_OPTIONS"));
		((UIStaticText)findByID(ID_STATIC_HELP)).SetFontID(0);
		((UIStaticText)findByID(ID_STATIC_HELP)).setAlignment(3);
		((UIStaticText)findByID(ID_STATIC_HELP)).setFontSize(35);
		((UIStaticText)findByID(ID_STATIC_HELP)).setText(ApplicationData.lp.getTranslatedString(Options.languageID,"ID_HELP"));
		m_nModalScreen = 2;
		SetTransition(eTransitionType_None, eTransitionType_None, 200);
	}

	public void drawBackground()
	{

	}

	public void onBack() { ApplicationData.MinimizeApp(); }
	
	public void onBackButton()
	{
		SetNextScreen(new AbortApplicationScreen());
		// Setting this menu as parent gives the next screen a way back here; OptionsScreen.onBack
		// returns to the current screen's parent.
		GetNextScreen().setParent(this);
		readyForClose = true;
		StartAnimationOut();
	}

	public void onUpdate(int deltaTimeInMs)
	{
		super.onUpdate( deltaTimeInMs );
		if(initLangID != Options.languageID) updateTexts();

	}
	

	public boolean onTouchUpAction(int nID)
	{
		boolean bActionSuccess = true;

		if (nID == ID_BUTTON_PLAY)
		{
			SetNextScreen(new SelectGameModeScreen());		
			
			readyForClose = true;
			// Play starts both the transition and the animation out, while onBackButton starts
			// only the animation.
			StartTransitionOut();
			StartAnimationOut();
		}
		else if (nID == ID_BUTTON_BACK)
		{ 
			// Only back and help play the click on press.
			CGSoundSystem.Play(CGSoundSystemEnums.SOUND_CLICK, false);
			onBackButton();
		}
		else if (nID == ID_BUTTON_HELP)
		{
			CGSoundSystem.Play(CGSoundSystemEnums.SOUND_CLICK, false);
			SetNextScreen(new HelpScreen());
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
		else if (nID == ID_BUTTON_OPTIONS)
		{
			SetNextScreen(new OptionsScreen(false));
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
		else
			bActionSuccess = false;

		return bActionSuccess;
	}

	public void onExternalMethod(int nCommand)
	{
	}

	public void updateTexts(){
		initLangID = Options.languageID;
	}
}
