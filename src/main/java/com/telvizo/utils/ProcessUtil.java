package com.telvizo.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ProcessUtil {		
	public static void main(String[] args) throws IOException{
		
		//samtools mpileup -uf ex1.fa ex9_nofail.bam | bcftools view -bvcg - > var.raw.bcf
		String[] samtoolsArgs = {"samtools.exe","mpileup","-uf", "ex1.fa"," ex9_nofail.bam"};
		String[] bcftoolsArgs = {"bcftools.exe", "view", "-bvcg", "-"};
				
		Process process = startPipedProcessesWithRedirect("var.raw.bcf",samtoolsArgs, bcftoolsArgs);
		try {
			System.out.println(process.waitFor());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
	}




	/**
	 * Starts a process
	 * 
	 * @param cmd - <code>String</code> array of argument
	 * @return Process -  the instance of the running process
	 * @throws IOException -
	 */
	public static Process startProcessWithArgs(String... cmd) throws IOException {
		return startProcess(cmd);
	}


	/**
	 * Starts a process
	 * 
	 * @param args - <code>String</code> array of argument
	 * @return Process -  the instance of the running process
	 * @throws IOException -
	 */
	public static Process startProcess(String[] args) throws IOException  {
		String str = (args != null) ? Arrays.asList(args).toString() : "null";
		System.out.println("startProcess() started with args: "+str);
		ProcessBuilder pb = new ProcessBuilder(args);
		Process process = pb.start();
		return process;
	}

	/**
	 * Starts a process
	 * 
	 * @param args - <code>String</code> array of argument
	 * @return Process - the instance of the running process
	 * @throws IOException
	 */
	public static Process startProcess(String[] args, String workingDir, boolean inheritIO) throws IOException  {
		String str = (args != null) ? Arrays.asList(args).toString() : "null";
		System.out.println("startProcess() started with args: "+str);
		System.out.println("workingDir: "+workingDir);
		System.out.println("inheritIO: "+inheritIO);
		ProcessBuilder pb = new ProcessBuilder(args);
		
		if(inheritIO){
			pb.redirectError(ProcessBuilder.Redirect.INHERIT);
		}
		
		pb.directory(new File(workingDir));
		Process process = pb.start();
		return process;
	}

	/**
	 * Starts a process and redirects the out to output file
	 * 
	 * @param output
	 * @param args
	 * @return Process
	 * @throws IOException
	 */
	public static Process startProcess(String output, String[] args) throws IOException {
		Process process = ProcessUtil.startProcess(args);
		ProcessUtil.redirectOutput(process, output);
		return process;
	}

	
	/**
	 * Starts a process and redirects the out to output file
	 * 
	 * @param output
	 * @param args
	 * @param workingDir
	 * @return Process
	 * @throws IOException
	 */
	public static Process startProcess(String output, String[] args, String workingDir) throws IOException {
		System.out.println("output: "+output);
		String str = (args != null) ? Arrays.asList(args).toString() : "null";
		System.out.println("startProcess() started with args: "+str);
		System.out.println("workingDir: "+workingDir);
		ProcessBuilder pb = new ProcessBuilder(args);
		pb.directory(new File(workingDir));
		Process process = pb.start();
		ProcessUtil.redirectOutput(process, output);
		return process;
	}
	
	/**
	 * Starts a process and redirects the out to output file synchronously
	 * 
	 * @param output
	 * @param args
	 * @param workingDir
	 * @return exit code of the process, -1 if interrupted
	 * @throws IOException
	 */
	public static int runProcess(String output, String[] args, String workingDir) throws IOException {
		ProcessBuilder pb = new ProcessBuilder();
		pb.directory(new File(workingDir));
		pb.redirectOutput(new File(output));
		pb.command(args);
		
		try {
			Process process = pb.start();
			int exitCode = process.waitFor();
			return exitCode;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Starts all processes, then returns ({@link Process}) last process started, must call  {@link Process#waitFor()} on it.
	 * Strategy is to collect all the inputStreams and connect to the outputStream of the next process.
	 * @param args
	 * @return Process
	 * @throws IOException 
	 */
	public static Process startPipedProcesses(String[]... args) throws IOException  {

		Process privious = startProcess(args[0], ".", true);
		Process process = privious;
		for(int i = 1; i < args.length; i++) {
			process = startProcess(args[i], ".", true);
			new Thread(new Piper(privious.getInputStream(), process.getOutputStream())).start();
			privious = process;
		}
		return process;
	}
	
	/**
	 * Starts all processes, then returns ({@link Process}) last process started, must call  {@link Process#waitFor()} on it.
	 * Strategy is to collect all the inputStreams and connect to the outputStream of the next process.
	 * @param args
	 * @return Process
	 * @throws IOException 
	 */
	public static Process startPipedProcesses(String workingDir, boolean inheritIO, String[]... args) throws IOException  {

		Process privious = startProcess(args[0], workingDir, inheritIO);
		Process process = privious;
		for(int i = 1; i < args.length; i++) {
			if(args[i] != null) { 
				process = startProcess(args[i], workingDir, inheritIO);
				new Thread(new Piper(privious.getInputStream(), process.getOutputStream())).start();
				privious = process;
			}
		}
		return process;
	}
	
	/**
	 * Starts all processes, redirects the output of the last one to outputFile and returns ({@link Process}) last process started, must call  {@link Process#waitFor()} on it
	 * Strategy is to collect all the inputStreams and connect to the outputStream of the next process.
	 * @param outputFile
	 * @param args
	 * @return Process
	 * @throws IOException 
	 */
	public static Process startPipedProcessesWithRedirect(String outputFile, String[]... args) throws IOException  {
		Process process = startPipedProcesses(args);
		ProcessUtil.redirectOutput(process, outputFile);
		return process;
	}


	/**
	 * starts all processes in workingDir, redirects the output of the last one to outputFile, returns ({@link Process}) last process, must call {@link Process#waitFor()} on it
	 * @param workingDir
	 * @param outputFile
	 * @param inheritIO
	 * @param args
	 * @return {@link Process}
	 * @throws IOException 
	 */
	public static  Process startPipedProcessesWithRedirect(String workingDir, String outputFile, boolean inheritIO, String[]... args) throws IOException {
		Process process = startPipedProcesses(workingDir, inheritIO, args);
		ProcessUtil.redirectOutput(process, outputFile);
		return process;
	}
	
	/**
	 * direct output to outputFile
	 * @param process
	 * @param outputFile
	 */
	private static  void redirectOutput(Process process, String outputFile) {
		// start thread to redirect output
		Thread reDirThread = new Thread( 
				new Runnable(){
					@Override
					public void run() {
						FileOutputStream fos = null; 
						InputStream inputStream = null;
						try {
							inputStream = process.getInputStream();
							fos = new FileOutputStream(outputFile);
							int oneByte;
							// read one byte from input stream, write to file, until end of stream
							while((oneByte = inputStream.read()) != -1) {
								fos.write(oneByte);
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}finally {   // make sure streams closed
							try {
								if(fos != null) {
									fos.close();
								}
								if(inputStream != null) {
									inputStream.close();
								}
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					}});
		reDirThread.start();
		// need to make sure file is written before processing it
		boolean interrupted = false;
		while(reDirThread.isAlive()) {
			try {
				reDirThread.join();
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if(interrupted) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * starts all processes with an inputStream, redirects the output of the last one to outputFile, returns ({@link Process}) last process, must call {@link Process#waitFor()} on it
	 * @param outputFile
	 * @param firstStream
	 * @param args
	 * @return Process
	 * @throws IOException 
	 */
	public static Process startPipedProcessesWithRedirect(String outputFile, InputStream firstStream, String[]... args) throws IOException  {
		Process process = startPipedProcesses(firstStream, args);
		ProcessUtil.redirectOutput(process, outputFile);
		return process;	
	}


	/**
	 * starts all processes with first one reading input from "firstStream".  returns ({@link Process}) last process
	 * must call {@link Process#waitFor()} on it
	 * @param firstStream
	 * @param args
	 * @return Process
	 * @throws IOException 
	 */
	public static Process startPipedProcesses(InputStream firstStream, String[]... args) throws IOException  {
		InputStream priviousInputStream = firstStream;		
		Process process = null;
		for(int i = 0; i < args.length; i++) {
			process = startProcess(args[i], ".", true);
			new Thread(new Piper(priviousInputStream, process.getOutputStream())).start();
			if(i != args.length -1) {
				priviousInputStream = process.getInputStream();
			}
		}
		return process;		
	}


}
