/*
 * StartRace loads the track and the shadow model and resets the clock, and Update advances the
 * clock unless the race is paused. Render needs StartRace to have run first, because it uses
 * m_pTrack and Kart.m_pShadowMesh.
 */
package dormerix.project_gameplay;

import android.opengl.Matrix;

import dormerix.core.ApplicationData;
import dormerix.graphic2d.Graphic2D;
import dormerix.graphic3d.CGMeshRoot;
import dormerix.system.OpenGLRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The race: its track, animated while the race is not paused, and the kart's shadow.
 */
public class CGEngine
{
	public static boolean m_bPause = false;
	public static CGMeshRoot m_pTrack;
	/**
	 * Milliseconds of race run, which set the track's animation frame (30 a second).
	 */
	public static int m_nRaceTime = 0;
	private static final float[] projection = new float[16];

	public static void StartRace()
	{
		// Destroys any previous track before loading the new one.
		EndRace();
		m_pTrack = CGMeshRoot.Load("/models/track.mdl");
		Kart.initializeShadowMesh();
		m_nRaceTime = 0;
		m_bPause = false;
	}

	public static void EndRace()
	{
		if (m_pTrack != null)
			m_pTrack.Destroy();
		m_pTrack = null;
	}

	public static void Update(int deltaTimeInMs)
	{
		if (!m_bPause)
			m_nRaceTime += deltaTimeInMs;
	}

	public static void Render()
	{
		GL10 gl = OpenGLRenderer.GL;
		// Cleared so that the next 2D draw sets its projection and blending again over the 3D
		// state set here.
		Graphic2D.stateSet = false;
		Matrix.perspectiveM(projection, 0, 60, (float)ApplicationData.screenWidth / ApplicationData.screenHeight, 0.1f, 200);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadMatrixf(projection, 0);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		Matrix.setLookAtM(m_pTrack.m_CurrentMatrix, 0, 0, 6, 12, 0, 0, 0, 0, 1, 0);
		// Gives 30 frames a second: 2500 ms gives 2500*30/1000 = 75, and each animated mesh wraps
		// the frame by its own frame count.
		m_pTrack.Render(m_nRaceTime * 30 / 1000);
		// The shadow gets the same camera matrix as the track and is drawn at frame 0.
		System.arraycopy(m_pTrack.m_CurrentMatrix, 0, Kart.m_pShadowMesh.m_CurrentMatrix, 0, 16);
		Kart.m_pShadowMesh.Render(0);
	}
}
