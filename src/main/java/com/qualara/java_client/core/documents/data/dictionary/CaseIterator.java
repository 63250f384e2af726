package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.shared.core_tools.dictionary.ICaseIterator;

import java.util.NoSuchElementException;

/**
 * Goes through the cases of a data source from a first case to its last: each next() gives the
 * values (OBS) of one case for a run of variables, read through the data source's cache.
 */
public class CaseIterator implements ICaseIterator
{
    private final ISpssDataSrc mDataSrc;
    private final int mFirstVarIx;
    private final int mNumVars;
    private long mNextCase;

    /**
     * @param inDataSrc    the data source read
     * @param inFirstCase  the first case given
     * @param inFirstVarIx the position of the first variable given
     * @param inNumVars    the number of variables given for each case
     */
    public CaseIterator( ISpssDataSrc inDataSrc, long inFirstCase, int inFirstVarIx, int inNumVars)
    {
        mDataSrc = inDataSrc;
        // A negative first case starts the iterator at case 0.
        mNextCase = inFirstCase < 0 ? 0 : inFirstCase;
        mFirstVarIx = inFirstVarIx;
        mNumVars = inNumVars;
    }

    public boolean hasNext()
    {
        // The case count is read on each call, so cases added while iterating are included. An
        // unknown (negative) count gives no cases.
        return mNextCase < mDataSrc.rowCount();
    }

    public Object[] next()
    {
        if( !hasNext())
        {
            throw new NoSuchElementException();
        }
        // Each call gives a new array, so a caller may keep it.
        Object[] theValues = new Object[ mNumVars];
        for( int i = 0; i < mNumVars; i++)
        {
            // Without a cache manager every value is null, but the case is still counted and
            // passed.
            OBS theValue = mDataSrc.getCacheMgr() == null ? null
                : mDataSrc.getCacheMgr().getCellValue( mNextCase, mFirstVarIx + i);
            theValues[ i] = theValue;
        }
        mNextCase++;
        return theValues;
    }
}
