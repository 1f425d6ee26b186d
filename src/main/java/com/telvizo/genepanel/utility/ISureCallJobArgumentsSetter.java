/*
 * Declares a single setter that receives a SureCallJobArguements instance.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.mutation.application.SureCallJobArguements;

public interface ISureCallJobArgumentsSetter {

	public void setSureCallJobArguments(SureCallJobArguements jobArguments);
}
