/*
 * Drives the app into a race with sound on, then checks pausing and the pause menu. The setup
 * takes the same path as ModelTest's but answers yes to the sound prompt, so music plays. playing
 * checks that the music player is running and that its data source is the path stored for the
 * given music index. The tests cover back and an app pause opening PauseMenu, race time holding
 * still while the frame keeps drawing, resuming, and the pause menu's restart, options, help and
 * end-race paths.
 */
package dormerix.project_gui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import dormerix.core.ApplicationData;
import dormerix.core_gui.UIScreen;
import dormerix.project_gameplay.CGEngine;
import dormerix.project_gameplay.CGSoundSystem;
import dormerix.project_gameplay.CGSoundSystemEnums;
import dormerix.stubs.Play;
import dormerix.system.Options;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RaceTest
{
	private final Play play = new Play();
	private UIScreen race;

	@Before
	public void startRace() throws Exception
	{
		play.start();
		race = play.run("wait 3000,tap 250 300,wait 300,tap 1 1,wait 400,tap 400 135,wait 300,tap 400 240,wait 300");
	}

	private static boolean playing(int music)
	{
		return CGSoundSystem.music.isPlaying() && shadowOf(CGSoundSystem.music).getDataSource().equals(DataSource.toDataSource(CGSoundSystem.paths[music]));
	}

	@Test
	public void backPausesTheRaceUnderThePauseMenuAndResumeGoesOn()
	{
		assertTrue(race instanceof GameScreen);
		assertTrue(ApplicationData.gameMode && playing(CGSoundSystemEnums.MUSIC_INGAME));
		int raceTime = CGEngine.m_nRaceTime;
		assertTrue(play.run("wait 100") instanceof GameScreen);
		assertTrue(CGEngine.m_nRaceTime > raceTime);

		assertTrue(play.run("back,wait 300") instanceof PauseMenu);
		assertTrue(CGEngine.m_bPause && playing(CGSoundSystemEnums.MUSIC_MENU));
		raceTime = CGEngine.m_nRaceTime;
		play.run("wait 300");
		// While paused, the race time stays the same even though frames keep running.
		assertEquals(raceTime, CGEngine.m_nRaceTime);
		play.gl.calls.clear();
		play.run("wait 16");
		// The track is still drawn under the pause menu, with the same two six-vertex draws that
		// ModelTest finds.
		assertEquals(2, play.gl.count("glDrawArrays[4, 0, 6]"));

		// The tap at 400 120 resumes and returns to the same GameScreen, with the in-game music
		// back.
		assertSame(race, play.run("tap 400 120,wait 100"));
		assertTrue(!CGEngine.m_bPause && ApplicationData.gameMode && playing(CGSoundSystemEnums.MUSIC_INGAME));
		assertTrue(CGEngine.m_nRaceTime > raceTime);
	}

	@Test
	public void anAppPauseOpensThePauseMenu()
	{
		// GameActivity.onPause calls onBack on the current screen during a race, so the app pause
		// alone opens the menu.
		assertTrue(play.run("pause,resume,wait 300") instanceof PauseMenu);
		assertTrue(CGEngine.m_bPause && playing(CGSoundSystemEnums.MUSIC_MENU));
	}

	@Test
	public void pauseMenuOpensRestartOptionsHelpAndEndRace()
	{
		UIScreen pause = play.run("back,wait 300");
		Object track = CGEngine.m_pTrack;
		assertTrue(play.run("tap 400 195,wait 300") instanceof RestartRaceScreen);
		assertSame(pause, play.run("tap 550 300,wait 300"));
		// Yes on the restart prompt builds a new GameScreen, and the check below shows that the
		// track is loaded again as a new object.
		UIScreen restarted = play.run("tap 400 195,wait 300,tap 250 300,wait 300");
		assertTrue(restarted instanceof GameScreen && restarted != race);
		assertNotSame(track, CGEngine.m_pTrack);

		pause = play.run("back,wait 300");
		UIScreen options = play.run("tap 400 270,wait 300");
		assertTrue(options instanceof OptionsScreen);
		// Control 7 is hidden when Options is opened from the pause menu.
		assertFalse(options.findByID(7).visible);
		assertSame(pause, play.run("back,wait 300"));
		assertTrue(play.run("tap 400 345,wait 300") instanceof HelpScreen);
		assertSame(pause, play.run("back,wait 300"));

		assertTrue(play.run("tap 400 420,wait 300") instanceof AbortGameScreen);
		assertSame(pause, play.run("tap 550 300,wait 300"));
		// Ending the race returns to the main menu, clears the track and leaves game mode.
		assertTrue(play.run("tap 400 420,wait 300,tap 250 300,wait 300") instanceof MainMenuScreen);
		assertNull(CGEngine.m_pTrack);
		assertFalse(ApplicationData.gameMode);
	}
}
