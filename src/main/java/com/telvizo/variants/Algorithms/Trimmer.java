/*
 * Trims FASTQ reads, single-end or paired-end, by cutting low-quality 3' tails and adaptor
 * sequence and dropping reads left too short. Survivors go to new files named after the inputs
 * with a _Cut.fastq ending. The caller must call setRGInfo, then PreProcess, which opens readers
 * and writers and shifts the quality threshold by the detected Phred offset, then Process. Process
 * runs a pipeline: reader threads queue chunks, the main thread submits ChunkProcessor tasks to a
 * pool, and writer threads take the futures in submission order. One Counter, shared by workers
 * and writers, accumulates per-mate read counts.
 */
package com.telvizo.variants.Algorithms;

import com.telvizo.genepanel.utility.Messages;
import com.telvizo.mutation.entities.AdaptorSequence;
import com.telvizo.mutation.entities.HaloIlluminaAdaptorSequence;
import com.telvizo.mutation.entities.PhredEncoding;
import com.telvizo.mutation.entities.Sequence;
import com.telvizo.mutation.entities.SequenceOverlap;
import com.telvizo.mutation.entityhandlers.SeqReader;
import com.telvizo.mutation.entityhandlers.SeqWriter;
import com.telvizo.variants.Algorithms.params.IParams;
import com.telvizo.variants.Algorithms.params.TrimmerParams;
import com.telvizo.variants.common.TrimmerUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;

/**
 * An instance carries one run's state: PreProcess fills the reader, writer, encoding and
 * output-name fields, Process consumes and closes them, and Cleanup closes whatever is still open
 * if a run stops early.
 */
public class Trimmer implements Algorithm {

	private static Logger objLogger = Logger.getLogger(Trimmer.class.getName());
	private String firstFastq = null;
	private String secondFastq = null;
	/**
	 * Worker-pool size. PreProcess sets it to one less than the processor count when there are at
	 * least two processors, so 8 processors give 7 workers; otherwise it stays 1. It also sizes
	 * every queue in ProcessPairedEnd and ProcessSingleEnd.
	 */
	private int numthreads = 1;
	/**
	 * Output paths stay null until PreProcess builds them, so getTrimmedFileNames only has
	 * something to report after initialization.
	 */
	private String firstOutputFastq = null;
	private String secondOutputFastq = null;
	private SeqReader firstReader = null;
	/**
	 * Holds the first input's detected Phred encoding after PreProcess. Calling setEncode
	 * afterwards does not undo or redo the quality-threshold shift already applied from it.
	 */
	private PhredEncoding encode = null;
	private SeqReader secondReader = null;
	private SeqWriter firstWriter = null;
	private SeqWriter secondWriter = null;
	/**
	 * Inserted between the input name, cut at its last dot, and the fastq extension;
	 * InitializePairedEnd shows a worked name.
	 */
	private final String suffix = "_Cut.";
	private TrimmerParams params = null;
	/**
	 * Chooses the adaptor pair in initAdaptors and, in the workers, whether quality trimming runs
	 * at all and which single-end path is taken.
	 */
	boolean isIllumina=true;

	private boolean isHalo=true;
	/**
	 * Created afresh at the start of each Process run and shared by every worker and writer of
	 * that run; getCounter returns null before the first run.
	 */
	private Counter counter;
	/**
	 * @param mate1
	 *            the first mate adaptor to set
	 * @param mate2
	 *            the second mate adaptor to set
	 */
	public void setAdaptorString(String mate1, String mate2) {
		// Overwrites the pair chosen in the constructor. Process copies these strings into each
		// ChunkProcessor as it builds it, so a change only affects tasks created afterwards.
		mate1AdaptorString = mate1;
		mate2AdaptorString = mate2;
	}



	/**
	 * @return the encode
	 */
	public PhredEncoding getEncode() {
		return encode;
	}



	/**
	 * @param encode the encode to set
	 */
	public void setEncode(PhredEncoding encode) {
		this.encode = encode;
	}



	/**
	 * Set in the constructor from whether a second file was given. It picks the paired or single
	 * path in PreProcess and Process, and it doubles the metrics written by Counter.
	 */
	private boolean isPairedEnd=true;
	private String mate1AdaptorString;
	private String mate2AdaptorString ;

	/**
	 * Picks the mate adaptor pair from the two platform flags, Halo or SureSelect crossed with
	 * Illumina or ION. For ION with Halo the second string is the vector from getIONHaloVector.
	 * ION SureSelect runs still get adaptor strings here, although the constructors turn adaptor
	 * trimming off for that case.
	 */
	private void initAdaptors()
	{
		if(isHalo)
		{
			if(isIllumina)
				setAdaptorString(TrimmerUtils.getIlluminaHaloMate1Adaptor(),TrimmerUtils.getIlluminaHaloMate2Adaptor());
			else
				setAdaptorString(TrimmerUtils.getIONHaloAdaptor(),TrimmerUtils.getIONHaloVector());
		}
		else
		{
			if(isIllumina)
			{
				setAdaptorString(TrimmerUtils.getIlluminaSureSelectMate1Adaptor(),TrimmerUtils.getIlluminaSureSelectMate2Adaptor());
			}
			else
				setAdaptorString(TrimmerUtils.getIONSureSelectMate1Adaptor(),TrimmerUtils.getIONSureSelectMate2Adaptor());
		}

	}
	/**
	 * Lists the output paths that pass TrimmerUtils.checkFile and are non-empty, first mate before
	 * second. An output of zero bytes is left out, and a single-end run gives at most one entry.
	 */
	public List<String> getTrimmedFileNames(){
		List<String> op = new ArrayList<String>();
		if(TrimmerUtils.checkFile(this.firstOutputFastq)){
			if(new File(firstOutputFastq).length()>0){
				op.add(this.firstOutputFastq);	
			}
		}
		

		if(TrimmerUtils.checkFile(this.secondOutputFastq)){
			if(new File(secondOutputFastq).length()>0){
				op.add(this.secondOutputFastq);	
			}
		}		

		return op;
	}
	private  String adaptorFile = null;
	private boolean doAdaptorTrimming=true;

	/**
	 * A null second path makes the run single-end. Adaptor trimming is forced off when the data is
	 * neither Halo nor Illumina, whatever the caller asked. Adaptor strings are chosen last, once
	 * both flags are final.
	 */
	public Trimmer(String first, String second, TrimmerParams par,
			String adaptors, boolean isillumina, boolean doAdaptorTrimming,boolean isHalo) {
		firstFastq = first;
		this.isHalo = isHalo;
		if (second == null)
			this.isPairedEnd = false;
		else {
			secondFastq = second;
			this.isPairedEnd = true;
		}
		params = par;
		adaptorFile = adaptors;
		isIllumina=isillumina;
		this.doAdaptorTrimming =doAdaptorTrimming;
		if(!this.isHalo && !this.isIllumina)
			this.doAdaptorTrimming = false;
		initAdaptors();
	}

	/**
	 * Same as the other constructor except that no adaptor file is recorded.
	 */
	public Trimmer(String first, String second, TrimmerParams par,
			boolean isillumina, boolean doAdaptorTrimming,boolean isHalo) {
		firstFastq = first;
		this.isHalo = isHalo;

		if (second == null)
			this.isPairedEnd = false;
		else {
			secondFastq = second;
			this.isPairedEnd = true;
		}
		params = par;
		isIllumina=isillumina;
		this.doAdaptorTrimming =doAdaptorTrimming;
		if(!this.isHalo && !this.isIllumina)
			this.doAdaptorTrimming = false;
		initAdaptors();
	}

	/**
	 * Opens both inputs, names and opens both outputs, and reads each file's current record to
	 * detect its Phred encoding. It then folds the offset into the quality threshold. It returns
	 * the incoming flag, or false on an IOException; anything opened before the failure stays open
	 * for Cleanup.
	 */
	private boolean InitializePairedEnd(boolean result) {
		boolean initFlag = result;
		try {
			firstReader = new SeqReader(false);
			secondReader = new SeqReader(false);
			firstReader.parse(firstFastq);
			secondReader.parse(secondFastq);
			// Output name is everything before the last dot, then the time stamp, then _Cut.fastq.
			// For /data/s_R1.fastq.gz with stamp _r2 this gives /data/s_R1.fastq_r2_Cut.fastq. A
			// path with no dot makes substring throw StringIndexOutOfBoundsException, which the
			// IOException handler below does not catch.
			firstOutputFastq = firstFastq.substring(0,
					firstFastq.lastIndexOf("."))
					+ getTimeStamp()
					+ suffix + "fastq";
			secondOutputFastq = secondFastq.substring(0,
					secondFastq.lastIndexOf("."))
					+ getTimeStamp()
					+ suffix + "fastq";
			// The encoding of each file is decided from a single record, the one getCurrent
			// returns right after parse.
			Sequence one = firstReader.getCurrent();
			Sequence two = secondReader.getCurrent();
			TrimmerUtils utils = new TrimmerUtils();
			utils.processSequence(one);
			PhredEncoding encode1 = utils.getEncoding();
			int offset1=encode1.getOffset();
			utils = new TrimmerUtils();
			utils.processSequence(two);
			PhredEncoding encode2 = utils.getEncoding();
			int offset2=encode2.getOffset();
			firstWriter = new SeqWriter();
			firstWriter.open(new File(firstOutputFastq));
			secondWriter = new SeqWriter();
			secondWriter.open(new File(secondOutputFastq));
			if(offset1==offset2)
				encode = encode1;
			else
			{
				//All other combs are not handled for now
				encode = encode1;
			}
			//**** Note QualityTransformEncoding is in the range 0 1 2 in the parameter list so.. use it accordingly
			int offset = encode.getOffset();
			// Only transform-encoding 0 shifts the threshold. Each mapped value is the detected
			// offset minus 33, and any other offset maps to 0. With offset 64 and a quality trim
			// of 20, the threshold becomes 51. Because params is shared and mutated here, a second
			// PreProcess call would shift it again.
			int encodingInAnalysisMethod = params.getTransformEncoding();
			switch(encodingInAnalysisMethod)
			{
			case 0:
				switch(offset)
			    {
			    case 33:
				    offset=0;
				break;
			    case 64:
				    offset=31;
				break;
			    case 59:
				    offset=26;
				break;
			    default:
				    offset=0;
			    }
				break;
			default:
				offset=0;
			}
			int trim=params.getQualityTrim();
			trim = trim + offset;
			params.setQualityTrim(trim);
		} catch (IOException e) {
			objLogger.debug("Files not accessible", e);
			initFlag = false;
			e.printStackTrace();
		}

		return initFlag;
	}

