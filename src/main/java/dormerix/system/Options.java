package dormerix.system;

/**
 * The player's settings. The values given here are the first ones, which ResetAppDataScreen puts back.
 */
public class Options
{
	public static final int TOUCH_DEVICE = 0;
	public static final int ACC_DEVICE = 1;

	public static boolean MusicOnOff = true;
	public static boolean SoundOnOff = true;
	public static float MusicVolume = 0.5f;
	public static int languageID = 0;
	public static int inputDevice = TOUCH_DEVICE;
}
