/*
 * Holds the attributes and child elements of one pivot field as a Castor XML data-binding bean
 * that can be marshalled and checked against a schema. Each optional boolean or long attribute is
 * stored as a value plus a paired presence flag. A setter writes both, a delete method clears only
 * the flag, and the get and is methods read the value whatever the flag says. String, enum and
 * child-object members have no flag, so null stands for absent. The constructor routes item page
 * count and sort type through their setters, and isValid and validate pass the whole object to a
 * Castor Validator.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

import org.exolab.castor.xml.ValidationException;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_Axis;
import org.openxmlformats.schemas.spreadsheetml._2006.main.types.ST_FieldSortType;

/**
 * Declared abstract, so only a subclass can be instantiated; since none of its fields is
 * transient, Java serialization carries the presence flags along with the values.
 */
public abstract class CT_PivotField implements java.io.Serializable {

	/**
	 * Plain string attribute with no presence flag; null means it was never set, and no setter
	 * checks for empty text.
	 */
	private java.lang.String _name;
	/**
	 * Axis enum value; stays null until setAxis is called, since neither the declaration nor the
	 * constructor assigns it.
	 */
	private ST_Axis _axis;
	/**
	 * Initializers like this false give the value a getter reports while the matching presence
	 * flag is still false, so on a new object getDataField() returns false and hasDataField() also
	 * returns false.
	 */
	private boolean _dataField = false;
	/**
	 * Presence flag for dataField: set to true only by setDataField and back to false only by
	 * deleteDataField; each _has_ field below follows the same pairing with its own setter and
	 * delete method.
	 */
	private boolean _has_dataField;
	/**
	 * Optional caption text with no flag; null is its unset state and the default on a new
	 * instance.
	 */
	private java.lang.String _subtotalCaption;
	/**
	 * Defaults to true, so for this and the other true-initialized values a caller that must tell
	 * an explicit true from the default has to check the has method rather than the value.
	 */
	private boolean _showDropDowns = true;
	private boolean _has_showDropDowns;
	private boolean _hiddenLevel = false;
	private boolean _has_hiddenLevel;
	/**
	 * Another flagless string; getUniqueMemberProperty returns null until a value is set.
	 */
	private java.lang.String _uniqueMemberProperty;
	private boolean _compact = true;
	private boolean _has_compact;
	private boolean _allDrilled = false;
	private boolean _has_allDrilled;
	/**
	 * No initializer, so the value is 0 until setNumFmtId runs; hasNumFmtId is what tells a stored
	 * 0 from an unset one.
	 */
	private long _numFmtId;
	private boolean _has_numFmtId;
	private boolean _outline = true;
	private boolean _has_outline;
	private boolean _subtotalTop = true;
	private boolean _has_subtotalTop;
	private boolean _dragToRow = true;
	private boolean _has_dragToRow;
	private boolean _dragToCol = true;
	private boolean _has_dragToCol;
	private boolean _multipleItemSelectionAllowed = false;
	private boolean _has_multipleItemSelectionAllowed;
	private boolean _dragToPage = true;
	private boolean _has_dragToPage;
	private boolean _dragToData = true;
	private boolean _has_dragToData;
	private boolean _dragOff = true;
	private boolean _has_dragOff;
	private boolean _showAll = true;
	private boolean _has_showAll;
	private boolean _insertBlankRow = false;
	private boolean _has_insertBlankRow;
	private boolean _serverField = false;
	private boolean _has_serverField;
	private boolean _insertPageBreak = false;
	private boolean _has_insertPageBreak;
	private boolean _autoShow = false;
	private boolean _has_autoShow;
	private boolean _topAutoShow = true;
	private boolean _has_topAutoShow;
	private boolean _hideNewItems = false;
	private boolean _has_hideNewItems;
	private boolean _measureFilter = false;
	private boolean _has_measureFilter;
	private boolean _includeNewItemsInFilter = false;
	private boolean _has_includeNewItemsInFilter;
	/**
	 * Initialized to 10 here and set to 10 again by the constructor through setItemPageCount,
	 * which is what makes hasItemPageCount() true on a new object.
	 */
	private long _itemPageCount = 10L;
	private boolean _has_itemPageCount;
	/**
	 * Sort type is an object with no presence flag; it starts as the value valueOf returns for
	 * manual, and only an explicit setSortType(null) makes it null.
	 */
	private ST_FieldSortType _sortType = ST_FieldSortType.valueOf("manual");
	/**
	 * Unlike its neighbours, this value has no initializer, so it relies on the Java default of
	 * false.
	 */
	private boolean _dataSourceSort;
	private boolean _has_dataSourceSort;
	private boolean _nonAutoSortDefault = false;
	private boolean _has_nonAutoSortDefault;
	/**
	 * Like numFmtId, defaults to 0, with no range check on the field or on its setter.
	 */
	private long _rankBy;
	private boolean _has_rankBy;
	private boolean _defaultSubtotal = true;
	private boolean _has_defaultSubtotal;
	private boolean _sumSubtotal = false;
	private boolean _has_sumSubtotal;
	private boolean _countASubtotal = false;
	private boolean _has_countASubtotal;
	private boolean _avgSubtotal = false;
	private boolean _has_avgSubtotal;
	private boolean _maxSubtotal = false;
	private boolean _has_maxSubtotal;
	private boolean _minSubtotal = false;
	private boolean _has_minSubtotal;
	private boolean _productSubtotal = false;
	private boolean _has_productSubtotal;
	private boolean _countSubtotal = false;
	private boolean _has_countSubtotal;
	private boolean _stdDevSubtotal = false;
	private boolean _has_stdDevSubtotal;
	private boolean _stdDevPSubtotal = false;
	private boolean _has_stdDevPSubtotal;
	private boolean _varSubtotal = false;
	private boolean _has_varSubtotal;
	private boolean _varPSubtotal = false;
	private boolean _has_varPSubtotal;
	private boolean _showPropCell = false;
	private boolean _has_showPropCell;
	private boolean _showPropTip = false;
	private boolean _has_showPropTip;
	private boolean _showPropAsCaption = false;
	private boolean _has_showPropAsCaption;
	private boolean _defaultAttributeDrillState = false;
	private boolean _has_defaultAttributeDrillState;
	/**
	 * Child elements are held by reference with no flag; the setter stores the given object and
	 * the getter hands back that same object, so changes made through either side are shared.
	 */
	private Items _items;
	/**
	 * Null until setAutoSortScope is called; the constructor does not create one.
	 */
	private AutoSortScope _autoSortScope;
	/**
	 * Extension list child, also null on a new instance and only assigned by its setter.
	 */
	private CT_PivotFieldExtLst _CT_PivotFieldExtLst;

