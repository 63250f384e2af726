/*
 * Lets a component be handed a RecordListener to use.
 */
package com.qualara.ae.executionshelldef;

import com.qualara.analyticframework.api.listeners.RecordListener;

public interface RecordListenerAware {
    
    void setRecordListener(RecordListener recordListener);
}
