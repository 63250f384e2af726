/*
 * Turns a dimension's tree of child categories into lighttable header items, and measures how deep
 * that tree is. buildDimensionHierarchy walks the top-level categories, filters them against a
 * list of meta values and adds their header items to the Dimension2d. buildHeaderItemHierarchy
 * then recurses under each item, building every subscript by appending to the parent's. Both
 * methods feed one shared list that collects the items of categories without children, in
 * depth-first order. getDimensionLevel works on its own, following the first-child chain of each
 * top category.
 */
package com.qualara.output.client.table.util;

import com.ibm.statistics.lighttable.table2d.Dimension2d;
import com.ibm.statistics.lighttable.table2d.HeaderItem;
import com.ibm.statistics.lighttable.table2d.TextMetaInfo;
import com.ibm.statistics.lighttable.table2d.cellData.StringText;
import com.qualara.output.format.IndexGenerator;
import com.qualara.output.spec.generated.ChildrenCategory;
import com.qualara.output.spec.generated.DataModel;
import com.qualara.output.spec.generated.Dimensions;
import com.qualara.output.spec.generated.HeaderInfo;
import com.qualara.output.spec.generated.OutputText;

import java.util.ArrayList;
import java.util.List;

public class DimensionHelper {
	
	/**
	 * Get the level of the dimension.
	 * Even there isn't a child, the level should be 1
	 */
	static public int getDimensionLevel(Dimensions rowDimensionData, boolean includeHiden){
		int dimensionLevel = 1;
		
		ChildrenCategory[] children = rowDimensionData.children;
		if ((children != null) && (children.length > 0)){
			int retDimensionLevel = 1;
			if (includeHiden){
				// Counting hidden levels starts each top category at depth 2 instead of 1, and the
				// result is the largest depth found over all top categories.
				retDimensionLevel = 2;
			}
			for (ChildrenCategory childCategory : children) {
				
				int categoryLevel = getCategoryLevel(retDimensionLevel, childCategory);
				
				if (categoryLevel >= dimensionLevel){
					dimensionLevel = categoryLevel;
				}
			}
			
			return dimensionLevel;
		} else{
			return dimensionLevel;
		}
	}
	
	
	/**
	 * Returns level plus one for each step down the chain of first children, stopping at the first
	 * hidden child or at a category with no children. Example: from level 1, A's first child B is
	 * shown (level 2), then B's first child C has show false, so 2 is returned.
	 */
	static private int getCategoryLevel(int level, ChildrenCategory category){
		if (category != null){
			
			if (category.children != null){
				// only the first child category decides the depth
				for (ChildrenCategory childCategory : category.children) {	
					if ((childCategory.show == null) || ((childCategory.show != null) && (childCategory.show))){
						level++;
						return getCategoryLevel(level, childCategory);
					} else {
						return level;
					}
				}
			}
		}
		
		return level;
	}
		
    static public List<HeaderItem>  buildDimensionHierarchy(Dimension2d dimension, Dimensions dimensionData, String[] categoryMeta, HeaderInfo[] headerInfoArray, DataModel dataModel, boolean showVariableByLabel, String locale, boolean isInteractionTable, String subscriptionIndex) {
        List<HeaderItem> lastLevelHeaderItemList = new ArrayList<HeaderItem>();
    	ChildrenCategory[] firstLevelCategories = dimensionData.children;
    	
    	if (firstLevelCategories != null){
    		// The width depends on the number of siblings, so generated indexes on one level share
    		// a width.
    		int subscriptWidth = IndexGenerator.getIndexWidth(firstLevelCategories.length);
    		for (int i = 0; i < firstLevelCategories.length; i++) {
    			ChildrenCategory category = firstLevelCategories[i];
    			
				String subsription = subscriptionIndex;
				
				// the subscription is from the file or generated
				if (category.subscript != null){
					subsription += category.subscript;
				} else{
					subsription += IndexGenerator.getIndexString(i, subscriptWidth);
				}
				
				OutputText outputText = category.text;
				StringText stringTextOject = null;
				
				// When there are footnotes or the table is an interaction table, the full text
				// value is wrapped in a new StringText; otherwise OutputTextHelper supplies the
				// object.
				if (isInteractionTable || (outputText.footnotes != null)){
					stringTextOject = new StringText(OutputTextHelper.getFullOutputTextValue(outputText, dataModel, showVariableByLabel, locale));
				}else{
					stringTextOject = OutputTextHelper.getStringTextOject(outputText, dataModel, showVariableByLabel, locale);
				}

				if (outputText.footnotes != null) {
					for (Number footnote : outputText.footnotes) {
						// Footnote numbers are narrowed from long to int.
						stringTextOject.addFootnote((int) footnote.longValue());
					}
				}
				
				// A non-empty meta value becomes the text's font family before the item is
				// created; only top-level categories get this.
				if ((category.meta != null) && (category.meta.length() > 0)){
					TextMetaInfo textMetaInfoObject = stringTextOject.addMetaData();
					textMetaInfoObject.setFontFamily(category.meta);
				}
				
				HeaderItem headerItem = null;
				
				// The result is 0 when no filter list is given, the matching position when one is,
				// and -1 otherwise; that position also selects the HeaderInfo used for the
				// background.
				int indexOfMeta = needToShowCategory(categoryMeta, category.meta);
				
				if (indexOfMeta > -1){
					// check if the category should be added
					headerItem = dimension.addChild(stringTextOject, subsription);
					if (category.meta != null){
						headerItem.setMeta(category.meta);
						
						// A background is applied only for a matched filter entry; a null filter
						// list yields index 0 but fails this check.
						if ((categoryMeta != null) && (categoryMeta.length > 0) && (headerInfoArray != null) && (headerInfoArray.length > 0)){
							HeaderInfo headerbg = headerInfoArray[indexOfMeta];
							if (headerbg != null){
								Number[] backgroundColor = headerbg.backgroundColor;
								// Only a three-part colour is applied, and its parts are passed in
								// order.
								if ((backgroundColor != null) && (backgroundColor.length == 3)){
									
									headerItem.getText().setBackgroundColor(backgroundColor[0].intValue(), backgroundColor[1].intValue(), backgroundColor[2].intValue()); 
								}
							}
						}
					}
					
					if (category.show != null){
						headerItem.setVisible(category.show);
					}
				}
				
				
				// A filtered-out category leaves headerItem null, so its descendants get no items
				// and null entries reach the leaf list.
				if (category.children != null && category.children.length > 0) {
					buildHeaderItemHierarchy(category.children, headerItem, lastLevelHeaderItemList, dataModel, showVariableByLabel, locale, isInteractionTable);
				} else {
					lastLevelHeaderItemList.add(headerItem);					
				}
			}
    	}
    	
    	return lastLevelHeaderItemList;
    }
    
