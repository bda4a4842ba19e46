package dormerix.project_gameplay;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import dormerix.core.ApplicationData;
import dormerix.system.Options;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Sounds through a SoundPool, and one piece of music at a time through a MediaPlayer.
 */
public class CGSoundSystem
{
	public static SoundPool soundPool;
	public static MediaPlayer music;
	/**
	 * Each id's file, copied from the class path to the cache, where the players can open it.
	 */
	public static String[] paths;
	private static int[] soundIDs;
	private static final ArrayList<Integer> streams = new ArrayList<Integer>();

	/**
	 * Loads the table once; later calls keep what is loaded.
	 */
	public static void Load(String[] files)
	{
		if (soundPool != null)
			return;
		soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		paths = new String[files.length];
		soundIDs = new int[files.length];
		for (int i = 0; i < files.length; i++)
		{
			File file = new File(ApplicationData.activity.getCacheDir(), new File(files[i]).getName());
			try (InputStream in = CGSoundSystem.class.getResourceAsStream(files[i]))
			{
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
			paths[i] = file.getPath();
			soundIDs[i] = soundPool.load(paths[i], 1);
		}
	}

	public static void Play(int id, boolean loop)
	{
		if (Options.SoundOnOff)
			streams.add(soundPool.play(soundIDs[id], 1, 1, 1, loop ? -1 : 0, 1));
	}

	public static void PlayMusicMenu()
	{
		PlayMusic(CGSoundSystemEnums.MUSIC_MENU);
	}

	public static void PlayMusicInGame()
	{
		PlayMusic(CGSoundSystemEnums.MUSIC_INGAME);
	}

	private static void PlayMusic(int id)
	{
		StopMusic();
		music = new MediaPlayer();
		try
		{
			music.setDataSource(paths[id]);
			music.setLooping(true);
			music.setVolume(Options.MusicVolume, Options.MusicVolume);
			music.prepare();
			music.start();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public static void StopMusic()
	{
		if (music != null)
			music.release();
		music = null;
	}

	/**
	 * Stops every sound playing, and the music.
	 */
	public static void StopAll()
	{
		for (int stream : streams)
			soundPool.stop(stream);
		streams.clear();
		StopMusic();
	}
}
