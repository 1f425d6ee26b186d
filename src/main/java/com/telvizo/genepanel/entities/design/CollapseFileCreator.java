/*
 * Merges overlapping genomic intervals from a tab-separated source file (chromosome, start, stop
 * per line) into a collapse file, and is meant to run on its own thread as a Runnable. run walks
 * the lines once, keeping one pending interval and comparing it only with the line right after it,
 * so overlaps merge only where the source lists them next to each other. The output is then marked
 * read-only.
 */
package com.telvizo.genepanel.entities.design;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.LineIterator;

public class CollapseFileCreator implements Runnable {
	private File srcFile;
	private File collapseFile;

	public CollapseFileCreator(File srcFile, File collapseFile) {
		this.srcFile = srcFile;
		this.collapseFile = collapseFile;
	}

	class Interval implements Comparable<Interval> {

		int startPos;
		int stopPos;
		String chrName;

		public Interval(String chrName, int startPos, int stopPos) {
			this.chrName = chrName;
			this.startPos = startPos;
			this.stopPos = stopPos;
		}

		@Override
		public int compareTo(Interval interval) {
			int result = 0;
			if (this.startPos > interval.startPos)
				result = 1;
			else if (this.startPos < interval.startPos)
				result = -1;

			return result;
		}

		public String toString() {
			return this.chrName + "\t" + this.startPos + "\t" + this.stopPos + "\n";
		}
	}

	@Override
	public void run() {
		BufferedWriter bw = null;
		LineIterator lineIterator = null;
		try {
			bw = new BufferedWriter(new FileWriter(collapseFile));
			lineIterator = FileUtils.lineIterator(srcFile);
			Pattern pattern = Pattern.compile("\t");
			// The first line seeds the pending interval; an empty source leaves an empty
			// collapse file.
			if (!lineIterator.hasNext()) {
				collapseFile.setReadOnly();
				return;
			}
			String line = lineIterator.nextLine();
			boolean isOverLappedWithNext = false;
			String[] split = pattern.split(line);
			String nextLine;
			String[] nextLineSplit;
			String str;
			LinkedList<Interval> intervalList = new LinkedList<Interval>();

			while (lineIterator.hasNext()) {
				nextLine = lineIterator.nextLine();
				nextLineSplit = pattern.split(nextLine);
				// Example: pending chr1 100 200 then chr1 150 300 merge into chr1 100 300 because
				// 200 >= 150; a following chr1 400 500 does not overlap, so chr1 100 300 is
				// written and 400 500 becomes pending.
				if (split[0].equalsIgnoreCase(nextLineSplit[0])) {
					int startVal = Integer.valueOf(split[1]);
					int stopVal = Integer.valueOf(split[2]);

					int startOfNext = Integer.valueOf(nextLineSplit[1]);

					intervalList.add(new Interval(split[0], startVal, stopVal));
					if (stopVal >= startOfNext)
						isOverLappedWithNext = true;
					else
						isOverLappedWithNext = false;

				} else
					isOverLappedWithNext = false;
				if (!isOverLappedWithNext) {
					str = split[0] + "\t" + split[1] + "\t" + split[2] + "\n";
					bw.write(str);
					split = nextLineSplit;
				} else
					// keep the current start and extend the stop to the later of the two stops
					split[2] = String.valueOf(Math.max(Integer.valueOf(split[2]), Integer.valueOf(nextLineSplit[2])));
				line = nextLine;
			}
			// write the last pending interval
			str = split[0] + "\t" + split[1] + "\t" + split[2] + "\n";
			bw.write(str);
			// Reached only when all writes succeeded; after an IOException the file is left
			// writable.
			collapseFile.setReadOnly();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null)
				try {
					bw.flush();
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			LineIterator.closeQuietly(lineIterator);
		}
	}

}
