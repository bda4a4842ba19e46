package dormerix.graphic3d;

import dormerix.system.OpenGLRenderer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * A whole model: the root of its meshes, with the lists it draws, solid meshes first and then the
 * transparent ones.
 */
public class CGMeshRoot extends CGMesh {
	public boolean isCollisionObject = false;
	public Vector<CGMesh> m_arrNormal = new Vector<CGMesh>();
	public Vector<CGMesh> m_arrAlpha = new Vector<CGMesh>();

	public CGMeshRoot() {
		SetMeshRoot(this);
	}

	/**
	 * Reads a model file from the class path.
	 */
	public static CGMeshRoot Load(String path) {
		CGMeshRoot pRoot = new CGMeshRoot();
		try (DataInputStream FileStream = new DataInputStream(CGMeshRoot.class.getResourceAsStream(path))) {
			pRoot.LoadObject(FileStream, null, pRoot);
		} catch (IOException e) {
			throw new UncheckedIOException(path, e);
		}
		return pRoot;
	}

	public void AddToNormal(CGMesh pMesh) {
		m_arrNormal.addElement(pMesh);
	}

	public void AddToAlpha(CGMesh pMesh) {
		m_arrAlpha.addElement(pMesh);
	}

	@Override
	public int LoadObject(DataInputStream FileStream, CGMesh pParentMesh, CGMesh pMeshRoot) throws IOException {
		LoadChildren(FileStream, this);
		return 1;
	}

	/**
	 * Draws the model at animation frame nFrame, its own current matrix being the camera.
	 */
	public void Render(int nFrame) {
		UpdateMatrices(nFrame);
		for (int i = 0, len = m_arrNormal.size(); i < len; i++) {
			m_arrNormal.elementAt(i).QuickRender(true);
		}
		OpenGLRenderer.GL.glEnable(GL10.GL_BLEND);
		OpenGLRenderer.GL.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		for (int i = 0, len = m_arrAlpha.size(); i < len; i++) {
			m_arrAlpha.elementAt(i).QuickRender(true);
		}
		OpenGLRenderer.GL.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void Destroy() {
		super.Destroy();
		m_arrNormal.removeAllElements();
		m_arrAlpha.removeAllElements();
	}
}
