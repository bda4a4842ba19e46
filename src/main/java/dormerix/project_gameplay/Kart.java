package dormerix.project_gameplay;

import dormerix.graphic3d.CGMeshRoot;

/**
 * The player's kart; the race draws its shadow.
 */
public class Kart
{
	public static CGMeshRoot m_pShadowMesh;

	public static void initializeShadowMesh()
	{
		if (m_pShadowMesh != null)
			m_pShadowMesh.Destroy();
		m_pShadowMesh = CGMeshRoot.Load("/models/shadow.mdl");
	}
}
