package com.qualara.ac.emmeans.linkfunctions;

/**
 * <pre>
 * Factory class to create link functions by type.
 * </pre>
 */
public class LinkFunctionFactory {


	/**
	 * Instantiates an instance of a link function
	 * 
	 * Note: linkParam is used only by NEG_BINOMIAL (as k) and by ODDS_POWER
	 * and POWER (as alpha); it is ignored for the other types.
	 * 
	 * @param linkFunType
	 *            is the name of the desired link function
	 * @param linkParam
	 *            is the parameter for specific link function types
	 * @return the link function, or null if the type is not supported
	 */
	public static LinkFunction createLinkFunction(
			LinkFunctionType linkFunType, double linkParam) {
		// Null is returned for UNKNOWN and for any type without a case.
		LinkFunction result = null;

		switch (linkFunType) {
		case COMPL_LOG_LOG:
			result = new LinkCompLog2();
			break;
		case IDENTITY:
			result = new LinkIdentity();
			break;
		case LOG:
			result = new LinkLog();
			break;
		case LOG_COMPL:
			result = new LinkLogComp();
			break;
		case LOGIT:
			result = new LinkLogit();
			break;
		case NEG_BINOMIAL:
			// linkParam is passed to the constructor without checks; 0 for NEG_BINOMIAL makes the
			// inverse divide by zero.
			result = new LinkNegBinomial(linkParam);
			break;
		case ODDS_POWER:
			result = new LinkOddsPower(linkParam);
			break;
		case POWER:
			result = new LinkPower(linkParam);
			break;
		case PROBIT:
			result = new LinkProbit();
			break;
		case NEG_LOG_LOG:
			result = new LinkNegLog2();
			break;
			
		default:
			result = null;
		}

		return result;
	}

	/**
	 * <pre>
	 * Instantiates an instance of a link function with a parameter of 0.0.
	 * 
	 * Note: Do not use to generate instances of parameterized functions such as 
	 * negative binomial, since the parameter is not supplied.
	 * 
	 * 
	 * @param linkFunType
	 *            is the name of the desired link function
	 * @return the link function, or null if the type is not supported
	 * </pre>
	 */
	public static LinkFunction createLinkFunction(LinkFunctionType linkFunType) {
		// With 0.0, POWER and ODDS_POWER behave as their log and logit limits.
		return createLinkFunction(linkFunType, 0.0);
	}

}
