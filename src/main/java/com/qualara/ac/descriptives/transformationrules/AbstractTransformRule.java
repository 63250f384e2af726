package com.qualara.ac.descriptives.transformationrules;

/**
 * What every transformation rule holds: the name of the field it reads and the name of the field it
 * writes. Two rules are equal when they name the same fields and are of the same class.
 */
public abstract class AbstractTransformRule implements TransformRule {

	protected String originalName;

	protected String newName;

	@Override
	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	@Override
	public String getOriginalName() {
		return originalName;
	}

	@Override
	public void setNewName(String newName) {
		this.newName = newName;
	}

	@Override
	public String getNewName() {
		return newName;
	}

	/**
	 * Hashes the same two names that equals compares, with null hashing as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((newName == null) ? 0 : newName.hashCode());
		result = prime * result + ((originalName == null) ? 0 : originalName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so rules of different subclasses that name the
		// same fields are never equal.
		if (getClass() != obj.getClass())
			return false;
		AbstractTransformRule other = (AbstractTransformRule) obj;
		// Two null names count as equal.
		if (newName == null) {
			if (other.newName != null)
				return false;
		} else if (!newName.equals(other.newName))
			return false;
		if (originalName == null) {
			if (other.originalName != null)
				return false;
		} else if (!originalName.equals(other.originalName))
			return false;
		return true;
	}
}