	/**
	 * Single-end counterpart of InitializePairedEnd: one reader, one output, the same output
	 * naming and the same threshold shift.
	 */
	private boolean InitializesingleEnd(boolean result) {
		boolean initFlag = result;
		try {
			firstReader = new SeqReader(false);
			firstReader.parse(firstFastq);
			firstOutputFastq = firstFastq.substring(0,
					firstFastq.lastIndexOf(".")) + getTimeStamp()
					+ suffix + "fastq";
			Sequence one = firstReader.getCurrent();
			TrimmerUtils utils = new TrimmerUtils();
			utils.processSequence(one);
			PhredEncoding encode1 = utils.getEncoding();
			int offset1=encode1.getOffset();
			firstWriter = new SeqWriter();
			firstWriter.open(new File(firstOutputFastq));
			encode = encode1;
			int encodingInAnalysisMethod = params.getTransformEncoding();
			switch(encodingInAnalysisMethod)
			{
			case 0:
				switch(offset1)
			    {
			    case 33:
				    offset1=0;
				break;
			    case 64:
				    offset1=31;
				break;
			    case 59:
				    offset1=26;
				break;
			    default:
				    offset1=0;
			    }
				break;
			default:
				offset1=0;
			}
			int trim=params.getQualityTrim();
			params.setQualityTrim(trim + offset1);
		} catch (IOException e) {
			objLogger.debug("Files not accessible", e);
			initFlag = false;
			e.printStackTrace();
		}
		return initFlag;
	}
	
	/**
	 * Returns false without opening anything when an input fails TrimmerUtils.checkFile; otherwise
	 * it returns the result of the matching initializer. It must run before Process, which relies
	 * on the readers, writers and adjusted threshold set up here.
	 */
	@Override
	public boolean PreProcess() {

		int cores = Runtime.getRuntime().availableProcessors();
		if (cores >= 2) {
			numthreads = cores - 1;
		}
		boolean result = true;
		if (isPairedEnd) {
			if (TrimmerUtils.checkFile(firstFastq) && TrimmerUtils.checkFile(secondFastq))
				result = InitializePairedEnd(result);
			else result = false;
		} else {
			if (TrimmerUtils.checkFile(firstFastq))
			result = InitializesingleEnd(result);
			else result = false;
		}

		return result;
	}

	@Override
	public void setParameters(IParams parameters) throws Exception {

	}

	@Override
	public IParams getParameters() {
		return null;
	}

	/**
	 * A thread pool work class which does the actual work
	 * 
	 * 
	 */
	class ChunkProcessor implements Callable<SequenceChunk> {

		/**
		 * Each ChunkProcessor trims one SequenceChunk on a pool thread and stores the result back
		 * with setProcessed, one list per mate. When trimAdaptor is false, reads go through
		 * quality trimming only. All settings are copied at construction, so they stay fixed for
		 * the task's lifetime.
		 */
		private boolean trimAdaptor;

		private SequenceChunk chunk;
		private boolean isPairedEnd;
		private TrimmerParams p;
		// fraction of allowed read length
		double allowedfrac = 0;
		// maximum distance allowed between the five prime overlap position
		// and the aligned adaptor position for an additional trim
		int allowadditional = 1;
		// Base quality threshold used for quality trimming
		int qThresh = 0;

		// Number of discarded reads
		private int numDiscardedReads;

		private int numTrimmedBases = 0;

		/**
		 * Must be set with setCounter before call runs, because call updates it on every path.
		 */
		private Counter counter;

		// Minimum adaptor overlap in bases for the alignment
		private int minAdaptorOverlap = 1;

		// Number of errors allowed in the aligned adaptor bases
		private int allowedErrorInAdaptor = 0;

		private String mate1Adapt;

		private String mate2Adapt;
		private String adaptorFile;

		public int getNumDiscardedReads() {
			return numDiscardedReads;
		}

		public void setNumDiscardedReads(int numDiscardedReads) {
			this.numDiscardedReads = numDiscardedReads;
		}

		private boolean isIllumina=true;

		/**
		 * Rebuilt for every pair in doProcessing, so the field only holds the detector for the
		 * latest pair.
		 */
		private SequenceOverlap matesOverlap;
		/**
		 * Filter for filtering mate pairs that exist in five prime region and
		 * also has adaptor close to the five prime region
		 */
		private FilterMatesOverlapWithAdaptors adaptorOverlap;

		/**
		 * Copies the thresholds out of params when the task is built. The quality threshold seen
		 * here therefore already includes the offset PreProcess added.
		 */
		public ChunkProcessor(SequenceChunk sequences, boolean isPaired,
				String adaptorfile, TrimmerParams params, boolean illumina,
				boolean trimAdaptor, String mate1Adapt, String mate2Adapt) {
			isIllumina=illumina;
			this.trimAdaptor = trimAdaptor;
			this.p = params;
			allowedfrac = p.getMinfractionRead();
			qThresh = p.getQualityTrim();
			minAdaptorOverlap = p.getMinAdaptorOverlapinBases();
			allowedErrorInAdaptor = p.getAllowedErrorInAdaptor();
			chunk = sequences;
			isPairedEnd = isPaired;
			this.mate1Adapt = mate1Adapt;
			this.mate2Adapt = mate2Adapt;
		}

		/**
		 * Overload the pipeline uses; it makes the same copies as the other constructor, without
		 * an adaptor file.
		 */
		public ChunkProcessor(SequenceChunk sequences, boolean isPaired,
				TrimmerParams params, boolean illumina, boolean trimAdaptor
				, String mate1Adapt, String mate2Adapt) {
			isIllumina = illumina;
			this.trimAdaptor = trimAdaptor;
			p = params;
			allowedfrac = p.getMinfractionRead();
			qThresh = p.getQualityTrim();
			qThresh = p.getQualityTrim();
			minAdaptorOverlap = p.getMinAdaptorOverlapinBases();
			allowedErrorInAdaptor = p.getAllowedErrorInAdaptor();
			chunk = sequences;
			isPairedEnd = isPaired;
			this.mate1Adapt = mate1Adapt;
			this.mate2Adapt = mate2Adapt;
		}

