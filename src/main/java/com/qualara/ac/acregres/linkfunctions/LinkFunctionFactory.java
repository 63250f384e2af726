package com.qualara.ac.acregres.linkfunctions;

import com.qualara.ac.acregres.LinkFunctionType;

/**
 * A factory class to create an instance of a specific LinkFunction.
 */
public class LinkFunctionFactory {

	/**
	 * Creates a specific link function according to the link function type and return the instance
	 * of it
	 * 
	 * @param linkFunType
	 * @param link_param
	 * @return the instance of the specific LinkFunction
	 */
	public static LinkFunction createLinkFunction(LinkFunctionType linkFunType, double link_param) {

		// Stays null for GEN_LOGIT and for any type not listed.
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

		// For NEG_BINOMIAL, link_param is used as k.
		case NEG_BINOMIAL:
			result = new LinkNegBinomial(link_param);
			break;

		// For ODDS_POWER, link_param is used as alpha.
		case ODDS_POWER:
			result = new LinkOddsPower(link_param);
			break;

		// For POWER, link_param is passed through.
		case POWER:
			result = new LinkPower(link_param);
			break;

		case PROBIT:
			result = new LinkProbit();
			break;

		case CUMUL_CAUCHIT:
			result = new LinkCumCauchit();
			break;

		case CUMUL_COMPL_LOG_LOG:
			result = new LinkCumCompLog2();
			break;

		case CUMUL_LOGIT:
			result = new LinkCumLogit();
			break;

		case CUMUL_NEG_LOG_LOG:
			result = new LinkCumNegLog2();
			break;

		case CUMUL_PROBIT:
			result = new LinkCumProbit();
			break;

		case NEG_LOG_LOG:
			result = new LinkNegLog2();
			break;

		// This type has no implementation here, so the caller gets null and must check for it.
		case GEN_LOGIT:
			break;

		default:
			result = null;
			break;
		}

		return result;
	}

	/**
	 * Creates a specific link function except for link function with parameter according to the link function type and return the instance
	 * of it <p>
	 * The link_param is set as defaults of zero in this method
	 * 
	 * @param linkFunType , LinkFunctionType
	 * @return A LinkFuction instance before casting
	 */
	public static LinkFunction createLinkFunction(LinkFunctionType linkFunType) {
		// With this overload, the parameterised types receive 0.0.
		return createLinkFunction(linkFunType, 0.0);
	}

}
