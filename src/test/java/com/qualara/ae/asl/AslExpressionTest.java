package com.qualara.ae.asl;

import static org.junit.Assert.assertEquals;

import com.qualara.ac.ServerRun;
import com.qualara.ae.client.meta.ExecutionInfoImpl;
import com.qualara.ae.client.meta.ExecutionStatus;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.utilities.path.Path;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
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
     * Type of the context argument that every derived function takes first; it lists the context
     * functions by name and type.
     */
    private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

    /**
     * Record type of the items data source; its names and types follow the data model set in
     * dataSource().
     */
    private static final String REC = "(r : Record {\"name\" : String, \"price\" : Real, \"qty\" : Int, \"day\" : Date})";

    @BeforeClass
    public static void dataSource() throws Exception {
        ServerRun.dataSource("items", "ab,2.5,3,2022-01-08\nc,,1,1970-01-01\n", "<DataModel><Fields>"
                + "<Field name='name' measure='nominal' storage='string' role='input'/>"
                + "<Field name='price' measure='continuous' storage='real' role='input'/>"
                + "<Field name='qty' measure='continuous' storage='integer' role='input'/>"
                + "<Field name='day' measure='continuous' storage='date' role='input'/></Fields></DataModel>");
    }

    /**
     * Makes a curried function, context first and then record, that yields the new field's name
     * and value. For example, derive("yr", "year(r.day)") gives val yr = CTX => REC => ("yr",
     * year(r.day)).
     */
    private static String derive(String name, String expr) {
        return "val " + name + " = " + CTX + " => " + REC + " => (\"" + name + "\", " + expr + ")\n";
    }

    private static String file(String uri) throws Exception {
        try (InputStream in = ServerRun.start().getFileApi().getFileContent(new Path(uri), null, null).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void derivesFieldsOverTheRecordsOfADataSource() throws Exception {
        // Each deriveField adds one column after the four input ones, in the order of the calls.
        ServerRun.execute(derive("total", "round(r.price * r.qty)")
                + derive("label", "concat(upper(r.name))(\"!\")")
                + derive("size", "match { case r.qty > 2 => \"big\" case _ => \"small\" }")
                + derive("missing", "match { case isNull(r.price) => 1 case _ => 0 }")
                + derive("yr", "year(r.day)")
                + "read({ \"dataSource\" : \"items\" })->deriveField({})(total)->deriveField({})(label)"
                + "->deriveField({})(size)->deriveField({})(missing)->deriveField({})(yr)"
                + "->write({ \"dataDestination\": \"project://public/derived.csv\" })");
        // First row: 2.5 * 3 = 7.5, rounded to 8. The second row has no price, so total stays
        // empty and missing is 1.
        assertEquals("ab,2.5,3,2022-01-08,8,AB!,big,0,2022\nc,,1,1970-01-01,,C!,small,1,1970\n", file("project://public/derived.csv"));
    }

    @Test
    public void aProgramWithAWrongTypeIsRefused() throws Exception {
        ExecutionStatus status = ServerRun.start().getAnalyticApi().submitExecution(new ExecutionInfoImpl(
                derive("bad", "upper(r.price)") + "read({ \"dataSource\" : \"items\" })->deriveField({})(bad)"
                        + "->write({ \"dataDestination\": \"project://public/bad.csv\" })", "public", "bad", Locale.ENGLISH, true), null);
        // Polls every 100 ms while the execution is in progress; the first other code is its final
        // status.
        String code;
        do {
            Thread.sleep(100);
            code = ServerRun.start().getAnalyticApi().getExecutionStatus(status.getExecutionId()).getStatusCode().getCode();
        } while (code.equals(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS.getCode()));
        // upper takes a string, not a real: the execution ends with the compiler's type error
        assertEquals(AslCompilerMessages.EXPECT_TYPE.getCode(), code);
    }
}
