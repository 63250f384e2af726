// Stand-in for com.pasw.core.application.callback.ValidateValueRequest (outside API that no registry serves).
package com.pasw.core.application.callback;

public class ValidateValueRequest {
}
