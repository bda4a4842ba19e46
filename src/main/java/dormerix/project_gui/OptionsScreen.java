/*
 * Presents the options loaded from a layout: a sound toggle, a touch/accelerometer input toggle,
 * reset-game and credits entries, and a back button. The constructor reads Options to set the
 * icons and labels. The static isSoundOnOff and isTouchMethod fields mirror Options.MusicOnOff and
 * Options.inputDevice while the screen is in use. onTouchUpAction either flips those options in
 * place or opens a child screen with this screen as parent, and onBack returns to the parent of
 * the current screen. afterPause redraws the sound icon from Options alone.
 */
package dormerix.project_gui;

import android.media.AudioManager;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIButton;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.TextureManager;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.CGSoundSystemEnums;
import dormerix.system.Options;

import java.util.ArrayList;

public class OptionsScreen extends UIScreen
{
	
	private final int SOUND_TEXT = 202;
	private final int ACC_TOUCH_TEXT = 201;
	private final int HEADER_TEXT = 200;
	private final int RESET_GAME_TEXT = 205;
	private final int ABOUT_TEXT = 206;
		
	private final int BUTTON_BACK = 100;
	private final int SOUND_BUTTON = 8;
	private final int ACC_TOUCH_BUTTON = 515;
	private final int RESET_GAME_BUTTON = 7;
	private final int ABOUT_BUTTON = 6;
	
	/**
	 * Both icons are created once per screen instance and swapped into the sound button's normal
	 * texture.
	 */
	private CGTexture soundOffIcon = TextureManager.CreateTexture("/menu/sound_off.png");
	private CGTexture soundOnIcon = TextureManager.CreateTexture("/menu/sound_on.png");
	
	/**
	 * Both labels are translated once at construction, so they follow the language that was active
	 * when the screen was built.
	 */
	private final String touchIsOnText = ApplicationData.lp.getTranslatedString(Options.languageID,"ID_OPTIONS_TOUCH");
	private final String touchIsOffText = ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS_ACCELEROMETER");
	
	/**
	 * Static, so the value survives between instances, but the constructor overwrites it from
	 * Options each time.
	 */
	private static boolean isSoundOnOff = false;
	/**
	 * Also reset from Options.inputDevice in the constructor. onUpdate rewrites the input label
	 * from it every frame.
	 */
	private static boolean isTouchMethod = true;
	/**
	 * Filled only while empty, so the names are translated in the language active when the first
	 * OptionsScreen was built and stay that way after a language change.
	 */
	private static ArrayList<String> languages = new ArrayList<String>();

	private UIButton accTouchButton;
	private UIButton soundButton; 
	
