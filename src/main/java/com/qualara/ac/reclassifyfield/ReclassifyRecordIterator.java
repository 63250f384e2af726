/*
 * Produces output records lazily: each input record is wrapped in a Record whose fields are
 * computed on first access. Positions left untouched come straight from the input record. A
 * position owned by a function runs every not-yet-run function up to that one, in order, against a
 * WritableRecord overlay, so later functions read what earlier ones wrote. Functions are
 * specialized to the record type on first use per iterator and reused for later records. The
 * random and record-id built-ins are shared by all functions and records of one iterator.
 */
package com.qualara.ac.reclassifyfield;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.functions.LambdaFunction;
import com.qualara.ae.asl.values.FieldData;
import com.qualara.ae.asl.values.FieldDataImpl;
import com.qualara.ae.asl.values.RecordDataImpl;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.aslafconversions.AslRecord;
import com.qualara.aslafconversions.DataModelRecordType;
import com.qualara.aslafconversions.GenRecordId;
import com.qualara.aslafconversions.IsUserMissing;
import com.qualara.aslafconversions.RandomFunction;
import com.qualara.aslafconversions.UnderlyingConvertor;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;
import com.qualara.utilities.functional.SinglyLinkedList;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

class ReclassifyRecordIterator implements RecordIterator {
    /**
     * Field count of the output model, reported as each output record's size.
     */
    private final int numberOfFields;
    private final static Logger log = Logger.getLogger(ReclassifyRecordIterator.class);
    private RecordChannel inputData;
    private RecordIterator inputRecordIterator;
    /**
     * Array copy of the function list; entries are replaced by their specialized form on first use
     * without touching the component's list.
     */
    private FunctionDef[] funcs;
    private DataModel dataModel;
    private RandomFunction randomFunction;
    private GenRecordId genRecordId;
    /**
     * One per function, created on first use and then rebound to each new record.
     */
    private IsUserMissing[] isUserMissings;
    /**
     * Output field position to the index of the function writing it, or -1 for input fields kept
     * as they are.
     */
    private Integer[] augmentedIndex;

    public ReclassifyRecordIterator(RecordChannel inputData,
            DataModel dataModel, List<FunctionDef> funcs,
            ComponentContext context, int randomSeed,
            DataModelRecordType recordAslType, List<Integer> augmentedIndex) {
        this.inputData = inputData;
        inputRecordIterator = inputData.getRecordIterator();
        this.dataModel = dataModel;
        // All functions and records of this iterator draw from this one seeded sequence.
        randomFunction = new RandomFunction(context.getRandomizer(randomSeed));
        Integer tid = context.getProperties().getInt("task.id");
        // Without a task.id property the record-id generator uses task id 0.
        int taskId = tid != null ? tid : 0;
        genRecordId = new GenRecordId(taskId);
        isUserMissings = new IsUserMissing[funcs.size()];
        this.funcs = (FunctionDef[]) funcs.toArray(new FunctionDef[0]);
        numberOfFields = dataModel.getFields().getNumberOfFields();
        this.augmentedIndex = (Integer[]) augmentedIndex.toArray(new Integer[0]);
    }

