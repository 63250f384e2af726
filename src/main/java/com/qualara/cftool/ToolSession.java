/*
 * A session that answers callbacks from the framework and holds the charset, client-mode flag,
 * role preference and data model provider they rely on. handleCallback routes
 * application-condition requests to client-mode and byte-length checks, and validate-control-value
 * requests to name checks built on FieldNameValidator. The charset is used when measuring names
 * and values in bytes, falling back to UTF-8 when it is null. The provider starts as null and must
 * be set before a duplicate-name check arrives.
 */
package com.qualara.cftool;

import com.pasw.core.application.callback.ApplicationConditionRequest;
import com.pasw.core.application.callback.ValidateValueRequest;
import com.pasw.core.application.callback.ValidateValueResponse;
import com.pasw.framework.common.application.Application;
import com.pasw.framework.common.data.DataModel;
import com.pasw.framework.common.data.DataModelProvider;
import com.pasw.framework.common.session.DefaultSession;
import com.pasw.framework.common.session.SessionCallbackRequest;
import com.pasw.framework.common.session.SessionCallbackResponse;
import com.pasw.framework.common.session.SessionCallbackType;
import com.qualara.cftool.data.FieldNameValidator;
import com.qualara.cftool.data.FieldNameValidator.ValidNameCode;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

public class ToolSession extends DefaultSession 
{
	private boolean inClientMode;
	private boolean usePredefinedRoles;
	private String charSetName;
	private DataModelProvider dataModelProvider;

	static String copyright()
	{
		return "\n\n(C) Copyright Example Vendor 2010.\n\n";
	}
	
	public ToolSession(Application application, Locale primaryLocale, Locale secondaryLocale, String charSetName, boolean inClientMode) 
	{
		super(application, primaryLocale, secondaryLocale);
		
		this.charSetName = charSetName;
		this.inClientMode = inClientMode;
		this.dataModelProvider = null;
		
		// Sessions start with customized roles, so use_customized_roles reports true.
		setUsePredefinedRoles(false);
	}

	public DataModelProvider getDataModelProvider()
	{
		return dataModelProvider;
	}
	
	public void setDataModelProvider(DataModelProvider dataModelProvider)
	{
		this.dataModelProvider = dataModelProvider;
	}
	
	public Object getPreferenceValue(String id)
	{
		Boolean res = null;
		
		// Unknown ids return null; the two role preferences are always opposites of each other.
		if (id.equals("use_customized_roles"))
		{
			res = Boolean.valueOf(!isUsePredefinedRoles());
		}
		else if (id.equals("use_predefined_roles"))
		{
			res = Boolean.valueOf(isUsePredefinedRoles());
		}
		else if (id.equals("use_custom_split_fields"))
		{
			res = Boolean.valueOf(false);
		}
		else if (id.equals("use_frequency_weight"))
		{
			res = Boolean.valueOf(false);
		}
		
		return res;
	}
	
	public boolean handleCallback(SessionCallbackRequest request, SessionCallbackResponse outResponse)
	{
		// Returns false for any other callback type, reporting the request as unhandled.
		if (request.getCallbackType() == SessionCallbackType.application_condition)
		{
			return handleApplicationConditionRequest((ApplicationConditionRequest)request, outResponse);
		}
		else if (request.getCallbackType() == SessionCallbackType.validate_control_value)
		{
			// Assumes a validate_control_value request always comes with a ValidateValueResponse;
			// any other response type fails the cast.
			return validateValue((ValidateValueRequest)request, (ValidateValueResponse)outResponse);
		}

		return false;
	}
	
	public String getCharSetName()
	{
		return charSetName;
	}

	public void setCharSetName(String charSetName)
	{
		this.charSetName = charSetName;
	}

	public boolean isInClientMode() {
		return inClientMode;
	}

	public boolean isUsePredefinedRoles() {
		return usePredefinedRoles;
	}

	public void setUsePredefinedRoles(boolean usePredefinedRoles) {
		this.usePredefinedRoles = usePredefinedRoles;
	}
	
