package com.telvizo.framework.component;

/**
 * The close-time work (bean "applicationCloseWorker") that MainApp.close runs before it ends the
 * program with System.exit, which passes by the window's exit path: the work of that path's
 * "shutDown" bean.
 */
public class ApplicationCloseWorker implements IComponent {

	private IShutDown shutDown;

	/**
	 * @param shutDown the work that the window's exit path runs
	 */
	public void setShutDown(IShutDown shutDown) {
		this.shutDown = shutDown;
	}

	/**
	 * Runs the exit work.
	 */
	@Override
	public void init() {
		shutDown.shutDown();
	}
}
