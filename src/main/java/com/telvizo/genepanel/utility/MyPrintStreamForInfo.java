package com.telvizo.genepanel.utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;

class MyPrintStreamForInfo extends PrintStream 
{ 
	private PrintWriter oos;

	public MyPrintStreamForInfo(OutputStream out) 
	{
		super(out); 
		try 
		{
			File f = new File("auth_install_test.txt");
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

    // Writes only to the file, not to the underlying stream, unless the file could not be opened
    @Override
    public void print(String s) 
    { 
        if (oos == null)
        {
            super.print(s);
            return;
        }
        oos.print(s);
    	oos.flush();
    } 
    
    // The line end goes where print sends the line
    @Override
    public void println(String s)
    {
        print(s + System.lineSeparator());
    }
    
    @Override
    protected void finalize() 
    { 
    	oos.close();
    } 
}
