package com.qualara.ae.client.meta;

import com.qualara.ae.security.provider.SecurityProviderConfiguration;
import com.qualara.json.JObject;
import com.qualara.json.JsonDeflater;

import java.io.IOException;
import java.io.StringReader;

/**
 * A security provider configuration given as its JSON; the name and provider class are read from
 * it, the rest is kept as is for the provider manager.
 */
public class SecurityProviderConfigurationInfo implements SecurityProviderConfiguration {

	private String json;
	private String name;
	private String providerClass;

	public SecurityProviderConfigurationInfo(String json) {
		try {
			// Parse errors surface from the constructor as IllegalArgumentException.
			fromJson(json);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getProviderClass() {
		return providerClass;
	}

	@Override
	public String toJson(boolean compact) {
		// Returns the JSON exactly as it was given; compact is ignored.
		return json;
	}

	@Override
	public void fromJson(String json) throws IOException {
		// The text is parsed before any field is assigned, so if parsing fails the previous values
		// stay.
		JObject obj = new JsonDeflater().deflateObject(new StringReader(json));
		this.json = json;
		this.name = obj.getString("name");
		this.providerClass = obj.getString("providerClass");
	}

	@Override
	public SecurityProviderConfiguration copy() {
		// The copy is parsed again from the kept JSON text.
		return new SecurityProviderConfigurationInfo(json);
	}
}
