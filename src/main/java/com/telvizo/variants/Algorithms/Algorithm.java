/*
 * Declares a pluggable algorithm: parameters are set and read as IParams, PreProcess and Process
 * return booleans, and results come back as a name and an output map.
 */
package com.telvizo.variants.Algorithms;

import com.telvizo.variants.Algorithms.params.IParams;

import java.util.HashMap;

public interface Algorithm {
	public void setParameters(IParams inParams)  throws Exception;
	public IParams getParameters();
	public boolean PreProcess();
	public boolean Process()  throws Exception;
	public String getAlgoName();
	public HashMap<? extends Object, ? extends Object> getOutputInfo();
}
