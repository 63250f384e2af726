/*
 * Tests root finding over a bracket: the root of x*x - 2 is found, and a bracket with no sign
 * change gives NaN.
 */
package com.qualara.ac.acmath.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnirootTest {

    @Test
    public void findsTheRootInsideABracket() {
        Uniroot uniroot = new Uniroot(x -> x * x - 2.0, 1e-12);
        assertEquals(Math.sqrt(2.0), uniroot.findRoot(0.0, 2.0), 1e-9);
        // Ends given in reverse order find the same root.
        assertEquals(Math.sqrt(2.0), uniroot.findRoot(2.0, 0.0), 1e-9);
    }

    @Test
    public void answersNaNWhenBothEndsHaveTheSameSign() {
        assertTrue(Double.isNaN(new Uniroot(x -> x * x + 1.0).findRoot(-1.0, 1.0)));
    }
}
