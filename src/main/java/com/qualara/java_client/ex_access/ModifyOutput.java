/*
 * Queues ModifyEvents in creation order, and in execute walks the selectors of each event marked
 * for deletion.
 */
package com.qualara.java_client.ex_access;

import com.qualara.java_client.core.documents.output.IOutputDocument;

import java.util.ArrayList;

public class ModifyOutput
{
    private ArrayList<ModifyEvent> mEventList = new ArrayList<ModifyEvent>(); 
    
    private IOutputDocument outputDoc;

    
    /**
     * Set the output document that will be modified
     */
    public void setOutputDocument(IOutputDocument iout)
    {
        outputDoc = iout;
    }
    
    /**
     * The event is queued before it is returned, so anything the caller sets on it later is seen
     * by execute.
     */
    public ModifyEvent addModifyEvent()
    {
        ModifyEvent edit = new ModifyEvent();
        mEventList.add(edit);
        return edit;
    }
    
    public void execute()
    {
        for (ModifyEvent edit : mEventList)
        {
            if (edit.isDeleteObject())
            {
                // A delete event must have had addSelector called, since a null selector array
                // throws in the loop below.
                String[] selectorList = edit.getSelectors();
                for (String selector : selectorList)
                    {
                    
                    }
            }
        }
    }

}