	/**
	 * Runs the field initializers first, then calls the two setters; without the first call
	 * hasItemPageCount() would be false on a new instance while the value stayed 10.
	 */
	public CT_PivotField() {
		super();
		// Goes through the setter rather than the field so the presence flag becomes true as well
		// as the value.
		setItemPageCount(10L);
		// Sort type has no presence flag, so this call only repeats the value the field
		// initializer already gave.
		setSortType(ST_FieldSortType.valueOf("manual"));
	}

	/**
	 * Clears only the presence flag; _allDrilled keeps whatever it last held, so after
	 * setAllDrilled(true) then deleteAllDrilled(), hasAllDrilled() is false yet getAllDrilled()
	 * still returns true.
	 */
	public void deleteAllDrilled() {
		this._has_allDrilled = false;
	}

	public void deleteAutoShow() {
		this._has_autoShow = false;
	}

	public void deleteAvgSubtotal() {
		this._has_avgSubtotal = false;
	}

	public void deleteCompact() {
		this._has_compact = false;
	}

	public void deleteCountASubtotal() {
		this._has_countASubtotal = false;
	}

	public void deleteCountSubtotal() {
		this._has_countSubtotal = false;
	}

	public void deleteDataField() {
		this._has_dataField = false;
	}

	public void deleteDataSourceSort() {
		this._has_dataSourceSort = false;
	}

