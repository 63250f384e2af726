/*
 * Wraps a compiled Asl: it looks up declared values, functions and types, and generates execution
 * code. It captures the AslParams bound in AslParamsScope at construction and binds them again
 * around code generation.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.codegen.CodeGenerator;
import com.qualara.ae.asl.compiler.terms.Asl;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.thread.ThreadScope;

public class AslRuntime {

    private Asl asl;
    private AslParams params;

    public AslRuntime(Asl asl) {
        this.asl = asl;
        // Reads whatever is bound at construction time, so build this inside a doWith, as
        // AslCompiler.compile does.
        this.params = AslParamsScope.get().getValue();
    }

    public AslDef getDefinitions() {
        return asl.getAslDef();
    }

    public Object getValue(String name) {
        ValueDecl valDecl = null;
        // Returns null for an undeclared name. Otherwise the declaration evaluates its value
        // against this program's definitions.
        return (valDecl = asl.getAslDef().getDeclaredValue(name)) != null ? valDecl.getValue(getDefinitions())
                        : null;
    }

    public FunctionDef getFunction(String name) {
        Object value = getValue(name);
        // Returns null when the name is undeclared or its value is not a FunctionDef.
        return (value instanceof FunctionDef) ? ((FunctionDef) value) : null;
    }

    public Type getValueType(String name) {
        // The name must be declared, because unlike getValue this path has no null check.
        return asl.getAslDef().getDeclaredValue(name).getDeclaredType();
    }

    /**
     * Generates execution code.
     */
    public Code runProgram() {
        // Registers the AslDef in the captured params under its runtime class before binding them,
        // so code run during generation can fetch it with getRef. The params must be non-null.
        params.setRef(asl.getAslDef());
        return AslParamsScope.get().doWith(params, new ThreadScope.Scope<Code>() {

            @Override
            public Code apply() {
                try {
                    AslDef aslDef = asl.getAslDef();
                    CodeGenerator gen = new CodeGenerator(aslDef);
                    return gen.generate(asl);
                }                
                catch (CompilerException e) {
                    // Uses the same exception mapping as compile: a CompilerException passes as
                    // is, a LocException is kept by its message, and anything else becomes
                    // UNKNONW_ERROR.
                    throw e;
                }
                catch (LocException e) {
                    throw new CompilerException(e.getLocMsg());
                }
                catch (Exception e) {
                    throw new CompilerException(new LocMsg(AslCompilerMessages.UNKNONW_ERROR), e);
                }
            }
        });
    }
}
