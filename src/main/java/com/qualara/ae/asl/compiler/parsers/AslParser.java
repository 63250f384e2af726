/*
 * Parses a whole program: a block of @name = "value" metadata pairs, then a values section, then
 * an optional expression. The three parts are combined into an Asl. Its AslDef holds the metadata,
 * the declared values and the FunctionHolder passed to the constructor. Its body is always a
 * Stream.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.terms.Asl;
import com.qualara.ae.asl.compiler.terms.MetaProps;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Values;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Opt;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Success;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.functional.Tuple3;

import java.util.List;

public class AslParser extends TermParser<Asl> {

	
	private FunctionHolder funcs;
	
	public AslParser(FunctionHolder funcs) {
		this.funcs = funcs;
	}
	
	@Override
	public ParseResult<Asl> parse(Input in, FailureCollector fail) {
		
		// Comments after the values section and after the expression are consumed and dropped by
		// left(termComments()).
		return language(
				this.metaPropsParser()
						.then(new ValuesParser().left(termComments())
								.then(opt(new ExpressionParser()).left(termComments())))
						.liftResult(
								new PFunction<Tuple3<Tuple2<MetaProps, Tuple2<Term, Opt<Term>>>, Input, Input>, ParseResult<Asl>>() {

									@Override
									public ParseResult<Asl> apply(
											Tuple3<Tuple2<MetaProps, Tuple2<Term, Opt<Term>>>, Input, Input> t) {
										MetaProps mp = t._1()._1();
										// The cast relies on ValuesParser yielding a Values term.
										Values values = (Values)t._1()._2()._1();
										Opt<Term> optStream = t._1()._2()._2();
										// Without an expression the body becomes an empty Stream,
										// and a single non-Stream expression is wrapped in a new
										// Stream, so the interpreter always receives a Stream.
										Term stream = optStream.isEmpty() ? new Stream() : optStream.get();
										Stream str = (stream instanceof Stream) ? (Stream) stream : new Stream(stream );
										return new Success<Asl>(new Asl(new AslDef(mp, values.getDeclaredValues(), funcs), str), t._2(), t._3());
									}
								})).parse(in, fail);
	}
	
	public TermParser<MetaProps> metaPropsParser() {
		return new TermParser<MetaProps>() {
			
			@Override
			public ParseResult<MetaProps> parse(Input in, FailureCollector col) {
				return rep(
						accept("@").right(word()).left(accept("=")).then(stringLit().left(spaces())))
						.lift(new PFunction<List<Tuple2<String, String>>, MetaProps>() {
							
							@Override
							public MetaProps apply(List<Tuple2<String, String>> t) {
								MetaProps props = null;
								
								// Walking backwards builds a linked chain in source order: @a="x"
								// @b="y" yields MetaProps(a, x, MetaProps(b, y, null)). With no
								// pairs the result is null.
								for (int i = t.size() - 1; i >= 0; i--) {
									Tuple2<String, String> e = t.get(i);
									props = new MetaProps(e._1(), e._2(), props);
								}
								
								return props;
							}
						}).parse(in, col);
			}
		};
	}

}