	public void deleteDefaultAttributeDrillState() {
		this._has_defaultAttributeDrillState = false;
	}

	public void deleteDefaultSubtotal() {
		this._has_defaultSubtotal = false;
	}

	public void deleteDragOff() {
		this._has_dragOff = false;
	}

	public void deleteDragToCol() {
		this._has_dragToCol = false;
	}

	public void deleteDragToData() {
		this._has_dragToData = false;
	}

	public void deleteDragToPage() {
		this._has_dragToPage = false;
	}

	public void deleteDragToRow() {
		this._has_dragToRow = false;
	}

	public void deleteHiddenLevel() {
		this._has_hiddenLevel = false;
	}

	public void deleteHideNewItems() {
		this._has_hideNewItems = false;
	}

	public void deleteIncludeNewItemsInFilter() {
		this._has_includeNewItemsInFilter = false;
	}

	public void deleteInsertBlankRow() {
		this._has_insertBlankRow = false;
	}

	public void deleteInsertPageBreak() {
		this._has_insertPageBreak = false;
	}

	/**
	 * Turns off the flag the constructor switched on, but getItemPageCount() keeps returning the
	 * stored count, 10 unless changed.
	 */
	public void deleteItemPageCount() {
		this._has_itemPageCount = false;
	}

	public void deleteMaxSubtotal() {
		this._has_maxSubtotal = false;
	}

	public void deleteMeasureFilter() {
		this._has_measureFilter = false;
	}

	public void deleteMinSubtotal() {
		this._has_minSubtotal = false;
	}

	public void deleteMultipleItemSelectionAllowed() {
		this._has_multipleItemSelectionAllowed = false;
	}

	public void deleteNonAutoSortDefault() {
		this._has_nonAutoSortDefault = false;
	}

	/**
	 * After this, getNumFmtId() still reports the last id written; only a later setNumFmtId marks
	 * it present again.
	 */
	public void deleteNumFmtId() {
		this._has_numFmtId = false;
	}

	public void deleteOutline() {
		this._has_outline = false;
	}

	public void deleteProductSubtotal() {
		this._has_productSubtotal = false;
	}

	public void deleteRankBy() {
		this._has_rankBy = false;
	}

	public void deleteServerField() {
		this._has_serverField = false;
	}

	public void deleteShowAll() {
		this._has_showAll = false;
	}

	public void deleteShowDropDowns() {
		this._has_showDropDowns = false;
	}

	public void deleteShowPropAsCaption() {
		this._has_showPropAsCaption = false;
	}

	public void deleteShowPropCell() {
		this._has_showPropCell = false;
	}

	public void deleteShowPropTip() {
		this._has_showPropTip = false;
	}

	public void deleteStdDevPSubtotal() {
		this._has_stdDevPSubtotal = false;
	}

	public void deleteStdDevSubtotal() {
		this._has_stdDevSubtotal = false;
	}

	public void deleteSubtotalTop() {
		this._has_subtotalTop = false;
	}

	public void deleteSumSubtotal() {
		this._has_sumSubtotal = false;
	}

	public void deleteTopAutoShow() {
		this._has_topAutoShow = false;
	}

	public void deleteVarPSubtotal() {
		this._has_varPSubtotal = false;
	}

	/**
	 * Like every delete method here, leaves the value field untouched and does not reset it to its
	 * initializer default.
	 */
	public void deleteVarSubtotal() {
		this._has_varSubtotal = false;
	}

	/**
	 * Returns the stored value without consulting _has_allDrilled, so it yields the false
	 * initializer when nothing was ever set.
	 */
	public boolean getAllDrilled() {
		return this._allDrilled;
	}

	public boolean getAutoShow() {
		return this._autoShow;
	}

	/**
	 * May return null, because autoSortScope is only assigned by setAutoSortScope.
	 */
	public AutoSortScope getAutoSortScope() {
		return this._autoSortScope;
	}

	public boolean getAvgSubtotal() {
		return this._avgSubtotal;
	}

	/**
	 * Returns null on a new instance, since the axis is never given a default.
	 */
	public ST_Axis getAxis() {
		return this._axis;
	}

