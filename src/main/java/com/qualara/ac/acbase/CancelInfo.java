/*
 * One-way cancellation flag: it starts false and, once set, cannot be cleared.
 */
package com.qualara.ac.acbase;

public class CancelInfo {
    
    private boolean isCancel = false;
    
    public boolean isCanceled() {
        return isCancel;
    }
    
    public void setCancel() {
        isCancel = true;
    }
        
}
