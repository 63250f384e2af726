/*
 * Evaluates a compiled ASL term tree by double dispatch: each term's accept calls back into the
 * matching visit overload, and evaluate is the entry point used recursively. Names and fields are
 * resolved first against the shared evaluation stack of named, typed values, then against the
 * declared values and predefined functions of the ASL definition. Calls apply their function one
 * argument at a time, each partial result being a new FunctionDef. Streams become a FunctionDef
 * that pipes a value through their members in order. A separate recurrence stack tracks declared
 * values under evaluation, so a value that reaches the same Name term again yields null instead of
 * recursing without end.
 */
package com.qualara.ae.asl.interpreter;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FStack;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.MemberAware;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.terms.Case;
import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Field;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.FuncArg;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Literal;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.TList;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TermAwareCompilerException;
import com.qualara.ae.asl.functions.FunctionComponentMapping;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.util.ParamUtils;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Evaluator that processes an ASL term tree and evaluates the terms therein
 */
public class Interpreter implements EvalVisitor {

    /**
     * Used only in applyFunction, to log failures before they are wrapped.
     */
    private static Logger log = Logger.getLogger(Interpreter.class);

    /**
     * Source of declared values and predefined functions; it is set once in the constructor.
     */
    private AslDef aslDef;

    /**
     * Names of declared values being evaluated, innermost on top; handleValueRecursivity reads and
     * rewrites it to detect self-reference.
     */
    private FStack<Name> recurrenceStack = new FStack<Name>();

    /**
     * An evaluation stack.
     *
     *
     */
    protected FStack<Tuple2<Object, Type>> stack = new FStack<Tuple2<Object, Type>>();

    /**
     * Constructs a new instance with the specified ASL defintion.
     *
     * @param aslDef
     *            the ASL definition
     */
    public Interpreter(AslDef aslDef) {
        this.aslDef = aslDef;
    }

    /**
     * Gives the evaluation stack.
     *
     * @return the evaluation stack
     */
    public FStack<Tuple2<Object, Type>> getStack() {
        return stack;
    }

    /**
     * Gives the ASL definition.
     *
     * @return the ASL definition
     */
    public AslDef getAslDef() {
        return aslDef;
    }

