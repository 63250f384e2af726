/*
 * Lists six container kinds, and each can be used wherever an InputContainer.Container_Type is
 * expected.
 */
package com.qualara.ac.outputcommon.data;

import com.qualara.ac.outputdeprecated.base.InputContainer;

public enum ContainerType implements InputContainer.Container_Type
{
    PMML,
    STATXML,
    PATTERN,
    NOTIFICATION,
    DATAMODEL,
    TSDP;

}
