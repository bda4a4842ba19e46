/*
 * Reads a slot record in this order: five skipped bytes, a name prefixed by its length, the flags,
 * a 16-float first matrix, a frame count with 16 floats for each frame, then the children.
 */
package dormerix.graphic3d;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A named place in a model, with no geometry: CGMeshNode's record without submeshes.
 */
public class CGMeshSlot extends CGMesh {
	public CGMeshSlot() {
		m_nMeshType = 3;
	}

	@Override
	public int LoadObject(DataInputStream FileStream, CGMesh pParentMesh, CGMesh pMeshRoot) throws IOException {
		m_pParentMesh = pParentMesh;
		SetMeshRoot(pMeshRoot.GetMeshRoot());
		FileStream.skipBytes(5);
		byte[] name = new byte[CGDIS.readInt(FileStream)];
		FileStream.readFully(name);
		// ISO-8859-1 maps each byte to one char, so any bytes decode one to one.
		m_szName = new String(name, "ISO-8859-1");
		m_dwFlags = CGDIS.readInt(FileStream);
		for (int i = 0; i < 16; i++) {
			m_InitMatrix[i] = CGDIS.readFloat(FileStream);
		}
		int nAnimationSize = CGDIS.readInt(FileStream);
		// With zero frames m_arrAnimation stays null, and UpdateMatrices then uses m_InitMatrix.
		if (nAnimationSize > 0) {
			m_arrAnimation = new Vector<CGMesh.SAnimation>();
			for (int i = 0; i < nAnimationSize; i++) {
				CGMesh.SAnimation animation = new CGMesh.SAnimation();
				for (int j = 0; j < 16; j++) {
					animation.matrix[j] = CGDIS.readFloat(FileStream);
				}
				m_arrAnimation.addElement(animation);
			}
		}
		LoadChildren(FileStream, pMeshRoot);
		return 1;
	}
}
