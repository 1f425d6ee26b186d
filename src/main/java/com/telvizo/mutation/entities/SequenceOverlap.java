/*
 * Returns potential overlaps as ints, given a minimum length and a mismatch limit.
 */
package com.telvizo.mutation.entities;

public interface SequenceOverlap {

	public int[] findPotentialOverlaps(int minLen, double maxMismatch);

}
