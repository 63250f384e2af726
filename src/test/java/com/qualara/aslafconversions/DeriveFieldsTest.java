package com.qualara.aslafconversions;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.MissingValues;
import com.qualara.datamodel.PlainValue;
import com.qualara.datamodel.PlainValues;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.utilities.functional.SinglyLinkedList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Derives fields over data records as the derive transform does: each derive function takes the
 * context record (isUserMissing, random, genRecordId), then an input record, and gives the name
 * and value of the new field; a later function sees the fields derived before it.
 */
public class DeriveFieldsTest {

    private static final String CTX = "(c : Record {\"isUserMissing\" : String => Boolean, \"random\" : () => Real, \"genRecordId\" : () => Int})";

    private static Record record(final DataVal... vals) {
        return new Record() {
            public DataVal getField(int pos) {
                return vals[pos];
            }

            public int getNumFields() {
                return vals.length;
            }
        };
    }

    @Test
    public void derivesFieldsOverRecords() {
        // price 999 is a user missing value
        final PlainValues missing = new PlainValues.Builder().addPlainValue(new PlainValue.Builder().setValue("999").build()).build();
        Field price = new Field.Builder().setName("price").setStorage(Storage.REAL).setMeasure(Measure.CONTINUOUS).setRole(Role.INPUT)
                .setBaseFieldContent(new BaseFieldContent.Builder().setMissingValues(new MissingValues() {
                    {
                        plainValues = missing;
                    }
                }).build()).build();
        Fields fields = new Fields(new Field("name", Measure.NOMINAL, Storage.STRING, Role.INPUT), price,
                new Field("qty", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("total", Measure.CONTINUOUS, Storage.REAL, Role.INPUT),
                new Field("id", Measure.CONTINUOUS, Storage.INT, Role.INPUT),
                new Field("big", Measure.NOMINAL, Storage.STRING, Role.INPUT));
        DataModelRecordType type = new DataModelRecordType(fields);

        String program = "val total = " + CTX + " => (r : Record {\"price\" : Real, \"qty\" : Int}) => (\"total\", "
                + "match { case c.isUserMissing(\"price\") => 0.0 case _ => r.price * r.qty })\n"
                + "val id = " + CTX + " => (r : Record {\"qty\" : Int}) => (\"id\", c.genRecordId())\n"
                + "val big = " + CTX + " => (r : Record {\"total\" : Real}) => (\"big\", match { case r.total > 10 => \"yes\" case _ => \"no\" })\n";
        AslCompiler compiler = new AslCompiler(new FunctionHolder());
        IsUserMissing isUserMissing = new IsUserMissing(type.getFields());
        RandomFunction random = new RandomFunction(new Randomizer() {
            public double nextDouble() {
                return 0.5;
            }
        });
        GenRecordId genRecordId = new GenRecordId(0);
        RecordDataImpl ctx = new RecordDataImpl(new FieldData[] { new FieldDataImpl("isUserMissing", IsUserMissing.umType, isUserMissing),
                new FieldDataImpl("random", RandomFunction.rndType, random),
                new FieldDataImpl("genRecordId", GenRecordId.griType, genRecordId) });
        List<FunctionDef> funcs = new ArrayList<FunctionDef>();
        for (String name : new String[] { "total", "id", "big" }) {
            FunctionDef f = (FunctionDef) compiler.compile(program).getFunction(name).apply(ctx);
            funcs.add(((LambdaFunction) f).withArgTypes(new SinglyLinkedList<Type>(new Type[] { type })));
        }

        Record[] in = { record(new StringVal("a"), new RealVal(2.5), new IntVal(6)),
                record(new StringVal("b"), new RealVal(999), new IntVal(2)),
                record(new StringVal("c"), RealVal.makeNull(), new IntVal(1)) };
        StringBuilder out = new StringBuilder();
        for (Record rec : in) {
            AslRecord r = new AslRecord(funcs.size(), type, rec);
            isUserMissing.setRecordData(r);
            for (FunctionDef f : funcs) {
                VTuple t = (VTuple) f.apply(r);
                String name = (String) t.getMember(0);
                DataVal v = UnderlyingConvertor.toDataVal(type.getMemberType(name), t.getMember(1));
                r.augment(v);
                out.append(name).append('=').append(v.isNull() ? "null" : v.getUnderlyingValue()).append(' ');
            }
            out.append(';');
        }
        assertEquals("total=15.0 id=0 big=yes ;total=0.0 id=1 big=no ;total=null id=2 big=null ;", out.toString());
    }
}
