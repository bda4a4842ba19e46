/*
 * Checks startup. Play launches the activity and draws its first frame, and onSurfaceChanged has
 * already made Logo2Screen current. The tests cover the logo's timeout and an early touch,
 * skipping the sound prompt when other music is active, back minimizing the app, and pause
 * stopping the music and resume bringing it back.
 */
package dormerix.system;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIButton;
import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gui.*;
import dormerix.stubs.Play;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	private final Play play = new Play();

	@Before
	public void start() throws Exception
	{
		play.start();
	}

	@Test
	public void logoLeavesForTheSoundPromptAfterItsTime()
	{
		assertTrue(UIScreen.GetCurrentScreen() instanceof Logo2Screen);
		// The logo is still showing after 2900 ms of 16 ms frames and has left 100 ms later.
		assertTrue(play.run("wait 2900") instanceof Logo2Screen);
		assertTrue(play.run("wait 100") instanceof SoundScreen);
	}

	@Test
	public void touchOnTheLogoLeavesEarly()
	{
		assertTrue(play.run("tap 10 10,wait 600") instanceof SoundScreen);
	}

	@Test
	public void otherMusicPlayingSkipsThePromptWithSoundOff()
	{
		// Other music is reported as active, so the sound prompt is skipped, sound is turned off
		// and the app goes straight to the splash.
		shadowOf(ApplicationData.audioManager).setIsMusicActive(true);
		assertTrue(play.run("wait 3000") instanceof SplashScreen);
		assertFalse(Options.MusicOnOff || Options.SoundOnOff);
	}

	@Test
	public void backMinimizesOnTheLogoAndTheMainMenu() throws Exception
	{
		play.run("back");
		assertTrue(shadowOf(play.activity).isTaskMovedToBack());
		// Starting again launches a fresh activity, which has not been moved to the back.
		play.start();
		assertTrue(play.run("wait 3000,tap 250 300,wait 300,tap 1 1,wait 400") instanceof MainMenuScreen);
		assertFalse(shadowOf(play.activity).isTaskMovedToBack());
		play.run("back");
		assertTrue(shadowOf(play.activity).isTaskMovedToBack());
	}

	@Test
	public void pauseStopsTheMusicAndResumeBringsItBackAndRunsAfterPause()
	{
		UIScreen options = play.run("wait 3000,tap 250 300,wait 300,tap 1 1,wait 400,tap 400 225,wait 300");
		assertEquals("/menu/sound_on.png", ((UIButton)options.findByID(8)).getTexture(false).GetName());
		// Volume is set to 0 before the pause. On resume, afterPause refreshes the options screen,
		// whose sound icon then reads off even though music plays. The volume is put back to 0.5
		// at the end because Options is static.
		Options.MusicVolume = 0f;
		play.run("pause");
		assertTrue(ApplicationData.pauseApp);
		assertNull(CGSoundSystem.music);
		play.run("resume");
		assertFalse(ApplicationData.pauseApp);
		assertTrue(CGSoundSystem.music.isPlaying());
		assertEquals("/menu/sound_off.png", ((UIButton)options.findByID(8)).getTexture(false).GetName());
		Options.MusicVolume = 0.5f;
	}
}
