/*
 * Declares inline UMI decoding for a read pair or a single read.
 */
package com.telvizo.variants.Algorithms;

import com.telvizo.mutation.entities.Sequence;

public interface InlineUmi {
	//decode the UMI
	public void decodeInlineUmi(Sequence mate1, Sequence mate2);
	public void decodeInlineUmi(Sequence mate);
}
