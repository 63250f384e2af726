package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

import java.util.List;

/**
 * Implemented by components that include two or more branches
 *
 */
public interface MultiBranch {
	/**
	 * Get list of the branches contained within this component
	 * @return the branches
	 */
	List<Code> getBranches();
}
