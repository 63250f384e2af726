/*
 * Exposes one block of accumulated statistics as a record channel for the ADMM step.
 * getRecordIterator yields a single seven-field record whose values are read from the wrapped
 * BaseAccumStats when each field is requested. getDataModel describes the same seven fields in the
 * same order: objective value, gradient list, hessian list, an empty objFunSH list and three
 * scalars. The two methods must stay aligned by position, because a consumer pairs record
 * positions with model fields. The list field sizes in the model come from the current gradient
 * and hessian lengths.
 */
package com.qualara.ac.paramregresmodel.estimation;

import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.RecordCounts;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;

/**
 * RecordChannel for melding the stats to ADMM
 *
 */
public class AccumChannel implements RecordChannel {

    /**
     * Source of every value in the record and of the list sizes in the data model; it is read on
     * each call, not copied at construction.
     */
    private BaseAccumStats accumStats;

    /**
     * Constructor
     * @param accumStats   the <code>AccumStats</code> object that contains the 0 order, 1 order, and 2 order statistics
     */
    public AccumChannel(BaseAccumStats accumStats) {
        this.accumStats = accumStats;
    }

    @Override
    public String getName() {
        return "ToADMMRecordChannel";
    }

    @Override
    public RecordIterator getRecordIterator() {

        // Each call returns a fresh iterator, so the one record can be read again by asking for a
        // new iterator.
        return new RecordIterator() {

            int index = 0;
            @Override
            public boolean hasNext() {
                // Exactly one record: hasNext is true only while index is still 0.
                return index < 1;
            }

            @Override
            public Record next() {
                ++index;
                // The record holds no values of its own; each getField call builds its value from
                // accumStats at that moment.
                return new Record() {

                    @Override
                    public DataVal getField(int pos) {

                        DataVal v = null;
                        // Positions follow the field order declared in getDataModel: 0 objFun, 1
                        // gradient, 2 hessian, 3 objFunSH, 4 obsRespProbMin, 5 obsRespProbMax, 6
                        // compProbMin.
                        if (pos == 0) {
                            v = new RealVal(accumStats.getObjFun());
                        } else if (pos == 1) {
                            v = new ListVal(DataVal.DataType.REAL, PRMUtility.toListDataVal(accumStats.getGradient()));
                        } else if (pos == 2) {
                            v = new ListVal(DataVal.DataType.REAL, PRMUtility.toListDataVal(accumStats.getHessian().getMatrix()));
                        } else if (pos == 3) {
                            // objFunSH is declared with an element count of 0 in the data model.
                            v = new ListVal(DataVal.DataType.REAL, PRMUtility.toListDataVal(null));
                        } else if (pos == 4) {
                            // Positions 4 to 6 are constants (0.0, 1.0, 0.0) and do not read
                            // accumStats.
                            v = new RealVal(0.0);
                        } else if (pos == 5) {
                            v = new RealVal(1.0);
                        } else if (pos == 6) {
                            v = new RealVal(0.0);
                        }
                        // Any position outside 0 to 6 falls through and returns null.
                        return v;
                    }

                    @Override
                    public int getNumFields() {
                        // Must equal the number of fields added in getDataModel.
                        return 7;
                    }
                };
            }

            @Override
            public float getProgress() {
                // Reports 0.0 before the single record is taken and 1.0 after.
                return index / 1.0f;
            }
        };
    }

    @Override
    public DataModel getDataModel() {

        DataModel model = new DataModel() {

            {
            // The counts describe the single record this channel emits: one record, with weight 1
            // and nothing dropped.
            recordCounts = new RecordCounts() {
                {
                    unweightedCounts = 1.0;
                    badWeightCount = 0;
                    droppedCount = 0;
                    weightedCount = 1.0;
                    weightedDroppedCount = 0;
                }
            };

            fields = new Fields() {
                {
                    addField(new Field("objFun", Measure.CONTINUOUS, Storage.REAL, Role.NONE));

                    // One builder is reused for the three list fields; each block resets the same
                    // six properties before build, so those values do not carry over from the
                    // previous field.
                    Field.Builder builder = new Field.Builder();
                    builder.setName("gradient");
                    builder.setDisplayLabel("gradient");
                    builder.setMeasure(Measure.CONTINUOUS);
                    builder.setRole(Role.NONE);
                    builder.setStorage(Storage.REAL);
                    builder.setStructure(Structure.LIST);
                    // The declared size is the gradient length when the model is built, so it
                    // matches the record only if the statistics are not resized afterwards.
                    builder.setElementCount(accumStats.getGradient().length);

                    addField(builder.build());

                    builder.setName("hessian");
                    builder.setDisplayLabel("hessian");
                    builder.setMeasure(Measure.CONTINUOUS);
                    builder.setRole(Role.NONE);
                    builder.setStorage(Storage.REAL);
                    builder.setStructure(Structure.LIST);
                    // The hessian size is the length of the array from getMatrix(), the same
                    // object passed to the list at position 2.
                    builder.setElementCount(accumStats.getHessian().getMatrix().length);

                    addField(builder.build());

                    builder.setName("objFunSH");
                    builder.setDisplayLabel("objFunSH");
                    builder.setMeasure(Measure.CONTINUOUS);
                    builder.setRole(Role.NONE);
                    builder.setStorage(Storage.REAL);
                    builder.setStructure(Structure.LIST);
                    builder.setElementCount(0);

                    addField(builder.build());

                    addField(new Field("obsRespProbMin", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                    addField(new Field("obsRespProbMax", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                    // Seven fields in total, matching getNumFields.
                    addField(new Field("compProbMin", Measure.CONTINUOUS, Storage.REAL, Role.NONE));

                }
            };
            }
        };
        return model;
    }

}