    @Override
    public Record next() {
        Record next = (Record)inputRecordIterator.next();
        // The wrapper's state belongs to one input record, so the cache and maxIndex start over
        // for every record.
        Record newRecord = new Record() {
            // One slot per output field; null means not computed yet.
            private DataVal[] cache = new DataVal[augmentedIndex.length];
            // Highest function index already run on this record, or -1 before any.
            private int maxIndex=-1;
            // Starts as the input model's type and is replaced by r's type after each write, which
            // may add or retype fields.
            private DataModelRecordType recordType = new DataModelRecordType(inputData.getDataModel());
            WritableRecord r = new WritableRecord(recordType, next) {
                // Only names in the output model that some function owns may be written;
                // WritableRecord.write ignores other writes.
                public boolean isWritable(String name) {
                    Integer[] augmentedIndex = ReclassifyRecordIterator.this.augmentedIndex;
                    Integer index = dataModel.getFields().getFieldPos(name);
                    return index != null && augmentedIndex[index] >= 0;
                }
            };

            public DataVal getField(int pos) {
                // Positions beyond the output model yield null.
                if(pos >= augmentedIndex.length) {
                    return null;
                }

                if (cache[pos] == null) {
                    int index = augmentedIndex[pos];

                    if (index >= 0) {
                        // Runs every function from maxIndex+1 through the owner, in order, so each
                        // one sees fields written by all earlier ones. Example with index
                        // [1,-1,0]: reading position 0 runs f0, which writes position 2, then f1,
                        // which writes position 0; both values are cached and maxIndex becomes 1.
                        if (index > maxIndex) {
                            for (int i = maxIndex + 1; i <= index; i++) {
                                FunctionDef f = prepareFunction(i);
                                VTuple out = (VTuple) f.apply(r);
                                String name = (String) out.getMember("0");
                                Object value = out.getMember("1");
                                Type type = (Type) ((TupleType) f.getType().getReturnType()).getTypes()[1];
                                DataVal dv = UnderlyingConvertor.toDataVal(type, value);
                                r.write(name, dv, type);
                                this.recordType = (DataModelRecordType) r.getRecordType();
                                Integer p = recordType.getFieldPos(name);

                                // A value is cached only when function i is the final writer of
                                // that field, so an earlier writer's intermediate value is not
                                // cached.
                                if (p != null && i == augmentedIndex[p]) {
                                    this.cache[p] = dv;
                                }
                            }

                            maxIndex = index;

                        } else {
                            // The owner already ran but its value was not cached here, so the
                            // value is read back from r and converted using the current record
                            // type.
                            cache[pos] = UnderlyingConvertor.toDataVal((Type) ((RecordType.FieldType) this.recordType.getFieldType(pos)).getType(), r.getField(pos).getValue());
                        }
                    } else {
                        // Input positions past the input record's own field count yield null.
                        if (pos >= next.getNumFields()) return null;
                        cache[pos] = next.getField(pos);
                    }
                }

                return cache[pos];
            }

            public int getNumFields() {
                return numberOfFields;
            }

            // On first use of an index, binds the built-ins with a new IsUserMissing over the
            // current record, specializes a lambda's argument to the current record type, erases
            // its record field types and stores the result back into funcs. On later uses,
            // including for following records, it only points IsUserMissing at the current record.
            private FunctionDef prepareFunction(int index) {
                IsUserMissing isUserMissing = isUserMissings[index];

                if (isUserMissing == null) {
                    isUserMissing = new IsUserMissing(recordType.getFields());
                    isUserMissings[index] = isUserMissing;
                    RandomFunction randomFunction = ReclassifyRecordIterator.this.randomFunction;
                    GenRecordId genRecordId = ReclassifyRecordIterator.this.genRecordId;
                    AslRecord record = new AslRecord(recordType, r.getRecord());
                    isUserMissing.setRecordData(record);
                    RecordDataImpl impl = new RecordDataImpl(new FieldData[]{new FieldDataImpl("isUserMissing", IsUserMissing.umType, isUserMissing), new FieldDataImpl("random", RandomFunction.rndType, randomFunction), new FieldDataImpl("genRecordId", GenRecordId.griType, genRecordId)});
                    FunctionDef func = funcs[index];
                    Object o = (FunctionDef) func.apply(impl);
                    if (o instanceof LambdaFunction) {
                        LambdaFunction l = (LambdaFunction) o;
                        if (ReclassifyRecordIterator.log.isEnabledFor(Level.DEBUG)) {
                            ReclassifyRecordIterator.log.debug("Lambda: " + l.getName() + " " + l.toString());
                        }

                        o = l.withArgTypes(new SinglyLinkedList(new Type[]{recordType}));
                    }

                    if (((FunctionDef) o).getType().getArgType() instanceof RecordType) {
                        ((RecordType) ((FunctionDef) o).getType().getArgType()).eraseFieldsTypes();
                    }

                    funcs[index] = (FunctionDef) o;
                } else {
                    AslRecord record = new AslRecord(recordType, r.getRecord());
                    isUserMissing.setRecordData(record);
                }

                return funcs[index];
            }
        };
        // The lazy record is joined with the input record through AFUtils.toKeyedRecord before it
        // is returned.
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
