/*
 * Holds the transform rules of one variable in two groups: a flat list of UDP rules, and lists of
 * BDP rules keyed by an integer target index. The getters hand out the live collections, not
 * copies. writeObject puts a type key before each serializable rule, and readObject uses
 * createTransformRule to build an empty rule for that key, which then reads its own fields. The
 * type keys and each rule's field layout must therefore match on both sides. clone copies the
 * containers but shares the rule objects.
 */
package com.qualara.ac.descriptives.transformationrules;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.descriptives.i18n.Messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  Variable Transformation Rules includes UDP Rules and BDP Rules.
 *  
 */

public class VarTransformRules implements ACSerializable, Cloneable {
    
    private static final long                          serialVersionUID = -4115550211015480714L;
    
    private ArrayList<TransformRule>                   udpRules         = new ArrayList<TransformRule>();
    /**
     * Each target index has an entry only after addBDPRule or readObject has created one for it.
     */
    private HashMap<Integer, ArrayList<TransformRule>> bdpRules         = new HashMap<Integer, ArrayList<TransformRule>>();
    
    /** get all rules of the given type */
    public List<TransformRule> getSpecifiedRules(TransformType type){
        // UDP matches come first, in list order, followed by BDP matches in HashMap iteration
        // order, which across targets is not fixed. The type must not be null, since equals is
        // called on it.
        List<TransformRule> result = new ArrayList<TransformRule>();
        
        for (TransformRule rule : udpRules) {
            if (type.equals(rule.getType()))
                result.add(rule);
        }
        for (Map.Entry<Integer, ArrayList<TransformRule>> entry : bdpRules.entrySet()) {
            for (TransformRule rule : entry.getValue()) {
                if (type.equals(rule.getType()))
                    result.add(rule);
            }
        }
        return result;
    }

    public void addUDPRule(TransformRule rule) {
        udpRules.add(rule);
    }

    public ArrayList<TransformRule> getUDPRules() {
        return udpRules;
    }

    public ArrayList<TransformRule> getBDPRules(Integer targetIndex) {
        // Returns null, not an empty list, for a target that has no entry.
        return bdpRules.get(targetIndex);
    }

    public HashMap<Integer, ArrayList<TransformRule>> getBdpRules() {
        return bdpRules;
    }

    public void clearAllRules() {
        udpRules.clear();
        bdpRules.clear();
    }

    public void clearUDPRules() {
        udpRules.clear();
    }

    public void addBDPRule(Integer targetIndex, TransformRule rule) {
        // The list for a target is created on its first rule, so later rules for the same index
        // are appended to it.
        if (!bdpRules.containsKey(targetIndex)) {
            bdpRules.put(targetIndex, new ArrayList<TransformRule>());
        }

        List<TransformRule> targetRules = bdpRules.get(targetIndex);
        targetRules.add(rule);
    }

    public void clearBDPRules(Integer targetIndex) {
        bdpRules.remove(targetIndex);
    }

    public boolean hasZeroInflation() {
        boolean result = false;
        // Only the UDP rules are checked; a ZERO_INFLATION rule stored under a BDP target does not
        // count.
        for (TransformRule rule : udpRules) {
            if (rule.getType() == TransformType.ZERO_INFLATION)
                return true;
        }
        return result;
    }
    
    @Override
    public VarTransformRules clone() {
        VarTransformRules result = null;
        try {
            result = (VarTransformRules) super.clone();
            // This is a shallow list copy: the rule objects are shared, so changing a rule through
            // the clone also changes the original.
            result.udpRules = (ArrayList<TransformRule>) this.udpRules.clone();
            result.bdpRules = (HashMap<Integer, ArrayList<TransformRule>>) this.bdpRules.clone();
            // The map clone still points at the original lists, so each list is replaced by its
            // own copy; otherwise, adding a BDP rule to the clone would also change the original.
            for (Map.Entry<Integer, ArrayList<TransformRule>> entry : this.bdpRules.entrySet()) {
                result.bdpRules.put(entry.getKey(), (ArrayList<TransformRule>) entry.getValue().clone());
            }
        } catch (CloneNotSupportedException e) {
            throw new ACException(e, Messages.CLONE_NOT_SUPPORTED);
        }
        return result;
    }

