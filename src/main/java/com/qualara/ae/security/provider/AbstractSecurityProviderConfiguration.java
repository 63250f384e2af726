package com.qualara.ae.security.provider;

import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;
import com.qualara.json.JsonWriter;

import java.io.IOException;
import java.io.StringReader;

/**
 * Base class for SecurityProviderConfiguration.
 */

public abstract class AbstractSecurityProviderConfiguration implements SecurityProviderConfiguration
{
	/**
	 * Initialize the SecurityProvider
	 */
	protected abstract void init();
	/**
	 * Get the name property of this configuration
	 * 
	 * <p>
	 * The value of this property identifies the configuration for use by either a Person (for username lookups),
	 * or a Group definition. For example to define a group that has all users in an authentication provider you would 
	 * write
	 * <tt>  <share type="group" rights="r" name="allusers"/></tt>
	 * The name value of the configuration is allusers.
	 * <p>
	 * If more than one provider is available, a user in a specific provider can be identified by prefixing
	 * the user name, for example <tt>mySecurityProvider/fred</tt>. This means "look for user fred 
	 * in the security provider named mySecurityProvider". Similarly, to make it refer to a Group, you would write 
	 * <tt>mySecurityProvider::group1</tt>.
	 * </p><p>
	 * The names must only contain alphanumeric characters and underscore.
	 * </p>
	 * 
	 * @return the name of the AuthenticationProvider
	 */
	@Override
	public String getName()
	{
		return _name;
	}
	/**
	 * Set the name property of this configuration
	 * @param name - the name 
	 */
	protected void setName(String name)
	{
		this._name = name;
	}
	/**
	 * Get the class name of the authentication provider
	 * @return the class name
	 */
	@Override
	public String getProviderClass()
	{
		return _providerClass;
	}
	/**
	 * Set the class name of the AuthenticationProvider. The class must be on the CLASSPATH that AE uses when it starts
	 * @param clzz - the class name
	 */
	protected void setProviderClass(String clzz)
	{
		this._providerClass = clzz;
	}
	
	private String _name;
	private String _providerClass;
	
	public AbstractSecurityProviderConfiguration()
	{
		// Runs init() from the constructor, so a subclass override executes before the subclass's
		// own field initializers; fields it sets there may be overwritten afterwards.
		init();
	}
	
	/**
	 * Subclasses override this to add their own fields and should call super first so name and
	 * providerClass stay in the object.
	 */
	protected void writeContent(JsonWriter writer, boolean compact)
	{
		writer.field("name", getName());
		writer.field("providerClass", getProviderClass());
	}
	
	@Override
	public String toJson(boolean compact)
	{
		// The writer builds one object: open, content, close; toString is read only after
		// closeObject.
		JsonWriter wrt = new JsonWriter(compact);
		wrt.openObject();
		writeContent(wrt, compact);
		wrt.closeObject();
		return wrt.toString();
	}
	
	@Override
	public void fromJson(String json) throws IOException
	{
		// Parses the whole string as one JSON object and delegates to fromJObject, so subclasses
		// only need to override that.
		JsonDeflater deflater = new JsonDeflater();
		JObject jobj = deflater.deflateObject(new StringReader(json));
		fromJObject(jobj);
	}
	
	public void fromJObject(JObject jobj)
	{
		// The name is always overwritten, even with whatever getString returns for a missing key.
		setName(jobj.getString("name"));
		// providerClass is optional; only set when present
		String clzz = jobj.getString("providerClass");
		// An absent or empty providerClass leaves the existing value in place, so a default set in
		// init() survives parsing.
		if (clzz != null && clzz.length() > 0)
		{
			setProviderClass(clzz);
		}
	}
}
