/*
 * Declares one operation, finish, whose boolean result reports completion.
 */
package com.qualara.ac.acstem.mr;

public interface Finishable {

    public boolean finish();
}
