package com.telvizo.variants.Algorithms;

import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.SequenceOverlap;
import com.telvizo.variants.common.TrimmerUtils;

import java.util.ArrayList;

public class MatesFivePrimeOverlap implements SequenceOverlap{
	
	private byte[] mate1Seq;

	private byte[] mate2Seq;
	
	// Overlap using the 5' of the reads. Returns the positions of the best overlaps.
	public MatesFivePrimeOverlap(Sequence[] readpair) {
		this.mate1Seq = null;
		this.mate2Seq = null;
		this.mate1Seq = readpair[0].getSequence().getBytes();
		this.mate2Seq = readpair[1].getSequence().getBytes();
	}
	
	@Override
	public int[] findPotentialOverlaps(int minOverlap, double similarityTh) {
		if (mate1Seq==null || mate2Seq==null)
			return null;
		int readLength = Math.min(mate1Seq.length, mate2Seq.length);
		// mates overlap is overlapping the 5' of forward against the revcomp of reverse read.
		byte[] mate2SeqRevComp = TrimmerUtils.reverseComplement(mate2Seq);
		// Initialize the position map and initialize with 0 matches
		int[] matches = new int[readLength];
		matches[0] = 0;
		for (int overlap = 1; overlap <= readLength; overlap++) {
			// Check from end of 1st read
			int match = 0;
			for (int i = 0; i < overlap; i++) {
				if (mate1Seq[i] == mate2SeqRevComp[mate2SeqRevComp.length - overlap + i]) {
					match++;
				}
			}
			matches[overlap - 1] = match;
		}
		ArrayList<Integer> foundOverlaps = new ArrayList<>(); 
		double bestMatch = 0;
		for(int i = minOverlap-1; i<matches.length; i++) {
			double currentMatch = (float)matches[i] / (float) (i + 1);
			if(currentMatch >= similarityTh) {
				if(currentMatch>bestMatch) {
					bestMatch = (float)matches[i] / (float) (i + 1);
					//clear found and store this one.
					foundOverlaps.clear();
					foundOverlaps.add(i+1);
				}
				else if(currentMatch == bestMatch) {
					//add this one.
					foundOverlaps.add(i+1);
				}
				
			}
			
		}
		return TrimmerUtils.arrayList2IntArray(foundOverlaps);
	}
}
