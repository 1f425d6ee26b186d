/*
 * Prints each string both to the wrapped stream and to auth_test.txt in the working directory,
 * which the constructor recreates empty.
 */
package com.telvizo.genepanel.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

class MyPrintStream extends PrintStream 
{ 
	private PrintWriter oos;

	public MyPrintStream(OutputStream out) 
	{
		super(out); 
		try 
		{
			File f = new File("auth_test.txt");
			if (f.exists()) 
			{
				// Deleting and recreating the file means the append-mode writer below starts on an
				// empty file. If opening fails, oos stays null and output goes only to the wrapped
				// stream.
				if (!f.delete())
					super.print("\nCould not delete file.");
				if (!f.createNewFile())
					super.print("\nCould not create file.");
			} 
			oos = new PrintWriter(new FileOutputStream(f, true));
		} 
		catch (FileNotFoundException e) 
		{
			super.print("\nFile not found error.");
		} 
		catch (IOException e) 
		{
			super.print("\nIO error.");
		} 
	} 

    @Override
    public void print(String s) 
    { 
        super.print(s); 
                
        if (oos != null) {
            oos.print(s);
            // Flushing on each call keeps the file current even if the stream is never closed.
            oos.flush();
        }
    } 
    
    // The line end goes where print sends the line
    @Override
    public void println(String s)
    {
        print(s + System.lineSeparator());
    }
    
    // Writes only to the file, not to the console
    public void printRead(String s)
    {
    	if (oos != null) {
    		oos.println(s);
    		oos.flush();
    	}
    }
    
    @Override
    protected void finalize() 
    { 
    	oos.close();
    } 
}
