/*
 * Loads one mesh node and its subtree from a binary model stream, then draws it with
 * fixed-function OpenGL ES calls. LoadObject reads the node's name and uses fixed name lists to
 * decide whether the mesh root files it under its alpha or normal list and whether it is a
 * collision object. It then reads flags, the initial matrix, each submesh's texture, material,
 * vertices and indices, the animation matrices, and finally the child meshes, recursing into them.
 * QuickRender later draws every submesh using the node's current matrix and alpha. SetMainTexture
 * swaps submesh textures, and Destroy empties the node.
 */
package dormerix.graphic3d;

import android.util.Log;

import dormerix.graphic2d.CGTexture;
import dormerix.graphic2d.TextureManager;
import dormerix.system.OpenGLRenderer;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

/**
 * Klasa modelu
 */
public class CGMeshNode extends CGMesh {
	/**
	 * Submeshes are drawn in the order they were read, each with its own texture and vertex
	 * buffers.
	 */
	protected Vector<CGSubMeshNode> m_arrSubMeshes = null;
	/**
	 * Set by LoadObject: true only when the name is in the collision list.
	 */
	public boolean m_bIsCollisionObject;
	/**
	 * Mirrors whether LoadObject filed this node with the root's AddToAlpha or AddToNormal.
	 */
	protected boolean m_bAlphaEnabled;// modele z bazowa tekstura z alpha
	/**
	 * Sum of m_iVertNr over this node's own submeshes only; children are not counted.
	 */
	protected int m_nVertexesCount;
	protected int m_nFacesCount;

	/**
	 * The mesh type 1 set here is the same code LoadObject reads to create a CGMeshNode child.
	 */
	public CGMeshNode() {
		m_nMeshType = 1; // typ submesha
		m_dwFlags = 3;
		m_arrSubMeshes = new Vector<CGSubMeshNode>();
		m_nVertexesCount = 0;
		m_nFacesCount = 0;
		m_fAlfa = 1.0f;
	}

	public int GetSubMeshesCount() {
		return m_arrSubMeshes.size();
	}

	/**
	 * Vector.elementAt throws ArrayIndexOutOfBoundsException when i is outside 0 to
	 * GetSubMeshesCount() - 1.
	 */
	public CGSubMeshNode GetSubMesh(int i) {
		return m_arrSubMeshes.elementAt(i);
	}

	public int GetVertexesCount() {
		return m_nVertexesCount;
	}

	public int GetFacesCount() {
		return m_nFacesCount;
	}

	/**
	 * Gives every submesh of this node the same texture, then recurses so the whole subtree shares
	 * it.
	 */
	@Override
	public void SetMainTexture(CGTexture pTexture) {
		for (int i = 0, len = m_arrSubMeshes.size(); i < len; i++) {
			m_arrSubMeshes.elementAt(i).m_pTexture1 = pTexture;
		}
		for (int i = 0, len = m_arrChildMeshes.size(); i < len; i++) {
			m_arrChildMeshes.elementAt(i).SetMainTexture(pTexture);
		}
	}

	/**
	 * Zmienia texture bez dzieci ( uchwyt textury )
	 */
	@Override
	public void SetMainTextureNoChild(CGTexture pTexture) {
		for (int i = 0, len = m_arrSubMeshes.size(); i < len; i++) {
			m_arrSubMeshes.elementAt(i).m_pTexture1 = pTexture;
		}
	}

