/*
 * Extends the mapper result with an optional list of association rules, written after the parent's
 * fields so the base layout is kept.
 */
package com.qualara.ac.association.mapreduce;

import com.qualara.ac.association.dictionary.AssociationRule;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class ARReducerResult extends ARMapperResult {
	private static final long serialVersionUID = 1L;
	
	private List<AssociationRule> ruleList = null;

	public List<AssociationRule> getRuleList() {
		return ruleList;
	}

	public void setRuleList(List<AssociationRule> ruleList) {
		this.ruleList = ruleList;
	}
	
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        // A null rule list is written as a zero count, which readObject treats as no rules.
        if ( this.ruleList == null ) {
        	dataOutput.writeInt(0);
        } 
        else {
        	dataOutput.writeInt(this.ruleList.size());
     		for ( AssociationRule rule : this.ruleList ) 
    			rule.writeObject(dataOutput);
        }
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
        // The parent's fields are read first, matching the write order, before the rule count.
        super.readObject(dataInput);
        int len = dataInput.readInt();
        if ( len > 0 ) {
        	// Rules read back are held in a Vector sized to the stored count.
        	this.ruleList = new Vector<AssociationRule>(len);
        	for (int i=0; i<len; i++ ) {
        		AssociationRule rule = new AssociationRule();
        		rule.readObject(dataInput);
        		this.ruleList.add(rule);
        	}
        }
		return this;
	}

}
