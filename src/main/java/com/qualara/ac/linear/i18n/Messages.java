package com.qualara.ac.linear.i18n;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

public enum Messages implements LocMsgId {

    LE_NoPredictor("AEQLE0000E"),
    LE_SomeConstantPredictors("AEQLE0001W"),
    LE_SomeTypelessPredictors("AEQLE0002W"),
    LE_SomeUnknownPredictors("AEQLE0003W"),
    LE_AllConstantPredictors("AEQLE0004E"),
    LE_InvalidTargetField("AEQLE0005E"),
    LE_CanNotDetectTwoWayInteraction("AEQLE0006W"),
    LE_POutNotLargerThanPIn("AEQLE0007E"),
    LE_HasExcludedRecords("AEQLE0008W"),
    LE_NoTwoFactorsInteractionFound("AEQLE0010W"),
    LE_NoCovariateAndFactorInteractionFound("AEQLE0012W"),
    LE_InvalidCovarianceMatrix("AEQLE0013E"),
    LE_NoValidCases("AEQLE0014E"),
    LE_OnlyOneValidCase("AEQLE0015E"),
    LE_ReachMaxEffects("AEQLE0016W"),
    LE_NotAllEffectsSelectedForNone("AEQLE0017W"),
    LE_TooManyEffectsForBestSubsets("AEQLE0018W"),
    LE_PerfectFit("AEQLE0019W"),
    LE_NoEffectsSelected("AEQLE0020W"),
    LE_StepwiseReachMaxSteps("AEQLE0021W"),
    LE_ZeroOutlierofCooksDistance("AEQLE0022W"),
    LE_PredictorHasMoreThanSpecifiedNumCategories("AEQLE0023W"),
    LE_NonEstimableMeansAsEstFunNotConstruct("AEQLE0024W"),
    LE_NotAllEffectsSelectedForBestSubsets("AEQLE0025W"),
    LE_TooManyParametersForMainEffects("AEQLE0026E"),
    LE_NoEffectIncludedModel("AEQLE0027E"),
    LE_SomeEffectsNotIncludedFinalModel("AEQLE0028W"),
    LE_AllInputsIncludedFinalModel("AEQLE0029W"),
    LE_AICCIsMissingWithoutPerfectFit("AEQLE0030W"),
    LE_NoEMMEANS("AEQLE0031W"),
    LE_TurnOffInteraction("AEQLE0032W"),
    LE_TurnOffEMMEANS("AEQLE0033W")

	;

	public static final String COPYRIGHT = "Examplesoft Confidential OCO Source Materials Examplesoft SPSS Products: Analytic Engine "
			+ "(C) Copyright Examplesoft 2012 The source code for this program is not published or "
			+ "otherwise divested of its trade secrets, irrespective of what has been deposited with the "
			+ "U.S. Copyright Office.";

    private String code;
    private String subCode;

    private static final class CodesCache {
        /**
         * A holder class is used because enum constants are built before the enum's own static
         * fields are set; a static map on Messages itself would still be null inside the
         * constructor.
         */
        static HashMap<String, Messages> code2Enum = new HashMap<String, Messages>();
    }

    Messages(String code) {
        this(code, null);
    }

    Messages(String code, String subCode) {
        // subCode is always null for the constants listed, since each one uses the one-argument
        // constructor.
        this.code = code;
        this.subCode = subCode;

        // save the code for reverse lookup at runtime.
        // Note: the static HashMap-Holder is initialized the first time accessed.
        CodesCache.code2Enum.put(code, this);
    }

    @Override
    public String getCode() {
        return code;
    }

    /**
     * Gets the sub-code of this message.
     *
     * @return
     *         This message's subMessageId.
     */
    public String getSubCode() {
        return subCode;
    }

    /**
     * Gets the bundle for this enum, based on the class of this enum.
     *
     * @return
     *         the name of the bundle for this enum (i.e this class name).
     */
    public String getBundleName() {
        // The bundle name is the fully qualified enum class name, so the resource bundle has to
        // live under that name.
        return this.getClass().getName();
    }

    /**
     * Utility method to get Messages enum from a code.
     *
     * @param code
     *             the message code.
     * @return
     *         the matching enum, or null if none.
     */
    public static Messages fromCode(String code) {
        // Returns null for any code not listed above, including null.
        Messages msgId  = CodesCache.code2Enum.get(code);
        return msgId;
    }
};