	private boolean handleApplicationConditionRequest(ApplicationConditionRequest request, SessionCallbackResponse response)
	{
		boolean retVal = false;
		
		if (request.getCallbackId().equals("isInClientMode")) 
		{
			response.setErrorMessage(null);
			response.setResponse(isInClientMode());
			retVal = true;
		}
		else if (request.getCallbackId().equals("byteLengthGreaterThan"))
		{
			// The request list carries the value (any object, read via toString) at index 0 and an
			// Integer byte limit at index 1.
			List<Object> byteArrayRequest = (List<Object>)request.getRequest();
			// A null first element gives a null value, which the check below leaves unhandled.
			String value = (byteArrayRequest.get(0) != null) ? byteArrayRequest.get(0).toString() : null;
			Integer maxByteLen = (Integer)byteArrayRequest.get(1);
			
			// If either entry is null, retVal stays false and the callback counts as unhandled.
			if (value != null && maxByteLen != null)
			{
				int byteLen = -1;
				try
				{
					String charSetName = getCharSetName();
					if (charSetName == null)
						charSetName = "UTF-8";
					// Counts encoded bytes, not characters: "é" is 2 bytes in UTF-8, so with a
					// limit of 1 it fails, while "abc" with a limit of 3 passes.
					byteLen = value.getBytes(charSetName).length;
				}
				catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
				
				// -1 only survives when the charset is unsupported, and that case is treated as a
				// failed check.
				if (byteLen == -1 || byteLen > maxByteLen)
				{
					response.setErrorMessage("Bad value");
					response.setResponse(false);
				}
				else
				{
					response.setResponse(true);
				}
				
				// The request counts as handled whether the value passed or failed; the outcome is
				// in the response.
				retVal = true;
			}
		}
		
		return retVal;
	}
	
	private boolean validateValue(ValidateValueRequest request, ValidateValueResponse response)
	{
		boolean retVal = false;
		String callbackId = request.getCallbackId();
		// A null value becomes "", which validateSPSSName rejects as a bad length.
		String valueStr = (request.getRequest() != null) ? request.getRequest().toString() : "";
		
		if (callbackId.equals("validate_field_name"))
		{
			ValidNameCode nameCode = FieldNameValidator.validateSPSSName(valueStr, true, getCharSetName());
			// Validation runs in preview mode, so a trailing '_' yields the underscore warning,
			// and that code is rejected here like any other non-standard result.
			if (nameCode != ValidNameCode.SPSSNAME_STANDARD) 
			{
				response.setErrorMessage("Bad field name");
			}
			// Handled even for a bad name; only the error message marks the failure, and no
			// response value is set.
			retVal = true;
		}
		else if (callbackId.equals("validate_field_name_suffix"))
		{
			// Prefixing "a" checks the suffix as the tail of a name: "1" alone would fail as a bad
			// first character, but "a1" passes. The byte limit then covers the suffix plus one
			// byte.
			ValidNameCode nameCode = FieldNameValidator.validateSPSSName("a" + valueStr, true, getCharSetName());
			if (nameCode != ValidNameCode.SPSSNAME_STANDARD) 
			{
				response.setErrorMessage("Bad field suffix");
			}
			retVal = true;
		}
		else if (callbackId.equals("is_duplicate_field_name"))
		{
			// Uses whatever model the provider currently returns, so the provider must already be
			// set.
			DataModel dataModel = this.dataModelProvider.getDataModel();
			if (dataModel.containsField(valueStr))
			{
				response.setErrorMessage("Duplicate field name");
			}
			retVal = true;
		}
		else if (callbackId.equals("validate_dataset_name"))
		{
			ValidNameCode nameCode = FieldNameValidator.validateSPSSName(valueStr, true, getCharSetName());
			if (nameCode != ValidNameCode.SPSSNAME_STANDARD) 
			{
				response.setErrorMessage("Bad dataset name");
			}
			retVal = true;
		}
		
		return retVal;
	}

}
