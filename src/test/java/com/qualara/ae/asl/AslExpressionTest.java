/*
 * The items data source is made once before all tests, and the end-to-end tests write their
 * results under the public project. An end-to-end test derives five fields and checks the written
 * CSV, and another submits a program with a type error and polls until the compiler's code comes
 * back. The other tests drive compiler and runtime pieces directly: dependency resolution for a
 * recursive declaration, the not-a-function and recursive-type errors, currying, real modulo,
 * prepending to execution code, and the input branch of a branched execution.
 */
package com.qualara.ae.asl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.DependenciesResolver;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.parsers.AslParser;
import com.qualara.ae.asl.compiler.terms.Asl;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.asl.functions.ModFunc;
import com.qualara.ae.asl.util.FunctionUtils;
import com.qualara.ae.aslcodegen.CodeRef;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.combparser.FailureCollector;
import com.qualara.ae.combparser.StringInput;
import com.qualara.ae.combparser.Success;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ASL expressions from the server's start: an analytic execution reads a data source that the test makes through
 * the client API, derives fields with expressions compiled against the functions that the ASL functions module
 * registers, evaluates them over each record in the derive component, and writes the records to a CSV file.
 */
public class AslExpressionTest {

    /**
     * Every derive function takes this context record as its first curried parameter, with exactly
     * these three members.
     */
    private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

    /**
     * The record type repeats the data model below, name string, price real, qty integer and day
     * date, so each r.field access checks against a real field.
     */
    private static final String REC = "(r : Record {\"name\" : String, \"price\" : Real, \"qty\" : Int, \"day\" : Date})";

    @BeforeClass
    public static void dataSource() throws Exception {
        // The second row has an empty price, which becomes a missing value and drives the isNull
        // case and the empty total.
        ServerRun.dataSource("items", "ab,2.5,3,2022-01-08\nc,,1,1970-01-01\n", "<DataModel><Fields>"
                + "<Field name='name' measure='nominal' storage='string' role='input'/>"
                + "<Field name='price' measure='continuous' storage='real' role='input'/>"
                + "<Field name='qty' measure='continuous' storage='integer' role='input'/>"
                + "<Field name='day' measure='continuous' storage='date' role='input'/></Fields></DataModel>");
    }

    private static String derive(String name, String expr) {
        // For example, derive("yr", "year(r.day)") yields val yr = CTX => REC => ("yr",
        // year(r.day)); the pair names the new field and gives its value.
        return "val " + name + " = " + CTX + " => " + REC + " => (\"" + name + "\", " + expr + ")\n";
    }

    private static String file(String uri) throws Exception {
        // The whole file is read as UTF-8, and try-with-resources closes the stream even when an
        // assertion fails later.
        try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void derivesFieldsOverTheRecordsOfADataSource() throws Exception {
        // Row one gives round(2.5 * 3) = 8, "AB!", big because qty 3 > 2, 0 because price is
        // present, and 2022. Row two gives an empty total from the missing price, "C!", small, 1
        // and 1970. Derived fields are appended in chain order.
        ServerRun.execute(derive("total", "round(r.price * r.qty)")
                + derive("label", "concat(upper(r.name))(\"!\")")
                + derive("size", "match { case r.qty > 2 => \"big\" case _ => \"small\" }")
                + derive("missing", "match { case isNull(r.price) => 1 case _ => 0 }")
                + derive("yr", "year(r.day)")
                + "read({ \"dataSource\" : \"items\" })->deriveField({})(total)->deriveField({})(label)"
                + "->deriveField({})(size)->deriveField({})(missing)->deriveField({})(yr)"
                + "->write({ \"dataDestination\": \"project://public/derived.csv\" })");
        assertEquals("ab,2.5,3,2022-01-08,8,AB!,big,0,2022\nc,,1,1970-01-01,,C!,small,1,1970\n", file("project://public/derived.csv"));
    }

    @Test
    public void aProgramWithAWrongTypeIsRefused() throws Exception {
        // The execution is submitted directly, so the test can poll its status code instead of
        // expecting success.
        ExecutionStatus status = ServerRun.start().getAnalyticApi().submitExecution(new ExecutionInfoImpl(
                derive("bad", "upper(r.price)") + "read({ \"dataSource\" : \"items\" })->deriveField({})(bad)"
                        + "->write({ \"dataDestination\": \"project://public/bad.csv\" })", "public", "bad", Locale.ENGLISH, true), null);
        String code;
        // The loop sleeps 100 ms between polls and ends once the status is no longer in progress.
        do {
            Thread.sleep(100);
            code = ServerRun.start().getAnalyticApi().getExecutionStatus(status.getExecutionId()).getStatusCode().getCode();
        } while (code.equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode()));
        // upper takes a string, not a real: the execution ends with the compiler's type error
        assertEquals(AslCompilerMessages.EXPECT_TYPE.getCode(), code);
    }