	public CT_PivotFieldExtLst getCT_PivotFieldExtLst() {
		return this._CT_PivotFieldExtLst;
	}

	public boolean getCompact() {
		return this._compact;
	}

	public boolean getCountASubtotal() {
		return this._countASubtotal;
	}

	public boolean getCountSubtotal() {
		return this._countSubtotal;
	}

	public boolean getDataField() {
		return this._dataField;
	}

	public boolean getDataSourceSort() {
		return this._dataSourceSort;
	}

	public boolean getDefaultAttributeDrillState() {
		return this._defaultAttributeDrillState;
	}

	public boolean getDefaultSubtotal() {
		return this._defaultSubtotal;
	}

	public boolean getDragOff() {
		return this._dragOff;
	}

	public boolean getDragToCol() {
		return this._dragToCol;
	}

	public boolean getDragToData() {
		return this._dragToData;
	}

	public boolean getDragToPage() {
		return this._dragToPage;
	}

	public boolean getDragToRow() {
		return this._dragToRow;
	}

	public boolean getHiddenLevel() {
		return this._hiddenLevel;
	}

	public boolean getHideNewItems() {
		return this._hideNewItems;
	}

	public boolean getIncludeNewItemsInFilter() {
		return this._includeNewItemsInFilter;
	}

	public boolean getInsertBlankRow() {
		return this._insertBlankRow;
	}

	public boolean getInsertPageBreak() {
		return this._insertPageBreak;
	}

	/**
	 * Returns 10 on a new instance because of the initializer and constructor; the setter accepts
	 * any long, including negatives.
	 */
	public long getItemPageCount() {
		return this._itemPageCount;
	}

	public Items getItems() {
		return this._items;
	}

	public boolean getMaxSubtotal() {
		return this._maxSubtotal;
	}

	public boolean getMeasureFilter() {
		return this._measureFilter;
	}

	public boolean getMinSubtotal() {
		return this._minSubtotal;
	}

	public boolean getMultipleItemSelectionAllowed() {
		return this._multipleItemSelectionAllowed;
	}

	public java.lang.String getName() {
		return this._name;
	}

	public boolean getNonAutoSortDefault() {
		return this._nonAutoSortDefault;
	}

	/**
	 * Returns 0 when never set; only hasNumFmtId() separates that from an explicit id of 0.
	 */
	public long getNumFmtId() {
		return this._numFmtId;
	}

	public boolean getOutline() {
		return this._outline;
	}

	public boolean getProductSubtotal() {
		return this._productSubtotal;
	}

	public long getRankBy() {
		return this._rankBy;
	}

	public boolean getServerField() {
		return this._serverField;
	}

	public boolean getShowAll() {
		return this._showAll;
	}

	public boolean getShowDropDowns() {
		return this._showDropDowns;
	}

	public boolean getShowPropAsCaption() {
		return this._showPropAsCaption;
	}

	public boolean getShowPropCell() {
		return this._showPropCell;
	}

	public boolean getShowPropTip() {
		return this._showPropTip;
	}

	/**
	 * Returns the manual constant on a new object, or null if null was passed to setSortType.
	 */
	public ST_FieldSortType getSortType() {
		return this._sortType;
	}

	public boolean getStdDevPSubtotal() {
		return this._stdDevPSubtotal;
	}

	public boolean getStdDevSubtotal() {
		return this._stdDevSubtotal;
	}

	/**
	 * Null unless setSubtotalCaption stored a string.
	 */
	public java.lang.String getSubtotalCaption() {
		return this._subtotalCaption;
	}

	public boolean getSubtotalTop() {
		return this._subtotalTop;
	}

	public boolean getSumSubtotal() {
		return this._sumSubtotal;
	}

	public boolean getTopAutoShow() {
		return this._topAutoShow;
	}

	public java.lang.String getUniqueMemberProperty() {
		return this._uniqueMemberProperty;
	}

	public boolean getVarPSubtotal() {
		return this._varPSubtotal;
	}

	public boolean getVarSubtotal() {
		return this._varSubtotal;
	}

