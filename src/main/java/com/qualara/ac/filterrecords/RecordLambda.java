package com.qualara.ac.filterrecords;

import com.qualara.ae.asl.compiler.AslCompiler;
import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.analyticframework.api.Randomizer;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.AslRecord;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.GenRecordId;
import com.qualara.aslafconversions.IsUserMissing;
import com.qualara.aslafconversions.RandomFunction;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.SinglyLinkedList;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * The lambda that an ASL function hands to a record component as its id and the text of its
 * definitions, evaluated on each record the way the derive field component evaluates its lambdas:
 * bound to the context record (isUserMissing, random, genRecordId), then given the whole input
 * record as its only argument.
 */
public class RecordLambda {

    private static final Logger log = Logger.getLogger(RecordLambda.class);

    private FunctionDef fn;
    private IsUserMissing isUserMissing;
    private DataModelRecordType recordAslType;

    /**
     * Gives the function of the given id: the one the runtime of the context holds under it, else
     * the one the compiled expression defines under it.
     */
    public static FunctionDef compile(ComponentContext context, String lambdaId, String lambdaExpression) {
        // A function that the runtime of the context already holds under the id is returned as it
        // is, and the expression is not compiled.
        AslRuntime aslRuntime = (AslRuntime) context.getProperties().getAs(AslRuntime.class.getName(), AslRuntime.class);
        FunctionDef ctxFunc = null;
        // With no runtime in the context, the lookup is skipped and the expression is compiled.
        if (aslRuntime != null && (ctxFunc = aslRuntime.getFunction(lambdaId)) != null) {
            return ctxFunc;
        }
        FunctionHolder functions = (FunctionHolder) context.getProperties().getAs(FunctionHolder.class.getName(), FunctionHolder.class);
        if (log.isEnabledFor(Level.DEBUG)) {
            log.debug("Compiling ASL: " + lambdaExpression);
        }
        // The compiler is given the function holder of the context, so the expression can call the
        // functions it holds.
        return new AslCompiler(functions).compile(lambdaExpression).getFunction(lambdaId);
    }

    /**
     * Binds the function to a context record of its own, whose random() draws from the given
     * sequence.
     */
    public RecordLambda(FunctionDef f, ComponentContext context, Randomizer randomizer, DataModelRecordType recordAslType) {
        this.recordAslType = recordAslType;
        isUserMissing = new IsUserMissing(recordAslType.getFields());
        // Without a task.id property, genRecordId is built with 0.
        Integer tid = context.getProperties().getInt("task.id");
        RecordDataImpl recordData = new RecordDataImpl(
            new FieldData[]{
                new FieldDataImpl("isUserMissing", IsUserMissing.umType, isUserMissing),
                new FieldDataImpl("random", RandomFunction.rndType, new RandomFunction(randomizer)),
                new FieldDataImpl("genRecordId", GenRecordId.griType, new GenRecordId((tid != null) ? tid : 0))
        });
        // Applying f to the context record gives the function bound to it; the cast expects the
        // result to be a FunctionDef.
        fn = (FunctionDef) f.apply(recordData);
        if (fn instanceof LambdaFunction) {
            // Only a LambdaFunction has its single argument typed as the input record type.
            fn = (FunctionDef) ((LambdaFunction) fn).withArgTypes(new SinglyLinkedList<Type>(new Type[]{recordAslType}));
        }
        if (fn.getType().getArgType() instanceof RecordType) {
            ((RecordType) fn.getType().getArgType()).eraseFieldsTypes();
        }
    }

    /**
     * The value of the lambda for the record.
     */
    public Object apply(Record record) {
        // isUserMissing holds the current record and fn reads it through the context record. It
        // must be set before fn runs, and one instance evaluates one record at a time.
        AslRecord r = new AslRecord(recordAslType, record);
        isUserMissing.setRecordData(r);
        return fn.apply(r);
    }
}