		/**
		 * Here we trim
		 */
		@Override
		public SequenceChunk call() throws Exception {
			// Paired chunks are matched by read name before trimming, while single chunks are
			// trimmed record by record. Each branch adds its input and trimmed counts to the
			// shared Counter. An exception is printed and rethrown, so the writers' future.get
			// fails on this chunk.
			try {
				// Here we will trim
				if (isPairedEnd) {
					Sequence[] unprocessed = new Sequence[2];
					List<Sequence> inputSeq1 = (chunk.getFirst());
					List<Sequence> inputSeq2 = (chunk.getSecond());
					int input1_size = inputSeq1.size();
					int input2_size = inputSeq2.size();
					// Input is counted before matching, so reads later dropped for lacking a mate
					// still count as input.
					counter.setNumReadsTrimmerIn(input1_size, 0);
					counter.setNumReadsTrimmerIn(input2_size, 1);
					List<Sequence> paired1 = new ArrayList<>();
					List<Sequence> paired2 = new ArrayList<>();
					// Both sides are empty only in the final chunk, built after both readers sent
					// their empty sentinel. The two null lists tell each writer to stop.
					if (input1_size == 0 && input2_size == 0) {
						List<List<Sequence>> trimmedRecs = new ArrayList<>();
						for (int i = 0; i < 2; i++) {
							trimmedRecs.add(null);
						}
						chunk.setProcessed(trimmedRecs);
						return chunk;
					}
					int len = (input1_size < input2_size ? input1_size
							: input2_size);
					// Mates are only looked up within the chunks at the same position in each
					// file, up to 1000 records each. A read whose mate falls in a different chunk
					// is therefore discarded. The larger side is copied into a search list, and
					// each read of the other side is looked up in it.
					boolean useFirst = (input1_size >= input2_size);
					List<Sequence> matched1 = new ArrayList<>();
					List<Sequence> matched2 = new ArrayList<>();

					// Find the reads common to both mates by matching read names
					if (useFirst) {

						for (int i = 0; i < input1_size; i++)
							paired1.add(inputSeq1.get(i));

						try {
							for (int i = 0; i < input2_size; i++) {
								if (paired1.isEmpty())
									break;
								int match = match(inputSeq2.get(i), paired1);
								if (match != -1) {
									matched2.add(inputSeq2.get(i));
									matched1.add(paired1.get(match));
								}
							}
							// Counts the first-file reads that found no mate.
							numDiscardedReads += (inputSeq1.size() - matched1
									.size());
						} catch (Exception e) {
							e.printStackTrace();
						}

					} else {

						for (int i = 0; i < input2_size; i++)
							paired2.add(inputSeq2.get(i));

						for (int i = 0; i < input1_size ; i++) {
							if (paired2.isEmpty())
								break;
							int match = match(inputSeq1.get(i), paired2);
							if (match != -1) {
								matched2.add(paired2.get(match));
								matched1.add(inputSeq1.get(i));
								paired2.remove(match);
							}
						}
						// Counts the second-file reads that found no mate.
						numDiscardedReads += (inputSeq2.size() - matched2
								.size());
					}

					// No matches, for instance once one file has ended and its side is the empty
					// sentinel list, gives two empty lists. The writers record zero reads and keep
					// waiting for the next chunk.
					if (matched1.isEmpty() || matched2.isEmpty()) {
						List<List<Sequence>> trimmedRecs = new ArrayList<>();
						for (int i = 0; i < 2; i++) {
							trimmedRecs.add(new ArrayList<>()); // no pairs here; null marks the end
						}
						chunk.setProcessed(trimmedRecs);
						return chunk;
					}

					// matched1 and matched2 are filled together, so they always hold the same
					// number of reads.
					len = (matched1.size() < matched2.size() ? matched1.size()
							: matched1.size());
					paired1 = new ArrayList<>(); // again reset it
					paired2 = new ArrayList<>(); // again reset it
					int numTrimmed0 = 0;
					int numTrimmed1 = 0;
					try {
						// Pairs are trimmed in order, and a pair is kept only when doProcessing
						// returns both mates; otherwise both count as discarded. A mate counts as
						// trimmed when its sequence got shorter, so 150 bases cut to 120 counts
						// once, whichever steps did the cutting.
						for (int i = 0; i < len; i++) {
							unprocessed[0] = (matched1.get(i)); 
							unprocessed[1] = (matched2.get(i)); 
							Sequence[] recs = doProcessing(unprocessed);
							if (recs != null && recs[0]!=null && recs[1]!=null) {
								paired1.add(recs[0]);
								paired2.add(recs[1]);
								if (recs[0].getSequence().length() < unprocessed[0]
										.getSequence().length())
									numTrimmed0++;
								if (recs[1].getSequence().length() < unprocessed[1]
										.getSequence().length())
									numTrimmed1++;
							} else {
								numDiscardedReads += 2;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					List<List<Sequence>> proc = new ArrayList<>();
					proc.add(paired1);
					proc.add(paired2);
					chunk.setProcessed(proc); 
					// Trimmed counts reach the Counter only after the whole chunk, and only on
					// this path; the early returns above add none.
					counter.setNumTrimmed(numTrimmed0, 0);
					counter.setNumTrimmed(numTrimmed1, 1);
				} else {
					// Single-end chunks skip matching. Every record goes through
					// doProcessingSingleEnd, null results count as discarded, and survivors keep
					// their input order.
					List<Sequence> inputSeq1 = (chunk.getFirst());
					int input1_size = inputSeq1.size();
					counter.setNumReadsTrimmerIn(input1_size, 0);

					// An empty chunk is the sentinel after the reader ended; one null list stops
					// the single writer.
					if (inputSeq1.size() == 0) {
						List<List<Sequence>> trimmedRecs = new ArrayList<>();
						for (int i = 0; i < 1; i++) {
							trimmedRecs.add(null);
						}
						chunk.setProcessed(trimmedRecs);
						return chunk;
					}
					

					
					List<Sequence> paired1 = new ArrayList<>();
					
					int len = inputSeq1.size();
					Sequence rec;
					int numTrimmed0 = 0;
					for (int i = 0; i < len; i++) {
						rec = (doProcessingSingleEnd(inputSeq1.get(i),isIllumina));
						if (rec != null) {
							paired1.add(rec);
							if (rec.getSequence().length() < (inputSeq1.get(i))
									.getSequence().length())
								numTrimmed0++;
						} else {
							numDiscardedReads++;
						}
					}
					List<List<Sequence>> proc = new ArrayList<>();
					proc.add(paired1);
					chunk.setProcessed(proc);
					counter.setNumTrimmed(numTrimmed0, 0);
				}
				return chunk;
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
		}

		/**
		 * Check if the given pair is also passed to second thread by checking
		 * the reads name
		 * 
		 * @param s1
		 * @param second
		 * @return
		 */
		private int match(Sequence s1, List<Sequence> second) {
			// Returns the index of the first candidate whose full name, or shared readName form,
			// equals s1's ignoring case; otherwise -1. For example R7/1 and R7/2 match through
			// readName, as do "R7 1:N" and "R7 2:N". The scan is linear, so matching a chunk costs
			// up to the product of the two chunk sizes.
			int match = -1;
			Sequence s2;
			for (int i = 0; i < second.size(); i++) {
				s2 = second.get(i);
				if (s1.getName().equalsIgnoreCase(s2.getName())) {
					match = i;
					break;
				}
				String name1 = readName(s1.getName());
				String name2 = readName(s2.getName());
				if (name1.equalsIgnoreCase(name2)) {
					match = i;
					break;
				}
			}
			return match;
		}

		/**
		 * The name that both mates share: up to the first space, or without a
		 * trailing /1 or /2 when there is no space.
		 */
		private String readName(String name) {
			// When a space is present the slash suffix is kept, so "R7/1 x" gives R7/1. A name
			// with neither a space nor a suffix is returned whole.
			int end = name.indexOf(' ');
			if (end == -1)
				end = (name.endsWith("/1") || name.endsWith("/2")) ? name.length() - 2 : name.length();
			return name.substring(0, end);
		}

		/**
		 * Cuts the sequence and quality at the first exact occurrence of the adaptor. Because that
		 * is the earliest occurrence, the remaining prefix holds no further copy, so one cut
		 * removes them all. For ACGTAAGGT with adaptor AAG the result is ACGT. The result is a
		 * two-element list: sequence, then quality.
		 */
		private List<String> doExactTrim(String inputSeq, String qual,
				String adapt) {
			List<String> trimmed = new ArrayList<String>();
			try {
				int index = inputSeq.indexOf(adapt);
				while (index != -1) {
					inputSeq = inputSeq.substring(0, index);
					qual = qual.substring(0, index);
					if (inputSeq.length() <= 1)
						break;
					index = inputSeq.indexOf(adapt);
				}
			} catch (Exception e) {
				trimmed.add(inputSeq);
				trimmed.add(qual);
				return trimmed;
			}
			trimmed.add(inputSeq);
			trimmed.add(qual);
			return trimmed;
		}

		/**
		 * Keeps the first lastPos characters of both strings and strips surrounding whitespace. If
		 * lastPos is beyond either length, substring throws and both strings come back unchanged.
		 * Callers therefore re-check the length rather than assume the cut happened.
		 */
		private List<String> getTrimmedRead(String inputSeq, String qual,
				int lastPos) {
			List<String> trimmed = new ArrayList<String>();
			try {
				trimmed.add(inputSeq.substring(0, lastPos).trim());
				trimmed.add(qual.substring(0, lastPos).trim());
			} catch (Exception e) {
				trimmed.add(inputSeq);
				trimmed.add(qual);
			}
			return trimmed;
		}

		/**
		 * Drops the first lastPos characters and keeps the 3' part. The quality is cut using the
		 * sequence's length as its end, so the two stay aligned. An out-of-range position returns
		 * both strings unchanged.
		 */
		private List<String> getTrimmedReadFivePrime(String inputSeq,
				String qual, int lastPos) {
			List<String> trimmed = new ArrayList<String>();
			try {
				trimmed.add(inputSeq.substring(lastPos, inputSeq.length()));
				trimmed.add(qual.substring(lastPos, inputSeq.length()));
			} catch (Exception e) {
				trimmed.add(inputSeq);
				trimmed.add(qual);
			}
			return trimmed;
		}

		/*
		 * Returns the 3' position to trim at from the cumulative quality
		 * deficit, 0 for no trimming and -1 if the read would be too short.
		 */
		private int doQualityTrim(int[] q, int threshold, int minAllowed) {
			// Quality trimming is Illumina-only: for other data this returns 0, so no read is cut
			// or dropped by this step. Otherwise it walks from the 3' end down to minAllowed,
			// adding threshold minus quality at each base. It stops once the running sum turns
			// negative and keeps the index of the largest sum; bases from that index on are cut.
			if (!isIllumina)
				return 0;
			int trim = 0;
			int sum = 0;
			int max_qual = 0;

			// Threshold 20, qualities 30 30 30 10 5, minAllowed 1: the sums are 15 at index 4 and
			// 25 at index 3, then 15 and 5. So trim is 3 and the read keeps 30 30 30.
			for (int i = q.length - 1; i >= minAllowed; i--) { // Find max
				// cumulative
				// position
				int diff = (threshold - q[i]);
				sum += diff;
				if (sum < 0) {
					break;
				} else {
					if (sum > max_qual) {
						max_qual = sum;
						trim = i;
					}
				}
			}
			// The loop never looks below minAllowed, so a positive trim is caught here only when
			// it equals minAllowed. Such a read is flagged with -1 for discarding; with minAllowed
			// 3 and best index 3, the result is -1.
			if (trim > 0 && trim <= minAllowed)
				trim = -1;

			return trim;
		}

		/**
		 * Returns a trimmed copy of one read, or null to discard it. A read is dropped once its
		 * remaining length divided by the original length is at most allowedfrac. With allowedfrac
		 * 0.3, a 100-base read cut to 30 bases is dropped and one cut to 31 is kept.
		 */
		private Sequence doProcessingSingleEnd(Sequence input, boolean isIllumina) {
			String seq1 = null;
			Sequence output = null;

			if (isIllumina) {
				
				try {
					Sequence s1 = input;
					
					seq1 = s1.getSequence();
					String qual1 = s1.getQuality();
					int origlength = seq1.length();
					// The cast truncates, so 0.3 of 101 bases gives a minimum of 30, not 30.3.
					int minAllowedLength = (int) (allowedfrac * origlength); 
					boolean keep = true;
					int[] quals = s1.getQualityAsInteger(true);
					int trimbases = doQualityTrim(quals, qThresh, minAllowedLength);
					if (trimbases == -1) {
						keep = false; 
					} else if (trimbases > 0) {
						seq1 = seq1.substring(0, trimbases);
						qual1 = qual1.substring(0, trimbases);
					}

					
					// In quality-only mode the shorter of sequence and quality sets the final
					// length, keeping the two aligned. The read survives only if more than 10
					// bases remain after whitespace trimming.
					if (!trimAdaptor) { // do quality trimming only
						if (keep) {
							final int finalLength = Math.min(seq1.length(), qual1.length());
							seq1 = seq1.substring(0, finalLength).trim();
							qual1 = qual1.substring(0, finalLength).trim();
							if (seq1.length() > 10) {
								s1 = new Sequence(s1.getName(), seq1, s1.getComment(), qual1, 0);
								s1.setProcessed(true);
								output=s1;
							} else
								output=null;
						} else {
							output= null;
						}
						return output;
					}
					
					// Adaptor path: an exact match is cut first, and then SemiGlobalAlignment runs
					// on the shortened read. Its index, unless -1, is where the read is cut. After
					// each cut the length fraction is checked again.
					if (keep) {
						List<String> trimmed = doExactTrim(seq1, qual1, mate1Adapt);
						seq1 = trimmed.get(0);
						qual1 = trimmed.get(1);
						float frac = (float) seq1.length() / origlength;
						if (frac <= allowedfrac) {
							numDiscardedReads += 1;
							keep = false;
						}
					}

					if (keep) {
						SemiGlobalAlignment sg = new SemiGlobalAlignment(
								seq1, mate1Adapt, minAdaptorOverlap,
								allowedErrorInAdaptor);
						if (!this.isIllumina)
							sg = new SemiGlobalAlignment(seq1, mate1Adapt, 1,3
									, this.isIllumina);
						int index = sg.getAlignedAdaptor();
						if (index != -1) {
							seq1 = seq1.substring(0, index);
							qual1 = qual1.substring(0, index);
							float frac = (float) seq1.length() / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							}
						}
					}

					if (keep) {
						// The kept read carries the input's Phred offset and is marked processed,
						// so ChunkWriter will write it.
						int off = s1.getPhredOffset();
						s1 = new Sequence(s1.getName(), seq1, s1.getComment(), qual1, off);
						s1.setProcessed(true);
						output= s1;
					} else {
						output= null;
					}


				} catch (Exception e) {
					e.printStackTrace();
					output= null;
				}
			}   
			//NON ILLUMINA START HERE
			else{
				// Non-Illumina path: doQualityTrim returns 0 here, so only adaptor steps shorten
				// the read. Both adaptor strings are removed by exact match. Then a fuzzy scan for
				// the first adaptor cuts the 3' part, and a scan of the reverse-complemented read
				// for the reverse-complemented second adaptor cuts the 5' part.
				try {
					int trimbases;
					int minAllowedLength;
					int[] quals;
					Sequence s1 = input;
					boolean keep;
					seq1 = s1.getSequence();
					String qual1 = s1.getQuality();
					int origlength = seq1.length();
					if(s1.getName().equalsIgnoreCase("6ADET:01037:01570")){
						System.out.println("check");
					}
					minAllowedLength = (int) (allowedfrac * origlength);
					keep = true;
					quals = s1.getQualityAsInteger(true);
					trimbases = doQualityTrim(quals, qThresh, minAllowedLength);
					if (trimbases == -1) {
						keep = false;
					} else if (trimbases > 0) {
						seq1 = seq1.substring(0, trimbases);
						qual1 = qual1.substring(0, trimbases);
					}
					
					if (keep && trimAdaptor) {
						List<String> trimmed = doExactTrim(seq1, qual1, mate1Adapt);	
						seq1 = trimmed.get(0);
						qual1 = trimmed.get(1);
						float frac = (float) seq1.length() / origlength;
						if (frac <= allowedfrac) {
							numDiscardedReads += 1;
							keep = false;
						}
					}
					if (keep && trimAdaptor) {
						List<String> trimmed = doExactTrim(seq1, qual1, mate2Adapt);
						seq1 = trimmed.get(0);
						qual1 = trimmed.get(1);
						float frac = (float) seq1.length() / origlength;
						if (frac <= allowedfrac) {
							numDiscardedReads += 1;
							keep = false;
						}
					}
					// The forward scan needs at least 5 compared bases and 70 percent identity.
					// Among equally good sites the smallest position wins, so the most bases are
					// removed. If trimPos over origlength is at or below allowedfrac, the read is
					// dropped before any cut.
					if (keep && trimAdaptor) {
						int[] finalOverlapPos = findPotentialAdaptorReadOverlaps(seq1.getBytes(),
								mate1Adapt.getBytes(), 5, 0.7);
						float frac = 1; 
						if (finalOverlapPos.length > 0) {
							int trimPos = finalOverlapPos[0];
							if (finalOverlapPos.length > 1) {
								trimPos = TrimmerUtils.min(finalOverlapPos);
							}
							frac = (float) trimPos / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							}
							else {
								List<String> trimmed = getTrimmedRead(seq1, qual1, trimPos);
								seq1 = trimmed.get(0);
								qual1 = trimmed.get(1);
								frac = (float) seq1.length() / origlength;
								if (frac <= allowedfrac) {
									numDiscardedReads += 1;
									keep = false;
								}
							}
						}
						else {
							frac = (float) seq1.length() / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							}
						}
						// Positions from the reversed scan count from the read's 3' end, and
						// trimPos converts them. With a 50-base read and a site at reversed index
						// 10, trimPos is 40 and the read keeps its last 10 bases. With several
						// sites the smallest reversed index is used, which gives the largest
						// trimPos.
						int trimPos = -1;
						finalOverlapPos = findPotentialAdaptorReadOverlaps(
								TrimmerUtils.reverseComplement(seq1.getBytes()),
								TrimmerUtils.reverseComplement(mate2Adapt.getBytes()), 4, 0.7);
						frac = 1;
						if (finalOverlapPos.length > 0) {
							trimPos = seq1.length()
									- finalOverlapPos[finalOverlapPos.length - 1];
							if (finalOverlapPos.length > 1) {
								System.out.println("Found "
										+ finalOverlapPos.length + " possible cut sites.");
								trimPos = seq1.length()
										- TrimmerUtils.min(finalOverlapPos);
							}
							frac = (float) (seq1.length() - trimPos) / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							}
							else {
								List<String> trimmed = getTrimmedReadFivePrime(seq1, qual1, trimPos);
								seq1 = trimmed.get(0);
								qual1 = trimmed.get(1);
								frac = (float) seq1.length() / origlength;
								if (frac <= allowedfrac) {
									numDiscardedReads += 1;
									keep = false;
								}
							}
						}
						else {
							frac = (float) seq1.length() / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							}
						}
					}
					// Final gate, as in the Illumina quality-only path: more than 10 bases after
					// whitespace trimming, and the new Sequence gets offset argument 0.
					if (keep) {
						final int finalLength = Math.min(seq1.length(), qual1.length());
						seq1 = seq1.substring(0, finalLength).trim();
						qual1 = qual1.substring(0, finalLength).trim();
						if (seq1.length() > 10) {
							s1 = new Sequence(s1.getName(), seq1, s1.getComment(), qual1, 0);
							s1.setProcessed(true);
							output = s1;
						} else
							output = null;
					} else {
						output = null;
					}
				} catch (Exception e) {
					// Any exception on this path discards the read without printing anything.
					return null;
				}
			}
			return output;
		}
		
