/*
 * Holds a list of CalculatedMember objects in insertion order, plus an optional count with a flag
 * that records whether it was set. The count is kept apart from the list, so adding or removing
 * members never changes it. Checks run through a new Castor Validator, and isValid turns a failed
 * check into false.
 */
package org.openxmlformats.schemas.spreadsheetml._2006.main;

/**
 * <p>
 * Relational OLAP Calculated Member List
 * </p>
 */

public abstract class CT_CalculatedMembers
implements java.io.Serializable
{
	/**
	 * Counts only while _has_count is true. Until setCount runs it holds the long default 0.
	 */
	private long _count;
	/** keeps track of state for field: _count */
	private boolean _has_count;
	/**
	 * The list is raw, so reads cast each element back to CalculatedMember; nulls and duplicates
	 * are accepted.
	 */
	private java.util.List _calculatedMemberList;

	public CT_CalculatedMembers() {
		super();
		// The list is built here, so no other method has to handle a null list.
		_calculatedMemberList = new java.util.ArrayList();
	}

	public void addCalculatedMember(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember vCalculatedMember)
	throws java.lang.IndexOutOfBoundsException {
		_calculatedMemberList.add(vCalculatedMember);
	}

	public void addCalculatedMember(
			final int index,
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember vCalculatedMember)
	throws java.lang.IndexOutOfBoundsException {
		// The index may equal the size, which appends. With two members, index 2 appends and index
		// 3 makes ArrayList throw.
		_calculatedMemberList.add(index, vCalculatedMember);
	}

	public void deleteCount()
	{
		// Only the flag is cleared, so getCount still returns the last value set; callers should
		// check hasCount first.
		this._has_count= false;
	}

	public java.util.Enumeration enumerateCalculatedMember()
	{
		// The enumeration reads the live list, so changing the list while enumerating can fail.
		return java.util.Collections.enumeration(_calculatedMemberList);
	}

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember getCalculatedMember(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		// For an empty list the message shows the range as [0..-1].
		if (index<0 || index>=_calculatedMemberList.size()) {
			throw new IndexOutOfBoundsException("getCalculatedMember: Index value '"+index+"' not in range ["+0+".."+(_calculatedMemberList.size()-1)+"]");
		}

		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember) _calculatedMemberList.get(index);
	}

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember[] getCalculatedMember(
			)
	{
		// A zero-length array lets toArray allocate a new array of the right type; the members in
		// it are the same objects as in the list.
		org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember[] array = new org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember[0];
		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember[]) _calculatedMemberList.toArray(array);
	}

	public int getCalculatedMemberCount(
			)
	{
		// This is the list size, not the stored count.
		return this._calculatedMemberList.size();
	}

	/**
	 * Returns the value of field 'count'.
	 */

	public long getCount(
			)
	{
		return this._count;
	}

	public boolean hasCount(
			)
	{
		return this._has_count;
	}

	public boolean isValid(
			)
	{
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Only a ValidationException gives false; any other exception still propagates.
			return false;
		}
		return true;
	}

	public java.util.Iterator iterateCalculatedMember(
			)
	{
		return _calculatedMemberList.iterator();
	}

	public void removeAllCalculatedMember(
			)
	{
		_calculatedMemberList.clear();
	}

	public boolean removeCalculatedMember(org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember vCalculatedMember)
	{
		// Removes the first element that equals the argument and reports whether one was found.
		boolean removed = _calculatedMemberList.remove(vCalculatedMember);
		return removed;
	}

	public org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember removeCalculatedMemberAt(
			int index)
	{
		// There is no range check here, so a bad index gets ArrayList's own exception and message.
		java.lang.Object obj = _calculatedMemberList.remove(index);
		return (org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember) obj;
	}

	public void setCalculatedMember(
			final int index,
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember vCalculatedMember)
	throws java.lang.IndexOutOfBoundsException {
		// Unlike insertion, replacing needs an existing slot, so an index equal to the size is
		// rejected.
		if (index<0 || index>=_calculatedMemberList.size()) {
			throw new IndexOutOfBoundsException("setCalculatedMember: Index value '"+index+"' not in range ["+0+".."+(_calculatedMemberList.size()-1)+"]");
		}

		_calculatedMemberList.set(index, vCalculatedMember);
	}

	public void setCalculatedMember(
			final org.openxmlformats.schemas.spreadsheetml._2006.main.CalculatedMember[] calculatedMemberArray)
	{
		//-- copy array
		_calculatedMemberList.clear();

		// The list is cleared before the loop, so a null array throws only after the old members
		// are already gone.
		for (int i = 0; i < calculatedMemberArray.length; i++) {
			_calculatedMemberList.add(calculatedMemberArray[i]);
		}

	}

	/**
	 * Sets the value of field 'count'.
	 */

	public void setCount(
			final long count)
	{
		this._count= count;
		// Setting the flag with the value is what makes hasCount report true.
		this._has_count= true;
	}

	public void validate(
			)
			throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
