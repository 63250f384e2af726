/*
 * A model whose output is only the derived fields of its transformations, including the parent's,
 * which getTransformations folds in. Setup marks all its variables as inputs, and scoring returns
 * the derived part of the chained record. Each transformation becomes one Derived result
 * descriptor.
 */
package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.record.ChainedRecord;
import com.qualara.ac.acmetadata.score.ScoreResultDescriptor;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * The class for Transformations model
 * 
 */
public class TransformationsModel extends BaseModel implements ScoreModel
{

    
    /**
     * Constructor of the class
     * 
     * @param parent Parent of the model
     */
    public TransformationsModel(ScoreModel parent)
    {
        super(parent);
    }

    @Override
    public boolean finishSetup()
    {
        // Roles are set before super.finishSetup runs, so the base setup sees every metadata
        // variable and every transformation variable as an input.
        for (Variable var : varList)
        {
            var.setRole(VariableRole.Input);
        }
        Transformations transformations = getTransformations();
        for (Variable var : transformations)
        {
            var.setRole(VariableRole.Input);
        }
        return super.finishSetup();
    }

    @Override
    public ModelType getType()
    {
        return ModelType.Ext_Transformations;
    }

    @Override
    public Record score(Record record, boolean isOutputInputData)
    {
        super.score(record, isOutputInputData);
        // The cast relies on getValuesOfDerivedVars returning a ChainedRecord and would otherwise
        // throw ClassCastException; only the record at index 1 of the chain is returned.
        ChainedRecord derivedRecord = (ChainedRecord) getValuesOfDerivedVars(
                                                                              record,
                                                                              isOutputInputData);
        return derivedRecord.getRecord(1);
    }

    @Override
    protected List<ScoreResultDescriptor> getPossibleResultDescriptors()
    {
        Transformations transformations = getTransformations();
        List<ScoreResultDescriptor> result = new ArrayList<ScoreResultDescriptor>(
                                                                                   transformations
                                                                                           .size());
        for (Variable var : transformations)
        {
            // The variable name serves as both the descriptor name and the derived field, so each
            // result maps back to the transformation of the same name.
            ScoreResultDescriptor descriptor = new ScoreResultDescriptor(
                    ScoreResultType.Derived, var.getName(), var.getLabel(),
                    var.getStorage(), var.getMeasureLevel());
            descriptor.setDerivedField(var.getName());
            result.add(descriptor);
        }
        return result;
    }

}
