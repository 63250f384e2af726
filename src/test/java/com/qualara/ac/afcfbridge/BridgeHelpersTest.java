/*
 * Writes a module.xml into a temporary extension directory, builds a component's declared
 * parameters from it with BridgeHelpers, then validates stream parameters against them through the
 * framework's ParamsValidator; a missing module yields null.
 */
package com.qualara.ac.afcfbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.qualara.ac.acbase.ACComponentDescriptor;
import com.qualara.analyticframework.api.ParamsValidator;
import com.qualara.analyticframework.api.ParamsValidatorService;
import com.qualara.analyticframework.api.exceptions.ParamValidationException;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * The bridge reads a legacy module's module.xml into the parameters a component declares, and the
 * framework checks stream parameters against them: enumeration values and integer bounds hold.
 */
public class BridgeHelpersTest {

	/**
	 * Declares shade through the colour enumeration (red, blue), count as an integer from 1 to 5
	 * with default 3, and pairs as a list of the pair structure.
	 */
	private static final String MODULE = "<?xml version='1.0'?><Module>"
			+ "<CommonObjects><PropertyTypes>"
			+ "<Enumeration id='colour'><Enum value='red'/><Enum value='blue'/></Enumeration>"
			+ "<Structure id='pair'><Attribute name='left' valueType='integer' defaultValue='1'/>"
			+ "<Attribute name='right' valueType='string'/></Structure>"
			+ "</PropertyTypes></CommonObjects>"
			+ "<Component><Properties>"
			+ "<Property name='shade' type='colour' defaultValue='red'/>"
			+ "<Property name='count' valueType='integer' defaultValue='3' min='1' max='5'/>"
			+ "<Property name='pairs' type='pair' isList='true'/>"
			+ "</Properties></Component></Module>";

	@Test
	public void moduleParametersBindStreamParameters() throws Exception {
		File ext = Files.createTempDirectory("cfext").toFile();
		// The module.xml goes in lib/pasw.mymod under the directory passed as the extension path.
		File dir = new File(ext, "lib/pasw.mymod");
		dir.mkdirs();
		Files.write(new File(dir, "module.xml").toPath(), MODULE.getBytes(StandardCharsets.UTF_8));

		Parameters declared = BridgeHelpers.makeAFSupportedParameters(
				new ACComponentDescriptor("cf_mymod", "mycomp", "test", new Parameters()), ext.getPath());
		ParamsValidator validator = ParamsValidatorService.get().getValidator();

		// Blue is an enumerated colour and 5 equals the max of count, so both pass and the
		// validated parameters hold shade as given.
		Parameters ok = validator.validateParams("cf_mymod:mycomp", new Parameters(
				Parameter.makeStringParam("shade", "blue"), Parameter.makeIntParam("count", 5)), declared).getParameters();
		assertEquals("blue", ok.getValueOf("shade", StringParamValue.class).getValue());

		// Green is outside the enumeration and 6 exceeds max 5, so each must be refused.
		refused(validator, declared, Parameter.makeStringParam("shade", "green"));
		refused(validator, declared, Parameter.makeIntParam("count", 6));
	}

	@Test
	public void missingModuleGivesNoParameters() throws Exception {
		File ext = Files.createTempDirectory("cfext").toFile();
		// The new temporary directory holds no module.xml, so no parameters come back.
		assertNull(BridgeHelpers.makeAFSupportedParameters(
				new ACComponentDescriptor("cf_none", "mycomp", "test", new Parameters()), ext.getPath()));
	}

	/**
	 * Fails when the lone parameter is accepted; only a ParamValidationException counts as the
	 * expected refusal, and any unchecked exception still fails the test.
	 */
	private static void refused(ParamsValidator validator, Parameters declared, Parameter given) {
		try {
			validator.validateParams("cf_mymod:mycomp", new Parameters(given), declared);
			fail(given + " accepted");
		} catch (ParamValidationException expected) {
			// refused
		}
	}
}