	/**
	 * Has methods report presence flags only; on a new instance every one of them returns false
	 * except hasItemPageCount.
	 */
	public boolean hasAllDrilled() {
		return this._has_allDrilled;
	}

	public boolean hasAutoShow() {
		return this._has_autoShow;
	}

	public boolean hasAvgSubtotal() {
		return this._has_avgSubtotal;
	}

	public boolean hasCompact() {
		return this._has_compact;
	}

	public boolean hasCountASubtotal() {
		return this._has_countASubtotal;
	}

	public boolean hasCountSubtotal() {
		return this._has_countSubtotal;
	}

	public boolean hasDataField() {
		return this._has_dataField;
	}

	public boolean hasDataSourceSort() {
		return this._has_dataSourceSort;
	}

	public boolean hasDefaultAttributeDrillState() {
		return this._has_defaultAttributeDrillState;
	}

	public boolean hasDefaultSubtotal() {
		return this._has_defaultSubtotal;
	}

	public boolean hasDragOff() {
		return this._has_dragOff;
	}

	public boolean hasDragToCol() {
		return this._has_dragToCol;
	}

	public boolean hasDragToData() {
		return this._has_dragToData;
	}

	public boolean hasDragToPage() {
		return this._has_dragToPage;
	}

	public boolean hasDragToRow() {
		return this._has_dragToRow;
	}

	public boolean hasHiddenLevel() {
		return this._has_hiddenLevel;
	}

	public boolean hasHideNewItems() {
		return this._has_hideNewItems;
	}

	public boolean hasIncludeNewItemsInFilter() {
		return this._has_includeNewItemsInFilter;
	}

	public boolean hasInsertBlankRow() {
		return this._has_insertBlankRow;
	}

	public boolean hasInsertPageBreak() {
		return this._has_insertPageBreak;
	}

	/**
	 * The one presence check that starts true, because the constructor sets the count through its
	 * setter.
	 */
	public boolean hasItemPageCount() {
		return this._has_itemPageCount;
	}

	public boolean hasMaxSubtotal() {
		return this._has_maxSubtotal;
	}

	public boolean hasMeasureFilter() {
		return this._has_measureFilter;
	}

	public boolean hasMinSubtotal() {
		return this._has_minSubtotal;
	}

	public boolean hasMultipleItemSelectionAllowed() {
		return this._has_multipleItemSelectionAllowed;
	}

	public boolean hasNonAutoSortDefault() {
		return this._has_nonAutoSortDefault;
	}

	public boolean hasNumFmtId() {
		return this._has_numFmtId;
	}

	public boolean hasOutline() {
		return this._has_outline;
	}

	public boolean hasProductSubtotal() {
		return this._has_productSubtotal;
	}

	public boolean hasRankBy() {
		return this._has_rankBy;
	}

	public boolean hasServerField() {
		return this._has_serverField;
	}

	public boolean hasShowAll() {
		return this._has_showAll;
	}

	public boolean hasShowDropDowns() {
		return this._has_showDropDowns;
	}

	public boolean hasShowPropAsCaption() {
		return this._has_showPropAsCaption;
	}

	public boolean hasShowPropCell() {
		return this._has_showPropCell;
	}

	public boolean hasShowPropTip() {
		return this._has_showPropTip;
	}

	public boolean hasStdDevPSubtotal() {
		return this._has_stdDevPSubtotal;
	}

	public boolean hasStdDevSubtotal() {
		return this._has_stdDevSubtotal;
	}

	public boolean hasSubtotalTop() {
		return this._has_subtotalTop;
	}

	public boolean hasSumSubtotal() {
		return this._has_sumSubtotal;
	}

	public boolean hasTopAutoShow() {
		return this._has_topAutoShow;
	}

	public boolean hasVarPSubtotal() {
		return this._has_varPSubtotal;
	}

	public boolean hasVarSubtotal() {
		return this._has_varSubtotal;
	}

	/**
	 * Is methods read the same field as the matching get method, so isAllDrilled() and
	 * getAllDrilled() always agree.
	 */
	public boolean isAllDrilled() {
		return this._allDrilled;
	}

