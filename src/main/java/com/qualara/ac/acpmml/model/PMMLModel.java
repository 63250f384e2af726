package com.qualara.ac.acpmml.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acpmml.common.Header;
import com.qualara.ac.acpmml.common.ModelType;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.transformations.Transformations;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

/**
 * The class for PMML model
 * 
 */
public class PMMLModel extends BaseModel implements ScoreModel
{
    /**
     * The constructor of PMMLModel
     * 
     * @param settings
     *            The ScoreSettings of the model
     * @param version
     *            The PMML version of the model
     * @param header
     *            The Header of the model
     * @param varList
     *            The VarList of the model
     */
    public PMMLModel(ScoreSettings settings, String version,
                            Header header, VarList varList)
    {
        // The constructor does no validation; every argument is stored as given, null included.
        this.settings = settings;
        this.version = version;
        this.header = header;
        this.varList = varList;
    }

    @Override
    public Record score(final Record inputRecord, boolean isEncoded)
    {
        // Scoring this root model yields an empty record: no fields, and getField returns null at
        // every position.
        return new Record()
        {
            
            @Override
            public int getNumFields()
            {
                return 0;
            }
            
            @Override
            public DataVal getField(int pos)
            {
                return null;
            }
        };
    }
    
    /**
     * Method for setting transDict and localTransDict 
     * @param transDict The transformation dictionary need to set
     */
    public void setTransformations(Transformations transDict)
    {
        // The same dictionary is set as both the local and the full transformations, because a
        // root model has no parent whose transformations would need merging in.
        this.localTransDict = transDict;
        this.transDict = transDict;
    }

    @Override
    public ModelType getType()
    {
        // This model always reports itself as the root type.
        return ModelType.RootModel;
    }


}
