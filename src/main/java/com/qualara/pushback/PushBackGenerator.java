package com.qualara.pushback;

import com.qualara.datamodel.DataModel;
import com.qualara.pushback.code.PushBack;
import com.qualara.pushback.exceptions.PushBackGenerationException;

/**
 * general interface for PushBack operations
 */
public interface PushBackGenerator extends PushBackIdentity
{
	/**
	 * validate the pushback for future assimilation within a context - returns a pushback that can actually be assimilated, or null if not
	 * required
	 * @throws IllegalArgumentException if could not be assimilated
	 * @throws PushBackGenerationException if could not be assimilated
	 * @param pb	the pushback to which we want to assimilate
	 * @return	a specific pushback to add, or null if no operation required after successful validation
	 */
	public PushBackGenerator validate(PushBackGenerator pb) throws PushBackGenerationException;

	/**
	 * generates code for the current generator
	 * @param mnemonic	original mnemonic
	 * @return	must not return null - if there is truly nothing to generate, a NOOP should do
	 */
	public PushBack generate(PushBack mnemonic);

	/**
	 * assimilate the current pushback with a previous one - must be called after validate - a newly built pushback can be passed to this
	 * operation multiple times without ill effects
	 * 
	 * @param pb    the pushback to assimilate
	 * @return assimilated pushback
	 */
	public PushBackGenerator assimilate(PushBackGenerator pb);

	/**
	 * just an info flag which we set before code generation - how this works depends entirely on the generator
	 * @param model
	 */
	public void setOutDataModel(DataModel model);

	/**
	 * this should return the used data model (the one being passed to out stream component)
	 * @return
	 */
	public DataModel getOutDataModel();

}
