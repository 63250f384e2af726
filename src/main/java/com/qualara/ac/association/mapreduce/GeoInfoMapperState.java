package com.qualara.ac.association.mapreduce;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.association.dictionary.AssociationRule;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to hold all the intermediate state that is needed by the GeoInfoMapper and is shared by all the mappers.
 * It is sent to all mappers as shared data, every GeoInfoMapper re-constructs an object of this type when initialising
 * itself.
 */
public class GeoInfoMapperState implements ACSerializable
{
	private static final long serialVersionUID = 1L;

	// The rules for which the geospatial info needs to be computed
	private List<AssociationRule> rules = null;

	public List<AssociationRule> getRules()
	{
		return rules;
	}

	public void setRules(List<AssociationRule> rules)
	{
		this.rules = rules;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException
	{
		if (rules == null)
		{
			// A null list is written as a count of zero, which readObject turns back into null
			// rules.
			dataOutput.writeInt(0);
		}
		else
		{
			dataOutput.writeInt(rules.size());
			for (AssociationRule rule : rules)
			{
				rule.writeObject(dataOutput);
			}
		}
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException
	{
		int len = dataInput.readInt();
		// For a count of zero or less rules are left as they were, so a fresh state returns null.
		if (len > 0)
		{
			rules = new ArrayList<AssociationRule>(len);
			
			for (int i = 0; i < len; i++)
			{
				AssociationRule rule = new AssociationRule();
				rule.readObject(dataInput);
				rules.add(rule);
			}
		}
		return this;
	}
}
