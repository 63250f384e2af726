/*
 * Parses a run of declarations of the form val name [: Type] = expression, each possibly
 * surrounded by comments, into one Values term that holds a ValueDecl per declaration. The name
 * may be a word or an operator, the optional type comes from TypeDeclParser and the right side
 * from ExpressionParser. parse hands the whole job to ValueDeclParser through mark.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.TypeDecl;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.Values;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Opt;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;
import com.qualara.ae.combparser.Success;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;

import java.util.ArrayList;
import java.util.List;

public class ValuesParser extends TermParser<Term> {
	
	class ValueDeclParser extends Parser<Term> {

		@Override
		public ParseResult<Term> parse(final Input r, FailureCollector fail) {

			return 
			rep(termComments().
					right(wspWrap(accept("val").left(spaces1()).
							right(termWord().or(termOps())).then(opt(wsAccept(":").right(new TypeDeclParser()))).left(wsAccept("=")))).
							then(new ExpressionParser())).
							left(termComments()).
							liftResult(new PFunction<Tuple3<List<Tuple2<Tuple2<Term,Opt<TypeDecl>>, Term>>, Input,Input>,ParseResult<Term>>() {

								@Override
								public ParseResult<Term> apply(Tuple3<List<Tuple2<Tuple2<Term,Opt<TypeDecl>>, Term>>, Input,Input> t) {
									
									List<ValueDecl> vals = new ArrayList<>();
									for (Tuple2<Tuple2<Term,Opt<TypeDecl>>, Term> valueDecl : t._1()) {
										Term expr = valueDecl._2();
										// The cast assumes that both termWord and termOps produce
										// Name terms.
										Name name = (Name)valueDecl._1()._1();
										Opt<TypeDecl> typeTerm = valueDecl._1()._2();
										ValueDecl decl = null;
										// Only the presence of a type annotation decides which
										// constructor is used. Every ValueDecl gets the same start
										// input t._2() as the whole Success, not a position of its
										// own.
										if (typeTerm.isEmpty()){
											decl = new ValueDecl(name, expr);
											decl.setStartInput(t._2());
										} else {
											Type declType = typeTerm.get().getType();
											decl = new ValueDecl(name, declType, expr);
											decl.setStartInput(t._2());
										}
										
										vals.add(decl);
									}
									
									// The Values node starts at r, the input given to this parse
									// call.
									Values values = new Values(vals);
									values.setStartInput(r);
									return new Success(values, t._2(), t._3());
								}
			}).parse(r, fail);
		}

	}
	
	@Override
	public ParseResult<Term> parse(Input in, FailureCollector fail) {
		return mark(new ValueDeclParser()).parse(in, fail);
	}

}