    /**
     * Counts just the rules that writeObject will emit, so each count written matches the records
     * that follow it.
     */
    private static int countSerializable(List<TransformRule> rules) {
        int count = 0;
        for (TransformRule rule : rules) {
            if (rule instanceof ACSerializable)
                count++;
        }
        return count;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {

        // The count covers only ACSerializable rules, since others are skipped with nothing
        // written, so on read the count matches the records that follow.
        dataOutput.writeInt(countSerializable(udpRules));
        for (TransformRule udpRule : udpRules) {
            if (udpRule instanceof ACSerializable) {
                dataOutput.writeUTF(udpRule.getType().toString());
                ((ACSerializable) udpRule).writeObject(dataOutput);
            }
        }
        // The layout is the number of targets, then for each target its index, its rule count and
        // its records. For example, a target 2 holding one trim rule writes 2, 1, "trimBlanks" and
        // then the trim record.
        dataOutput.writeInt(bdpRules.size());
        for (Map.Entry<Integer, ArrayList<TransformRule>> entry : bdpRules.entrySet()) {
            dataOutput.writeInt(entry.getKey());
            dataOutput.writeInt(countSerializable(entry.getValue()));
            for (TransformRule bdpRule : entry.getValue()) {
                if (bdpRule instanceof ACSerializable) {
                    dataOutput.writeUTF(bdpRule.getType().toString());
                    ((ACSerializable) bdpRule).writeObject(dataOutput);
                }
            }

        }

    }
    
    /**
     * Gives a freshly constructed, empty rule for a type key; FEATURE_SELECTION has no case here
     * and yields null.
     */
    private TransformRule createTransformRule(TransformType type) {

    	TransformRule rule = null;

    	switch (type) {
    	case DATE_TIME:
    		rule = new DateTimeRule();
    		break;
    	case OUTLIER:
    		rule = new OutlierRule();
    		break;
    	case EQUAL_FREQUENCY_BINNING:
    		rule = new BinningRule();
    		break;
    	case MISSING_IMPUTING:
    		rule = new MissingImputingRule();
    		break;
    	case SUPERVISED_MERGE:
    		rule = new SupervisedMergeRule();
    		break;
    	case TRIM:
    		rule = new TrimBlankRule();
    		break;
    	case ZERO_INFLATION:
    		rule = new ZeroInflationRule();
    		break;
    	case TIME_VAR_TRANS:
    		rule = new TimeVarTransRule();
    		break;    		
    	case TREAT_MISSING_AS_CATEGORY:
    		rule = new TreatMissingAsCategoryRule();
    		break;
    	default:
    		break;
    	}
    	return rule;
    }

    
    @Override
    public VarTransformRules readObject(DataInput dataInput) throws IOException {
        
        // Existing rules are discarded first, so reading replaces the contents instead of merging
        // into them.
        udpRules.clear();
        int size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            String type = dataInput.readUTF();
            // The type key chooses the rule class that reads the bytes that follow, which is why
            // it is written before each rule.
            TransformRule rule = createTransformRule(TransformType.fromString(type));
            if(rule != null && rule instanceof ACSerializable){
                ((ACSerializable)rule).readObject(dataInput);
                udpRules.add(rule);
            }
        }

        bdpRules.clear();
        size = dataInput.readInt();
        for (int i = 0; i < size; i++) {
            int targetIndex = dataInput.readInt();
            ArrayList<TransformRule> rules = new ArrayList<TransformRule>();
            int ruleSize = dataInput.readInt();
            for(int j = 0; j < ruleSize; j++){
                String type = dataInput.readUTF();
                TransformRule rule = createTransformRule(TransformType.fromString(type));
                if(rule != null && rule instanceof ACSerializable){
                    ((ACSerializable)rule).readObject(dataInput);
                    rules.add(rule);
                }
            }
            // A target whose stored count is zero still gets an empty list, so getBDPRules returns
            // that list rather than null.
            bdpRules.put(targetIndex, rules);
        }
        
        return this;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Both collections compare their rules in order using each rule's own equals, so two sets
        // of rules in a different order are not equal.
        result = prime * result + ((bdpRules == null) ? 0 : bdpRules.hashCode());
        result = prime * result + ((udpRules == null) ? 0 : udpRules.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        VarTransformRules other = (VarTransformRules) obj;
        if (bdpRules == null) {
            if (other.bdpRules != null)
                return false;
        } else if (!bdpRules.equals(other.bdpRules))
            return false;
        if (udpRules == null) {
            if (other.udpRules != null)
                return false;
        } else if (!udpRules.equals(other.udpRules))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "VarTransformRules [udpRules=" + udpRules + ", bdpRules=" + bdpRules + "]";
    }
}
