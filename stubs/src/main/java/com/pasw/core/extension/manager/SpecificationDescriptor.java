// Stand-in for com.pasw.core.extension.manager.SpecificationDescriptor (outside API that no registry serves).
package com.pasw.core.extension.manager;

public class SpecificationDescriptor {
}