	public boolean isAutoShow() {
		return this._autoShow;
	}

	public boolean isAvgSubtotal() {
		return this._avgSubtotal;
	}

	public boolean isCompact() {
		return this._compact;
	}

	public boolean isCountASubtotal() {
		return this._countASubtotal;
	}

	public boolean isCountSubtotal() {
		return this._countSubtotal;
	}

	public boolean isDataField() {
		return this._dataField;
	}

	public boolean isDataSourceSort() {
		return this._dataSourceSort;
	}

	public boolean isDefaultAttributeDrillState() {
		return this._defaultAttributeDrillState;
	}

	public boolean isDefaultSubtotal() {
		return this._defaultSubtotal;
	}

	public boolean isDragOff() {
		return this._dragOff;
	}

	public boolean isDragToCol() {
		return this._dragToCol;
	}

	public boolean isDragToData() {
		return this._dragToData;
	}

	public boolean isDragToPage() {
		return this._dragToPage;
	}

	public boolean isDragToRow() {
		return this._dragToRow;
	}

	public boolean isHiddenLevel() {
		return this._hiddenLevel;
	}

	public boolean isHideNewItems() {
		return this._hideNewItems;
	}

	public boolean isIncludeNewItemsInFilter() {
		return this._includeNewItemsInFilter;
	}

	public boolean isInsertBlankRow() {
		return this._insertBlankRow;
	}

	public boolean isInsertPageBreak() {
		return this._insertPageBreak;
	}

	public boolean isMaxSubtotal() {
		return this._maxSubtotal;
	}

	public boolean isMeasureFilter() {
		return this._measureFilter;
	}

	public boolean isMinSubtotal() {
		return this._minSubtotal;
	}

	public boolean isMultipleItemSelectionAllowed() {
		return this._multipleItemSelectionAllowed;
	}

	public boolean isNonAutoSortDefault() {
		return this._nonAutoSortDefault;
	}

	public boolean isOutline() {
		return this._outline;
	}

	public boolean isProductSubtotal() {
		return this._productSubtotal;
	}

	public boolean isServerField() {
		return this._serverField;
	}

	public boolean isShowAll() {
		return this._showAll;
	}

	public boolean isShowDropDowns() {
		return this._showDropDowns;
	}

	public boolean isShowPropAsCaption() {
		return this._showPropAsCaption;
	}

	public boolean isShowPropCell() {
		return this._showPropCell;
	}

	public boolean isShowPropTip() {
		return this._showPropTip;
	}

	public boolean isStdDevPSubtotal() {
		return this._stdDevPSubtotal;
	}

	public boolean isStdDevSubtotal() {
		return this._stdDevSubtotal;
	}

	public boolean isSubtotalTop() {
		return this._subtotalTop;
	}

	public boolean isSumSubtotal() {
		return this._sumSubtotal;
	}

	public boolean isTopAutoShow() {
		return this._topAutoShow;
	}

	// ---- validation methods ----/
	public boolean isValid() {
		// Turns validation into a yes-or-no answer; only ValidationException is caught, so any
		// other exception thrown while validating still reaches the caller.
		try {
			validate();
		} catch (ValidationException vex) {
			// The exception, and whatever it says about the failed rule, is dropped here; call
			// validate directly to see it.
			return false;
		}
		return true;
	}

	public boolean isVarPSubtotal() {
		return this._varPSubtotal;
	}

	public boolean isVarSubtotal() {
		return this._varSubtotal;
	}

	/**
	 * Writes the value and marks it present together, so false still counts as set:
	 * setAllDrilled(false) makes hasAllDrilled() true even though the value equals the default.
	 */
	public void setAllDrilled(boolean allDrilled) {
		this._allDrilled = allDrilled;
		this._has_allDrilled = true;
	}

	public void setAutoShow(boolean autoShow) {
		this._autoShow = autoShow;
		this._has_autoShow = true;
	}

	/**
	 * No presence flag to update; passing null returns it to the unset state a new instance has.
	 */
	public void setAutoSortScope(AutoSortScope autoSortScope) {
		this._autoSortScope = autoSortScope;
	}