    /**
     * Evaluates a certain syntactic element of this interpreter's script.
     *
     * @param tree
     *            the term to evaluate
     * @return the result of evaluation
     * @throws EvaluationException
     *             if evaluation process fails
     */
    public Object evaluate(final Term tree) throws EvaluationException {
        // The term's accept picks the visit overload for its own class, so every nested evaluation
        // comes back through here.
        return tree.accept(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object visit(Literal expr) {
        return expr.getValue();
    }

    /**
     * {@inheritDoc}
     *
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object visit(Func expr) {

        // A non-null full name selects the lookup path below; otherwise the function part of the
        // call is itself a term that must be evaluated.
        String fullName = expr.getFullName();
        if (fullName != null)// the func name is a "flattened" string that needs to be resolved
        {
            FStack.Elem<Tuple2<Object, Type>> stackItem = getStack().getByName(fullName);

            // Resolution order: poly variant, lookupFunction (overridden by visit(Field) to return
            // a member), a stack entry holding a FunctionDef, a predefined function, a declared
            // value evaluating to a FunctionDef, then a synthetic function; the first non-null one
            // wins.
            FunctionDef def = expr.getPolyVariant();
            if (def == null) {
                def = expr.lookupFunction();
            }

            if (def == null && stackItem != null) {
                Object v = stackItem.getValue()._1();

                // Reached only while no function is resolved yet: a stack entry bound to null
                // makes the whole call evaluate to null and skips the remaining lookups.
                if (v == null) {
                    return null;
                }

                if (v instanceof FunctionDef) {
                    def = (FunctionDef) v;
                }
            }

            FunctionHolder predefFunctions = this.aslDef.getPredefFunctions();
            if (def == null) {
                def = (FunctionDef) predefFunctions.getFunction(fullName);
            }

            if (def == null) {
                ValueDecl declaredValue = this.aslDef.getDeclaredValue(fullName);
                if (declaredValue != null) {
                    // The declared value is computed here, but it is used only when the result is
                    // a FunctionDef; any other value falls through to the synthetic lookup.
                    Object o = declaredValue.getValue(this.aslDef);
                    if (o instanceof FunctionDef) {
                        def = (FunctionDef) o;
                    }
                }
            }

            if (def == null) {
                def = getSyntheticFunction(predefFunctions, expr);
            }

            if (def != null) {
                return applyFunction(def, expr);
            }

            // Every lookup above returned null for this name.
            throw new EvaluationException(new LocMsg(AslCompilerMessages.FUNCTION_NOT_FOUND, fullName))
                    .setBadTerm(expr);
        }

        Term func = expr.getFunc();
        // For a call without a full name, a poly variant is used directly and the function term is
        // never evaluated.
        FunctionDef poly = expr.getPolyVariant();
        if (poly != null) {
            return applyFunction(poly, expr);
        }

        Object res = evaluate(func);
        // For example, applying a literal or a tuple lands here with the function term marked as
        // the bad term.
        if (!(res instanceof FunctionDef)) {
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECTED_FUNCTION, func.toString()))
                    .setBadTerm(func);
        }

        FunctionDef def = (FunctionDef) res;
        return applyFunction(def, expr);
    }

    private FunctionDef getSyntheticFunction(FunctionHolder predefinedFuncs, Func expr) {
        FunctionDef genFunc;
        FunctionComponentMapping mapping = ((FunctionComponentMapping) predefinedFuncs
                .getFunction("@synthetic_function@"));

        genFunc = mapping.makeNew(new Tuple2<>(expr.getPrefixName(), expr
                .getName()));
        if (genFunc != null) {
            return genFunc;
        }

        return null;
    }

    /**
     * Applies a function to the evaluated arguments of an expression, one argument at a time.
     *
     * @param f
     *            the function to apply
     * @param expr
     *            the expression whose arguments are passed to the specified function
     * @return the result of the application
     */
    protected Object applyFunction(FunctionDef f, Func expr) {

        // Curried application: for f(a, b, c), f.apply(a) gives g, g.apply(b) gives h, and
        // h.apply(c) gives the result. Each argument is evaluated just before its step, so an
        // intermediate result that is not a FunctionDef returns at once and any later arguments
        // are never evaluated.
        Object res = null;
        FuncArg params = expr.getArgs();

        // A missing argument list and an empty one are both applied as a single call with null.
        if (params == null) {
            return f.apply(null);
        }

        try {
            FuncArg fa = params;
            if (!(fa.isEmpty())) {

                while (!(fa.isEmpty())) {

                    Object o = evaluate(fa.getArg());
                    res = f.apply(o);

                    if (!(res instanceof FunctionDef)) {
                        return res;
                    }

                    f = (FunctionDef) res;
                    fa = fa.getRest();
                }
            } else {
                res = f.apply(null);
            }

        } catch (final EvaluationException e) {
            // The first matching clause wins: evaluation errors are tagged with this call,
            // compiler errors pass through untouched, and localized errors keep their message but
            // become evaluation errors.
            throw e.setBadTerm(expr);
        } catch (CompilerException e) {
            throw e;
        } catch (LocException e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Failed with :", e);
            }
            throw new EvaluationException(e.getLocMsg()).setBadTerm(expr);
        } catch (final Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Failed with :", e);
            }
            throw new EvaluationException(
                    new LocMsg(AslCompilerMessages.EVALUATION_ERROR, expr.toString()), e)
                    .setBadTerm(expr);
        }

        return res;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object visit(Lambda expr) {
        // The body is not evaluated here; the LambdaFunction keeps this interpreter and the term
        // for later application.
        return new LambdaFunction(this, expr);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object visit(Conditional expr) {

        // Cases are tried in order. A case is chosen when its condition yields Boolean true, or
        // when its condition term is Nothing, which acts as a default. The condition is evaluated
        // even for a Nothing term, where it yields null.
        for (Case c : expr.getCases()) {

            Term cond = c.getCondition();
            Object res = evaluate(cond);

            Term exp = c.getExpression();
            if ((res instanceof Boolean) && ((Boolean) res)) {
                return evaluate(exp);
            } else if (cond instanceof Nothing) {
                return evaluate(exp);
            } else {
                // A null condition stops the search and returns null unless nulls are treated as
                // false. With cases [x > 0 -> a, Nothing -> b] and x null, the result is null when
                // nulls are not treated as false, and b when they are. Any other non-Boolean or
                // false result moves on to the next case.
                if (res == null) {
                    if (!ParamUtils.treatNullAsFalse()) {
                        return null;
                    }
                } else {
                    continue;
                }
            }
        }

        // Reached when no case was chosen, including a list with no cases.
        throw new EvaluationException(new LocMsg(AslCompilerMessages.NO_VALID_CASE, expr.toString()))
                .setBadTerm(expr);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object visit(Field expr) {
        // The field name is read before the parent is resolved, because the Func copy below
        // captures it.
        Object struct = null;
        final String fieldName = expr.getFieldName().getValue();

        Term parent = expr.getParent();
        // A Name parent bound on the stack is used as the structure directly. A missing entry, an
        // entry bound to null, or any other parent is evaluated instead.
        if (parent instanceof Name) {
            String argRecName = ((Name) parent).getValue();
            if (!this.stack.isEmpty()) {
                FStack.Elem<Tuple2<Object, Type>> byName = this.stack.getByName(argRecName);
                if (byName != null) {
                    struct = byName.getValue()._1();
                }
            }
        }
        if (struct == null) {
            struct = parent.accept(this);
        }

        if (struct instanceof MemberAware) {
            final MemberAware object = (MemberAware) struct;
            Term field = expr.getField();

            if (field instanceof Func) {
                // For a method-style field, a copy of the call is made whose lookupFunction
                // returns the object's member. visit(Func) then uses that member as the function,
                // provided the copy has a full name and no poly variant.
                return evaluate(new Func((Func) field) {
                    @Override
                    public FunctionDef lookupFunction() {
                        return (FunctionDef) object.getMember(fieldName);
                    }
                });
            } else {
                return ((MemberAware) struct).getMember(fieldName);
            }
        }
        // A parent that is not MemberAware, including null, gives null rather than an error.
        return null;
    }

    /**
     * Gives the value of a name.
     *
     * @param expr
     *            the name to resolve
     * @return the resolved value
     */
    @Override
    public Object visit(Name expr) {
        // Resolution order: the evaluation stack, then a declared value guarded against recursion,
        // then a predefined function; the first hit wins.
        String name = expr.getValue();

        if (!this.stack.isEmpty()) {
            FStack.Elem<Tuple2<Object, Type>> value = this.stack.getByName(name);
            if (value != null) {
                return value.getValue()._1();
            }
        }

        // The first element tells whether the name is a declared value; only then is the second
        // element its result, which may be null.
        Tuple2<Boolean, Object> o = handleValueRecursivity(expr);
        if (o._1()) {
            return o._2();
        }

        Object res = this.aslDef.getPredefFunctions().getFunction(name);
        if (res != null) {
            return res;
        }

        throw new EvaluationException(new LocMsg(AslCompilerMessages.UNKNOWN_VALUE, expr))
                .setBadTerm(expr);
    }

    @SuppressWarnings("unchecked")
    private Tuple2<Boolean, Object> handleValueRecursivity(Name expr) {
        String value = expr.getValue();
        ValueDecl declaredValue = this.aslDef.getDeclaredValue(value);
        if (declaredValue == null) {
            return new Tuple2<Boolean, Object>(false, null);
        }

        List<FStack.Elem<Name>> read = new ArrayList<FStack.Elem<Name>>();

        if (this.recurrenceStack.isEmpty()) {
            this.recurrenceStack.push(new FStack.Elem<Name>(value, expr));
            try {
                return new Tuple2<Boolean, Object>(true, evaluate(declaredValue.getExpression()));
            } finally {
                if (!this.recurrenceStack.isEmpty()) {
                    this.recurrenceStack.pop();
                }
            }
        }

        while (!this.recurrenceStack.isEmpty()) {
            FStack.Elem<Name> pop = this.recurrenceStack.pop();
            if (pop.getValue().equals(expr)) {
                return new Tuple2<Boolean, Object>(true, null);
            }
            read.add(0, pop);
        }

        if (!read.isEmpty()) {
            for (FStack.Elem<Name> elem : read) {
                this.recurrenceStack.push(elem);
            }
            this.recurrenceStack.push(new FStack.Elem<Name>(value, expr));

            Tuple2<Boolean, Object> tuple;
            try {
                tuple = new Tuple2<Boolean, Object>(true, evaluate(declaredValue.getExpression()));
            } finally {
                for (int i = 0; i < read.size() + 1 && !this.recurrenceStack.isEmpty(); i++) {
                    this.recurrenceStack.pop();
                }
            }
            return tuple;
        }

        return new Tuple2<Boolean, Object>(false, null);
    }

    /**
     * Always returns null.
     *
     * {@inheritDoc}
     */
    @Override
    public Object visit(Nothing expr) {
        return null;
    }

    /**
     * Creates a function that chains the functions of the members of a stream.
     *
     * {@inheritDoc}
     */
    @Override
    public Object visit(Stream expr) {

        // A stream with no members yields no function at all.
        if (expr == null || expr.getMembers().length == 0) {
            return null;
        }

        // The composite's argument type comes from the first member that gave a function and its
        // return type from the last; both stay null if there is none.
        Type argType = null;
        Type retType = null;

        final List<Tuple2<FunctionDef, Term>> funcs = new ArrayList<Tuple2<FunctionDef, Term>>();
        for (final Term t : expr.getMembers()) {

            FunctionDef fDef = null;

            {
                // Each member must evaluate to a FunctionDef, or the cast throws
                // ClassCastException; members that evaluate to null are skipped.
                fDef = (FunctionDef) t.accept(this);
            }

            if (fDef != null) {
                FunctionType fType = fDef.getType();
                if (argType == null) {
                    argType = fType.getArgType();
                }
                retType = fType.getReturnType();
                funcs.add(new Tuple2<FunctionDef, Term>(fDef, t));
            }
        }

        final FunctionType fType = new FunctionType(argType, retType);

        // Applying the result feeds each member's output to the next member: with members f and g,
        // apply(x) gives g(f(x)), each result passed through decorate.
        return new FunctionDef() {

            @Override
            public FunctionType getType() {
                return fType;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object apply(Object value) throws EvaluationException {
                // Tracks the member being applied, so that a failure is attributed to it.
                Term currentTerm = null;
                try {
                    for (Tuple2<FunctionDef, Term> f : funcs) {
                        currentTerm = f._2();
                        value = decorate(f._1().apply(value), currentTerm.getName());
                    }
                } catch (TermAwareCompilerException e) {
                    // A bad term that is already set is kept, since it was recorded deeper in the
                    // evaluation.
                    applyBadTerm(currentTerm, e);
                    throw e;
                } catch (LocException e) {
                    throw new EvaluationException(e.getLocMsg(), e).setBadTerm(currentTerm);
                } catch (Exception e) {
                    throw new EvaluationException(new LocMsg(AslCompilerMessages.EVALUATION_ERROR,
                            currentTerm.getName()), e).setBadTerm(currentTerm);
                }
                return value;
            }

            private void applyBadTerm(Term currentTerm, TermAwareCompilerException e) {
                if (e.getBadTerm() == null) {
                    e.setBadTerm(currentTerm);
                }
            }

        };
    }

    /**
     * Code results get runtime info naming the stream member on their last element; any other
     * value is returned unchanged.
     */
    private Object decorate(Object applied, String funcName) {
        if (applied instanceof Code) {
            Code code = (Code) applied;
            code.getLast().setRuntimeInfo(new RuntimeInfo(funcName));
        }
        return applied;
    }

    /**
     * Creates a list composed of evaluated members of a list term.
     *
     * {@inheritDoc}
     */
    @Override
    public Object visit(TList expr) {
        // Members are evaluated left to right into an array of the same length, so an empty list
        // term gives an empty VList.
        Term[] childs = expr.getMembers();
        Object[] res = new Object[childs.length];
        for (int i = 0; i < childs.length; i++) {
            res[i] = evaluate(childs[i]);
        }
        return new VList(res);
    }

    /**
     * Creates a tuple composed of evaluated members of a tuple term.
     *
     * {@inheritDoc}
     */
    @Override
    public Object visit(Tuple expr) {
        // Same scheme as the list visit, but the values are wrapped in a VTuple.
        Term[] childs = expr.getMembers();
        Object[] res = new Object[childs.length];
        for (int i = 0; i < childs.length; i++) {
            res[i] = evaluate(childs[i]);
        }
        return new VTuple(res);
    }

}
