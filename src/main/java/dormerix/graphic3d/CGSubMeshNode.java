package dormerix.graphic3d;

import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.Graphic2D;

import java.nio.FloatBuffer;

/**
 * One material's part of a model: its texture, material values, vertices and faces.
 */
public class CGSubMeshNode {
	public CGTexture m_pTexture1;
	public float m_fBumpScale, m_fGlossyScale, m_fSpecularScale, m_fSpecularExpon, m_fLightScale;
	public float m_fSpecularColorR, m_fSpecularColorG, m_fSpecularColorB;
	public int m_iVertNr;
	public CUSTOMVERTEX[] m_arrVert;
	public int m_iFaceNr;
	public short[] m_pIndexes;
	public FloatBuffer m_fVertexBuffer;
	public FloatBuffer m_fTexCoordBuffer;

	/**
	 * Unrolls the faces into a plain triangle list: positions and texture coordinates in index order. The
	 * buffers hold at least nMinVertexes vertices.
	 */
	public void CreateBuffers(int nMinVertexes) {
		int count = m_iFaceNr * 3;
		m_fVertexBuffer = Graphic2D.newBuffer(Math.max(count, nMinVertexes) * 3);
		m_fTexCoordBuffer = Graphic2D.newBuffer(Math.max(count, nMinVertexes) * 2);
		for (int i = 0; i < count; i++) {
			// The indexes are kept as short: read back as unsigned.
			CUSTOMVERTEX v = m_arrVert[m_pIndexes[i] & 0xffff];
			m_fVertexBuffer.put(v.position);
			m_fTexCoordBuffer.put(v.tu).put(v.tv);
		}
		m_fVertexBuffer.position(0);
		m_fTexCoordBuffer.position(0);
	}
}