	public void setAvgSubtotal(boolean avgSubtotal) {
		this._avgSubtotal = avgSubtotal;
		this._has_avgSubtotal = true;
	}

	/**
	 * Stores the axis with no check; null leaves it as it is on a new instance.
	 */
	public void setAxis(ST_Axis axis) {
		this._axis = axis;
	}

	public void setCT_PivotFieldExtLst(CT_PivotFieldExtLst CT_PivotFieldExtLst) {
		this._CT_PivotFieldExtLst = CT_PivotFieldExtLst;
	}

	public void setCompact(boolean compact) {
		this._compact = compact;
		this._has_compact = true;
	}

	public void setCountASubtotal(boolean countASubtotal) {
		this._countASubtotal = countASubtotal;
		this._has_countASubtotal = true;
	}

	public void setCountSubtotal(boolean countSubtotal) {
		this._countSubtotal = countSubtotal;
		this._has_countSubtotal = true;
	}

	public void setDataField(boolean dataField) {
		this._dataField = dataField;
		this._has_dataField = true;
	}

	public void setDataSourceSort(boolean dataSourceSort) {
		this._dataSourceSort = dataSourceSort;
		this._has_dataSourceSort = true;
	}

	public void setDefaultAttributeDrillState(boolean defaultAttributeDrillState) {
		this._defaultAttributeDrillState = defaultAttributeDrillState;
		this._has_defaultAttributeDrillState = true;
	}

	public void setDefaultSubtotal(boolean defaultSubtotal) {
		this._defaultSubtotal = defaultSubtotal;
		this._has_defaultSubtotal = true;
	}

	public void setDragOff(boolean dragOff) {
		this._dragOff = dragOff;
		this._has_dragOff = true;
	}

	public void setDragToCol(boolean dragToCol) {
		this._dragToCol = dragToCol;
		this._has_dragToCol = true;
	}

	public void setDragToData(boolean dragToData) {
		this._dragToData = dragToData;
		this._has_dragToData = true;
	}

	public void setDragToPage(boolean dragToPage) {
		this._dragToPage = dragToPage;
		this._has_dragToPage = true;
	}

	public void setDragToRow(boolean dragToRow) {
		this._dragToRow = dragToRow;
		this._has_dragToRow = true;
	}

	public void setHiddenLevel(boolean hiddenLevel) {
		this._hiddenLevel = hiddenLevel;
		this._has_hiddenLevel = true;
	}

	public void setHideNewItems(boolean hideNewItems) {
		this._hideNewItems = hideNewItems;
		this._has_hideNewItems = true;
	}

	public void setIncludeNewItemsInFilter(boolean includeNewItemsInFilter) {
		this._includeNewItemsInFilter = includeNewItemsInFilter;
		this._has_includeNewItemsInFilter = true;
	}

	public void setInsertBlankRow(boolean insertBlankRow) {
		this._insertBlankRow = insertBlankRow;
		this._has_insertBlankRow = true;
	}

	public void setInsertPageBreak(boolean insertPageBreak) {
		this._insertPageBreak = insertPageBreak;
		this._has_insertPageBreak = true;
	}

	/**
	 * Accepts any long with no bounds check and marks it present; the constructor relies on this
	 * setter to initialise both value and flag.
	 */
	public void setItemPageCount(long itemPageCount) {
		this._itemPageCount = itemPageCount;
		this._has_itemPageCount = true;
	}

	public void setItems(Items items) {
		this._items = items;
	}

	public void setMaxSubtotal(boolean maxSubtotal) {
		this._maxSubtotal = maxSubtotal;
		this._has_maxSubtotal = true;
	}

	public void setMeasureFilter(boolean measureFilter) {
		this._measureFilter = measureFilter;
		this._has_measureFilter = true;
	}

	public void setMinSubtotal(boolean minSubtotal) {
		this._minSubtotal = minSubtotal;
		this._has_minSubtotal = true;
	}

	public void setMultipleItemSelectionAllowed(boolean multipleItemSelectionAllowed) {
		this._multipleItemSelectionAllowed = multipleItemSelectionAllowed;
		this._has_multipleItemSelectionAllowed = true;
	}

