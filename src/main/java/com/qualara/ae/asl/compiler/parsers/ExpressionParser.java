/*
 * Parses an expression into a Term tree, with operator precedence expressed as nested parsers that
 * each call the next tighter one. The levels, from loosest, are and/or, comparison, + and -, then
 * *, / and %, then ^, then -> streams, then field access with an optional leading sign. Each level
 * folds the operator list returned by rep into nested terms and records start inputs for error
 * positions. The top level may carry a ": type" suffix stored on the resulting term, and
 * suppressLambda is passed down to TermExpParser for the innermost operands.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.BoolTerm;
import com.qualara.ae.asl.compiler.terms.Div;
import com.qualara.ae.asl.compiler.terms.Field;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.Int;
import com.qualara.ae.asl.compiler.terms.Minus;
import com.qualara.ae.asl.compiler.terms.Mod;
import com.qualara.ae.asl.compiler.terms.Mult;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Not;
import com.qualara.ae.asl.compiler.terms.Plus;
import com.qualara.ae.asl.compiler.terms.Pow;
import com.qualara.ae.asl.compiler.terms.Real;
import com.qualara.ae.asl.compiler.terms.Str;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.terms.TypeDecl;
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
import java.util.Iterator;
import java.util.List;

public class ExpressionParser extends TermParser<Term> {
	/**
	 * Applies an optional leading "-" or "!" to the parsed operand. For "-", numeric literals fold
	 * into a negated literal that keeps the operand's start position, so -5 becomes Int(-5) rather
	 * than a subtraction. A parenthesised Tuple becomes a call to "-" on its members, and anything
	 * else becomes Minus(0, operand).
	 */
	private static PFunction<Tuple2<Opt<String>, Term>, Term> NEGATE_FUNC = new PFunction<Tuple2<Opt<String>, Term>, Term>() {
		@Override
		public Term apply(Tuple2<Opt<String>, Term> t) {
			Opt<String> first = t._1();
			Term second = t._2();

			if (first.isEmpty()) {
				return second;
			}

			String first_name = first.get();

			if (first_name.equals("-")) {
				if (second instanceof Int) {
					return new Int(((Int) second).getValue().longValue() *  (-1L)).setStartInput(second.getStartInput());
				}
				if (second instanceof Real) {
					return new Real(((Real) second).getValue() * (-1.0)).setStartInput(second.getStartInput());
				}
				if (second instanceof Tuple) {
					// Tuples defined as (-5) should be evaluated as -5.
					return new Func(new Name("-"),((Tuple)second).getMembers()).setStartInput(second.getStartInput());
				}
				
				return new Minus(new Int(0), second );
			}

			// Any sign other than "-" is handled as "!" from here on. When the operand's name is
			// "=", the pair is rewritten to a single "!=" call over the operand's arguments, which
			// relies on that operand being a Func.
			if (first_name.equals("!") && second.getName().equals("=")) {
				return new Func(new Name("!="), ((Func) second).getArgs()).setStartInput(second.getStartInput());
			}
			
			// A parenthesised operand such as !(x) becomes a call to "!" on the tuple members;
			// other operands are wrapped in Not.
			if (second instanceof Tuple) {
				return new Func(new Name("!"),((Tuple)second).getMembers()).setStartInput(second.getStartInput());
			}

			return new Not(second);
		}
	};
	private boolean suppressLambda;

	public ExpressionParser() {
	}

	ExpressionParser(boolean suppressLambda) {
		this.suppressLambda = suppressLambda;
	}

	@Override
	public ParseResult<Term> parse(Input in, FailureCollector col) {
		// The type suffix creates no new node: the type from TypeDeclParser is set on the parsed
		// term itself, so x : T yields the x term with an assigned type.
		return wspWrap(
				new AndOrExp().then(opt(wsAccept(":").right(new TypeDeclParser()))).lift(new PFunction<Tuple2<Term, Opt<TypeDecl>>, Term>() {

					@Override
					public Term apply(Tuple2<Term, Opt<TypeDecl>> t) {
						Opt<TypeDecl> opt = t._2();
						if (opt.isEmpty()) {
							return t._1();
						}

						Term r = t._1();
						r.setAssignedType(opt.get().getType());
						return r;
					}
				})).parse(in, col);
	}

	/**
	 * Parses an optionally signed operand followed by any number of ".name" accesses, then passes
	 * the pair through NEGATE_FUNC.
	 */
	class FieldRef extends Parser<Term> {

		@Override
		public ParseResult<Term> parse(Input in, FailureCollector col) {
			Parser<String> negate = wsAccept("-").or(wsAccept("!"));

			// negation with no space after the negative sign.
			Parser<String> negate2 = spaces().right(accept("-").or(accept("!"))).left(spaces1());

			// Field names may be words or operator names, each possibly applied as a function, or
			// string literals. A string literal such as ."a b" is turned into a Name so it is
			// treated like a word.
			Parser<Term> ref = new TermExpParser(suppressLambda).then(rep(wsAccept(".").right(
					new FunctionApplicationParser(termWord().or(termOps())).or(termStrLit()))))
					.liftResult(new PFunction<Tuple3<Tuple2<Term, List<Term>>, Input, Input>, ParseResult<Term>>() {

						@Override
						public ParseResult<Term> apply(Tuple3<Tuple2<Term, List<Term>>, Input, Input> t) {
							Term field = t._1()._1();

							List<Term> list = t._1()._2();

							// Fields fold to the left, so a.b.c becomes Field(Field(a, b), c), and
							// the result, even with no fields, is given the start position of the
							// operand.
							if (!list.isEmpty()) {
								Iterator<Term> it = list.iterator();
								field = new Field(field, normalizeField(it.next()));

								while (it.hasNext()) {
									field = new Field(field, normalizeField(it.next()));
								}
							}

							return new Success<Term>(field.setStartInput(t._2()), t._2(), t._3());
						}

						private Term normalizeField(Term t) {
							if (t instanceof Str) {
								return new Name(((Str) t).getValue());
							}

							return t;
						}
					});

			// The second alternative is tried only when the signed operand fails. It parses an
			// operator application preceded by an optional sign that must be followed by
			// whitespace matched by spaces1. Both alternatives go through NEGATE_FUNC.
			return 
					opt(negate).then(ref).or(opt(negate2).then(new FunctionApplicationParser(termOps()))).lift(NEGATE_FUNC).parse(in, col);
		}
	}

	class StreamExp extends Parser<Term> {
		@Override
		public ParseResult<Term> parse(Input in, FailureCollector fail) {
			Parser<Term> p = new FieldRef();
			// Operands joined by "->" form a Stream in written order. A single operand is returned
			// unchanged rather than wrapped, and the Stream's start is the input at which this
			// parser was called.
			return p.then(rep(wsAccept("->").right(p))).lift(new PFunction<Tuple2<Term, List<Term>>, Term>() {
				@Override
				public Term apply(Tuple2<Term, List<Term>> t) {
					List<Term> list = new ArrayList<Term>();

					Term first = t._1();
					List<Term> second = t._2();

					if (second.isEmpty()) {
						return first;
					}

					list.add(first);
					list.addAll(second);

					return new Stream(list).setStartInput(in);
				}
			}).parse(in, fail);

		}
	}

	class PowExp extends Parser<Term> {
		@Override
		public ParseResult<Term> parse(Input in, FailureCollector fail) {
			return mark(new StreamExp()
					.then(rep(wsAccept("^").then(new StreamExp())))).liftResult(
							new PFunction<Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input>, ParseResult<Term>>() {

						@Override
						public ParseResult<Term> apply(Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input> t) {
							Tuple2<Term, List<Tuple2<String, Term>>> first = t._1();
							int len = first._2().size();

							if (len == 0) {
								return new Success<Term>(first._1(), t._2(), t._3());
							}

							// The fold starts from the last operand, which makes ^
							// right-associative: a ^ b ^ c yields Pow(a, Pow(b, c)).
							Term k = first._2().get(len - 1)._2();

							for (int i = len - 2; i >= 0; i--) {
								Term f = first._2().get(i)._2();
								k = new Pow(f, k);
							}

							return new Success<Term>(new Pow(first._1(), k).setStartInput(t._2()), t._2(), t._3());
						}
					}).parse(in, fail);
		}
	}

	class MultExp extends Parser<Term> {
		@Override
		public ParseResult<Term> parse(Input in, FailureCollector fail) {
			return mark(new PowExp().then(
					rep(wsAccept("*").or(wsAccept("/")).or(wsAccept("%")).then(new PowExp())))).liftResult(
							new PFunction<Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input>, ParseResult<Term>>() {
								@Override
								public ParseResult<Term> apply(Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input> t) {

									Term first = t._1()._1();

									// Left-associative, so a * b / c % d yields Mod(Div(Mult(a,
									// b), c), d). Any operator that is neither "*" nor "/" is
									// taken as "%".
									for (Tuple2<String, Term> n : t._1()._2()) {
										if (n._1().equals("*")) {
											first = new Mult(first, n._2());
										} else if (n._1().equals("/")) {
											first = new Div(first, n._2());
										} else
											first = new Mod(first, n._2());
									}

									return new Success<Term>(first.setStartInput(t._2()), t._2(), t._3());
								}
							}).parse(in, fail);
		}
	}

	class AddExp extends Parser<Term> {
		@Override
		public ParseResult<Term> parse(Input in, FailureCollector fail) {
			ParseResult<Term> pr =  mark(new MultExp().then(
					rep(wsAccept("+").or(wsAccept("-")).then(new MultExp()))))
					.liftResult(
							new PFunction<Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input>, ParseResult<Term>>() {
								@Override
								public ParseResult<Term> apply(Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input> t) {
									List<Tuple2<String, Term>> list = t._1()._2();
									Term op = t._1()._1();

									// Folded left to right, so a - b + c yields Plus(Minus(a, b),
									// c), never a - (b + c).
									for (int i = 0; i < list.size(); i++) {
										String name = list.get(i)._1();
										Term next = list.get(i)._2();
										if (name.equals("-")) {
											op = new Minus(op, next);
										} else {
											op = new Plus(op, next);
										}

										// Each inner node takes its right operand's start
										// position; only the outermost node is then reset to the
										// start of the whole sum.
										op.setStartInput(next.getStartInput());
									}

									return new Success<Term>(op.setStartInput(t._2()), t._2(), t._3());
								}
							}).parse(in, fail); 
			return pr;
		}
	}
	
	/**
	 * At most one comparison is consumed, so in a < b < c parsing stops after a < b and leaves the
	 * rest to the caller. The two-character operators are tried before > and < so that >= is not
	 * read as > followed by =.
	 */
	class CompExp extends Parser<Term> {
		@Override
		public ParseResult<Term> parse(Input in, FailureCollector fail) {
/*
		    >=, <=, `==`, !=, >, <.
*/			
			ParseResult<Term> pr = mark(new AddExp().then(
					opt(
						termAccept(">=").
						or(termAccept("<=")).
						or(termAccept("==")).
						or(termAccept("!=")).
						or(termAccept(">")).
						or(termAccept("<")).
						then(new AddExp())))).liftResult(
							new PFunction<Tuple3<Tuple2<Term, Opt<Tuple2<Term, Term>>>, Input, Input>, ParseResult<Term>>() {
								
								@Override
								public ParseResult<Term> apply(Tuple3<Tuple2<Term, Opt<Tuple2<Term, Term>>>, Input, Input> t) {

									Opt<Tuple2<Term, Term>> opt = t._1()._2();
									Term left = t._1()._1();
									
									// A comparison operator follows; otherwise this is just an AddExp
							    	if (!opt.isEmpty()) {
									
										Tuple2<Term, Term> comparison = opt.get();
										// The operator arrives as a Str term from termAccept. Its
										// position becomes the start of both the resulting term
										// and the Success, rather than the position of the left
										// operand.
										Str opTerm = (Str)comparison._1();
										Input stPos = opTerm.getStartInput();
										Term res = BoolTerm.makeTerm(opTerm.getValue(), left, comparison._2());
										res.setStartInput(stPos);
										return new Success<Term>(res, stPos, t._3());
										
									} else {
										return new Success<Term>(left.setStartInput(t._2()), t._2(), t._3());
									}
								}
							}).parse(in, fail);
			
			return pr;
		}
	}	

	/**
	 * "and" and "or" share one precedence level and fold left, so a or b and c groups as (a or b)
	 * and c through BoolTerm.makeTerm. Every node built here starts at the start of the whole
	 * expression.
	 */
	public class AndOrExp extends Parser<Term> {
		@Override
		public ParseResult<Term> parse(Input in, FailureCollector fail) {
			ParseResult<Term> pr =  mark(
					new CompExp().then(rep(wsAccept("and").or(wsAccept("or")).then(new CompExp()
						
					
					)))).liftResult(
							new PFunction<Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input>, ParseResult<Term>>() {

								@Override
								public ParseResult<Term> apply(Tuple3<Tuple2<Term, List<Tuple2<String, Term>>>, Input, Input> t) {
									
									List<Tuple2<String, Term>> ops = t._1()._2();
									Term left = t._1()._1();
									
							    	if (!ops.isEmpty()) {
							    		for(Tuple2<String, Term> op : ops){
											left = BoolTerm.makeTerm(op._1(),  left ,op._2()).setStartInput(t._2());
							    		}
							    		return new Success<Term>(left, t._2(), t._3());
							    	}
							    	
									return new Success<Term>(left.setStartInput(t._2()), t._2(), t._3());
									
								}
							}).parse(in, fail); 
			return pr;
		}
	}	


	



}
