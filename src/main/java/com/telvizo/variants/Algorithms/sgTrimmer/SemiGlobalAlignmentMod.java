/*
 * Computes an alignment score between two character sequences by dynamic programming, with +1 per
 * match, -1 per mismatch and -2 per gap; only the final score is exposed.
 */
package com.telvizo.variants.Algorithms.sgTrimmer;

public class SemiGlobalAlignmentMod {
	private char []a;
	private char []b;
	private int[][] score;

	private static final int MATCH=1;
	private static final int MISS_MATCH=-1;
	private static final int DELETION=-2;
	private static final int INSERTION=-2;

	public SemiGlobalAlignmentMod(String a, String b) {
		score= new int[a.length()+1][b.length()+1];
		this.a=a.toCharArray();
		this.b=b.toCharArray();
		scoreMatrix();
	}

	public SemiGlobalAlignmentMod(char[] a,char[] b) {
		score= new int[a.length+1][b.length+1];
		this.a=a;
		this.b=b;
		scoreMatrix();
	}

	private void scoreMatrix() {
		// Leading gaps are charged too, so aligning "ABC" with an empty sequence scores -6.
		for(int i=0;i<=a.length;i++) setScore(i,0,DELETION*i);			
		for(int j=0;j<=b.length;j++) setScore(0,j,DELETION*j);	
		for(int i=1;i<=a.length;i++){
			for(int j=1;j<=b.length;j++){
				int match=getScore(i-1,j-1)+simmilarity(i,j);
				int del=getScore(i-1,j)+DELETION;
				int ins=getScore(i,j-1)+INSERTION;
				// Each cell takes the best of a diagonal step, a gap in b or a gap in a; e.g. "AC"
				// against "AG" gives 1 then -1, so 0.
				int s=Math.max(match, Math.max(del, ins));
				setScore(i, j, s);
			}
		}	
	}

	private void setScore(int i, int j,int val) {
		score[i][j]=val;
	}

	private int getScore(int i, int j) {
		return score[i][j];
	}

	private int simmilarity(int aPos,int bPos) {
		if(a[aPos-1]!=b[bPos-1]){
			return MISS_MATCH;
		}else{
			return MATCH;
		}
	}

	public int getAligmentScore() {
		return getScore(a.length,b.length);
	}

}
