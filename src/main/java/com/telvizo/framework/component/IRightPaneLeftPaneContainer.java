package com.telvizo.framework.component;

/**
 * interface for containers with a left and a right pane that track whether the page is dirty
 */
public interface IRightPaneLeftPaneContainer {
	/**
	 * set the page dirty
	 * @param pageDirty
	 */
	public void setbPageDirty(boolean pageDirty);

	/**
	 * Is page dirty
	 * @return
	 */
	public boolean isbPageDirty();
	
	/**
	 * Enable/Disable a button by its name
	 */
	public void enableDisableButton(String name,Boolean flag);
}
