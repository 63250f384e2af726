/*
 * Carries the inputs of one invocation: the chained Code, optional positional arguments and an
 * optional data model name.
 */
package com.qualara.ae.asl.compiler.codegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

public class InvocationContext {
	private Code chainedInput;
	private Object[] args;
	private String dataModel;
	
	/**
	 * With this constructor dataModel stays null.
	 */
	public InvocationContext(Code chainedInput, Object... args) {
		this.chainedInput = chainedInput;
		this.args = args;
	}
	
	public InvocationContext(Code chainedInput, String dataModel, Object... args) {
		this.chainedInput = chainedInput;
		this.dataModel = dataModel;
		this.args = args;
	}
	
	public Code getChainedInput() {
		return chainedInput;
	}
	
	/**
	 * The varargs array is returned as stored, so callers share it with this object.
	 */
	public Object[] getArgs() {
		return args;
	}
	
	public String getDataModel() { 
		return dataModel; 
	}
}