	public void setName(java.lang.String name) {
		this._name = name;
	}

	public void setNonAutoSortDefault(boolean nonAutoSortDefault) {
		this._nonAutoSortDefault = nonAutoSortDefault;
		this._has_nonAutoSortDefault = true;
	}

	/**
	 * Stores the id without any check on its value, then marks it present.
	 */
	public void setNumFmtId(long numFmtId) {
		this._numFmtId = numFmtId;
		this._has_numFmtId = true;
	}

	public void setOutline(boolean outline) {
		this._outline = outline;
		this._has_outline = true;
	}

	public void setProductSubtotal(boolean productSubtotal) {
		this._productSubtotal = productSubtotal;
		this._has_productSubtotal = true;
	}

	/**
	 * Same pattern as setNumFmtId: value and flag are written together, with no range check.
	 */
	public void setRankBy(long rankBy) {
		this._rankBy = rankBy;
		this._has_rankBy = true;
	}

	public void setServerField(boolean serverField) {
		this._serverField = serverField;
		this._has_serverField = true;
	}

	public void setShowAll(boolean showAll) {
		this._showAll = showAll;
		this._has_showAll = true;
	}

	public void setShowDropDowns(boolean showDropDowns) {
		this._showDropDowns = showDropDowns;
		this._has_showDropDowns = true;
	}

	public void setShowPropAsCaption(boolean showPropAsCaption) {
		this._showPropAsCaption = showPropAsCaption;
		this._has_showPropAsCaption = true;
	}

	public void setShowPropCell(boolean showPropCell) {
		this._showPropCell = showPropCell;
		this._has_showPropCell = true;
	}

	public void setShowPropTip(boolean showPropTip) {
		this._showPropTip = showPropTip;
		this._has_showPropTip = true;
	}

	/**
	 * Unlike the boolean and long setters, this one has no flag to set, so null is stored as given
	 * and getSortType then returns null.
	 */
	public void setSortType(ST_FieldSortType sortType) {
		this._sortType = sortType;
	}

	public void setStdDevPSubtotal(boolean stdDevPSubtotal) {
		this._stdDevPSubtotal = stdDevPSubtotal;
		this._has_stdDevPSubtotal = true;
	}

	public void setStdDevSubtotal(boolean stdDevSubtotal) {
		this._stdDevSubtotal = stdDevSubtotal;
		this._has_stdDevSubtotal = true;
	}

	/**
	 * String setters store the reference directly; empty text and null are both accepted.
	 */
	public void setSubtotalCaption(java.lang.String subtotalCaption) {
		this._subtotalCaption = subtotalCaption;
	}

	public void setSubtotalTop(boolean subtotalTop) {
		this._subtotalTop = subtotalTop;
		this._has_subtotalTop = true;
	}

	public void setSumSubtotal(boolean sumSubtotal) {
		this._sumSubtotal = sumSubtotal;
		this._has_sumSubtotal = true;
	}

	public void setTopAutoShow(boolean topAutoShow) {
		this._topAutoShow = topAutoShow;
		this._has_topAutoShow = true;
	}

	public void setUniqueMemberProperty(java.lang.String uniqueMemberProperty) {
		this._uniqueMemberProperty = uniqueMemberProperty;
	}

	public void setVarPSubtotal(boolean varPSubtotal) {
		this._varPSubtotal = varPSubtotal;
		this._has_varPSubtotal = true;
	}

	/**
	 * Every setter of the value-plus-flag kind writes both fields; a new setter that skipped the
	 * flag write would leave its has method reporting stale presence.
	 */
	public void setVarSubtotal(boolean varSubtotal) {
		this._varSubtotal = varSubtotal;
		this._has_varSubtotal = true;
	}

	/**
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the schema
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created on each call and not kept, so nothing from one validation
		// carries into the next through this object.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Checks this whole object, whatever its runtime subclass, and throws ValidationException
		// when it breaks a schema rule; isValid turns that throw into false.
		validator.validate(this);
	}

}
