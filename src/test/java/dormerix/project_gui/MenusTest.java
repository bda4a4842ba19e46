/*
 * Drives the menus through Play with taps at fixed points on the 800x480 surface, then checks
 * which screen each step ends on, the static Options values and the music player. The setup waits
 * out the logo, so every test starts at the sound prompt, where a tap at 250 300 answers yes and
 * one at 550 300 answers no. Screens reached through back are compared with assertSame, because
 * back returns to the screen that opened them rather than building a new one.
 */
package dormerix.project_gui;

import static org.junit.Assert.*;

import dormerix.core_gui.UIButton;
import dormerix.core_gui.UIScreen;
import dormerix.core_gui.UIStaticText;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.stubs.Play;
import dormerix.system.Options;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest
{
	/**
	 * Answers yes to the sound prompt. The tap at 1 1 adds 2000 ms to the splash's lifetime so it
	 * leaves on the next frame, and each wait covers a screen transition.
	 */
	private static final String MAIN_MENU = "tap 250 300,wait 300,tap 1 1,wait 400";
	private final Play play = new Play();

	@Before
	public void start() throws Exception
	{
		play.start();
		play.run("wait 3000");
	}

	/**
	 * Returns the name of the texture that the button gives for getTexture(false), which is how
	 * the tests tell which icon is showing.
	 */
	private static String icon(UIScreen screen, int id)
	{
		return ((UIButton)screen.findByID(id)).getTexture(false).GetName();
	}

	@Test
	public void soundYesTurnsSoundAndMenuMusicOnThenSplashThenMainMenu()
	{
		assertTrue(play.run("tap 250 300,wait 300") instanceof SplashScreen);
		assertTrue(Options.MusicOnOff && Options.SoundOnOff);
		assertTrue(CGSoundSystem.music.isPlaying());
		// The splash leaves once its lifetime passes 2000 ms; 2400 ms of 16 ms frames covers that
		// plus its transition.
		assertTrue(play.run("wait 2400") instanceof MainMenuScreen);
	}

	@Test
	public void soundNoTurnsBothOff()
	{
		assertTrue(play.run("tap 550 300,wait 300") instanceof SplashScreen);
		assertFalse(Options.MusicOnOff || Options.SoundOnOff);
		assertNull(CGSoundSystem.music);
	}

	@Test
	public void mainMenuOpensPlayOptionsHelpAndExit()
	{
		UIScreen menu = play.run(MAIN_MENU);
		assertTrue(play.run("tap 400 135,wait 300") instanceof SelectGameModeScreen);
		// Back on SelectGameModeScreen builds a new MainMenuScreen, so menu is read again from the
		// current screen.
		assertTrue(play.run("back,wait 300") instanceof MainMenuScreen);
		menu = UIScreen.GetCurrentScreen();
		UIScreen options = play.run("tap 400 225,wait 300");
		assertTrue(options instanceof OptionsScreen);
		// Control 7 is visible when Options is opened from the main menu; RaceTest checks that it
		// is hidden when Options is opened from the pause menu.
		assertTrue(options.findByID(7).visible);
		assertSame(menu, play.run("back,wait 300"));
		assertTrue(play.run("tap 400 315,wait 300") instanceof HelpScreen);
		// A tap at 100 425 presses back on HelpScreen, and on the main menu it opens the exit
		// prompt.
		assertSame(menu, play.run("tap 100 425,wait 300"));
		assertTrue(play.run("tap 100 425,wait 300") instanceof AbortApplicationScreen);
		assertSame(menu, play.run("tap 550 300,wait 300"));
		play.run("tap 100 425,wait 300,tap 250 300");
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void optionsToggleSoundAndInput()
	{
		// Set first, so the touch label and icon checked below do not depend on a value left by
		// earlier code.
		Options.inputDevice = Options.TOUCH_DEVICE;
		UIScreen options = play.run(MAIN_MENU + ",tap 400 225,wait 300");
		assertEquals("/menu/sound_on.png", icon(options, 8));
		play.run("tap 100 155");
		assertFalse(Options.MusicOnOff || Options.SoundOnOff);
		assertNull(CGSoundSystem.music);
		assertEquals("/menu/sound_off.png", icon(options, 8));
		play.run("tap 100 155");
		assertTrue(Options.MusicOnOff && Options.SoundOnOff);
		assertTrue(CGSoundSystem.music.isPlaying());
		assertEquals("/menu/sound_on.png", icon(options, 8));

		assertEquals("Touch", ((UIStaticText)options.findByID(201)).text);
		assertEquals("/menu/touch_ico.png", icon(options, 515));
		play.run("tap 100 275");
		assertEquals(Options.ACC_DEVICE, Options.inputDevice);
		assertEquals("Accelerometer", ((UIStaticText)options.findByID(201)).text);
		assertEquals("/menu/acc_ico.png", icon(options, 515));
	}

	@Test
	public void optionsOpenResetAndCredits()
	{
		UIScreen menu = play.run(MAIN_MENU);
		UIScreen options = play.run("tap 400 225,wait 300");
		assertTrue(play.run("tap 600 275,wait 300") instanceof CreditsScreen);
		assertSame(options, play.run("back,wait 300"));
		assertTrue(play.run("tap 600 155,wait 300") instanceof ResetAppDataScreen);
		assertSame(options, play.run("tap 550 300,wait 300"));
		// These are changed first, so the checks below show that the reset puts them back to their
		// first values.
		Options.MusicVolume = 0.3f;
		Options.inputDevice = Options.ACC_DEVICE;
		// A tap at 600 155 opens the reset prompt and one at 250 300 answers yes. The new
		// OptionsScreen takes the old one's parent, so the back below returns to the main menu.
		UIScreen reset = play.run("tap 600 155,wait 300,tap 250 300,wait 300");
		assertTrue(reset instanceof OptionsScreen && reset != options);
		assertTrue(Options.MusicOnOff && Options.SoundOnOff && Options.MusicVolume == 0.5f);
		assertEquals(Options.TOUCH_DEVICE, Options.inputDevice);
		assertSame(menu, play.run("back,wait 300"));
	}

	@Test
	public void aTouchOutsideEveryButtonChangesNothing()
	{
		UIScreen menu = play.run(MAIN_MENU);
		// Touches that fall on no button must leave the screen and the options as they were.
		assertSame(menu, play.run("tap 700 40,wait 300"));
		UIScreen options = play.run("tap 400 225,wait 300");
		play.run("tap 300 360,tap 760 450,wait 300");
		assertSame(options, UIScreen.GetCurrentScreen());
		assertTrue(Options.MusicOnOff && Options.inputDevice == Options.TOUCH_DEVICE);
	}
}
