/*
 * Checks candidate insert lengths against adaptor sequence. For each candidate, the mate's bases
 * past that length are aligned to the start of the opposite adaptor, and the candidates with the
 * best rounded per-base score at or above scoreTh are kept. The results for both mates are merged
 * into one array without duplicates; the XTHSV2 variant first puts a UMI in front of each adaptor.
 */
package com.telvizo.variants.Algorithms.sgTrimmer;

import com.telvizo.mutation.entities.AdaptorSequence;
import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.SequenceOverlap;
import com.telvizo.variants.common.TrimmerUtils;

import java.util.ArrayList;

public class SemiGlobalAdaptorAlignmentFilter implements SequenceOverlap{
	private AdaptorSequence adaptor;
	private Sequence[] readpair;
	private double scoreTh;
	private int[] matesOverlaps;

	public SemiGlobalAdaptorAlignmentFilter(AdaptorSequence adaptor,Sequence[] readpair,int[] matesOverlap,double scoreTh){
		this.adaptor=adaptor;
		this.readpair=readpair;
		this.matesOverlaps=matesOverlap;
		this.scoreTh=scoreTh;
	}
	/**
	 * The expected pattern is the UMI bytes followed by the opposite adaptor, e.g. a 6-base UMI
	 * and a 20-base adaptor give 26 bases.
	 */
	public int[] findPotentialOverlapsXTHSV2(int minOverlap,double similarityTh, byte[] umiR1,byte[] umiR2) {
		byte[] firstAdaptor=adaptor.getFirstMateOppositeAdaptor();
		byte[] secondAdaptor=adaptor.getSecondMateOppositeAdaptor();
		byte[] umiFirstAdaptor=new byte[firstAdaptor.length+umiR1.length];
		System.arraycopy(umiR1, 0, umiFirstAdaptor, 0, umiR1.length);
		System.arraycopy(firstAdaptor, 0, umiFirstAdaptor, umiR1.length, firstAdaptor.length);
		int[] mate1Overlaps=findPotentialAdaptorReadOverlaps(readpair[0].getSequence().getBytes(), umiFirstAdaptor);
		byte[] umiSecondAdaptor=new byte[secondAdaptor.length+umiR2.length];
		System.arraycopy(umiR2, 0, umiSecondAdaptor, 0, umiR2.length);
		System.arraycopy(secondAdaptor, 0, umiSecondAdaptor, umiR2.length, secondAdaptor.length);
		int[] mate2Overlaps=findPotentialAdaptorReadOverlaps(readpair[1].getSequence().getBytes(), umiSecondAdaptor);
		return TrimmerUtils.mergeIntArraysUniq(mate1Overlaps, mate2Overlaps);
	}

	@Override
	public int[] findPotentialOverlaps(int minOverlap,double similarityTh) {
		int[] mate1Overlaps=findPotentialAdaptorReadOverlaps(readpair[0].getSequence().getBytes(), adaptor.getFirstMateOppositeAdaptor());
		int[] mate2Overlaps=findPotentialAdaptorReadOverlaps(readpair[1].getSequence().getBytes(), adaptor.getSecondMateOppositeAdaptor());
		return TrimmerUtils.mergeIntArraysUniq(mate1Overlaps, mate2Overlaps);
	}
	
	private int[] findPotentialAdaptorReadOverlaps(byte [] read, byte[] adaptor){
		ArrayList<Integer> foundOverlaps= new ArrayList<Integer>();
		int bestScore=0;
		for(int i=0;i<matesOverlaps.length;i++){
			int start=matesOverlaps[i]+1;
			// The window starts after the candidate and spans the adaptor length, cut at the read
			// end: overlap 40, adaptor 20 and read 50 give start 41, end 50, a 10-base window
			// against the adaptor's first 10 bases.
			int end = (read.length>(start+adaptor.length-1))?start+adaptor.length-1:read.length;
			char[] subRead=TrimmerUtils.getSubSet(start-1, end-1, read);
			char[] subAdaptor=TrimmerUtils.getSubSet(0, end-start+1-1, adaptor);
			SemiGlobalAlignmentMod sga=new SemiGlobalAlignmentMod(subRead,subAdaptor);
			int aligmentScore=sga.getAligmentScore();	
			// With MATCH 1, a perfect window scores its own length, so its per-base score is 1;
			// Math.round turns 0.5 or more into 1.
			int totScore=Math.round((float)aligmentScore/(end-start+1));
			// A one-base window or adaptor part counts as score 1 whatever its alignment.
			if((subRead.length==1)||(subAdaptor.length==1)){
				 totScore=1;
			}						
			if(totScore>=scoreTh){
				if(totScore>bestScore){
					bestScore=totScore;
					foundOverlaps.clear();
					foundOverlaps.add(matesOverlaps[i]);
				}else if(totScore==bestScore){
					foundOverlaps.add(matesOverlaps[i]);
				}
			}
		}		
		return TrimmerUtils.arrayList2IntArray(foundOverlaps);	
	}
	
}
