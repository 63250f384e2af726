/*
 * A director code whose members double as its branches, so the same list serves both the
 * director's members and the MultiBranch view. It is marked linearizable, and copy returns the
 * inherited copy cast to this type.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.analyticframework.directorapi.ExecutionDirector;

import java.util.List;

/**
 * The MultiBranch that contains a director
 *
 */
@SuppressWarnings("serial")
public class MultiBranchDirectorCode extends DirectorCode implements MultiBranch {

	public MultiBranchDirectorCode(DirectorCode directorCode) {
		super(directorCode);
	}

	public MultiBranchDirectorCode(ExecutionDirector director) {
		super(director);
	}
	
	protected MultiBranchDirectorCode() {
		super();
	}
	
	@Override
	public MultiBranchDirectorCode copy() {
		MultiBranchDirectorCode ret = (MultiBranchDirectorCode)super.copy();
		return ret;
	}
	
	/**
	 * Supplies an empty instance of this type for the inherited copy machinery.
	 */
	@Override
	protected Code build() {
		return new MultiBranchDirectorCode();
	}
	
	@Override
	public List<Code> getBranches() {
		// Returns the members list itself as given by getMembers, with no filtering.
		return getMembers();
	}
	
	@Override
	public boolean isLinearizable() {
		return true;
	}

	@Override
	public String asString(String tab) {
		String newTab = tab + "  ";
		String inner = newTab + "  ";		
		// Each member is rendered two indentation steps deeper than tab; for example, with an
		// empty tab, members start at four spaces.
		StringBuilder sb = new StringBuilder(tab + "MultiBranchDirectorCode [ streamName=" + streamName + "] {\n" );
		sb.append(newTab + "members : {\n");
		for(Code c: members) {
			sb.append(c.asString(inner)).append("\n");
		}
		sb.append(newTab+"}\n");
		sb.append(tab+"}");
		return sb.toString();
	}
}
