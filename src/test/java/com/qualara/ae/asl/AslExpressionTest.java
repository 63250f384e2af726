package com.qualara.ae.asl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.CompilerException;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.ae.aslfunctions.IsNull;
import com.qualara.ae.aslfunctions.date.Year;
import com.qualara.ae.aslfunctions.math.Round;
import com.qualara.ae.aslfunctions.string.Concat;
import com.qualara.ae.aslfunctions.string.Upper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Compiles ASL expressions with the compiler and function holder that the ASL functions module
 * fills, and evaluates them over records.
 */
public class AslExpressionTest {

    private static final String REC = "(r : Record {\"name\" : String, \"price\" : Real, \"qty\" : Int, \"day\" : Date})";

    private static AslCompiler compiler() {
        FunctionHolder fh = new FunctionHolder();
        fh.addFunction(new Upper());
        fh.addFunction(new Concat());
        fh.addFunction(new Round());
        fh.addFunction(new IsNull());
        fh.addFunction(new Year());
        return new AslCompiler(fh);
    }

    private static RecordDataImpl rec(String name, Double price, Long qty, Long day) {
        return new RecordDataImpl(new FieldDataImpl("name", StringType.get(), name),
                new FieldDataImpl("price", RealType.get(), price), new FieldDataImpl("qty", IntType.get(), qty),
                new FieldDataImpl("day", DateType.get(), day));
    }

    private static List<Object> eval(AslRuntime rt, String fn, List<RecordDataImpl> records) {
        List<Object> out = new ArrayList<Object>();
        for (RecordDataImpl r : records) {
            out.add(rt.getFunction(fn).apply(r));
        }
        return out;
    }

    @Test
    public void evaluatesOverRecords() {
        AslRuntime rt = compiler().compile(
                "val total = " + REC + " => round(r.price * r.qty)\n"
                + "val label = " + REC + " => concat(upper(r.name))(\"!\")\n"
                + "val yr = " + REC + " => year(r.day)\n"
                + "val size = " + REC + " => match { case r.qty > 2 => \"big\" case _ => \"small\" }\n"
                + "val missing = " + REC + " => isNull(r.price)\n");
        List<RecordDataImpl> records = new ArrayList<RecordDataImpl>();
        // 19000 days after 1970-01-01 is 2022-01-08; 0 is 1970-01-01.
        records.add(rec("ab", 2.5, 3L, 19000L));
        records.add(rec("c", null, 1L, 0L));

        List<Object> total = eval(rt, "total", records);
        assertEquals(8L, ((Number) total.get(0)).longValue());
        assertNull(total.get(1));
        assertEquals("[AB!, C!]", eval(rt, "label", records).toString());
        assertEquals("[2022, 1970]", eval(rt, "yr", records).toString());
        assertEquals("[big, small]", eval(rt, "size", records).toString());
        assertEquals("[false, true]", eval(rt, "missing", records).toString());
    }

    @Test
    public void rejectsWrongTypesAndUnknownFunctions() {
        for (String program : new String[] { "val f = " + REC + " => upper(r.price)",
                "val f = " + REC + " => noSuchFunction(r.name)" }) {
            try {
                compiler().compile(program);
                fail(program);
            } catch (CompilerException e) {
                // expected
            }
        }
    }
}
