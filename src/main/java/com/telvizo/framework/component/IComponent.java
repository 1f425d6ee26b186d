package com.telvizo.framework.component;

/**
 * interface that should be implemented by every component that wants to be initialized when spring loading happens
 * The init method would get executed as part of the spring-loading
 */
public interface IComponent {
	void init();
}