		/**
		 * Slides along the read and, at each start i, compares read[i..] with adaptor[0..] over
		 * min(adaptor length, read length minus i minus 1) bases. Windows shorter than minOverlap
		 * are skipped, so a minOverlap above the adaptor length finds nothing. Positions whose
		 * match fraction reaches similarityTh are kept, but only those tying the best fraction so
		 * far; a higher fraction clears the list. Results are ascending.
		 */
		private int[] findPotentialAdaptorReadOverlaps(byte[] read, byte[] adaptor, int minOverlap, double similarityTh) {
			ArrayList<Integer> foundOverlaps = new ArrayList<Integer>(); 
			int match=0;
			double bestmatch = 0;
			double currentmatch = 0;
			int start=0;
			int end=0;
			int length=0;
			for (int i=0; i<read.length; i++) {
				start=i+1;
				// Read of 10 and adaptor of 4: windows are 4 bases for i up to 5, then 3 and 2 at
				// i 6 and 7, and 1 from i 8. A zero-length window is counted as 1.
				end= (read.length > (start+adaptor.length)) ? start+adaptor.length : read.length;
				length= (end-start) > 0 ? end-start : 1;
				if (length >= minOverlap) {
					match = 0;
					for (int pos=0; pos<length; pos++) {
						if (read[start+pos-1]==adaptor[pos])
							match++;
					}
					// For example, 4 matches in a 5-base window gives 0.8, which passes a 0.7
					// threshold.
					currentmatch = (double) match / (double) length;
					if (currentmatch >= similarityTh) {
						if (currentmatch > bestmatch) {
							bestmatch=currentmatch;
							foundOverlaps.clear();
							foundOverlaps.add(start-1);
						}
						else if (currentmatch == bestmatch) {
							foundOverlaps.add(start-1);
						}
					}
				}
			}
			return TrimmerUtils.arrayList2IntArray(foundOverlaps);
		}

