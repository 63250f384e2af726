/*
 * Parses type expressions into TypeDecl terms by trying, in order, a bracketed list type, a
 * parenthesized type, a tuple, a Record block and a plain type name or empty parentheses. An
 * optional arrow after any of them turns the result into a function type. Each sub-parser builds a
 * fresh TypeDeclParser inside its own parse call, so the grammar recurses only as input is
 * consumed rather than building an endless chain of parsers up front.
 */
package com.qualara.ae.asl.compiler.parsers;

import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.TypeDecl;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.Input;
import com.qualara.ae.combparser.Opt;
import com.qualara.ae.combparser.PFunction;
import com.qualara.ae.combparser.ParseResult;
import com.qualara.ae.combparser.Parser;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;

public class TypeDeclParser extends TermParser<TypeDecl> {

	@Override
	public ParseResult<TypeDecl> parse(Input in, FailureCollector col) {
		// The parenthesized alternative runs before the tuple one, so "(A)" yields A itself, while
		// "(A, B)" fails at the comma and falls through to TupleTypeParser. "()" fails both and
		// reaches TypeLiteralParser. The right side after "=>" is a full TypeDeclParser, so "A =>
		// B => C" nests as A => (B => C).
		return new ListTypeParser().or(wsAccept("(").right(new TypeDeclParser()).left(wsAccept(")"))).or(new TupleTypeParser()).or(new RecordTypeParser()).or(new TypeLiteralParser())
						.then(opt(wsAccept("=>").right(new TypeDeclParser()))).lift( new PFunction<Tuple2<TypeDecl,Opt<TypeDecl>>, TypeDecl>() {

							@Override
							public TypeDecl apply(Tuple2<TypeDecl, Opt<TypeDecl>> t) {
								Opt<TypeDecl> second = t._2();
								TypeDecl first = t._1();
								// Without an arrow the parsed type is returned unchanged; with
								// one, as in "A => B", both sides are unwrapped to their Type and
								// combined into FunctionType(A, B).
								if (second.isEmpty()){
									return first;
								}
								
								return new TypeDecl(new FunctionType(first.getType(), second.get().getType()));
							}
			
		}).parse(in, col);
	}
	
	class TypeLiteralParser extends  TermParser<TypeDecl>{

		@Override
		public ParseResult<TypeDecl> parse(Input in, FailureCollector fail) {
			// A bare word becomes a named type, and "()" with nothing inside stands for
			// NothingType.
			return termWord().lift(new PFunction<Term, TypeDecl>() {

				@Override
				public TypeDecl apply(Term t) {
					return new TypeDecl(((Name)t).getValue());
				}
			}).or(wsAccept("(").left(wsAccept(")")).lift(new PFunction<String, TypeDecl>() {

				@Override
				public TypeDecl apply(String t) {
					return new TypeDecl(NothingType.get());
				}
			})).parse(in, fail);
		}
		
	}

	class ListTypeParser extends TermParser<TypeDecl> {

		@Override
		public ParseResult<TypeDecl> parse(Input in, FailureCollector fail) {
			return wsAccept("[").right(new TypeDeclParser()).left(wsAccept("]")).lift(new PFunction<TypeDecl, TypeDecl>() {

				@Override
				public TypeDecl apply(TypeDecl t) {
					
					return new TypeDecl(new ListType(t.getType())); 
				}
			}).parse(in, fail);
		}

	}
	
	class TupleTypeParser extends TermParser<TypeDecl> {

		@Override
		public ParseResult<TypeDecl> parse(Input in, FailureCollector fail) {
			// rep1Sep needs at least one element, so "()" never matches here; "(A, B)" collects
			// [A, B] and copies their Types in order into the TupleType.
			return wsAccept("(").right(rep1Sep(new TypeDeclParser(),wspWrap(wsAccept(",")))).left(wsAccept(")")).lift(new PFunction<List<TypeDecl>, TypeDecl>() {

				@Override
				public TypeDecl apply(List<TypeDecl> t) {
					Type[] types = new Type[t.size()];
					for (int i = 0; i < types.length; i++) {
						types[i] = t.get(i).getType();
					}
					return new TypeDecl(new TupleType(types));
				}
			}).parse(in, fail);
		}

	}
	
	public class RecordTypeParser extends TermParser<TypeDecl> {

		@Override
		public ParseResult<TypeDecl> parse(Input in, FailureCollector col) {
			
			 // A field is a string literal, a colon and any type, so "a" : A gives the pair of
			 // that literal and A.
			 Parser<Tuple2<String,TypeDecl>> recFieldParser = 
			    stringLit().left(wsAccept(":")).then(new TypeDeclParser());	

			    // Commas separate the fields and zero fields are allowed. An empty block uses the
			    // no-argument RecordType; otherwise each pair becomes a FieldType in source order.
			    Parser<TypeDecl> recStruct = 
			      wsAccept("Record").right(wsAccept("{")).right(
			        repSep(recFieldParser, wspWrap(accept(",")))
			      ).left(wsAccept("}"))
			      .lift(new PFunction<List<Tuple2<String,TypeDecl>>, TypeDecl>(){
			        @Override
			        public TypeDecl apply(List<Tuple2<String,TypeDecl>> t){
			          if(t.isEmpty()){
			            return new TypeDecl(new RecordType());
			          }
			          List<RecordType.FieldType> fields = new ArrayList<>();
			          for(Tuple2<String,TypeDecl> f : t){
				          fields.add(new RecordType.FieldType(f._1(), f._2().getType()));	
			          }
			          return new TypeDecl(new RecordType(fields));       
			        }
			      });                                                                                                                                                              
			    return recStruct.parse(in, col);
		}

	}

}
