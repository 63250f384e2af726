package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.java_client.core.common.LocallyUniqueId;

import java.util.ArrayList;

/**
 * The variables of a data source in their dictionary order, found by position, by id or by name
 * (names compare without regard to case, as the back end's variable names do).
 */
public class SpssVariableList
{
    /**
     * Every access is synchronized on the list.
     */
    private final ArrayList<ISpssVariable> mVariables = new ArrayList<ISpssVariable>();

    public SpssVariableList()
    {
    }

    public synchronized int size()
    {
        return mVariables.size();
    }

    /** The variable at the position; null where the position is outside the list (-1 included). */
    public synchronized ISpssVariable get( int inIx)
    {
        if( inIx < 0 || inIx >= mVariables.size())
        {
            return null;
        }
        return mVariables.get( inIx);
    }

    /** The position of the variable with the id; -1 where none has it. */
    public synchronized int index( LocallyUniqueId inId)
    {
        if( inId == null)
        {
            return -1;
        }
        for( int i = 0; i < mVariables.size(); i++)
        {
            // First match wins. Variables that share an id, such as a variable and its role
            // copies, resolve to the earlier one.
            if( inId.equals( mVariables.get( i).getId()))
            {
                return i;
            }
        }
        return -1;
    }

    /** The position of the variable with the name, case ignored; -1 where none has it. */
    public synchronized int index( String inName)
    {
        if( inName == null)
        {
            return -1;
        }
        for( int i = 0; i < mVariables.size(); i++)
        {
            // First case-insensitive match wins.
            if( inName.equalsIgnoreCase( mVariables.get( i).getName()))
            {
                return i;
            }
        }
        return -1;
    }

    /** Inserts the variable at the position; a position past the end appends it. */
    public synchronized void add( int inIndex, ISpssVariable inVar)
    {
        // -1, like any index outside 0..size, appends instead of failing.
        if( inIndex < 0 || inIndex > mVariables.size())
        {
            mVariables.add( inVar);
        }
        else
        {
            mVariables.add( inIndex, inVar);
        }
    }

    /**
     * Replaces the variable at the position.
     *
     * @return the variable replaced; null where the position is outside the list (nothing is set)
     */
    public synchronized ISpssVariable set( int inIx, ISpssVariable inVar)
    {
        if( inIx < 0 || inIx >= mVariables.size())
        {
            return null;
        }
        return mVariables.set( inIx, inVar);
    }

    /** Removes the variables from inFromIndex to inToIndex, both included. */
    public synchronized void remove( int inFromIndex, int inToIndex)
    {
        // Works back to front so earlier indexes stay valid. Out-of-range indexes are skipped, and
        // from > to removes nothing.
        for( int i = inToIndex; i >= inFromIndex; i--)
        {
            if( i >= 0 && i < mVariables.size())
            {
                mVariables.remove( i);
            }
        }
    }

    /**
     * Puts the variable at the position: the variable with its id is taken from where it stands
     * (or, where the list holds no variable with its id, it is added).
     *
     * @return null where the same variable already stands at the position (nothing changed),
     *         else the variable
     */
    public synchronized ISpssVariable move( int inIndex, ISpssVariable inVar)
    {
        int theOldIndex = index( inVar.getId());
        // This is an identity check: a different object with the same id at the position is still
        // swapped in.
        if( theOldIndex == inIndex && get( theOldIndex) == inVar)
        {
            return null;
        }
        if( theOldIndex >= 0)
        {
            mVariables.remove( theOldIndex);
        }
        // inIndex counts positions after the removal: moving from 2 to 5 puts the variable before
        // the one that was at 6.
        add( inIndex, inVar);
        return inVar;
    }
}
