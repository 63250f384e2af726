/*
 * Contract for a named column transformation: an original name and a new name, a type tag, and a
 * per-value apply.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.datarecord.DataVal;

public interface TransformRule {

	public void setOriginalName(String originalName);

	public String getOriginalName();

	public void setNewName(String newName);

	public String getNewName();

	public TransformType getType();

	public DataVal apply(DataVal dataVal);
}
