package com.qualara.ac.aclifetime;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.Traversable;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Implementation of LTDataStore
 *
 */
public class LTDataStoreImpl implements LTDataStore {
	private LinkedList<double[]> cachedData = null;;	
	private int nFields = 0;
	/**
	 * Constructor
	 * @param nVars number of variables in total
	 */
	public LTDataStoreImpl(int nVars) {		
		nFields = nVars;		
		cachedData = new LinkedList<double[]>();
	}
	/**
	 * Add row to this data store
	 * @param rec a record with one value per variable
	 */
	public void addRecord(double[] rec) {
		// Every stored row has exactly nFields values, so readers may index any column without a
		// length check.
		if(rec == null || rec.length != nFields) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		cachedData.add(rec);
	}
	/**
	 * @see com.qualara.ac.aclifetime.LTDataStore#getIterator()
	 */
	public Traversable<double[]> getIterator() {
		Traversable<double[]> iter = new Traversable<double[]>() {
			// Each call gets its own position starting at the first row; adding records while
			// traversing makes next() throw ConcurrentModificationException.
			ListIterator<double[]> liter = cachedData.listIterator();;
			public boolean hasNext() {				
				return liter.hasNext();
			}
			public double[] next() {				
				return liter.next();
		}};
		return iter;
	}
	
	/**
	 * @see com.qualara.ac.aclifetime.LTDataStore#getNFields()
	 */
	public int getNFields() {
		return nFields;
	}

}
