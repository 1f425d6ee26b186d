/*
 * Exposes a named kit's opposite adaptors as bytes and its adaptors as text, for each mate.
 */
package com.telvizo.mutation.entities;

public interface AdaptorSequence {
	
	byte[] getFirstMateOppositeAdaptor();

	byte[] getSecondMateOppositeAdaptor();

	String getName();
	String getFirstMateAdaptor();
	String getSecondMateAdaptor();

}
