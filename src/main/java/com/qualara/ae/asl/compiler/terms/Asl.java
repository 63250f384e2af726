/*
 * Root term of a parsed program, pairing its definitions with its stream; toString prints the
 * definitions, a newline, then the stream.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.codegen.AslDef;

/**
 * A whole ASL program: its definitions and its stream.
 */
public class Asl extends Term {

	private AslDef aslDef;
	private Stream stream;

	public Asl(AslDef aslDef, Stream stream) {
		this.aslDef = aslDef;
		this.stream = stream;
	}

	public AslDef getAslDef() {
		return aslDef;
	}

	public Stream getStream() {
		return stream;
	}

	@Override
	public String getName() {
		return "asl";
	}

	@Override
	public String toString() {
		return aslDef + "\n" + stream;
	}
}
