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
				if (!f.delete())
					this.print("\nCould not delete file.");
				if (!f.createNewFile())
					this.print("\nCould not create file.");
			} 
			oos = new PrintWriter(new FileOutputStream(f, true));
		} 
		catch (FileNotFoundException e) 
		{
			this.print("\nFile not found error.");
		} 
		catch (IOException e) 
		{
			this.print("\nIO error.");
		} 
	} 

    @Override
    public void print(String s) 
    { 
        super.print(s); 
                
        oos.print(s);
    	oos.flush();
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
    	oos.println(s);
    	oos.flush();
    }
    
    @Override
    protected void finalize() 
    { 
    	oos.close();
    } 
}
