/*
 * Presents one SVMAccumStats object as a channel named "ToADMMRecordChannel" that holds a single
 * record of seven fields. Those fields are the objective value, the gradient, the Hessian matrix
 * values, the objective function SH result and three probability bounds. getField serves each
 * value by position. getDataModel declares the same seven fields in the same order, with list
 * lengths taken from the current statistics. The positions in getField and the order of addField
 * calls must change together, or readers will pair values with the wrong field.
 */
package com.qualara.ac.svm.admmhelper;

import com.qualara.ac.svm.base.SVMUtility;
import com.qualara.ac.svm.estimation.SVMAccumStats;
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
 * AccumStats channel.
 *
 */
public class AccumStatsChannel implements RecordChannel{
    /**
     * Read each time getField or getDataModel runs, so values reflect the statistics at read time,
     * not at construction.
     */
    private SVMAccumStats toADMMMapper;
    
    public AccumStatsChannel(SVMAccumStats toADMMMapper) {
        super();
        this.toADMMMapper = toADMMMapper;
    }

    @Override
    public String getName() {
        return "ToADMMRecordChannel";
    }

    @Override
    public RecordIterator getRecordIterator() {
        // Each call returns a fresh iterator with its own counter, so the channel can be read
        // again from the start.
        return new RecordIterator() {
            
            int index = 0;
            
            @Override
            public boolean hasNext() {
                // The channel yields exactly one record.
                return index < 1;
            }
            
            @Override
            public Record next() {
                index++;
                return new Record() {
                    @Override
                    public DataVal getField(int pos) {
                        // Any position outside 0 to 6 returns null.
                        DataVal result = null;
                        if(pos == 0){
                            result = new RealVal(toADMMMapper.getObjFun());
                        }else if(pos == 1){
                            result = new ListVal(DataVal.DataType.REAL, SVMUtility.toListDataVal(toADMMMapper.getGradient()));
                        }else if(pos == 2){
                            result = new ListVal(DataVal.DataType.REAL, SVMUtility.toListDataVal(toADMMMapper.getHessian().getMatrix()));
                        }else if(pos == 3){
                            result = new ListVal(DataVal.DataType.REAL, SVMUtility.toListDataVal(toADMMMapper.getObjectFunctionSHResult()));
                        }else if(pos == 4){
                            result = new RealVal(toADMMMapper.getObsRespProbMin());
                        }else if(pos == 5){
                            result = new RealVal(toADMMMapper.getObsRespProbMax());
                        }else if(pos == 6){
                            result = new RealVal(toADMMMapper.getCompProbMin());
                        }
                        return result;
                    }
                    
                    @Override
                    public int getNumFields() {
                        return 7;
                    }
                };
            }
            
            @Override
            public float getProgress() {
                // Reports 0 before the record is taken and 1 after, since the divisor is the
                // one-record total.
                return index/1.0F;
            }
        };
    }

    @Override
    public DataModel getDataModel() {
        // Anonymous subclasses with instance initializers fill the model's inherited fields
        // directly.
        DataModel model = new DataModel() {
            {
                this.recordCounts = new RecordCounts(){
                    {
                        // Counts of 1 match the single record the iterator produces, with nothing
                        // dropped or badly weighted.
                        this.unweightedCounts = 1.0;
                        this.badWeightCount = 0.0;
                        this.droppedCount = 0.0;
                        this.weightedCount =  1.0;
                        this.weightedDroppedCount = 0.0;
                    }
                };
                this.fields = new Fields(){
                    {
                        this.addField(new Field("objFun", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                        // One builder is reused for the three list fields, so every property,
                        // including the element count, is set again before each build.
                        Field.Builder fieldBuilder = new Field.Builder();
                        fieldBuilder.setName("gradient");
                        fieldBuilder.setDisplayLabel("gradient");
                        fieldBuilder.setMeasure(Measure.CONTINUOUS);
                        fieldBuilder.setRole(Role.NONE);
                        fieldBuilder.setStorage(Storage.REAL);
                        fieldBuilder.setStructure(Structure.LIST);
                        // Gradient and Hessian are read directly here, so they must be non-null
                        // when the model is requested.
                        fieldBuilder.setElementCount(toADMMMapper.getGradient().length);
                        this.addField(fieldBuilder.build());
                        fieldBuilder.setName("hessian");
                        fieldBuilder.setDisplayLabel("hessian");
                        fieldBuilder.setMeasure(Measure.CONTINUOUS);
                        fieldBuilder.setRole(Role.NONE);
                        fieldBuilder.setStorage(Storage.REAL);
                        fieldBuilder.setStructure(Structure.LIST);
                        fieldBuilder.setElementCount(toADMMMapper.getHessian().getMatrix().length);
                        this.addField(fieldBuilder.build());
                        fieldBuilder.setName("objFunSH");
                        fieldBuilder.setDisplayLabel("objFunSH");
                        fieldBuilder.setMeasure(Measure.CONTINUOUS);
                        fieldBuilder.setRole(Role.NONE);
                        fieldBuilder.setStorage(Storage.REAL);
                        fieldBuilder.setStructure(Structure.LIST);
                        // A null SH result is declared as a list of 0 elements, unlike the
                        // gradient and Hessian.
                        fieldBuilder.setElementCount(toADMMMapper.getObjectFunctionSHResult() == null ? 0 : toADMMMapper.getObjectFunctionSHResult().length);
                        this.addField(fieldBuilder.build());
                        this.addField(new Field("obsRespProbMin", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                        this.addField(new Field("obsRespProbMax", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                        this.addField(new Field("compProbMin", Measure.CONTINUOUS, Storage.REAL, Role.NONE));
                    }
                };
            }
        }; 
        return model;
    }
}