	public OptionsScreen(boolean disableReset)
	{
		
		super();
		
		loadFromFile("/options_view.lrs");
		// Sound shows as on when music is enabled and volume is above 0, as in afterPause.
		isSoundOnOff =  Options.MusicOnOff && Options.MusicVolume > 0;
		
		if(languages.size()==0){

			languages.add(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_ENGLISH"));
			languages.add(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_FRENCH"));
			languages.add(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_GERMAN"));
			languages.add(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_ITALIAN"));
			languages.add(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_PORTUGUESE"));
			languages.add(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_LANGUAGE_SPANISH"));
		}
		
		findByID(SOUND_BUTTON).SetChangeSizeOnSelect(1.2f);
		findByID(ACC_TOUCH_BUTTON).SetChangeSizeOnSelect(1.2f);
		findByID(RESET_GAME_BUTTON).SetChangeSizeOnSelect(1.2f);
		
		((UIStaticText)findByID(HEADER_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS"));
		((UIStaticText)findByID(SOUND_TEXT)).SetFontID(0);
		((UIStaticText)findByID(SOUND_TEXT)).setAlignment(3);
		((UIStaticText)findByID(SOUND_TEXT)).setFontSize(35);
		((UIStaticText)findByID(SOUND_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS_SOUND"));
		((UIStaticText)findByID(ACC_TOUCH_TEXT)).SetFontID(0);
		((UIStaticText)findByID(ACC_TOUCH_TEXT)).setAlignment(3);
		((UIStaticText)findByID(ACC_TOUCH_TEXT)).setFontSize(35);
		((UIStaticText)findByID(ACC_TOUCH_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS_ACCELEROMETER"));
		((UIStaticText)findByID(RESET_GAME_TEXT)).SetFontID(0);
		((UIStaticText)findByID(RESET_GAME_TEXT)).setAlignment(3);
		((UIStaticText)findByID(RESET_GAME_TEXT)).setFontSize(35);
		((UIStaticText)findByID(RESET_GAME_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_OPTIONS_RESET"));
		((UIStaticText)findByID(ABOUT_TEXT)).SetFontID(0);
		((UIStaticText)findByID(ABOUT_TEXT)).setAlignment(3);
		((UIStaticText)findByID(ABOUT_TEXT)).setFontSize(35);
		((UIStaticText)findByID(ABOUT_TEXT)).setText(ApplicationData.lp.getTranslatedString(Options.languageID, "ID_CREDITS"));
		
		// PauseMenu passes true, hiding both the reset label and its button; MainMenuScreen passes
		// false.
		if (disableReset) {
			findByID(RESET_GAME_TEXT).setVisible(false);
			findByID(RESET_GAME_BUTTON).setVisible(false);
		}
		
        accTouchButton = ((UIButton)findByID(ACC_TOUCH_BUTTON));
        soundButton = ((UIButton)findByID(SOUND_BUTTON));
        soundButton.changeNormalTextures(isSoundOnOff?soundOnIcon:soundOffIcon);
    	// Only the first texture differs between the modes: touch_ico in touch mode, acc_ico
    	// otherwise.
    	if(Options.inputDevice == Options.TOUCH_DEVICE){
    		accTouchButton.setTextures("/menu/touch_ico.png", "/menu/acc_ico.png", "/menu/acc_ico.png");
    	}else{
    		accTouchButton.setTextures("/menu/acc_ico.png", "/menu/acc_ico.png", "/menu/acc_ico.png");
    	}
		m_nModalScreen = 2;
		isTouchMethod = Options.inputDevice == Options.TOUCH_DEVICE;
		((UIStaticText)findByID(ACC_TOUCH_TEXT)).setText(isTouchMethod? touchIsOnText : touchIsOffText);

		SetTransition(eTransitionType_Black, eTransitionType_None, 200);
	}

	public void drawBackground()
	{
		super.drawBackground();
	}

	public void onBack()
	{
		// Returns to the parent of the current screen, which MainMenuScreen and PauseMenu set with
		// setParent before switching here.
		SetNextScreen(UIScreen.GetCurrentScreen().getParent());
		readyForClose = true;
		StartTransitionOut();
		StartAnimationOut();
	}

	public void onUpdate(int deltaTimeInMs)
	{
		super.onUpdate( deltaTimeInMs );
		((UIStaticText)findByID(ACC_TOUCH_TEXT)).setText(isTouchMethod? touchIsOnText : touchIsOffText);
	}

	public void afterPause() {
		System.out.println("DMtest: VOLUME " + Options.MusicVolume + "MUZYKA WŁĄCZONA" + Options.MusicOnOff);
		soundButton.changeNormalTextures(Options.MusicOnOff && Options.MusicVolume>0 ? soundOnIcon:soundOffIcon);
	}

	public boolean onTouchUpAction(int nID)
	{
		boolean bActionSuccess = true;
		if (nID == BUTTON_BACK)
		{
			onBack();
		}
		else if (nID == SOUND_BUTTON){
	    	// Flips the local mirror and both the music and sound options. The icon set below
	    	// follows Options.MusicOnOff, not isSoundOnOff.
	    	CGSoundSystemEnums.initialize();
			isSoundOnOff = !isSoundOnOff;
			Options.MusicOnOff = !Options.MusicOnOff;
			Options.SoundOnOff = !Options.SoundOnOff;
			

			if(Options.MusicOnOff){
				System.out.println("DMtest: WŁĄCZAMY MUZYKĘ");
				// Turning sound on resets the volume to 0.5, so a new OptionsScreen shows the on icon.
				Options.MusicVolume = 0.5f;
				// Requests music-stream focus with no listener before starting menu music.
				// musicWasOn records the choice.
				ApplicationData.audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, 
						AudioManager.AUDIOFOCUS_GAIN);
				ApplicationData.PlayMusicMenu();
				ApplicationData.musicWasOn = true;
				
			}else{
				System.out.println("DMtest: WyŁĄCZAMY MUZYKĘ");
				// Stops the music and then every other playing sound, and clears musicWasOn.
				CGSoundSystem.StopMusic();
				CGSoundSystem.StopAll();
				ApplicationData.musicWasOn = false;
			}
			
			soundButton.changeNormalTextures(Options.MusicOnOff? soundOnIcon:soundOffIcon);
		}else if(nID == ACC_TOUCH_BUTTON){
			// Each tap alternates between TOUCH_DEVICE and ACC_DEVICE. The label catches up on the
			// next onUpdate.
			isTouchMethod = !isTouchMethod;
			Options.inputDevice = isTouchMethod? Options.TOUCH_DEVICE : Options.ACC_DEVICE;
			if(Options.inputDevice == Options.TOUCH_DEVICE){
				accTouchButton.setTextures("/menu/touch_ico.png", "/menu/acc_ico.png", "/menu/acc_ico.png");
			}else{
				accTouchButton.setTextures("/menu/acc_ico.png", "/menu/acc_ico.png", "/menu/acc_ico.png");
			}

		}
		else if (nID == RESET_GAME_BUTTON) {

			// Reset and credits open child screens with this screen as parent, the same pattern
			// the menus use.
			SetNextScreen(new ResetAppDataScreen());
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		} else if (nID == ABOUT_BUTTON) {

			SetNextScreen(new CreditsScreen());
			GetNextScreen().setParent(this);
			readyForClose = true;
			StartTransitionOut();
			StartAnimationOut();
		}
		
		else
			bActionSuccess = false;

		return bActionSuccess;
	}
	
    /**
     * Only reloads language data through ApplicationData; it resets no labels on this screen.
     */
    private final void updateTextsAfterLanguageChanged(){
    	ApplicationData.loadLanguages();
    }
}
