package dormerix.stubs;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES (there is no GPU here): a GL10 that records each call as
 * "name[arguments]" and hands out texture names.
 */
public class GLRecorder
{
	public final List<String> calls = new ArrayList<String>();
	private int nextTextureName = 1;

	public final GL10 gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) -> {
		calls.add(method.getName() + Arrays.deepToString(args));
		if (method.getName().equals("glGenTextures"))
			for (int i = 0; i < (Integer)args[0]; i++)
				((int[])args[1])[(Integer)args[2] + i] = nextTextureName++;
		Class<?> type = method.getReturnType();
		return type == int.class ? (Object)0 : type == boolean.class ? (Object)false : null;
	});

	public long count(String call)
	{
		return calls.stream().filter(call::equals).count();
	}
}
