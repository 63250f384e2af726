/*
 * Declares two ways to fetch selection values for a variable, dynamic and cascading; either may
 * throw any exception.
 */
package com.qualara.pes.ui.dialog.prompt.jaxws;

import com.qualara.reporting.schema.jaxb.ValueDescription;

import java.util.List;

public interface DynamicPromptUpdater 
{
    List<ValueDescription> getDynamicPrompts(Variable variable) throws Exception;

    List<ValueDescription> getCascadingPrompts(Variable variable) throws Exception ;
}
