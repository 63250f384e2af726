/*
 * Holds one DenseRectMatrix per time index and merges such holders together. The map is serialized
 * as a count followed by key and matrix pairs, and readObject adds entries to the existing map
 * rather than replacing it. getTrainingInst picks the matrices for the last arLag time indexes.
 * getTrainingFields builds column names: the time field, the location fields, the regression
 * parameter labels with an intercept label inserted at its position, then Z.
 */
package com.qualara.ac.stp.mr.traininginst;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.RegParamAttributes;
import com.qualara.ac.stp.parameters.STPSettings;
import com.qualara.math.matrix.DenseRectMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TrainingInstRedResult implements ACSerializable, Mergeable<TrainingInstRedResult> {

    private static final long serialVersionUID = 1273747191411423080L;

    /**
     * Keyed by time index and serialized; nMerged is transient and counts merges only within the
     * current process.
     */
    private Map<Integer, DenseRectMatrix> matrixes = new HashMap<Integer, DenseRectMatrix>();

    private transient int nMerged = 0;

    public void writeObject(DataOutput dataOutput) throws IOException {

        dataOutput.writeInt(getMatrixes().size());
        Iterator<Map.Entry<Integer, DenseRectMatrix>> iter = getMatrixes().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, DenseRectMatrix> cur = iter.next();
            dataOutput.writeInt(cur.getKey());
            cur.getValue().writeObject(dataOutput);
        }

    }

    public Object readObject(DataInput dataInput) throws IOException {

        int validSize = dataInput.readInt();
        Integer timeIndex = null;
        DenseRectMatrix val = null;
        for (int i = 0; i < validSize; i++) {
            timeIndex = dataInput.readInt();
            val = new DenseRectMatrix();
            val.readObject(dataInput);

            getMatrixes().put(timeIndex, val);
        }
        return this;

    }

    /**
     * Puts every entry of result into this map, where an equal key replaces the existing matrix
     * and the same matrix objects are stored. nMerged rises even when result is empty.
     */
    public void merge(TrainingInstRedResult result) {
        if (result.getMatrixes().size() > 0) {
            for (Integer key : result.getMatrixes().keySet()) {
                getMatrixes().put(key, result.getMatrixes().get(key));
            }
        }
        nMerged++;
    }

    public int getNMerged() {
        return nMerged;
    }

    /**
     * @return the matrixes
     */
    public Map<Integer, DenseRectMatrix> getMatrixes() {
        return matrixes;
    }

    /**
     * @param matrixes the matrixes to set
     */
    public void setMatrixes(Map<Integer, DenseRectMatrix> matrixes) {
        this.matrixes = matrixes;
    }

    /**
     * Covers maxTimeIndex-arLag+1 through maxTimeIndex in ascending order; maxTimeIndex 10 and
     * arLag 3 give matrices for 8, 9 and 10. A key absent from the map puts null in the list.
     */
    public List<DenseRectMatrix> getTrainingInst(int maxTimeIndex, int arLag) {
        List<DenseRectMatrix> trainingInstList = new ArrayList<DenseRectMatrix>();

        for (int i = maxTimeIndex - arLag + 1; i <= maxTimeIndex; i++) {
            trainingInstList.add(matrixes.get(i));
        }

        return trainingInstList;
    }

    public List<String> getTrainingFields(List<RegParamAttributes> regParAtt, STPSettings settings, VarList varList) {
    	List<String> res = new ArrayList<String>();
    	
        res.add(varList.getVar(settings.getTimeIndexField()).getName());
        
        for (int curLoc: settings.getLocationFieldList()) {
            res.add(varList.getVar(curLoc).getName());
        }

        // IntercPlace records where the intercept falls among the labels gathered so far; if
        // several parameters are intercepts, the last one's position is used.
        boolean Interc = false;
        int IntercPlace = 0;
        
        for (RegParamAttributes regPar: regParAtt) {
            if (regPar.getRegrParameter().isIntercept()) {
                Interc = true;
                IntercPlace = res.size();
                continue;
            }
            String lab = regPar.getLabel();
            res.add(lab);
        }

        addInterCept(Interc, IntercPlace, res);

        res.add("Z");

        return res;
    }

    /**
     * Inserts at intPla an intercept label unlike every existing name by prepending "$" to "$_"
     * until no entry matches; if "$_" is already present, "$$_" is used.
     */
    private void addInterCept(boolean Inter, int intPla, List<String> pre) {
        if (Inter) {
            String intLabel = "$_";
            boolean containsInPre = true;
            while (containsInPre) {
                containsInPre = false;
                for (String onePre: pre) {
                    if (intLabel.compareTo(onePre) == 0) {
                        containsInPre = true;
                        intLabel = "$" + intLabel;
                        break;
                    }
                }
            }
            pre.add(intPla, intLabel);
        }
    }

}
