/*
 * Lets callers fill a ProjectInfo by writing its protected name, description and public flag, and
 * adds a display name that is kept only here.
 */
package com.qualara.ae.client.meta;

/**
 * A project description that is filled through setters.
 */
public class MutableProjectInfo extends ProjectInfo {

	/**
	 * ProjectInfo has no display name, so this field lives only in this subclass.
	 */
	private String displayName;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIsPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
