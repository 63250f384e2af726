/*
 * Wraps a PushBackGenerator as a Code node, taking the execution shell from the generator's
 * environment name and delegating naming and merging to the generator. getPushBackCode returns the
 * object itself, so it serves as its own PushBackRepresent.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.pushback.PushBackGenerator;

public class PushBackCode extends Code implements PushBackRepresent{

	protected PushBackGenerator pushBackGenerator;
	
	/**
	 * executionShell is read from the generator, so a null generator throws here.
	 */
	public PushBackCode(PushBackGenerator pushBackGenerator) {
		this.pushBackGenerator = pushBackGenerator;
		this.executionShell = pushBackGenerator.getEnvironmentName();
	}
	
	protected PushBackCode() {
		super();
	}
	
	protected PushBackCode(PushBackCode pbc) {
		super(pbc);
		pushBackGenerator = pbc.pushBackGenerator;
	}
	
	@Override
	public PushBackCode copy() {
		PushBackCode ret = (PushBackCode) super.copy();
		ret.pushBackGenerator = this.pushBackGenerator;
		
		return ret;
	}


	@Override
	protected Code build() {
		return new PushBackCode();
	}
	
	@Override
	public PushBackCode assimilate(Code other) {
		if (other instanceof PushBackCode) {
			PushBackCode pbc = (PushBackCode) other;
			PushBackGenerator merged = this.pushBackGenerator.assimilate(pbc.pushBackGenerator);
			if (merged != null) 
				return new PushBackCode(merged);
		} 
		
		return null;
	}


	public String getName() {
		return pushBackGenerator.getName();
	}
	
	public PushBackGenerator getPushBack() {
		return pushBackGenerator;
	}
	
	@Override
	public String asString(String tab) {
		return tab + "PushBackCode [pushBackGenerator=" + pushBackGenerator + "]";
	}

	@Override
	public PushBackCode getPushBackCode() {
		return this;
	}

}
