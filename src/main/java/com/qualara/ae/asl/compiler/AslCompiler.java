/*
 * Turns program text into an AslRuntime. It parses with an AslParser built on the held functions,
 * rejects declared value names that are reserved words, and runs the TypeSystem over the
 * declarations and the stream. It then rebuilds the Asl with the computed declarations. The whole
 * run happens inside AslParamsScope with the given AslParams bound, so the AslRuntime built at the
 * end picks up those params. Exceptions from any step leave as a CompilerException.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.parsers.AslParser;
import com.qualara.ae.asl.compiler.terms.Asl;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.typesystem.TypeSystem;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.combparser.Failure;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Fatal;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.StringInput;
import com.qualara.ae.combparser.Success;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Collection;

public class AslCompiler {

    /**
     * Functions handed to every AslParser this compiler creates.
     */
    private FunctionHolder funcs;

    public AslCompiler(FunctionHolder funcs) {
        this.funcs = funcs;
    }

    /**
     * Compile program from a string with default parameters.
     */
    @SuppressWarnings("unchecked")
    public AslRuntime compile(final String input) throws CompilerException {
        return compile(input, new AslParams());
    }

    /**
     * Compile program from a string.
     */
    public AslRuntime compile(final String input, AslParams params) throws CompilerException {
        // Binding params here is what lets AslRuntime's constructor read them back through
        // AslParamsScope.
        return AslParamsScope.get().doWith(params, new ThreadScope.Scope<AslRuntime>() {

            public AslRuntime apply() {
                try {
                    AslParser p = new AslParser(funcs);
                    Object o = p.parse(new StringInput(input), new FailureCollector());
                    // Parse failures stop here, before the casts to Success below.
                    checkFailure((ParseResult<Asl>) o);
                    Success<Asl> ok = (Success<Asl>) o;
                    Asl asl = ok.get();
                    AslDef aslDef = asl.getAslDef();
                    Collection<ValueDecl> decl = null;
                    for (ValueDecl v : aslDef.getDeclaredValues()) {
                        String valueName = v.getValueName().getValue();
                        // A match replaces o with a Fatal carrying RESERVED_WORD and the name's
                        // start input; with several matches only the last is kept. The Fatal is
                        // reported by the second checkFailure, after type computation, so an
                        // exception thrown by the TypeSystem surfaces first.
                        if (Lexer.isReservedWord(valueName)) {
                            o = new Fatal<Asl>(new LocMsg(AslCompilerMessages.RESERVED_WORD, valueName), v
                                            .getValueName().getStartInput());
                        }
                    }
                    TypeSystem ts = new TypeSystem(aslDef);
                    decl = ts.computeValues();
                    ts.compute(asl.getStream());
                    checkFailure((ParseResult<Asl>) o);
                    // The AslDef is rebuilt with the declarations returned by computeValues, while
                    // its meta props and predefined functions are kept.
                    return new AslRuntime(new Asl(new AslDef(aslDef.getMetaProps(), decl, aslDef.getPredefFunctions()),
                                    asl.getStream()));
                }
                catch (CompilerException e) {
                    throw e;
                }
                catch (LocException e) {
                    throw new CompilerException(e.getLocMsg());
                }
                catch (Exception e) {
                    throw new CompilerException(new LocMsg(AslCompilerMessages.UNKNONW_ERROR), e);
                }
            }

            private void checkFailure(ParseResult<Asl> res) {
                if (res.isFailure()) {
                    Failure<Asl> f = (Failure<Asl>) res;
                    throw new CompilerException(f.getMsg(), f);
                }

            }
        });
    }
}
