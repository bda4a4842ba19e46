package dormerix.core;

/**
 * One touch, queued by the activity for the frame loop: its action and where it was, in screen pixels.
 */
public class TouchCommand
{
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;

	public int action;
	public int x;
	public int y;

	public TouchCommand(int action, int x, int y)
	{
		this.action = action;
		this.x = x;
		this.y = y;
	}
}
