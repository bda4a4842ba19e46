package dormerix.graphic3d;

import android.opengl.Matrix;

import dormerix.graphic2d.CGTexture;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The base of a model's meshes: its place in the tree, its flags, its matrices and animation.
 */
public abstract class CGMesh {
	public int m_nMeshType;
	public int m_dwFlags;
	public float m_fAlfa = 1.0f;
	public String m_szName;
	public CGMesh m_pParentMesh;
	public Vector<CGMesh> m_arrChildMeshes = new Vector<CGMesh>();
	public Vector<SAnimation> m_arrAnimation;
	public float[] m_InitMatrix = new float[16];
	public float[] m_CurrentMatrix = new float[16];
	private CGMeshRoot m_pMeshRoot;

	/**
	 * One frame of a mesh's animation: its matrix for that frame.
	 */
	public static class SAnimation {
		public float[] matrix = new float[16];
	}

	public CGMesh() {
		Matrix.setIdentityM(m_InitMatrix, 0);
		Matrix.setIdentityM(m_CurrentMatrix, 0);
	}

	public void SetMeshRoot(CGMeshRoot pMeshRoot) {
		m_pMeshRoot = pMeshRoot;
	}

	public CGMeshRoot GetMeshRoot() {
		return m_pMeshRoot;
	}

	public void SetMainTexture(CGTexture pTexture) {
		for (int i = 0, len = m_arrChildMeshes.size(); i < len; i++) {
			m_arrChildMeshes.elementAt(i).SetMainTexture(pTexture);
		}
	}

	public void SetMainTextureNoChild(CGTexture pTexture) {
	}

	public int QuickRender(boolean enableTexture) {
		return 0;
	}

	public void Destroy() {
		for (int i = 0, len = m_arrChildMeshes.size(); i < len; i++) {
			m_arrChildMeshes.elementAt(i).Destroy();
		}
		m_arrChildMeshes.removeAllElements();
	}

	public abstract int LoadObject(DataInputStream FileStream, CGMesh pParentMesh, CGMesh pMeshRoot) throws IOException;

	/**
	 * Sets each child's current matrix, and its children's: this one's times the child's animation frame,
	 * or its first matrix when it has no animation.
	 */
	public void UpdateMatrices(int nFrame) {
		for (int i = 0, len = m_arrChildMeshes.size(); i < len; i++) {
			CGMesh pChild = m_arrChildMeshes.elementAt(i);
			float[] local = pChild.m_InitMatrix;
			if (pChild.m_arrAnimation != null) {
				local = pChild.m_arrAnimation.elementAt(nFrame % pChild.m_arrAnimation.size()).matrix;
			}
			Matrix.multiplyMM(pChild.m_CurrentMatrix, 0, m_CurrentMatrix, 0, local, 0);
			pChild.UpdateMatrices(nFrame);
		}
	}

	/**
	 * Reads the children as CGMeshNode does: a count, then each child's type (1 CGMeshNode, 3 CGMeshSlot)
	 * and its record.
	 */
	protected void LoadChildren(DataInputStream FileStream, CGMesh pMeshRoot) throws IOException {
		int nChildSize = CGDIS.readInt(FileStream);
		for (int i = 0; i < nChildSize; i++) {
			int nMeshType = CGDIS.readInt(FileStream);
			CGMesh pChild = nMeshType == 1 ? new CGMeshNode() : new CGMeshSlot();
			pChild.LoadObject(FileStream, this, pMeshRoot);
			m_arrChildMeshes.addElement(pChild);
		}
	}
}
