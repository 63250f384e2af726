/*
 * Base for pieces of table text such as titles, categories and footnotes. Each piece keeps its
 * owning TableCreator, which supplies the localizer and holds the shared footnote list; a piece
 * stores only the indices that list hands back. Pieces nest via addChild, and subclasses build
 * their JSON in getJSON from getChildJSON and addJSONFootnotes.
 */
package com.qualara.output.client.table.create;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CellText
{
	protected TableCreator mTable;
	protected ArrayList<Integer> mFootnotes;
	/**
	 * Only marks the text; TableCreator.getDimensionJSON reads it to write hideName.
	 */
	protected Boolean mHide;
	protected ArrayList<CellText> mChildren;

	
	public CellText(TableCreator table)
	{
		mTable = table;
		mHide = false;
	}
	
	abstract public boolean equals(CellText anObject);
	public void addFootnote(String footnoteText)
	{
		StringText str = new StringText(mTable, footnoteText);
		str.translate();
		this.addFootnote(str);
	}

	public void addFootnote(CellText footnoteText)
	{
		if (null == mFootnotes)
		{
			mFootnotes = new ArrayList<Integer>();
		}
		// The table returns the footnote's position in its list, reusing the first index if the
		// same footnote object was added before.
		mFootnotes.add(mTable.addFootnote(footnoteText));

	}

	public CellText hideText()
	{
		mHide = true;
		return this;
	}

	public Boolean hiddenText()
	{
		return mHide;
	}
		
	public CellText addChild(CellText category) 
	{
		if (null == mChildren)
		{
			mChildren = new ArrayList<CellText>();
		}
		mChildren.add(category);
		return category;
	}

	public CellText addChild(String categoryKey) 
	{
		StringText strText = new StringText(mTable, categoryKey);
		strText.translate();
		return this.addChild(strText);
	}

	public CellText addChildU(String category) 
	{
		// Unlike addChild(String), the string is used as given, with no translate call.
		StringText strText = new StringText(mTable, category);
		return this.addChild(strText);
	}

	abstract JSONObject getJSON();
	
	protected JSONArray getChildJSON()
	{
		JSONArray children = null;
		if (null != mChildren)
		{
			children = new JSONArray();
			for (CellText ct : mChildren)
			{
				children.add(ct.getJSON());
			}
		}
		return children;
	}
	
	protected void addJSONFootnotes(JSONObject parent)
	{
		if (mFootnotes != null)
		{
			JSONArray fArray = new JSONArray();
	    	Iterator<Integer> fitr = mFootnotes.iterator();
	    	while (fitr.hasNext())
	    	{
	    		Integer fidx = fitr.next();
	    		fArray.add(fidx);
	    		
	    	}
			parent.put("footnotes", fArray);
		}
	}
	
	/**
	 * A node without children counts as one leaf: a category with children B (two leaves) and C
	 * gives 2 + 1 = 3.
	 */
	public int getNumLeafOffspring()
	{
		int retval = 1;
		
		if (null != mChildren)
		{
			if (mChildren.size() > 0)
			{
				retval = 0;
				for (CellText ct : mChildren)
				{
					retval += ct.getNumLeafOffspring();
				}
			}
		}
		
		return retval;
	}

}