    /**
     * Meta values are compared without regard to case, and a category with null meta matches
     * nothing when a filter list exists. Example: the filter ["Arial","Courier"] with meta
     * "courier" gives 1.
     */
    static private int needToShowCategory(String[] categoryMeta, String childrenCategoryMeta){
    	
    	if ((categoryMeta == null) || (categoryMeta.length == 0)){
    		return 0;
    	}
    	
    	if (categoryMeta != null){
    		for (int i = 0; i < categoryMeta.length; i++) {
    			String meta = categoryMeta[i];
    			if (meta.equalsIgnoreCase(childrenCategoryMeta)){
    				return i;
    			}
			}
    	}else{
    		return -1;
    	}
    	
    	return -1;
    }
    
    /**
     * Adds one header item per child under the parent, recursing depth-first; unlike the top
     * level, children get no font metadata, no background and no meta filtering.
     */
    static private void buildHeaderItemHierarchy(ChildrenCategory[] childrenList, HeaderItem fatherHeaderItem, List<HeaderItem> lastLevelHeaderItemList, DataModel datasrc, boolean showVarByLabel, String locale, boolean isInteractionTable) {
        int subscriptWidth = IndexGenerator.getIndexWidth(childrenList.length);
        for (int i = 0; i < childrenList.length; i++) {
    		ChildrenCategory category = childrenList[i];
    		
			String subsription = "";
			
			// the subscription is from the file or generated
			if (category.subscript != null){
				subsription = category.subscript;
			} else{
				subsription = IndexGenerator.getIndexString(i, subscriptWidth);
			}
			
			OutputText outputText = category.text;
			StringText stringTextOject = null;
			
			if (isInteractionTable|| (outputText.footnotes != null)){
				stringTextOject = new StringText(OutputTextHelper.getFullOutputTextValue(outputText, datasrc, showVarByLabel, locale));
			}else{
				stringTextOject = OutputTextHelper.getStringTextOject(outputText, datasrc, showVarByLabel, locale);
			}
			
			if (outputText.footnotes != null) {
				for (Number footnote : outputText.footnotes) {
					stringTextOject.addFootnote((int) footnote.longValue());
				}
			}
			
			HeaderItem childHeaderItem = null;
			
			if (fatherHeaderItem != null){
				// The child's subscript is the parent's full subscript followed by its own part,
				// so a subscript spells out the path from the top.
				childHeaderItem = fatherHeaderItem.addChild(stringTextOject, fatherHeaderItem.getSubscript()+subsription);
				if (category.meta != null){
					childHeaderItem.setMeta(category.meta);
				}
				
				if (category.show != null){
					childHeaderItem.setVisible(category.show);
				}
			}

			
			if (category.children != null && category.children.length > 0) {
				buildHeaderItemHierarchy(category.children, childHeaderItem, lastLevelHeaderItemList, datasrc, showVarByLabel, locale, isInteractionTable);
			} else {
				// Leaves are appended in depth-first, left-to-right order.
				lastLevelHeaderItemList.add(childHeaderItem);					
			}
			
		}
    }
}
