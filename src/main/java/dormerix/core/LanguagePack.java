package dormerix.core;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The game's texts, read from a plain "ID=text" file on the class path.
 */
public class LanguagePack
{
	private final Properties texts = new Properties();

	public LanguagePack(String path)
	{
		try
		{
			texts.load(new InputStreamReader(LanguagePack.class.getResourceAsStream(path), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only English (language 0) ships, so every language reads its texts.
	 */
	public String getTranslatedString(int languageID, String id)
	{
		return texts.getProperty(id, id);
	}
}
