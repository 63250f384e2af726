/*
 * Checks the syntax that TableColMoveTransferHandler.moveSyntax builds when data grid columns are
 * dragged: the moved columns go, in their own order, before the column dropped on, and the whole
 * new order is written as a KEEP list. The data source is a reflection proxy built by dataSet, so
 * no real data set is needed. A drop that leaves the order as it was gives null.
 */
package com.qualara.java_client.ui.doc_types.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.qualara.java_client.core.documents.data.dictionary.ISpssDataSrc;
import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

import java.lang.reflect.Proxy;

import org.junit.Test;

/** Dragging data grid columns moves their variables before the column dropped on. */
public class ColumnMoveSyntaxTest {

    /**
     * Builds an ISpssDataSrc proxy with the given variable names as columns. Only columnCount and
     * getVariable answer; getVariable wraps one name in a second proxy whose getName returns it.
     */
    private static ISpssDataSrc dataSet(final String... names) {
        return (ISpssDataSrc) Proxy.newProxyInstance(ISpssDataSrc.class.getClassLoader(),
            new Class<?>[] { ISpssDataSrc.class }, (p, m, a) -> {
                if (m.getName().equals("columnCount")) {
                    return names.length;
                }
                if (m.getName().equals("getVariable")) {
                    // The argument arrives boxed, so the cast unboxes the column index; an index
                    // outside the names array throws.
                    final String name = names[(Integer) a[0]];
                    return Proxy.newProxyInstance(ISpssVariable.class.getClassLoader(),
                        new Class<?>[] { ISpssVariable.class },
                        (p2, m2, a2) -> m2.getName().equals("getName") ? name : null);
                }
                // Any other method returns null, which a caller must not unbox: a proxy method
                // with a primitive return type would throw on it.
                return null;
            });
    }

    @Test
    public void movedColumnsStandBeforeTheDropColumnInTheirOrder() {
        ISpssDataSrc src = dataSet("id", "age", "sex", "income", "region");
        // Moving age and sex (1, 2) with a drop index beyond the last column puts them at the end:
        // id income region age sex.
        assertEquals("ADD FILES FILE=* /KEEP=id income region age sex.\nEXECUTE.\n",
            TableColMoveTransferHandler.moveSyntax(src, new int[] { 1, 2 }, Integer.MAX_VALUE));
        // Moving region (4) onto column 0 puts it before id, and the rest keep their order.
        assertEquals("ADD FILES FILE=* /KEEP=region id age sex income.\nEXECUTE.\n",
            TableColMoveTransferHandler.moveSyntax(src, new int[] { 4 }, 0));
    }

    @Test
    public void noMoveWhereDroppedOnItselfOrTheOrderStays() {
        ISpssDataSrc src = dataSet("id", "age", "sex");
        // Dropping column 1 onto itself is no move.
        assertNull(TableColMoveTransferHandler.moveSyntax(src, new int[] { 1 }, 1));
        // Moving id before age leaves id age sex as it was, so no syntax is built either.
        assertNull(TableColMoveTransferHandler.moveSyntax(src, new int[] { 0 }, 1));
    }
}
