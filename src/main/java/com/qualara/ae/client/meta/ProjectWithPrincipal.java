package com.qualara.ae.client.meta;

/**
 * A project with the way a principal takes part in it; subclasses fill the fields.
 */
public class ProjectWithPrincipal {

	protected ProjectInfo pInfo;
	/**
	 * Whether the principal takes part in pInfo as a participant or a viewer.
	 */
	protected PrincipalType pType;

	public ProjectInfo getProjectInfo() {
		return pInfo;
	}

	public PrincipalType getPrincipalType() {
		return pType;
	}
}
