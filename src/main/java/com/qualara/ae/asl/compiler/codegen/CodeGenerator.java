/*
 * Turns a parsed program into Code by running it through the interpreter and, when the result is a
 * Code-to-Code function, applying that function to an empty Code. The AslDef given to the
 * constructor is reused by every generate call, and each call builds a fresh Interpreter.
 */
package com.qualara.ae.asl.compiler.codegen;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.Asl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.ae.asl.interpreter.Interpreter;
import com.qualara.utilities.i18n.LocMsg;

/*
 * Convert the AslDef to code
 */
public class CodeGenerator {
	private AslDef aslDef;
	
	public CodeGenerator(AslDef aslDef) {
		this.aslDef = aslDef;
	}
	
	/**
	 * A result that is not a FunctionDef is not an error: generate then returns the empty Code
	 * created here.
	 */
	public Code generate(Asl asl) throws CompilerException {
		Interpreter evaluator = new Interpreter(aslDef);
		Object evaluated = evaluator.evaluate(asl.getStream());
		Code result = new Code();
		
		if (evaluated instanceof FunctionDef) {	
			FunctionDef funcDef = (FunctionDef) evaluated;
			FunctionType funcType = funcDef.getType();
			// Example: a function typed Code -> Int fails this subtype check and raises
			// TypeMismatch carrying the function's actual type.
			if (!funcType.isSubTypeOf(new FunctionType(CodeType.get(), CodeType.get())))
				throw new TypeMismatch(new LocMsg(AslCompilerMessages.EXPECTED_CODE_TO_CODE), funcType);
				
			// Both types are compared by reference with CodeType.get(), so a function that passes
			// the subtype check but is not exactly Code -> Code is not applied, and the empty Code
			// is returned.
			if (funcType.getArgType() == CodeType.get() && funcType.getReturnType() == CodeType.get())
				result = (Code) funcDef.apply(new Code());
		}
				
		return result;
	}
}
