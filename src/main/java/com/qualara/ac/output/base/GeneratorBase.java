/*
 * Declares the contract of an output generator: it extracts data from an input container using the
 * settings, validates it, then generates a tree node.
 */
package com.qualara.ac.output.base;

import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.outputdeprecated.base.InputContainer;

public interface GeneratorBase {

	public Boolean extract(String factoryId, OutputSettingBase settings, InputContainer container) throws OutputMessageException;

	public Boolean validate();

	public NodeBase generate(OutputSettingBase settings);

}
