/*
 * Finds candidate overlap lengths of a read pair by comparing the start of mate 1 with the end of
 * mate 2's reverse complement, then keeps the lengths whose match ratio is best and at or above
 * the threshold.
 */
package com.telvizo.variants.Algorithms.sgTrimmer;

import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.SequenceOverlap;
import com.telvizo.variants.common.TrimmerUtils;

import java.util.ArrayList;

public class SGMatesFivePrimeOverlap implements SequenceOverlap{
	private byte[] mate1Seq=null;
	private byte[] mate2Seq=null;
	
	public SGMatesFivePrimeOverlap(Sequence[] readpair) {
		mate1Seq=readpair[0].getSequence().getBytes();
		mate2Seq=readpair[1].getSequence().getBytes();
	}

	@Override
	public int[] findPotentialOverlaps(int minOverlap, double similarityTh) {
		if((mate1Seq!=null)&&(mate2Seq!=null)){
			int readLength=Math.min(mate1Seq.length,mate2Seq.length);
			byte[] mate2SeqRevComp=TrimmerUtils.reverseComplement(mate2Seq);
			int[] matches= new int[readLength];
			// For each length k from 1 to readLength-1, counts equal bases between mate 1's first
			// k bases and the last k of the reverse complement, storing the count in matches[k-1].
			for(int overlap=1;overlap<readLength;overlap++){
				int match=0;
				for(int i=0;i<overlap;i++){
					if(mate1Seq[i]==mate2SeqRevComp[mate2Seq.length-overlap+i]){
						match++;
					}
				}
				matches[overlap-1]=match;	
			}
			ArrayList<Integer> foundOverlaps= new ArrayList<Integer>();
			double bestMatch=0;
			// Ratio is matches over length, e.g. 9 of 10 gives 0.9; a higher ratio restarts the
			// list and an equal one is appended. minOverlap must be at least 1.
			for(int i=minOverlap-1;i<matches.length;i++){
				double currentMatch=(float)matches[i]/(i+1);
				if(currentMatch>=similarityTh){
					if(currentMatch>bestMatch){
						bestMatch=(float)matches[i]/(i+1);
						foundOverlaps.clear();
						foundOverlaps.add(i+1);
					}else if(currentMatch==bestMatch){
						foundOverlaps.add(i+1);
					}
				}
			}
			return TrimmerUtils.arrayList2IntArray(foundOverlaps);
		}
		return null;	
	}
}
