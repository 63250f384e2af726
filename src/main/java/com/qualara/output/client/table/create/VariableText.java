/*
 * A table text naming a data variable; its label is looked up in the table's PMML data dictionary
 * each time JSON is written.
 */
package com.qualara.output.client.table.create;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;

public class VariableText extends CellText
{
	private String mVarName;
	
	public VariableText(TableCreator table, String varName)
	{
		super(table);
		mVarName = varName;
	}

	JSONObject getJSON()
	{
		// Stays empty when there is no PMML, name, dictionary or matching field, so label is then
		// written as an empty string.
		String displayName = "";
		
		if (mTable.getPMML() != null)
		{
			if (mVarName != null)
			{
				if (mTable.getPMML().getDataDictionary() != null)
				{
					DataField df = mTable.getPMML().getDataDictionary().getDataField(mVarName);
					if (df != null)
					{
						displayName = df.getDisplayName();
					}
				}
			}
		}
		
	    JSONObject variable = new JSONObject();
	    if (mVarName != null)
	    {
	    	variable.put("variable", mVarName);
	    }
	    // A null display name from the data field leaves the label key out.
	    if (displayName != null)
	    {
	    	variable.put("label", displayName);
	    }
	    
	    JSONObject variableText = new JSONObject();
	    variableText.put("variableText", variable);
	    
		// Footnotes go inside the object under text, the same place StringText puts them.
		this.addJSONFootnotes(variableText);
		
		JSONObject text = new JSONObject();
		text.put("text", variableText);
		
		JSONArray kids = super.getChildJSON();
		if (null != kids)
		{
			text.put("children", kids);
		}
		
		return text;
	}

	public boolean equals(CellText anObject)
	{
		if (anObject instanceof VariableText)
		{
			// Two variable texts match on the variable name alone.
			if (((VariableText)anObject).mVarName.equals(mVarName))
			{
				return true;
			}
		}
		return false;
	}
	
}