	/**
	 * Enables vertex and texture-coordinate arrays and disables normal and color arrays, so vertex
	 * color comes only from the constant glColor4f below.
	 */
	@Override
	public int QuickRender(boolean enableTexture) {
		OpenGLRenderer.GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		OpenGLRenderer.GL.glDisableClientState(GL10.GL_NORMAL_ARRAY);

		OpenGLRenderer.GL.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		OpenGLRenderer.GL.glDisableClientState(GL10.GL_COLOR_ARRAY);

		OpenGLRenderer.GL.glMatrixMode(GL10.GL_MODELVIEW);
		OpenGLRenderer.GL.glLoadIdentity();
		// The node's transform is loaded even when the flag check below skips drawing.
		OpenGLRenderer.GL.glLoadMatrixf(m_CurrentMatrix, 0);
		// When bit 0x1000 of the flags is set, no submesh is drawn and the result is still 1.
		if ((m_dwFlags & 0x1000) != 0) {
			return 1;
		}

		for (int i = 0, len = m_arrSubMeshes.size(); i < len; i++) {
			CGSubMeshNode pSubMesh = m_arrSubMeshes.elementAt(i);

			// When enableTexture is false, no texture is activated and the texture already bound
			// stays in effect.
			if (enableTexture) {


				try {

					pSubMesh.m_pTexture1.Activate();
				}
				catch(Exception e) {
					// A failed activation is only logged, and the submesh is still drawn with
					// whatever texture was bound before.
					Log.e("Error", "Error texture" + e.getMessage());
					Log.e("Error", "Texture = " + pSubMesh.m_pTexture1.GetName());

				}
			}

			// Uses white with the node's alpha, so m_fAlfa fades the texture without tinting it.
			OpenGLRenderer.GL.glColor4f(1.0f, 1.0f, 1.0f, m_fAlfa);
			OpenGLRenderer.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, pSubMesh.m_fVertexBuffer);
			OpenGLRenderer.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, pSubMesh.m_fTexCoordBuffer);
			// Draws non-indexed triangles, reading m_iFaceNr * 3 consecutive vertices from the
			// buffers. For example, 10 faces read 30 vertices.
			OpenGLRenderer.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, pSubMesh.m_iFaceNr * 3);
		}

		return 1;
	}

	@Override
	public void Destroy() {
		// The base class is cleared first, then the submesh list is emptied and both counts are
		// reset to zero.
		super.Destroy();
		m_arrSubMeshes.removeAllElements();
		m_nVertexesCount = 0;
		m_nFacesCount = 0;
	}

	@Override
	public int LoadObject(DataInputStream FileStream, CGMesh pParentMesh, CGMesh pMeshRoot) throws IOException {
		// These bits hold only until the flag word is read from the stream further down, which
		// replaces the whole value.
		m_dwFlags |= 1;
		m_dwFlags |= 2;
		m_pParentMesh = pParentMesh;

		// Children get the same root because the recursive call below passes pMeshRoot unchanged.
		this.SetMeshRoot(pMeshRoot.GetMeshRoot());

		byte[] buf = new byte[6];
		int len;
		char[] c;

		// identyfikator modelu (5 bajtow)

		buf[0] = FileStream.readByte();
		// Consumes the five-byte identifier so the stream is positioned at the name length.
		buf[1] = FileStream.readByte();
		buf[2] = FileStream.readByte();
		buf[3] = FileStream.readByte();
		buf[4] = FileStream.readByte();
		buf[5] = 0;

		// nazwa modelu
		len = CGDIS.readInt(FileStream);
		int i;

		c = new char[len];
		for (i = 0; i < len; i++) {
			// Each byte becomes one char, so the name is read as single-byte text.
			c[i] = (char) FileStream.readByte();
		}

		m_szName = new String(c);

		// ustawiamy flage na model na przezroczysty
		boolean bIsTransparent = false;

		// Names are matched without regard to case, so "aa_plain" counts as transparent just as
		// "AA_PLAIN" does.
		if (m_szName.compareToIgnoreCase("AA_FANS_1") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_BIG_LEFT") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_BIG_RIGHT") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_MID_LEFT") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_MID_RIGHT") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SLOW_LEFT_1") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SLOW_LEFT_2") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SLOW_RIGHT_1") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SLOW_RIGHT_2") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SMALL_LEFT") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SMALL_RIGHT") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SLOW_LEFT_3") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPLASH_SLOW_RIGHT_3") == 0 ||

		m_szName.compareToIgnoreCase("AA_PLAIN") == 0 ||

		m_szName.compareToIgnoreCase("AA_PLAIN_BIG") == 0 ||

		m_szName.compareToIgnoreCase("AA_SPEEDUP") == 0 ||

		m_szName.compareToIgnoreCase("AA_TIMED") == 0 ||

		m_szName.compareToIgnoreCase("AA_ADBANNER_01") == 0 ||

		m_szName.compareToIgnoreCase("AA_NEON_BAND") == 0 ||

		m_szName.compareToIgnoreCase("AA_NEON_TURN_GREEN_LEFT") == 0 ||

		m_szName.compareToIgnoreCase("AA_NEON_TURN_GREEN_RIGHT") == 0 ||

		m_szName.compareToIgnoreCase("AA_NEON_TURN_RED_LEFT") == 0 ||

		m_szName.compareToIgnoreCase("AA_NEON_TURN_RED_RIGHT") == 0 ||

		m_szName.compareToIgnoreCase("AA_LAKE_TREE_BG_1") == 0 ||

		m_szName.compareToIgnoreCase("AA_LAKE_TREE_BG_2") == 0 ||

		m_szName.compareToIgnoreCase("AA_LAKE_TREE_BG_3") == 0 ||

		m_szName.compareToIgnoreCase("AA_LAKE_TREE_ST") == 0 ||

		// drzewka i ich rodzaje
		m_szName.compareToIgnoreCase("AA_LAKE_TREES_45") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_FINISH") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_ISLAND_01") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_ISLAND_02") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_ISLAND_03") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_START") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_STICK_1") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_STICK_2") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_WATER_OLD_TREE") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_WATERPLANT") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_WATERSTICKS") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_WATERSTICKS_2") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL_1_1_WATERTREE_1") == 0 ||

		m_szName.compareToIgnoreCase("AA_RIV45") == 0 ||

		m_szName.compareToIgnoreCase("AA_RIV60") == 0 ||

		m_szName.compareToIgnoreCase("AA_RIVST") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_GROUP_01") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_GROUP_02") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_GROUP_03") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_GROUP_04") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_GROUP_05") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_GROUP_06") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_01") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_02") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_03") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_04") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_M1") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_M2") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_M3") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_M4") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_M5") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_S1") == 0 ||

		m_szName.compareToIgnoreCase("AA_LVL3_1_PALM_S2") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_05") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_06") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_07") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_08") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_09") == 0 ||

		m_szName.compareToIgnoreCase("AA_TREE_S_10") == 0

		) {
			bIsTransparent = true;
		}

		// A name in this list marks both this node and the mesh root as collision objects.
		if (m_szName.compareToIgnoreCase("AA_MONACO_SIGN") == 0 ||

		m_szName.compareToIgnoreCase("AA_BOJA_01") == 0 ||

		m_szName.compareToIgnoreCase("AA_BOJA_02") == 0 ||

		m_szName.compareToIgnoreCase("AA_BOJE") == 0 ||

		m_szName.compareToIgnoreCase("AA_UDKA") == 0

		) {
			m_bIsCollisionObject = true;

			System.out.println("COLLISION_OBJECT:" + m_szName);

			// ustawiamy, ze model jest elementem kolizyjnym
			pMeshRoot.GetMeshRoot().isCollisionObject = true;
		} else {
			m_bIsCollisionObject = false;
		}

		// te obiekty z podkladka musza miec z przesunieciem konsekwentnie
		boolean bHasPodkladka = false;
		// The names in this list get their vertices lowered by 0.005 on y when the vertices are
		// read.
		if (m_szName.compareToIgnoreCase("AA_COM_GRASS_V0") == 0 ||

		m_szName.compareToIgnoreCase("AA_COM_SAND_V0") == 0 ||

		m_szName.compareToIgnoreCase("AA_COM_ASPHALT_V0") == 0

		) {
			bHasPodkladka = true;
		}

		if (bIsTransparent == false) {
			// jezeli model nie jest jeszcze oznaczony jako przezroczysty, to
			// sprawdze czy ma w nazwie "ALFA" od czwartego znaku
			if (m_szName.length() > 8 && m_szName.getBytes()[3] == 'A' && m_szName.getBytes()[4] == 'L' && m_szName.getBytes()[5] == 'F' && m_szName.getBytes()[6] == 'A') {
				bIsTransparent = true; // model ma w nazwie ALFA
			}
		}

		// dodaje
		if (bIsTransparent) {
			// Each node registers with the root exactly once, in one of the two lists, before any
			// of its geometry is read.
			pMeshRoot.GetMeshRoot().AddToAlpha(this);
			m_bAlphaEnabled = true; // model ma przezroczystosc
		} else {
			pMeshRoot.GetMeshRoot().AddToNormal(this);
			m_bAlphaEnabled = false; // model nie ma przezroczystosci
		}

		// flagi submesha
		m_dwFlags = CGDIS.readInt(FileStream);

		// macierz submesha
		m_InitMatrix = new float[16];

		// Sixteen floats form the node's initial 4x4 matrix.
		for (i = 0; i < 16; i++) {
			m_InitMatrix[i] = CGDIS.readFloat(FileStream);
		}

		// czy ma submeshe
		int nSubMeshesSize = CGDIS.readInt(FileStream);

		if (nSubMeshesSize > 0) {
			for (int q = 0; q < nSubMeshesSize; q++) {
				CGSubMeshNode pSubMesh = new CGSubMeshNode();
				// The submesh is added before its data is read, so an IOException partway through
				// leaves it in the list half-filled.
				m_arrSubMeshes.addElement(pSubMesh);

				// doczytuje unikatowa nazwe submesha (nie jest uzywana)
				len = CGDIS.readInt(FileStream);

				// The submesh name is read only to advance the stream and is then discarded.
				c = new char[len];
				for (i = 0; i < len; i++) {
					c[i] = (char) FileStream.readByte();
				}

				// nazwa pliku tekstury
				len = CGDIS.readInt(FileStream);

				c = new char[len];
				for (i = 0; i < len; i++) {
					c[i] = (char) FileStream.readByte();
				}

				// zmieniam rozszerzenie pliku na PNG:
				c[len - 3] = 'p';
				c[len - 2] = 'n';
				c[len - 1] = 'g';

				// ladujemy juz textury
				String strTextureSource = new String(c).toLowerCase();
				// For example, "Road.TGA" becomes "/road.png". intern() makes equal paths share
				// one String instance.
				pSubMesh.m_pTexture1 = TextureManager.CreateTexture("/" + strTextureSource.intern());

				// doczytujemy nazwy kolejnych tekstur, ktore nie sa uzywane

				len = CGDIS.readInt(FileStream);

				// The next three strings are read and discarded. Their length prefixes must still
				// be consumed so the material floats line up.
				c = new char[len + 1];
				for (i = 0; i < len; i++) {
					c[i] = (char) FileStream.readByte();
				}
				c[len] = 0;

				len = CGDIS.readInt(FileStream);

				c = new char[len + 1];
				for (i = 0; i < len; i++) {
					c[i] = (char) FileStream.readByte();
				}
				c[len] = 0;

				len = CGDIS.readInt(FileStream);

				c = new char[len + 1];
				for (i = 0; i < len; i++) {
					c[i] = (char) FileStream.readByte();
				}
				c[len] = 0;

				// parametry materialu
				pSubMesh.m_fBumpScale = CGDIS.readFloat(FileStream);
				pSubMesh.m_fGlossyScale = CGDIS.readFloat(FileStream);
				pSubMesh.m_fSpecularScale = CGDIS.readFloat(FileStream);
				pSubMesh.m_fSpecularExpon = CGDIS.readFloat(FileStream);
				pSubMesh.m_fLightScale = CGDIS.readFloat(FileStream);

				// kolor specularny R G B
				pSubMesh.m_fSpecularColorR = CGDIS.readFloat(FileStream);
				pSubMesh.m_fSpecularColorG = CGDIS.readFloat(FileStream);
				pSubMesh.m_fSpecularColorB = CGDIS.readFloat(FileStream);

				// nieznany blok danych, pomijany
				int nUnknownSize = CGDIS.readInt(FileStream);
				// jak mam nic nie robic to przeczytam i nic
				for (int k = 0; k < nUnknownSize; k++) {
					FileStream.readByte();
				}

				// nastepnie czyta vertexy
				pSubMesh.m_iVertNr = CGDIS.readInt(FileStream);
				pSubMesh.m_arrVert = new CUSTOMVERTEX[pSubMesh.m_iVertNr];

				for (i = 0; i < pSubMesh.m_iVertNr; i++) {
					pSubMesh.m_arrVert[i] = new CUSTOMVERTEX();

					float yOffset = 0;
					if (bHasPodkladka) {
						yOffset = 0.005f;
					}
					// Each vertex takes 18 floats: 3 position, 3 normal, 2 uv, 2 second uv, and 4
					// floats in each of the two index_weight arrays. The order must match the
					// file.
					pSubMesh.m_arrVert[i].position[0] = CGDIS.readFloat(FileStream); // x
					// For the three names listed above, a stored y of 1.0 becomes 0.995.
					pSubMesh.m_arrVert[i].position[1] = CGDIS.readFloat(FileStream) - yOffset; // y
					pSubMesh.m_arrVert[i].position[2] = CGDIS.readFloat(FileStream); // z
					pSubMesh.m_arrVert[i].normal[0] = CGDIS.readFloat(FileStream); // x
					pSubMesh.m_arrVert[i].normal[1] = CGDIS.readFloat(FileStream); // y
					pSubMesh.m_arrVert[i].normal[2] = CGDIS.readFloat(FileStream); // z
					pSubMesh.m_arrVert[i].tu = CGDIS.readFloat(FileStream); // u
					pSubMesh.m_arrVert[i].tv = CGDIS.readFloat(FileStream); // v

					pSubMesh.m_arrVert[i].tu2 = CGDIS.readFloat(FileStream); // u2
					pSubMesh.m_arrVert[i].tv2 = CGDIS.readFloat(FileStream); // v2

					pSubMesh.m_arrVert[i].index_weight_12[0] = CGDIS.readFloat(FileStream);
					pSubMesh.m_arrVert[i].index_weight_12[1] = CGDIS.readFloat(FileStream);

					pSubMesh.m_arrVert[i].index_weight_12[2] = CGDIS.readFloat(FileStream);
					pSubMesh.m_arrVert[i].index_weight_12[3] = CGDIS.readFloat(FileStream);

					pSubMesh.m_arrVert[i].index_weight_34[0] = CGDIS.readFloat(FileStream);
					pSubMesh.m_arrVert[i].index_weight_34[1] = CGDIS.readFloat(FileStream);

					pSubMesh.m_arrVert[i].index_weight_34[2] = CGDIS.readFloat(FileStream);
					pSubMesh.m_arrVert[i].index_weight_34[3] = CGDIS.readFloat(FileStream);

				}

				// nastepnie czyta indexy
				pSubMesh.m_iFaceNr = CGDIS.readInt(FileStream);
				pSubMesh.m_pIndexes = new short[pSubMesh.m_iFaceNr * 3];

				for (i = 0; i < pSubMesh.m_iFaceNr * 3; i++) {
					// Each index is read as an int and narrowed to short, so a value like 40000
					// becomes -25536.
					pSubMesh.m_pIndexes[i] = (short) CGDIS.readInt(FileStream);
				}

				// Tworzymy buffory
				pSubMesh.CreateBuffers(5000);

			}
		}

		// obliczam liczbe verteksow i scian
		m_nVertexesCount = 0;
		m_nFacesCount = 0;
		// For example, submeshes with 100 and 50 vertices give m_nVertexesCount 150.
		for (i = 0, len = m_arrSubMeshes.size(); i < len; i++) {
			m_nVertexesCount += m_arrSubMeshes.elementAt(i).m_iVertNr;
			m_nFacesCount += m_arrSubMeshes.elementAt(i).m_iFaceNr;
		}

		// czyta, czy ma obiekt animacje
		int nAnimationSize = CGDIS.readInt(FileStream);

		// The animation vector is created only when at least one frame exists. Otherwise
		// m_arrAnimation keeps its previous value.
		if (nAnimationSize > 0) {
			m_arrAnimation = new Vector<CGMesh.SAnimation>();
			for (i = 0; i < nAnimationSize; i++) {
				CGMesh.SAnimation animation = new CGMesh.SAnimation();

				// animacja wyglada nastepujaco, sama macierz
				for (int j = 0; j < 16; j++) {
					// Each animation frame is one full 16-float matrix.
					animation.matrix[j] = CGDIS.readFloat(FileStream);
				}

				m_arrAnimation.addElement(animation);
			}
		}

		// Children follow this node's data in the stream, so the subtree is read depth-first.
		int nChildSize = CGDIS.readInt(FileStream);
		if (nChildSize > 0) {
			m_arrChildMeshes = new Vector<CGMesh>();
			for (i = 0; i < nChildSize; i++) {
				CGMesh pChild = null;
				int nMeshType = CGDIS.readInt(FileStream);
				// A type code of 1 builds another CGMeshNode and 3 builds a CGMeshSlot.
				if (nMeshType == 1) {
					pChild = new CGMeshNode();
				} else if (nMeshType == 3) {
					pChild = new CGMeshSlot();
				}

				// This node becomes the child's parent, and the child registers itself with the
				// same root.
				pChild.LoadObject(FileStream, this, pMeshRoot);
				m_arrChildMeshes.addElement(pChild);
			}
		}

		return 1;
	}
}