		/**
		 * Trims one mate pair and returns both trimmed copies, or null to drop the pair; mates
		 * failing the name check are dropped too. The minimum length comes from the first mate's
		 * original length and applies to both mates. keepSeq and keepQual hold the latest state
		 * that passed every check. The steps run in order: per-mate quality trim, 5' mate-overlap
		 * cut, exact adaptor cut, then an alignment cut that brings both mates to one length.
		 */
		private Sequence[] doProcessing(Sequence[] input) {

			Sequence[] output = null;
			try {
				Sequence s1 = input[0];
				Sequence s2 = input[1];    
				if (!(s1.getName().equalsIgnoreCase((s2.getName())))) {
					String name1 = readName(s1.getName());
					String name2 = readName(s2.getName());
					if (!name1.equalsIgnoreCase(name2)) {
						numDiscardedReads += 2;
						return null;
					}
				}
				String seq1 = s1.getSequence();
				String qual1 = s1.getQuality();
				int origlength = seq1.length();
				int minAllowedLength = (int) (allowedfrac * origlength); 
				String seq2 = s2.getSequence();
				String qual2 = s2.getQuality();
				boolean keep = true;
				boolean isTrimmed = false;

				String keepSeq1 = seq1;
				String keepSeq2 = seq2;
				String keepQual1 = qual1;
				String keepQual2 = qual2;

				int trimbases = -1;
				int[] quals = null;
				// A quality-parsing failure on one mate leaves that mate untrimmed instead of
				// dropping the pair.
				try {
					quals = s1.getQualityAsInteger(true);
					trimbases = doQualityTrim(quals, qThresh, minAllowedLength);
					if (trimbases == -1) {
						keep = false;
					} else if (trimbases > 0) {
						seq1 = seq1.substring(0, trimbases);
						qual1 = qual1.substring(0, trimbases);
						if (!isTrimmed)
							isTrimmed = true;

					}
				} catch (Exception e) {
					seq1 = keepSeq1;
					qual1 = keepQual1;
				}

				trimbases = -1; 
				// The second mate is quality-trimmed only if the first was kept. A -1 from either
				// mate drops the whole pair.
				if (keep) {
					try {
						quals = s2.getQualityAsInteger(true);
						trimbases = doQualityTrim(quals, qThresh, minAllowedLength);
						if (trimbases == -1) {
							keep = false;
						} else if (trimbases > 0) {
							seq2 = seq2.substring(0, trimbases);
							qual2 = qual2.substring(0, trimbases);
						}
					} catch (Exception e) {
						seq2 = keepSeq2;
						qual2 = keepQual2;
					}
				}

				if (keep) {
					keepSeq1 = seq1;
					keepSeq2 = seq2;
					keepQual1 = qual1;
					keepQual2 = qual2;
				}

				// Quality-only mode returns the mates with independent lengths, and both copies
				// take the first mate's Phred offset.
				if (!trimAdaptor) { // do quality trimming only
					if (keep) {
						int off = s1.getPhredOffset();
						s1 = new Sequence(s1.getName(), seq1,
								s1.getComment(), qual1, off);
						s2 = new Sequence(s2.getName(), seq2,
								s2.getComment(), qual2, off);
						output = new Sequence[2];
						output[0] = s1;
						output[1] = s2;
					} else {
						s1.setProcessed(false); 
						s2.setProcessed(false); 
						output= null;
					}
					return output;
				}
				// Stays -1 unless the overlap cut below happens; the alignment step near the end
				// runs only when it was set.
				int fiveprimeOverlapIndex = -1;
				if(keep) {
					try {
						// Overlap positions are sought on the untrimmed input pair, then passed
						// with the fixed Halo Illumina adaptor set to
						// FilterMatesOverlapWithAdaptors, using 5 bases and 0.8 similarity. The
						// smallest surviving position cuts both mates. Because the mates may
						// already be shorter than that position, getTrimmedRead can leave them
						// unchanged, and the length checks still apply.
						this.matesOverlap = new MatesFivePrimeOverlap(
								input);
						int[] matesOverlapPos = matesOverlap
								.findPotentialOverlaps(
										p.getFivePrimeOverlapinBases(),
										p.getSimilarityThreshold());
						// the adaptor set is fixed to the Halo Illumina adaptors
						AdaptorSequence adapters = new HaloIlluminaAdaptorSequence();
						adaptorOverlap = new FilterMatesOverlapWithAdaptors(
								adapters, input, matesOverlapPos);
						int[] finalOverlapPos = adaptorOverlap
								.findPotentialOverlaps(
										5,
										0.8);

						float frac = 1;

						if (finalOverlapPos.length > 0) {
							int trimPos = finalOverlapPos[0];
							if (finalOverlapPos.length > 1) {
								trimPos = TrimmerUtils.min(finalOverlapPos);
							}
							// The cut position itself is checked first. With origlength 100 and
							// allowedfrac 0.3, a site at 25 drops the pair before any cut.
							frac = (float) trimPos / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							} else {
								List<String> trimmed = getTrimmedRead(seq1, qual1, trimPos);
								seq1 = trimmed.get(0);
								qual1 = trimmed.get(1);
								frac = (float) seq1.length() / origlength;
								if (frac <= allowedfrac) {
									numDiscardedReads += 1;
									keep = false;
								}
								if (!isTrimmed)
									isTrimmed = true;

								if (keep) {
									trimmed = getTrimmedRead(seq2, qual2, trimPos);
									seq2 = trimmed.get(0);
									qual2 = trimmed.get(1);
									frac = (float) seq2.length() / origlength;
									if (frac <= allowedfrac) {
										numDiscardedReads += 1;
										keep = false;
									}
								}
								fiveprimeOverlapIndex = trimPos;
							}
							if (keep) {
								keepSeq1 = seq1;
								keepSeq2 = seq2;
								keepQual1 = qual1;
								keepQual2 = qual2;
							}
						} else {
							// With no overlap site, the pair is only checked against the minimum
							// fraction using its quality-trimmed lengths.
							frac = (float) keepSeq1.length() / origlength;
							if (frac <= allowedfrac) {
								numDiscardedReads += 1;
								keep = false;
							} else {
								frac = (float) keepSeq2.length() / origlength;
								if (frac <= allowedfrac) {
									numDiscardedReads += 1;
									keep = false;
								} else {
									keep = true;
								}
							}
						}
					} catch (Exception e) {
						// A failure anywhere in the overlap step drops the pair.
						keep = false;
					}
				}
				// Now trimming of adaptors still remains
				if (keep) {
					// Each mate's own adaptor is cut by exact match. Equal results are kept as
					// they are; otherwise both mates and their qualities are cut to the shorter
					// length, so 80 and 75 bases both become 75. Mates whose lengths differed only
					// from quality trimming are evened out here too. Either way, the pair is
					// dropped when that length over origlength is at most allowedfrac.
					List<String> trimmed1 = doExactTrim(seq1, qual1, mate1Adapt);
					List<String> trimmed2 = doExactTrim(seq2, qual2, mate2Adapt);
					if (trimmed1.get(0).length() == trimmed2.get(0).length()) {
						float frac = (float) trimmed1.get(0).length() / origlength;
						if (frac <= allowedfrac) {
							numDiscardedReads += 2;
							keep = false;
						} else {
							seq1 = trimmed1.get(0);
							qual1 = trimmed1.get(1);
							seq2 = trimmed2.get(0);
							qual2 = trimmed2.get(1);
						}
					} else {
						int minpos = Math.min(trimmed1.get(0).length(),
								trimmed2.get(0).length());
						float frac = (float) minpos / origlength;
						if (frac <= allowedfrac) {
							numDiscardedReads += 2;
							keep = false;
						} else {
							seq1 = trimmed1.get(0).substring(0, minpos);
							qual1 = trimmed1.get(1).substring(0, minpos);
							seq2 = trimmed2.get(0).substring(0, minpos);
							qual2 = trimmed2.get(1).substring(0, minpos);
							if (!isTrimmed)
								isTrimmed = true;
						}
					}
				}

				if (keep) {
					keepSeq1 = seq1;
					keepSeq2 = seq2;
					keepQual1 = qual1;
					keepQual2 = qual2;
				}

				// make sure that both mates are trimmed: If the overlap is not
				// at the same 2 bases gap, use semi-global alignment to trim
				// the mates to same length
				boolean doAdditional = false;
				int additionalIndex = -1;
				// The alignment refinement runs only after a 5' overlap cut. An add below 1 means
				// the aligned adaptor starts at or after the overlap index. An aligner result of
				// -1 gives an add of at least 1 and a negative fraction, so it never qualifies.
				if (keep && fiveprimeOverlapIndex == -1) {
					; // nothing further to be done keep already true
				} else if (keep) {
					SemiGlobalAlignment sg = new SemiGlobalAlignment(
							seq1, mate1Adapt, minAdaptorOverlap,
							allowedErrorInAdaptor);
					int index1 = sg.getAlignedAdaptor();
					int add = (fiveprimeOverlapIndex-index1);
					float frac = (float) index1 / origlength;
					if (add < allowadditional
							&& frac > allowedfrac) {
						doAdditional = true;
						sg = new SemiGlobalAlignment(seq2,
								mate2Adapt, minAdaptorOverlap,
								allowedErrorInAdaptor);
						int index2 = sg.getAlignedAdaptor();
						// Equal indices are used as they are. Otherwise the second mate's index
						// must pass the same test, and the smaller index is used; if it fails, no
						// cut is made. With overlap index 60, an aligned index of 60 gives add 0
						// and qualifies, while 58 gives add 2 and does not.
						if (index1 == index2) {
							additionalIndex = index1;
						} else {
							add = (fiveprimeOverlapIndex-index2);
							frac = (float) index2 / origlength;
							if (add < allowadditional
									&& frac > allowedfrac) {
								additionalIndex = Math.min(index1, index2);
							} else {
								doAdditional = false;
							}
						}

						if (doAdditional) {
							seq1 = seq1.substring(0, additionalIndex);
							qual1 = qual1.substring(0, additionalIndex);
							seq2 = seq2.substring(0, additionalIndex);
							qual2 = qual2.substring(0, additionalIndex);
							frac = (float) seq1.length() / origlength;
							if (frac <= allowedfrac) {
								keep = false;
							}
						}
					} else {
						seq1 = keepSeq1;
						qual1 = keepQual1;
						seq2 = keepSeq2;
						qual2 = keepQual2;
					}
				}

				if (keep) {
					keepSeq1 = seq1;
					keepSeq2 = seq2;
					keepQual1 = qual1;
					keepQual2 = qual2;
				}

				// Survivors are fresh Sequence objects with the first mate's Phred offset, and
				// dropped originals are marked unprocessed.
				if (keep) { 
					int off =  s1.getPhredOffset();
					boolean cutKeep = keep;
					if (cutKeep) {
						s1 = new Sequence(s1.getName(), seq1, s1.getComment(), qual1,  off);
						s2 = new Sequence(s2.getName(), seq2, s2.getComment(), qual2,  off);
						output = new Sequence[2];
						output[0] = s1;
						output[1] = s2;
					} else {
						s1.setProcessed(false); 
						s2.setProcessed(false); 
						output= null;
					}
				} else {
					s1.setProcessed(false); 
					s2.setProcessed(false); 
					output= null;
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return output;
		}

		public int getNumTrimmedBases() {
			return numTrimmedBases;
		}

		public void setNumTrimmedBases(int numTrimmedBases) {
			this.numTrimmedBases = numTrimmedBases;
		}

		public Counter getCounter() {
			return counter;
		}

		public void setCounter(Counter counter) {
			this.counter = counter;
		}
	}

