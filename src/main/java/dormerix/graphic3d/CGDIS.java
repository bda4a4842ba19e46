/*
 * DataInputStream reads big-endian, so the bytes are swapped to give the file's little-endian ints
 * and floats.
 */
package dormerix.graphic3d;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the model format's numbers, which are little-endian.
 */
public class CGDIS {
	public static int readInt(DataInputStream FileStream) throws IOException {
		return Integer.reverseBytes(FileStream.readInt());
	}

	public static float readFloat(DataInputStream FileStream) throws IOException {
		return Float.intBitsToFloat(readInt(FileStream));
	}
}
