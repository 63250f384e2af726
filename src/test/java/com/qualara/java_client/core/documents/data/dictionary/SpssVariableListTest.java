package com.qualara.java_client.core.documents.data.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.common.ORIGINATOR_ID;

import org.junit.Test;

public class SpssVariableListTest
{
    private static SpssVariable var(String name, int seq)
    {
        SpssVariable v = new SpssVariable();
        v.setName(name);
        v.setId(new LocallyUniqueId(ORIGINATOR_ID.DATAMGR_ORIGINATOR, seq));
        return v;
    }

    /** Moving a variable takes it from its place; the same variable at its place is no change (null). */
    @Test
    public void moveAndFind()
    {
        SpssVariableList list = new SpssVariableList();
        SpssVariable a = var("a", 1), b = var("b", 2), c = var("c", 3);
        list.add(0, a);
        list.add(1, b);
        list.add(2, c);
        // move returns the variable it moved; after it the order is c, a, b.
        assertSame(c, list.move(0, c));
        // A name lookup ignores case, so "C" finds c.
        assertEquals(0, list.index("C"));
        assertEquals(2, list.index(b.getId()));
        // b is already at 2, so the move changes nothing and returns null.
        assertNull(list.move(2, b));
        // Removing from index 1 takes a and b and leaves only c.
        list.remove(1, 2);
        assertEquals(1, list.size());
        // An index out of range gives null instead of throwing.
        assertNull(list.get(-1));
    }

    /** Moving a variable that is not yet in the list to position -1 appends it, as add does. */
    @Test
    public void moveToMinusOneAppendsANewVariable()
    {
        SpssVariableList list = new SpssVariableList();
        SpssVariable a = var("a", 1), b = var("b", 2);
        list.add(0, a);
        // b was not in the list, so position -1 puts it after a.
        assertSame(b, list.move(-1, b));
        assertEquals(2, list.size());
        assertSame(b, list.get(1));
    }
}
