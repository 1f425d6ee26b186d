/*
 * Lists three curation actions, each keyed by a stored text that getAction maps back to its
 * constant.
 */
package com.telvizo.genepanel.entities;

public enum ActionName {
	RECATEGORIZATON("CATEGORY"),SUPPRESS("SUPPRESS"),HGVS_CODING("HGVS_CODING");
	
	private String actionName;

	public String getActionName() {
		return actionName;
	}

	/**
	 * Enum constants are shared across the JVM, so this setter changes which key getAction matches
	 * for every caller.
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	ActionName(String actionName) {
		this.actionName = actionName;
	}
	

	/**
	 * The key must equal an action text exactly. Unmatched keys return null, and a null key throws
	 * NullPointerException.
	 */
	public static ActionName  getAction(String actionKey) {
		if (actionKey.equals(ActionName.HGVS_CODING.actionName)) {
			return HGVS_CODING;
		} else if (actionKey.equals(ActionName.RECATEGORIZATON.actionName)) {
			return RECATEGORIZATON;
		} else if (actionKey.equals(ActionName.SUPPRESS.actionName)) {
			return SUPPRESS;
		}
		return null;
	}
}
