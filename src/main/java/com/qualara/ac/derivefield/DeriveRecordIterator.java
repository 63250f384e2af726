/*
 * Wraps each input record in a record whose leading positions read straight from the input and
 * whose trailing positions hold derived values computed on first access. The constructor binds
 * every function to this iterator's own context values (isUserMissing, random and genRecordId) and
 * gives lambdas the input record type as their argument type. next then evaluates derived fields
 * in function order. Each result is converted to a DataVal, cached, and added to the ASL record
 * view before the next function is applied.
 */
package com.qualara.ac.derivefield;

import com.qualara.ac.derivefield.i18n.Messages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.analyticframework.api.exceptions.ComponentException;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.AslRecord;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.GenRecordId;
import com.qualara.aslafconversions.IsUserMissing;
import com.qualara.aslafconversions.RandomFunction;
import com.qualara.aslafconversions.UnderlyingConvertor;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.SinglyLinkedList;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DeriveRecordIterator implements RecordIterator {

    private int numberOfFields;//the total number of fields - includes existing and new fields.
    private int numberOfNewFields;//the number of new fields    
    private static final Logger log = Logger.getLogger(DeriveRecordIterator.class);

    protected RecordIterator inputRecordIterator;    
    protected FunctionDef[] funcs;
    protected ComponentContext context;    
    protected DataModelRecordType recordAslType;

    //Built in functions
    private IsUserMissing isUserMissing;
    /**
     * Seeded through the context randomizer with the component seed, so each iterator has its own
     * generator.
     */
    private RandomFunction randomFunction;
    private GenRecordId genRecordId;
    
    public DeriveRecordIterator(
            RecordIterator recordIterator, List<FunctionDef> funcs,
            ComponentContext context, int randomSeed, DataModelRecordType recordAslType) {

        this.inputRecordIterator = recordIterator;
        this.recordAslType = recordAslType;
        
        isUserMissing = new IsUserMissing(recordAslType.getFields());
        randomFunction = new RandomFunction(context.getRandomizer(randomSeed));
        Integer tid = context.getProperties().getInt("task.id");
        // A missing "task.id" property gives task id 0 for record id generation.
        int taskId = (tid != null ) ? tid : 0;
        genRecordId = new GenRecordId(taskId);
        
        //
        //The context data which consists of:
        //  isUserMissing, random and genRecordId.
        //
        RecordDataImpl recordData = new RecordDataImpl(
            new FieldData[]{
                new FieldDataImpl("isUserMissing", IsUserMissing.umType, isUserMissing),
                new FieldDataImpl("random", RandomFunction.rndType, randomFunction),
                new FieldDataImpl("genRecordId", GenRecordId.griType, genRecordId)
        });
        
        int i = 0;
        this.funcs = new FunctionDef[funcs.size()];
        for (FunctionDef f : funcs) {
            //The -context- used to construct the function is a record with
            //fields: isUserMissing, randomFunction, genRecordId.
            FunctionDef fn = (FunctionDef) f.apply(recordData);
            if (fn instanceof LambdaFunction) {
                LambdaFunction lambda = (LambdaFunction) fn;
                if (log.isEnabledFor(Level.DEBUG)) {
                    log.debug("Lambda: " + lambda.getName() + " " + lambda.toString());
                }
                //We have to set the argument types for a lambda function.
                fn = (FunctionDef) lambda.withArgTypes(new SinglyLinkedList<Type>(new Type[]{recordAslType}));
            }                                                                    
            
            //
            // Erase the field types of any RecordType argument.
            //
            if (fn.getType().getArgType() instanceof RecordType) {
                // Takes the argument type from the already bound function, so the erase acts on
                // that function's own record type.
                RecordType rt = (RecordType) fn.getType().getArgType();
                rt.eraseFieldsTypes();
            }
            
            this.funcs[i] = fn;
            i++;
        }
        // Field count for every produced record is taken from the record type size, while the
        // new-field count equals the function count.
        this.numberOfFields = recordAslType.getSize();
        this.numberOfNewFields = funcs.size();
    }

    @Override
    public Record next() {
        // No hasNext check is made here, so callers must check hasNext before calling next.
        final Record next = inputRecordIterator.next();
        final int originalNum = next.getNumFields();
        final int numFuncs = funcs.length;
        final DataVal[] derived = new DataVal[numFuncs];
        
        Record newRecord = new Record() {
            
            // Each produced record has its own ASL view sized for the derived fields, which the
            // derived values are added to in order.
            AslRecord r = new AslRecord(numberOfNewFields, recordAslType, next);
            
            @Override
            public DataVal getField(int pos) {
                // Positions below the input record's field count read directly from the input.
                if (pos < originalNum) {
                    return next.getField(pos);
                } else if (pos < originalNum + numFuncs) {
                    // The index into the derived values; for example, with 4 input fields,
                    // position 5 maps to function 1.
                    int idx = pos - originalNum;
                    DataVal dataVal = derived[idx];
                    if (dataVal == null) {                        
                        // Fills every missing derived value up to idx in order. For example,
                        // asking for function 2 first computes 0, 1 and 2, and a later request for
                        // function 1 returns its cached value.
                        for (int i = 0; i <= idx; i++) {
                            if (derived[i] == null) {                            
                                FunctionDef f = funcs[i];                            
                                //
                                //A VTuple is returned from the evaluation: this allows us to
                                //pass out the [derived] varname.
                                //
                                isUserMissing.setRecordData(r);
                                VTuple out = (VTuple) f.apply(r);
                                
                                // The field name is used to look up the declared type that
                                // converts the raw value to a DataVal.
                                String name = (String) out.getMember(0);
                                Object value = out.getMember(1);
                                
                                Type valueType = recordAslType.getMemberType(name);
                                derived[i] = UnderlyingConvertor.toDataVal(valueType, value);
                                r.augment(derived[i]);
                            }
                        }
                        return derived[idx];
                    } else {
                        return dataVal;
                    }
                } else {
                    // Positions at or beyond the input field count plus the function count are
                    // rejected.
                    throw new ComponentException(new LocMsg(Messages.INVALID_FIELD_POSITION));
                }
            }

            @Override
            public int getNumFields() {
                return numberOfFields;
            }
        };

        // The derived record is combined with the input record through AFUtils.toKeyedRecord.
        return AFUtils.toKeyedRecord(next, newRecord);        
    }

    @Override
    public boolean hasNext() {
        return inputRecordIterator.hasNext();
    }

    @Override
    public float getProgress() {
        return inputRecordIterator.getProgress();
    }    
}
