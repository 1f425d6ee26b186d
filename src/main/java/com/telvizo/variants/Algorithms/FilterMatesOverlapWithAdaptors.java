package com.telvizo.variants.Algorithms;

import com.telvizo.mutation.entities.AdaptorSequence;
import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.SequenceOverlap;
import com.telvizo.variants.common.TrimmerUtils;

import java.util.ArrayList;

public class FilterMatesOverlapWithAdaptors implements SequenceOverlap{
	private AdaptorSequence adaptor;
	private Sequence [] readpair;
	//candidate overlap positions of the mates.
	private int[] matesOverlap;
	
	public FilterMatesOverlapWithAdaptors(AdaptorSequence adaptor, Sequence[] readpair, int[] matesOverlap) {
		this.adaptor = adaptor;
		this.readpair = readpair;
		this.matesOverlap = matesOverlap;
	}
	
	@Override
	public int[] findPotentialOverlaps(int minOverlap, double similarityTh) {
		int[] mate1Overlaps = findPotentialAdaptorReadOverlaps(readpair[0].getSequence().getBytes(), adaptor.getFirstMateOppositeAdaptor(), minOverlap, similarityTh);
		int[] mate2Overlaps = findPotentialAdaptorReadOverlaps(readpair[1].getSequence().getBytes(), adaptor.getSecondMateOppositeAdaptor(), minOverlap, similarityTh);
		return TrimmerUtils.mergeIntArraysUniq(mate1Overlaps, mate2Overlaps);
	}
	
	
	/**
	 * Compares the adaptor with the read after each candidate overlap position
	 * and keeps the positions with the best similarity at or above the threshold.
	 * Positions leaving less than minOverlap bases are always kept.
	 */
	private int[] findPotentialAdaptorReadOverlaps(byte[] read, byte[] adaptor, int minOverlap, double similarityTh) {
		ArrayList<Integer> foundOverlaps = new ArrayList<>(); 
		int match = 0;
		double bestmatch = 0;
		double currentmatch = 0;
		int start = 0;
		int end = 0;
		int length = 0;
		for(int i = 0; i<matesOverlap.length; i++) {
			start = matesOverlap[i]+1;
			end = read.length > start+adaptor.length ? start+adaptor.length : read.length;
			length = end - start > 0 ? end - start : 1;
			if(length >= minOverlap) {
				match = 0;
				for(int pos = 0; pos<length; pos++){
					//check if the character matches
					if(read[start + pos-1] == adaptor[pos]) {
						match++;
					}
				}
				currentmatch = (double) match/(double)length;
				if(currentmatch >= similarityTh) {
					if(currentmatch > bestmatch) {
						bestmatch = currentmatch;
						//clear the list and put this one.
						foundOverlaps.clear();
						foundOverlaps.add(start-1);
					}
					else if(currentmatch == bestmatch) {
						//add this one.
						foundOverlaps.add(start-1);
					}
				}
			}
			else {
				foundOverlaps.add(start-1);
			}

		}
		return TrimmerUtils.arrayList2IntArray(foundOverlaps);
	}
}
