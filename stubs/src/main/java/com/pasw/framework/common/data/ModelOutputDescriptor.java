// Stand-in for com.pasw.framework.common.data.ModelOutputDescriptor (the maker's extension framework: what model made an output field).
package com.pasw.framework.common.data;

public interface ModelOutputDescriptor {
}
