package dormerix.project_gameplay;

/**
 * The game's sounds and music: each id's file.
 */
public class CGSoundSystemEnums
{
	public static final int MUSIC_MENU = 0;
	public static final int MUSIC_INGAME = 1;
	public static final int SOUND_CLICK = 2;

	private static final String[] FILES = { "/sound/music_menu.wav", "/sound/music_ingame.wav", "/sound/click.wav" };

	public static void initialize()
	{
		CGSoundSystem.Load(FILES);
	}
}