    @Test
    public void aRecursiveFunctionHasItsOwnDeclarationAsDependency() throws Exception {
        // The cast assumes the parse succeeds, since f calls itself inside its own body.
        AslDef def = ((Success<Asl>) new AslParser(new FunctionHolder()).parse(new StringInput(
                "val f = (n : Int) => match { case n > 0 => f(n - 1) case _ => 0 }\n"), new FailureCollector())).get().getAslDef();
        // The dependencies of f's own expression must include f's declaration, which is what marks
        // it as recursive.
        assertTrue(new DependenciesResolver(def).resolve(def.getDeclaredValue("f").getExpression()).contains(def.getDeclaredValue("f")));
    }

    @Test
    public void applyingAStringIsReportedAsNotAFunction() throws Exception {
        try {
            // s is a string, so applying it to 1 must fail with EXPECT_FUNCTION; the return skips
            // the AssertionError that is thrown only if compile succeeds.
            new AslCompiler(new FunctionHolder()).compile("val s = \"a\"\nval t = s(1)\n");
        } catch (CompilerException e) {
            assertEquals(AslCompilerMessages.EXPECT_FUNCTION.getCode(), e.getLocMsg().getCode());
            return;
        }
        throw new AssertionError("compiled");
    }

    @Test
    public void aFunctionReturningItselfIsReportedAsARecursiveType() throws Exception {
        try {
            // f returns itself, so its type would have to contain itself, which the compiler
            // reports as RECURSIVE_TYPE.
            new AslCompiler(new FunctionHolder()).compile("val f = (x : Int) => f\n");
        } catch (CompilerException e) {
            assertEquals(AslCompilerMessages.RECURSIVE_TYPE.getCode(), e.getLocMsg().getCode());
            return;
        }
        throw new AssertionError("compiled");
    }

    @Test
    public void aPartlyAppliedFunctionAppliesAgainWithNewArguments() throws Exception {
        // The curried function has type Int => Int => Int, and its body subtracts the second Long
        // argument from the first; applying 10 fixes the first argument.
        FunctionDef minus10 = (FunctionDef) FunctionUtils.curry(new FunctionType(IntType.get(), new FunctionType(IntType.get(), IntType.get())),
                new Function1<Object[], Object>() {
                    public Object apply(Object[] v) {
                        return (Long) v[0] - (Long) v[1];
                    }
                }).apply(10L);
        // The same partial application is used twice: 10 - 2 = 8, then 10 - 5 = 5, so the first
        // call leaves the second unaffected.
        assertEquals(8L, minus10.apply(2L));
        assertEquals(5L, minus10.apply(5L));
    }

    @Test
    public void aRealModuloByAFractionBelowOneGivesTheRemainder() throws Exception {
        // 1.75 mod 0.5 is 1.75 - 3 × 0.5 = 0.25.
        assertEquals(0.25, (Double) ((FunctionDef) new ModFunc().apply(1.75)).apply(0.5), 1e-9);
    }

    @Test
    public void aSegmentPrependedToAnExecutionBecomesItsFirstMember() throws Exception {
        ExecutionCode exec = new ExecutionCode();
        CodeRef ref = new CodeRef("other");
        // Prepending to an empty execution must make the reference its only member.
        exec.prepend(ref);
        assertEquals(Collections.singletonList(ref), exec.getMembers());
    }

    @Test
    public void eachBranchOfAnExecutionReadsFromItsOwnBranch() throws Exception {
        // A read component with one file location and no branch set, shared by the executions made
        // from it.
        InputDataComponent read = new InputDataComponent(new StreamComponent.Builder().setModuleId("read").setComponentId("read").build(),
                new ArrayList<LocInfo>(Collections.singletonList(new FileLocInfo(new Path("/data/items.csv")))), null);
        LocalExecution exec = new LocalExecution(read);
        // b1 is kept while b2 is made afterwards; b1's location must still report b1, so making a
        // second branch leaves the first one's input alone.
        LocalExecution b1 = exec.withBranch("b1");
        exec.withBranch("b2");
        assertEquals("b1", ((InputDataComponent) b1.getMembers().get(0)).getInputLocations().iterator().next().getBranch());
    }
}
