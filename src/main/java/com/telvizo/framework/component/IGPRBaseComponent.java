package com.telvizo.framework.component;

import org.apache.commons.chain.Context;

/**
 * Responsibility of classes implementing this interface is to populate context with information for the SureCall project
 */
public interface IGPRBaseComponent {
	boolean loadData(Context context);
}
