package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

/**
 * Code that stands for another stream of the plan by its name: the linearizer puts it where a
 * branch was split out into a stream of its own, and the engine swaps it for a read of that
 * stream's results.
 */
@SuppressWarnings("serial")
public class CodeRef extends Code {

	private final String referenceName;

	/**
	 * @param referenceName the name of the stream referred to
	 */
	public CodeRef(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getReferenceName() {
		return referenceName;
	}

	@Override
	protected Code build() {
		return new CodeRef(referenceName);
	}

	@Override
	public int hashCode() {
		// Adds the reference name to the base hash, as equals compares both.
		return 31 * super.hashCode() + ((referenceName == null) ? 0 : referenceName.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		// super.equals must reject anything that is not a CodeRef, or the cast below throws
		// ClassCastException.
		if (!super.equals(obj))
			return false;
		String other = ((CodeRef) obj).referenceName;
		return referenceName == null ? other == null : referenceName.equals(other);
	}

	@Override
	public String asString(String tab) {
		return tab + "CodeRef [ referenceName=" + referenceName + " ]";
	}
}
