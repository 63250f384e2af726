package com.qualara.ac.tcm.modeling.parameter;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one target field with the predictor lists used to model it; the selected, candidate,
 * preselected and exclude lists start empty, and the target starts null.
 */
public class ComplexField implements ACSerializable
{
    private static final long serialVersionUID = -3945497431816489660L;
    protected FieldID target = null;
    protected List<FieldID> selectedPredictorList = new ArrayList<FieldID>();
    protected List<FieldID> predictorCandidateList = new ArrayList<FieldID>();
    protected List<FieldID> preselectedPredictorList = new ArrayList<FieldID>();
    protected List<FieldID> predictorExcludeList = new ArrayList<FieldID>();

    public ComplexField()
    {
        
    }
    
    /**
     * The target and the four lists are copied, so adding or removing a predictor on either
     * object leaves the other as it was.
     */
    public ComplexField(ComplexField other)
    {
        target = new FieldID(other.target);
        
        selectedPredictorList = new ArrayList<FieldID>(other.selectedPredictorList);
        predictorCandidateList = new ArrayList<FieldID>(other.predictorCandidateList);
        preselectedPredictorList = new ArrayList<FieldID>(other.preselectedPredictorList);
        predictorExcludeList = new ArrayList<FieldID>(other.predictorExcludeList);
    }
    
    /**
     * Creates a complex field that contains a list of predictors
     * 
     * @param target target field
     * @param predictorIncludeList list of predictors (names/wildcards)
     * @param predictorCandidateList list of predictor candidates
     * @param predictorExcludeList list of excluded predictors
     */
    public ComplexField(FieldID target, List<FieldID> predictorIncludeList, 
            List<FieldID> predictorCandidateList, List<FieldID> predictorExcludeList)
    {
        this.target = target;
        if(predictorIncludeList!=null)
        {
            // The caller's include list is kept and changed in place, not copied, so the caller
            // sees the target moved to the front.
            preselectedPredictorList = predictorIncludeList;
            preselectedPredictorList.remove(target);
        }
        // The target always ends up at index 0 of the preselected list, even when no include list
        // is given; the earlier remove keeps it from appearing twice.
        preselectedPredictorList.add(0, target);
        if(predictorCandidateList!=null)
        {
            this.predictorCandidateList = predictorCandidateList;
        }
        if(predictorExcludeList!=null)
        {
            this.predictorExcludeList = predictorExcludeList;
        }
    }

    /**
     * Gets the target field
     *
     * @return target field
     */
    public FieldID getTarget()
    {
        return target;
    }

    public void addSelectedPredictor(FieldID predictor)
    {
        selectedPredictorList.add(predictor);
    }
    
    /**
     * Removing a selected predictor also excludes it, so isCandidatePredictor never offers it
     * again; a predictor that was never selected is still added to the exclude list.
     */
    public void removeSelectedPredictor(FieldID predictor)
    {
        selectedPredictorList.remove(predictor);   
        predictorExcludeList.add(predictor);
    }

    public int getNumberOfSelectedPredictor()
    {
        return selectedPredictorList.size();
    }
    
    /**
     * Returns false for null, and for a selected or excluded predictor even when it is in the
     * candidate list.
     */
    public boolean isCandidatePredictor(FieldID predictor)
    {
        boolean result = false;
        if(predictor!=null) 
        {
            // only non-selected and non-excluded predictors are candidates
            if(selectedPredictorList.contains(predictor) || predictorExcludeList.contains(predictor))
            {
                result = false;
            }
            else
            {
                result = predictorCandidateList.contains(predictor);
            }
        }
        return result;
    }
    
    /**
     * @return the list of predictor candidates
     */
    public List<FieldID> getPredictorCandidateList() 
    {
        return predictorCandidateList;
    }

    /**
     * Checks whether there are candidate predictors left to select.
     * 
     * @param totalVarNumber total number of variables registered in metadata
     * @param maxNumberOfPredictor maximal number of predictors allowed per target
     * @return true, if further candidate predictors may still be selected.
     */
    public boolean hasMoreCandidatePredictor(int totalVarNumber, int maxNumberOfPredictor)
    {
        boolean ret = true;
        int candidateCount = predictorCandidateList.size();
        int selectedCount = selectedPredictorList.size();
        // avoid unused calculation when target field is completed OR no more candidate
        if(selectedCount < totalVarNumber && selectedCount < maxNumberOfPredictor && candidateCount > 0)
        {
            // Only when there are no more candidates than selected predictors can every candidate
            // already be selected, so the list scan is skipped otherwise; for example, 5
            // candidates against 3 selected returns true at once.
            if(candidateCount<=selectedCount)
            {
                boolean allVarSelected = true;
                for(FieldID candidate:predictorCandidateList)
                {
                    // A wildcard candidate can still match more fields, so it always counts as
                    // unselected.
                    if(candidate.hasWildcard() || !selectedPredictorList.contains(candidate))
                    {
                        allVarSelected = false;
                        break;
                    }
                }
                ret = !allVarSelected;
            }
        }
        else
        {
            ret = false;
        }
        return ret;
    }
    
    /**
     * @return initial predictor names (includes full names/wildcards)
     */
    public List<FieldID> getPreselectedPredictorList() 
    {
        return preselectedPredictorList;
    }
    
    /**
     * @return selected predictor names
     */
    public List<FieldID> getSelectedPredictorList() 
    {
        return selectedPredictorList;
    }
    
    public void clearPredictorIncludeList() 
    {
        // After this call, getPreselectedPredictorList returns null, and writeObject passes a null
        // list to writeObjectList.
        preselectedPredictorList = null;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException 
    {
        // The write order must match the read order in readObject: target, selected, candidate,
        // preselected, exclude.
        ACSerializationUtils.writeObject(FieldID.class, target, dataOutput);
        ACSerializationUtils.writeObjectList(FieldID.class, selectedPredictorList, dataOutput);
        ACSerializationUtils.writeObjectList(FieldID.class, predictorCandidateList, dataOutput);
        ACSerializationUtils.writeObjectList(FieldID.class, preselectedPredictorList, dataOutput);
        ACSerializationUtils.writeObjectList(FieldID.class, predictorExcludeList, dataOutput);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException 
    {
        // Fills this instance in place and returns it, replacing all five lists with ones read
        // from the stream.
        target = ACSerializationUtils.readObject(FieldID.class, dataInput);
        selectedPredictorList = ACSerializationUtils.readObjectArrayList(FieldID.class, dataInput);
        predictorCandidateList = ACSerializationUtils.readObjectArrayList(FieldID.class, dataInput);
        preselectedPredictorList = ACSerializationUtils.readObjectArrayList(FieldID.class, dataInput);
        predictorExcludeList = ACSerializationUtils.readObjectArrayList(FieldID.class, dataInput);

        return this;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("ComplexField [targetIndex=" + target + ",\npredictorCandidate=");
        sb.append(predictorCandidateList);
        sb.append(",\nselectedPredictorList=" + selectedPredictorList + "]");
        return sb.toString();
    }
}
