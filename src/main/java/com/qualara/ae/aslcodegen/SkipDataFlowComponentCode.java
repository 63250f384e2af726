/*
 * ComponentCode subtype that adds no fields or behaviour; each constructor only forwards, so its
 * type alone sets it apart.
 */
package com.qualara.ae.aslcodegen;

import com.qualara.analyticframework.api.stream.StreamComponent;

public class SkipDataFlowComponentCode extends ComponentCode {
	
	public SkipDataFlowComponentCode() {}
	
    public SkipDataFlowComponentCode(ComponentCode in) {
        super(in);
    }

    public SkipDataFlowComponentCode(StreamComponent component) {
        super(component);
    }
}