	/**
	 * A thread that handles the Reading of fastq records
	 * 
	 * 
	 */
	class ChunkReader implements Runnable {

		// Number of records per chunk handed to the workers
		public static final int SIZEOfChunk = 1000;

		/**
		 * Each ChunkReader drains one SeqReader into lists of up to SIZEOfChunk records. It puts
		 * them on a bounded queue and blocks while the consumer is behind.
		 */
		private SeqReader reader;
		private ArrayBlockingQueue<List<Sequence>> readerQueue;
		private AtomicBoolean success;

		public ChunkReader(SeqReader reader,
				ArrayBlockingQueue<List<Sequence>> readerQueue) {
			this.reader = reader;
			this.readerQueue = readerQueue;
			success =new AtomicBoolean();
		}

		/**
		 * True once run has finished, whether reading succeeded or failed.
		 */
		public boolean isComplete() {
			return success.get();
		}

		@Override
		public void run() {
			try {


				try {
					List<Sequence> recs = new ArrayList<>();
					// A 2500-record file yields chunks of 1000, 1000 and 500; the last partial
					// chunk is flushed after the loop.
					while (reader.hasNext()) {
						recs.add(reader.next());
						if (recs.size() >= SIZEOfChunk) {
							readerQueue.put(recs);
							recs = new ArrayList<>();
						}
					}
					if (recs.size() > 0) {
						readerQueue.put(recs);  
					}
				} catch (IOException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				} catch (InterruptedException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}

			}
			finally {
				// The finally block always ends the stream with an empty list, even after a read
				// error, so the main loop sees an end instead of polling forever. The put blocks
				// while the queue is full.
				success.set(true);
				// sentinal object. we are no longer successFULLY reading records.
				try {
					readerQueue.put(new ArrayList<Sequence>());
				} catch (InterruptedException e) {
					e.printStackTrace();
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Writes one mate's results. It takes futures in the order Process submitted them, so output
	 * keeps input order even though workers finish out of order; future.get blocks until that
	 * chunk is done. recIndex picks this mate's list in each processed chunk. A failed task makes
	 * future.get throw and the thread ends, which putWhileWriting detects.
	 */
	class ChunkWriter implements Runnable {

		private SeqWriter serializer;
		private ArrayBlockingQueue<Future<SequenceChunk>> serializerQueue;
		private int recIndex;
		private AtomicBoolean complete;
		/**
		 * Must be set with setCounter before the thread starts, because run updates it for every
		 * chunk.
		 */
		private Counter counter=null;

		public ChunkWriter (SeqWriter serializer,
				ArrayBlockingQueue<Future<SequenceChunk>> serializerQueue, int recIndex) {
			this.serializer = serializer;
			this.serializerQueue = serializerQueue;
			this.recIndex = recIndex;
			complete = new AtomicBoolean();
		}  

		public boolean isComplete() {
			return complete.get();
		}

		@Override
		public void run() {
			try {
				Future<SequenceChunk> future = serializerQueue.take();  
				SequenceChunk chunk = future.get(); 
				List<Sequence> recs = chunk.getProcessed().get(recIndex);
				while (recs != null) { // a null list is the end sentinel
					// Counts every record in the list and then writes those flagged processed;
					// SequenceChunk.setProcessed has flagged every non-null record it stored. An
					// empty list writes nothing and the loop continues.
					counter.setNumReadsTrimmerOut(recs.size(), recIndex);
					for(Sequence trimmedrec: recs){ 
						if(trimmedrec.isProcessed())
							serializer.writeRecord(trimmedrec);
					}
					// now get the next processed chunk
					future = serializerQueue.take();  
					chunk = future.get(); 
					recs = chunk.getProcessed().get(recIndex);
				}

			} catch (Exception e) { 
				e.printStackTrace();
				throw new RuntimeException(e);
			} finally {
				complete.set(true);
			}
		}

		public Counter getCounter() {
			return counter;
		}

		public void setCounter(Counter counter) {
			this.counter = counter;
		}
	}

	/**
	 * Carries one chunk from each reader into a worker and, through the same future, to every
	 * writer; the second list is null in single-end runs. Accessors are synchronized because a
	 * pool thread sets processed while writer threads read it. processed starts empty and is
	 * replaced wholesale by setProcessed.
	 */
	public class SequenceChunk {

		private List<Sequence>original1;
		private List<Sequence> original2; 
		private  List<List<Sequence>> processed;
		private int numTrimmedReads=0;

		public synchronized List<List<Sequence>> getProcessed() {
			return processed;	

		}

		/**
		 * Marks every non-null record in every non-null list as processed before storing the
		 * lists, so ChunkWriter writes them all. Null lists, the end markers, pass through
		 * untouched.
		 */
		public synchronized void setProcessed(List<List<Sequence>> processed) {
			if ((processed != null) && (!processed.isEmpty())) {  
				for (List<Sequence> lp: processed) {
					if ((lp != null) && (!lp.isEmpty())){;
					for(Sequence s: lp){
						if(s != null) 
							s.setProcessed(true); 
					}
					}
				}
			}
			this.processed = processed;  
		}

		public synchronized List<Sequence> getFirst() {
			return this.original1;	
		}

		public synchronized List<Sequence> getSecond() {
			return this.original2;
		}

		public SequenceChunk(List<Sequence> o1, List<Sequence>o2) {
			this.original1 = o1;
			this.original2 = o2;
			this.processed = new ArrayList<>(); 

		}

		public synchronized int getNumTrimmedReads() {
			return numTrimmedReads;
		}

		/**
		 * Adds to the running total rather than replacing it; 3 then 4 gives 7.
		 */
		public synchronized void setNumTrimmedReads(int numTrimmedReadPairs) {
			this.numTrimmedReads += numTrimmedReadPairs;
		}

	}

	// Thread-safe read counts per mate, accumulated by the workers and writers
	public class Counter {
		/**
		 * Index 0 is the first mate and 1 the second. The set methods add to that slot and ignore
		 * any other index. Getters return the live arrays, so totals read mid-run can still
		 * change.
		 */
		int[] numReadsTrimmerOut = {0,0};
		int[] numReadsTrimmerIn = {0,0};
		int[] numTrimmed = {0,0};

		public synchronized int[] getNumReadsTrimmerIn(){
			return this.numReadsTrimmerIn;
		}

		public synchronized void setNumReadsTrimmerIn(int numReadsTrimmerIn,
				int idx) {
			if(idx==0)
				this.numReadsTrimmerIn[0] += numReadsTrimmerIn;
			if(idx==1)
				this.numReadsTrimmerIn[1] += numReadsTrimmerIn;
		}

		public synchronized int[] getNumTrimmed() {
			return numTrimmed;
		}

		public synchronized void setNumTrimmed(int numTrimmed, int idx) {
			if(idx==0)
				this.numTrimmed[0] += numTrimmed;
			if(idx==1)
				this.numTrimmed[1] += numTrimmed;
		}

		public synchronized int[] getNumReadsTrimmerOut() {
			return numReadsTrimmerOut;
		}

		public synchronized void setNumReadsTrimmerOut(int numReadsTrimmerOut, int idx) {
			if(idx==0)
				this.numReadsTrimmerOut[0] += numReadsTrimmerOut;
			if(idx==1)
				this.numReadsTrimmerOut[1] += numReadsTrimmerOut;
		}

        
        /**
         * Writes sampleId_QCMetrics.properties in jobFolder with five counts. Each key is the
         * header message, ###!!, and a numbered name; each value is the label, ###!!, and the
         * number, some with a trailing ###!!true. Only first-mate counts are used, doubled when
         * the enclosing Trimmer is paired-end.
         */
        public void createMetricsOutputProperty(String jobFolder,
                        String sampleId) {
                System.out.println("#### In Trimmer createMetricsOutputProperty ");
                try 
                {

                	int countfactor = 1;
					if(isPairedEnd)
                    {
                           countfactor = 2;
                    }
                    Properties p = new Properties();

                    int [] numReadsIn = this.getNumReadsTrimmerIn();          
                    String header = Messages.getMessage(151820);
                    System.out.println("#### In Trimmer createMetricsOutputProperty header " + header);
                    // Numbers use the default locale's integer format, so 2000 can appear with a
                    // grouping separator such as 2,000.
                    p.put(header+"###!!"+"1NumIn", Messages.getMessage(151639)
                                    + "###!!"
                                    + NumberFormat.getIntegerInstance().format((numReadsIn[0]*countfactor)));

                    int [] numReadsOut = this.getNumReadsTrimmerOut();          
                    p.put(header+"###!!"+"2NumOut", Messages.getMessage(151640)
                                    + "###!!"
                                    + NumberFormat.getIntegerInstance().format((numReadsOut[0]*countfactor)));

                    int [] numReadsTrimmed = this.getNumTrimmed();
                    p.put(header+"###!!"+"3NumReadsTrimmed", Messages.getMessage(151641)
                                                    + "###!!" + 
                                                    NumberFormat.getIntegerInstance().format(numReadsTrimmed[0]*(countfactor))
                                                    +"###!!" + "true");
                                                    
                    // Untrimmed is output minus trimmed, and thrown is input minus output. With
                    // 1000 in, 900 out and 300 trimmed on a paired run, the file reports 2000,
                    // 1800, 600, 1200 and 200.
                    p.put(header+"###!!"+"4NumUnTrimmedReads", Messages.getMessage(151822)
                                                    + "###!!" + 
                                                    NumberFormat.getIntegerInstance().format((numReadsOut[0]-numReadsTrimmed[0])*(countfactor))
                                                    +"###!!" + "true");
                                                    
                    p.put(header+"###!!"+"5NumThrown", Messages.getMessage(151642)
                                    + "###!!"
                                    + NumberFormat.getIntegerInstance().format(((numReadsIn[0] - numReadsOut[0])*(countfactor))));
 
                    // Any failure, such as an unwritable folder, is printed and the method returns
                    // normally without a file.
                    File qcfile = new File(jobFolder, sampleId+"_" + "QCMetrics.properties");
                    FileOutputStream fileOutputStream = new FileOutputStream(qcfile);
                    p.store(fileOutputStream, sampleId+"_" + "QCMetrics.properties");
                    fileOutputStream.close();
                } 
                catch (FileNotFoundException e) 
                {
                    e.printStackTrace();
                }
                catch (Exception e) {
                     e.printStackTrace();
                }
        }
	}

	/**
	 * Returns true once the chosen pipeline finishes; otherwise the exception is logged at debug
	 * level and rethrown, so callers see either true or an exception.
	 */
	@Override
	public boolean Process() throws Exception {

		boolean result = false;
		try {
			if (isPairedEnd) {
				ProcessPairedEnd();
				result = true;
			} else {
				ProcessSingleEnd();
				result = true;
			}
		} catch (Exception e) {

			objLogger.debug("Error in trimming reads", e);
			throw e;

		} 

		return result;
	}

	/**
	 * Runs the paired pipeline: two reader threads, a pool of numthreads workers and two writer
	 * threads, linked by bounded queues so memory stays proportional to numthreads. Each round
	 * takes one chunk from each reader, submits one ChunkProcessor for the pair, and hands the
	 * same future to both writers. Readers are joined and the pool drains, and writers end after
	 * the final sentinel chunk; only then are the files closed.
	 */
	private void ProcessPairedEnd() throws IOException {

		//Things that consume a lot of memory, serialize workers and  block on result SemaphoreARRAYBLOCK
		ArrayBlockingQueue<Runnable> tasks = new ArrayBlockingQueue<Runnable>(2 * numthreads);
		// Core and maximum size are equal, so submit is rejected when the 2 * numthreads task
		// queue is full. The sleep loop below waits for room instead.
		ThreadPoolExecutor taskExec = new ThreadPoolExecutor(numthreads, numthreads,
				0, TimeUnit.SECONDS, tasks);
		ArrayBlockingQueue<List<Sequence>> fisrtReaderSequences = new ArrayBlockingQueue<List<Sequence>>(
				numthreads);
		ArrayBlockingQueue<List<Sequence>> secondReaderSequences = new ArrayBlockingQueue<List<Sequence>>(
				numthreads);
		// Up to 5 * numthreads futures can wait for each writer; when a writer lags,
		// putWhileWriting holds up the main loop.
		ArrayBlockingQueue<Future<SequenceChunk>> fisrtWriterSequences = new ArrayBlockingQueue<Future<SequenceChunk>>(
				numthreads * 5);
		ArrayBlockingQueue<Future<SequenceChunk>> secondWriterSequences = new ArrayBlockingQueue<Future<SequenceChunk>>(
				numthreads * 5);
		this.counter = new Counter();

		ChunkReader ChunkReader1 = new ChunkReader(firstReader,
				fisrtReaderSequences);
		ChunkReader ChunkReader2 = new ChunkReader(secondReader,
				secondReaderSequences);

		// Now create threads for each of these objects
		Thread firstReaderThread = new Thread(ChunkReader1);
		Thread secondReaderThread = new Thread(ChunkReader2);

		//Now get the writer class to be threaded
		ChunkWriter ChunkWriter1P = new ChunkWriter (firstWriter,
				fisrtWriterSequences,0);
		ChunkWriter ChunkWriter2P = new ChunkWriter (secondWriter,
				secondWriterSequences,1);
		
		ChunkWriter1P.setCounter(this.counter);
		ChunkWriter2P.setCounter(this.counter);
		// Now create threads for each of these objects
		Thread firstWriterThread = new Thread(ChunkWriter1P);
		Thread secondWriterThread = new Thread(ChunkWriter2P);
		firstReaderThread.start();
		secondReaderThread.start();
		firstWriterThread.start();
		secondWriterThread.start();
		// Keep reading fastq and spawn tasks
		boolean done1 = false;
		boolean done2 = false;
		List<Sequence> recs1 = null;
		List<Sequence> recs2 = null;   
		try  
		{
			// The loop ends after the round in which both readers have delivered their empty
			// sentinel. That round still submits a chunk: the all-empty one that stops the
			// writers. Once one reader is done, its recs variable keeps the empty list for later
			// rounds.
			while (!done1 || !done2) {
				if (!done1) {
					recs1 = null;
					while (recs1 == null)
						recs1 = fisrtReaderSequences
						.poll(1, TimeUnit.SECONDS);

					if ((recs1 == null) || (recs1.size() == 0))
						done1 = true; 

				}

				if (!done2) {
					recs2 = null;

					while (recs2 == null)
						recs2 = secondReaderSequences
						.poll(1, TimeUnit.SECONDS);

					if ((recs2 == null) || (recs2.size() == 0))
						done2 = true;

				}
				// recs1 and recs2 are the chunks at the same position in each file, or the empty
				// sentinel list for a file that has ended.
				SequenceChunk chunk= new SequenceChunk(recs1, recs2); 
				//paired end reads
				ChunkProcessor work = new ChunkProcessor(chunk, true,
						params,isIllumina, this.doAdaptorTrimming	, mate1AdaptorString, mate2AdaptorString);
				work.setCounter(counter);
				// Only this thread submits, so space seen here can only grow before submit,
				// because workers remove tasks.
				while (tasks.remainingCapacity() < 1) 
					Thread.sleep(100);
				Future<SequenceChunk> future = taskExec.submit(work); // Submitted to thread workers which consume lot of memory, large memory task,
				// If either writer has died while its queue is full, the run is torn down. The
				// pool is stopped, the other threads are interrupted, the reader queues are
				// cleared, and an IOException is raised.
				if (!putWhileWriting(fisrtWriterSequences, future, firstWriterThread)
						|| !putWhileWriting(secondWriterSequences, future, secondWriterThread)) {
					taskExec.shutdownNow();
					firstReaderThread.interrupt();
					secondReaderThread.interrupt();
					fisrtReaderSequences.clear();
					secondReaderSequences.clear();
					firstWriterThread.interrupt();
					secondWriterThread.interrupt();
					throw new IOException("Trimmed reads could not be written");
				}
				
			}
			firstReaderThread.join();  
			secondReaderThread.join();
			firstReader.close();
			secondReader.close();

			// awaitTermination returns after an hour even if tasks remain; the writers are joined
			// afterwards, still waiting on their futures.
			taskExec.shutdown();
			//prudently wait for 1 hr to shutdown  
			taskExec.awaitTermination(1L, TimeUnit.HOURS); 
			firstWriterThread.join();
			secondWriterThread.join();
			firstWriter.close();
			secondWriter.close();

			int[] numTrimIn = counter.getNumReadsTrimmerIn();
			System.out.println("Number of reads before trimming "+numTrimIn[0]+" "+numTrimIn[1]);
			int[] numTrimOut = counter.getNumReadsTrimmerOut();
			System.out.println("Number of reads after trimming "+numTrimOut[0]+" "+numTrimOut[1]);
			int[] numTrimmed = counter.getNumTrimmed();
			System.out.println("Number of reads trimmed "+numTrimmed[0]+" "+numTrimmed[1]);

		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}



	/**
	 * Offers the future in one-second attempts. It returns false only when the queue stayed full
	 * and the writer thread is no longer alive, so a dead writer cannot block the main loop
	 * forever. An accepted offer returns true even if the writer has died since.
	 */
	private boolean putWhileWriting(ArrayBlockingQueue<Future<SequenceChunk>> queue,
			Future<SequenceChunk> future, Thread writer) throws InterruptedException {
		while (!queue.offer(future, 1, TimeUnit.SECONDS)) {
			if (!writer.isAlive())
				return false;
		}
		return true;
	}

	/**
	 * Single-end form of ProcessPairedEnd, with one reader, one writer and chunks whose second
	 * list is null. The loop ends after submitting the chunk built from the reader's empty
	 * sentinel.
	 */
	private void ProcessSingleEnd() throws IOException {

		////Things that consume a lot of memory, serialize workers and  block on result SemaphoreARRAYBLOCK
		ArrayBlockingQueue<Runnable> tasks = new ArrayBlockingQueue<>(2 * numthreads);
		ThreadPoolExecutor taskExec = new ThreadPoolExecutor(numthreads, numthreads,
				0, TimeUnit.SECONDS, tasks);
		ArrayBlockingQueue<List<Sequence>> fisrtReaderSequences = new ArrayBlockingQueue<>(
				numthreads);
		ArrayBlockingQueue<Future<SequenceChunk>> fisrtWriterSequences = new ArrayBlockingQueue<>(
				numthreads * 5);
		this.counter = new Counter();  
		ChunkReader ChunkReader1 = new ChunkReader(firstReader,
				fisrtReaderSequences);

		// Now create threads  
		Thread firstReaderThread = new Thread(ChunkReader1);

		//Now get the writer class to be threaded
		ChunkWriter ChunkWriter1P = new ChunkWriter (firstWriter,
				fisrtWriterSequences,0);
		ChunkWriter1P.setCounter(this.counter); 
		Thread firstWriterThread = new Thread(ChunkWriter1P);
	 
		firstReaderThread.start();   
		 firstWriterThread.start();   	

		// Keep reading fastq and spawn tasks  
		boolean done1 = false;
		List<Sequence> recs1 = null;


		try    
		{   
			while (!done1) {
				if (!done1) {
					recs1 = null;
					while (recs1 == null)
						recs1 = fisrtReaderSequences
						.poll(1, TimeUnit.SECONDS);

					if ((recs1 == null) || (recs1.size() == 0))    
						done1 = true;
   
				}   

				SequenceChunk chunk= new SequenceChunk(recs1, null); 
				// isPairedEnd is false on this path, so the task takes its single-end branch.
				ChunkProcessor work = new ChunkProcessor(chunk, isPairedEnd,
						params,isIllumina, this.doAdaptorTrimming, mate1AdaptorString, mate2AdaptorString);
				work.setCounter(counter);   
				while (tasks.remainingCapacity() < 1) {   
					Thread.sleep(100);    
				}   
				Future<SequenceChunk> future = taskExec.submit(work); 
				if (!putWhileWriting(fisrtWriterSequences, future, firstWriterThread)) {
					taskExec.shutdownNow();
					firstReaderThread.interrupt();
					fisrtReaderSequences.clear();
					firstWriterThread.interrupt();
					throw new IOException("Trimmed reads could not be written");
				}
				
			}    

			firstReaderThread.join(); 
			firstReader.close();   


			taskExec.shutdown();  
			//prudently wait for 1 hr to shutdown   
			taskExec.awaitTermination(1L, TimeUnit.HOURS);   
			firstWriterThread.join(); 
			firstWriter.close(); 

			int[] numTrimIn = counter.getNumReadsTrimmerIn();
			System.out.println("Number of reads before trimming "+numTrimIn[0]);
			int[] numTrimOut = counter.getNumReadsTrimmerOut();
			System.out.println("Number of reads after trimming "+numTrimOut[0]);
			int[] numTrimmed = counter.getNumTrimmed();
			System.out.println("Number of reads trimmed "+numTrimmed[0]);
				    

		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public String getAlgoName() {
		return null;
	}

	@Override  
	public HashMap<? extends Object, ? extends Object> getOutputInfo() {
		return null; 
	}

	/**
	 * Closes whichever readers and writers PreProcess opened. An IOException from one close is
	 * printed and the remaining closes are skipped. After a completed Process these have already
	 * been closed once.
	 */
	public void Cleanup() {
		try {
			if (firstReader != null)
				firstReader.close(); 
			if (secondReader != null)
				secondReader.close();
			if (firstWriter != null)
				firstWriter.close();
			if (secondWriter != null)
				secondWriter.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example run on two gzipped paired files with Halo Illumina adaptors and adaptor trimming on.
	 * setRGInfo comes before PreProcess because the output names are built from it.
	 */
	public static void main(String[] args){
		List<String> input = new ArrayList<>();
		input.add("E:\\19thAprilBeforeMerge\\C207_1_1_uncut.fastq.gz");  
		input.add("E:\\19thAprilBeforeMerge\\C207_1_2_uncut.fastq.gz");
		
		try {
			AdaptorSequence adapters = new HaloIlluminaAdaptorSequence();
			String adapt1 = adapters.getFirstMateAdaptor(); 
			String adapt2 = adapters.getSecondMateAdaptor();
    		
			TrimmerParams par = new TrimmerParams("TRIMMER",1,5,-1,adapt1,adapt2,0.3,0.9f);
			
			Trimmer trimmer = new Trimmer(input.get(0),input.get(1),par,true,true,true);
			trimmer.setRGInfo(Map.of("SAMPLE_ID", "C207_1", "sampleName", "C207_1")); // no time stamp in the output names
			boolean pre = trimmer.PreProcess();
			if(pre){   
				try {    
					trimmer.Process();      
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}  
		
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	
	/**
	 * @return the counter
	 */
	public synchronized Counter getCounter() {
		return counter;
	}
	private Map<String, String> rGMap;

	/**
	 * Returns SAMPLE_ID with its first sampleName-length characters removed, so SAMPLE_ID S1_r2
	 * with sampleName S1 gives _r2. setRGInfo must already have supplied both keys, and SAMPLE_ID
	 * must be at least as long as sampleName, or this throws.
	 */
	private String getTimeStamp(){
		String sampleID = rGMap.get("SAMPLE_ID");
		String sampleName = rGMap.get("sampleName");
		return sampleID.substring(sampleName.length());
	}


	/**
	 * Must be called before PreProcess. The map is stored as given and read only when output names
	 * are built.
	 */
	public void setRGInfo(Map<String, String> rGMap) {
		this.rGMap = rGMap;
	}

}
