package com.telvizo.framework.component;

import org.apache.commons.chain.Context;

public interface IRefreshComponent {
	/**
	 * Responsibility of components implementing this interface is to refresh/reset the UI to see latest/updated data
	 * @param context
	 */
	public void refresh(Context context );
}
