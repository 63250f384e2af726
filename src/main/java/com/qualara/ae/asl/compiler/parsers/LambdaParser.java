/*
 * Parses a one-parameter lambda "param => body" and normalises type parameters across curried
 * chains. The parameter may be a parenthesised word or operator with an optional ": type"
 * declaration, the empty pair "()", or a bare word or operator. After building the Lambda,
 * normalizeTypeDecl walks nested lambdas in the body. Parameters whose types are type parameters
 * with the same name end up holding the first such parameter's type. mark wraps the whole parse to
 * record its positions.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Arg;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.TypeDecl;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Opt;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LambdaParser extends TermParser<Term> {

    /**
     * The lambda expression itself; the outer parse adds position marking.
     */
    class LambdaExp extends TermParser<Term> {

        @Override
        public ParseResult<Term> parse(final Input r, FailureCollector fail) {
            // Either "(name)" or "(name : type)" producing an Arg, or failing that "()" producing
            // Nothing.
            Parser<Term> typedTerm = wsAccept("(").right(
                    termWord().or(termOps()).then(
                            opt(wsAccept(":").right(new TypeDeclParser())))).left(wsAccept(")")).
                    lift(new PFunction<Tuple2<Term, Opt<TypeDecl>>, Term>() {

                        @Override
                        public Term apply(Tuple2<Term, Opt<TypeDecl>> t) {
                            // The cast holds because termWord and termOps both produce Name terms.
                            String argName = ((Name) t._1()).getValue();
                            Opt<TypeDecl> typeDecl = t._2();
                            if (!typeDecl.isEmpty()) {
                                Type type = typeDecl.get().getType();
                                return new Arg(argName, type).setStartInput(r);
                            } else {
                                return new Arg(argName).setStartInput(r);
                            }
                        }
                    }).or(wsAccept("(").left(wsAccept(")")).lift(new PFunction<String, Term>() {

                        @Override
                        public Term apply(String t) {
                            return new Nothing();
                        }
                    }));
            // The parenthesised form is tried first, then a bare operator, then a bare word; "=>"
            // must follow, then the body expression. For "x => x + 1" the declaration is Name x.
            return typedTerm.or(termOps()).or(termWord()).left(wsAccept("=>")).then(
                    new ExpressionParser()).
                    lift(new PFunction<Tuple2<Term, Term>, Term>() {
                        @Override
                        public Term apply(Tuple2<Term, Term> t) {

                            final Term decl = t._1();
                            Arg param = null;
                            // A lambda written with "()" has no parameter and skips type
                            // normalisation.
                            if (decl instanceof Nothing) {
                                return new Lambda(t._2()).setStartInput(r);
                            } else if (decl instanceof Arg) {
                                param = (Arg) decl;
                            } else {
                                // A bare name becomes an Arg with no declared type.
                                param = new Arg((((Name) decl).getValue()));
                            }
                            return normalizeTypeDecl(new Lambda(param, t._2())).setStartInput(r);
                        }
                    }).parse(r, fail);
        }
    }

    /**
     * Mutates the parameters of the leading chain of nested lambdas and returns the same lambda.
     * For two chained parameters both typed with a type parameter named T, the second one's type
     * is set to the first one's type.
     */
    private Lambda normalizeTypeDecl(Lambda l) {
        // args sharing a type parameter name get the type of the first such arg
        final List<Arg> args = getArgs(l);

        // Keyed by type name; the first argument seen with a given name is kept as the binding.
        Map<String, Arg> map = new HashMap<String, Arg>();
        for (Arg arg : args) {
            String name = arg.getType().getName();
            Arg bound = map.get(name);
            if (bound == null) {
                map.put(name, arg);
            } else {
                arg.setType(bound.getType());
            }
        }
        return l;
    }

    /**
     * Collects parameters outward-in while each parameter's type is a TypeParam and the body is
     * another Lambda. It stops at the first parameter with any other type.
     */
    private List<Arg> getArgs(Lambda l) {
        List<Arg> args = new ArrayList<Arg>();
        if (l.getParam().getType() instanceof TypeParam) {
            args.add(l.getParam());
            Term exp = l.getExpression();
            if (exp instanceof Lambda) {
                args.addAll(getArgs((Lambda) exp));
            }
        }
        return args;
    }

    @Override
    public ParseResult<Term> parse(Input in, FailureCollector fail) {
        // mark records the start and end inputs of the lambda match.
        ParseResult<Term> r = mark(new LambdaExp()).parse(in, fail);
        return r;
    }
}
