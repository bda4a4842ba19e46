/*
 * Checks model loading and drawing on a real race. The setup drives the app through Play into a
 * running GameScreen and takes the loaded track root from CGEngine, along with its first child,
 * the ground node. The tests check the mesh tree read from the model file, the draw order of one
 * frame as recorded by GLRecorder, texture setting and Destroy, and that a model file cut short
 * fails with an IOException.
 */
package dormerix.graphic3d;

import static org.junit.Assert.*;

import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.TextureManager;
import dormerix.project_gameplay.CGEngine;
import dormerix.stubs.Play;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest
{
	private final Play play = new Play();
	private CGMeshRoot track;
	private CGMeshNode ground;

	@Before
	public void startRace() throws Exception
	{
		play.start();
		// Waits out the logo, answers no to the sound prompt, touches the splash so it leaves
		// early, taps Play, then taps the race button.
		play.run("wait 3000,tap 550 300,wait 300,tap 1 1,wait 400,tap 400 135,wait 300,tap 400 240,wait 300");
		track = CGEngine.m_pTrack;
		ground = (CGMeshNode)track.m_arrChildMeshes.elementAt(0);
	}

	@Test
	public void theTrackLoadsAsWritten()
	{
		assertEquals(Arrays.asList("AA_COM_GRASS_V0", "AA_BOJA_01"), Arrays.asList(track.m_arrNormal.get(0).m_szName, track.m_arrNormal.get(1).m_szName));
		assertEquals(1, track.m_arrAlpha.size());
		assertEquals("AA_PLAIN", track.m_arrAlpha.get(0).m_szName);
		assertTrue(track.isCollisionObject && ((CGMeshNode)track.m_arrNormal.get(1)).m_bIsCollisionObject);
		assertFalse(ground.m_bIsCollisionObject);
		assertEquals(-0.005f, ground.GetSubMesh(0).m_arrVert[0].position[1], 1e-6);
		assertEquals(1.0f, ((CGMeshNode)ground.m_arrChildMeshes.get(0)).GetSubMesh(0).m_arrVert[1].position[1], 1e-6);
		assertEquals(4, ground.GetVertexesCount());
		assertEquals(2, ground.GetFacesCount());
		assertEquals("/models/ground.png", ground.GetSubMesh(0).m_pTexture1.GetName());
		assertEquals(2, ground.m_arrAnimation.size());
		assertEquals(1.0f, ground.m_arrAnimation.get(1).matrix[14], 0);
		assertEquals(2, ground.m_arrChildMeshes.size());
		assertTrue(ground.m_arrChildMeshes.get(1) instanceof CGMeshSlot);
		assertEquals("SLOT_START", ground.m_arrChildMeshes.get(1).m_szName);
		assertSame(ground, ground.m_arrChildMeshes.get(1).m_pParentMesh);
	}

	@Test
	public void aFrameDrawsTheSolidMeshesThenTheTransparentOnesBlended()
	{
		play.gl.calls.clear();
		play.run("wait 16");
		// Mode 4 is GL_TRIANGLES and 3042 is GL_BLEND. The six-vertex draws must come before
		// blending is turned on, and the single three-vertex draw must come after it.
		int ground = play.gl.calls.indexOf("glDrawArrays[4, 0, 6]");
		int blend = play.gl.calls.indexOf("glEnable[3042]");
		int plain = play.gl.calls.indexOf("glDrawArrays[4, 0, 3]");
		assertTrue(ground >= 0 && ground < blend && blend < plain);
		assertEquals(1, play.gl.count("glDrawArrays[4, 0, 3]"));
		assertEquals(2, play.gl.count("glDrawArrays[4, 0, 6]"));
	}

	@Test
	public void setMainTextureAndDestroy()
	{
		CGMeshNode plain = (CGMeshNode)ground.m_arrChildMeshes.get(0);
		CGTexture texture = TextureManager.CreateTexture("/models/shadow.png");
		// SetMainTextureNoChild changes only this node's own submesh and leaves its child alone,
		// while SetMainTexture on the root also reaches the child.
		ground.SetMainTextureNoChild(texture);
		assertSame(texture, ground.GetSubMesh(0).m_pTexture1);
		assertNotSame(texture, plain.GetSubMesh(0).m_pTexture1);
		track.SetMainTexture(texture);
		assertSame(texture, plain.GetSubMesh(0).m_pTexture1);

		ground.Destroy();
		// None of these counts can be negative, so a sum of 0 means every one of them is 0.
		assertEquals(0, ground.GetSubMeshesCount() + ground.GetVertexesCount() + ground.GetFacesCount() + ground.m_arrChildMeshes.size());
	}

	@Test(expected = IOException.class)
	public void aModelCutShortFailsToLoad() throws IOException
	{
		// Only the first 400 bytes of the track file are kept, so the loader runs out of data and
		// must throw rather than return a partial tree.
		byte[] file = new byte[400];
		new DataInputStream(CGMeshRoot.class.getResourceAsStream("/models/track.mdl")).readFully(file);
		new CGMeshRoot().LoadObject(new DataInputStream(new ByteArrayInputStream(file)), null, null);
	}
}
