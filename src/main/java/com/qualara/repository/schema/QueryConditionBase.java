/*
 * Wraps a JAXB QueryCondition and bases equality and hashing entirely on that wrapped object.
 */
package com.qualara.repository.schema;

import com.qualara.repository.schema.jaxb.QueryCondition;

public abstract class QueryConditionBase 
{  
    @Override
    public int hashCode ()
    {
        return _jaxb.hashCode ();
    }
    @Override
    public boolean equals (final Object o)
    {
        // Any two subclasses wrapping equal QueryCondition objects compare equal, even when their
        // own classes differ.
        if ((o != null) && (o instanceof QueryConditionBase))
        {
            return _jaxb.equals (((QueryConditionBase) o)._jaxb);
        }
        else
        {
            return false;
        }
    }
    protected QueryConditionBase (final QueryCondition jaxb)
    {
        _jaxb = jaxb;
    }
    protected QueryCondition getJaxb () { return _jaxb; }
    protected final QueryCondition _jaxb;
}
