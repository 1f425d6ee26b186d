/*
 * Reads a tab-separated target file into a static table that maps each chromosome name to its
 * intervals in file order. setFilePath chooses the file and loads it, and later calls with the
 * same path reuse the table already loaded.
 */
package com.telvizo.genepanel.utility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class LoadAnalyzableTarget 
{
	public static Hashtable<String, ArrayList> chrTable = new Hashtable<String, ArrayList>();
	public static String analyzableTargetPath = null;
	private static boolean isLoaded = false;
	
	public static void setFilePath(String analyzableTargetFile)
	{
		if(analyzableTargetFile != null) {
			// A null argument keeps the current path; only a different path forces a reload.
			if(!analyzableTargetFile.equals(analyzableTargetPath)) {
				isLoaded = false;
			}
			analyzableTargetPath =  analyzableTargetFile;
		}
		LoadAnalyzableTarget.loadTargetFile();		
	}
		
	protected static void loadTargetFile() 
	{		
		if(isLoaded) {
			return;
		}
		InputStream inputStream = null;
		BufferedReader reader = null;
		String line;
		String prevChr = "";
		try
		{
			File f = new File(analyzableTargetPath);
			
			FileReader fr = new FileReader(f);
			reader = new BufferedReader(fr, 8192);
			line = "";
			prevChr = "";
			// The table is cleared only after the file opens. A missing file therefore leaves the
			// previous contents in place with isLoaded false, and the next call retries.
			chrTable.clear();
			ChrInterval chr = null;
			ArrayList<ChrInterval> arrChrInfo = null;
			while((line=reader.readLine()) != null) 
			{
				StringTokenizer st = new StringTokenizer(line, "\t");
				if(!st.hasMoreTokens())
					continue;
				line = st.nextToken();
				// Only rows whose first field starts with "chr" are kept, and their second and
				// third fields become Start and Stop.
				if(line.startsWith("chr"))
				{
					// A parse error in any row ends the load in the catch below, keeping the rows
					// read so far and leaving isLoaded false.
					int x = Integer.parseInt(st.nextToken());
					int y = Integer.parseInt(st.nextToken());					
					// prevChr only saves a lookup during a run of one chromosome; rows chr1, chr2,
					// chr1 still append to the same chr1 list.
					if(!prevChr.equals(line))
					{
						prevChr = line;
						arrChrInfo = chrTable.get(line);
						if(arrChrInfo == null)
						{
							arrChrInfo = new ArrayList<ChrInterval>();
							chrTable.put(line, arrChrInfo);
						}
					}							
					chr = new ChrInterval(line);
					chr.Start = x;
					chr.Stop = y;
					arrChrInfo.add(chr);
				}
			}
			isLoaded = true;
		}
		catch(Exception e)
		{	
			e.printStackTrace();
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				
			}
			if (inputStream != null)
			{
				try
				{
					inputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			reader = null;
			inputStream = null;
		}
	}

	
}
