/*
 * A table text built from a string key, kept alongside its localized form and written out as
 * nested text JSON.
 */
package com.qualara.output.client.table.create;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

public class StringText extends CellText
{
	private String mValue;
	private String mTranslatedValue;

	
	public StringText(TableCreator table, String value)
	{
		super(table);
		mValue = value;
		// Until translate runs, the shown value is the raw string.
		mTranslatedValue = value;
	}

	public StringText translate()
	{
		// Needs the table to have a localizer; a null result drops the key and writes the raw
		// string as value.
		mTranslatedValue = mTable.getLocalizer().process(mValue);
		return this;
	}

	JSONObject getJSON()
	{   
		JSONObject value = new JSONObject();
		if (mTranslatedValue != null)
		{
		    value.put("key", mValue);
		    value.put("value", mTranslatedValue);
		}
		else
		{
		    value.put("value", mValue);	    
		}
		
	    JSONObject stringText = new JSONObject();
	    stringText.put("stringText", value);
	    
	    JSONObject text1 = new JSONObject();
	    text1.put("text", stringText);
	    JSONObject text2 = new JSONObject();
	    text2.put("text", text1);
		
		// Footnotes sit on the inner object, which TableCreator extracts through get("text"),
		// while children go on the outer one.
		this.addJSONFootnotes(text1);
		JSONArray kids = super.getChildJSON();
		if (null != kids)
		{
			text2.put("children", kids);
		}
		
		return text2;
	}

	public boolean equals(CellText anObject)
	{
		if (anObject instanceof StringText)
		{
			// Matches on the untranslated key, not the localized text.
			if (mValue.equals(((StringText)anObject).mValue))
			{
				return true;
			}
		}
		return false;
	}

}
