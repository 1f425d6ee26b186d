/*
 * Loads properties from several files. On every String lookup through get or getProperty, it
 * rewrites the stored COMMON_STORAGE_DIR path to the one PipelineUtil currently reports, so paths
 * saved under the old directory resolve under the current one.
 */
package com.telvizo.genepanel.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Extends properties class to override get and getProperty methods to return
 * values with the stored COMMON_STORAGE_DIR replaced by the current one
 *
 * 
 */
public class JobContextProperties extends Properties
{
	private static final long serialVersionUID = 1L;

	public JobContextProperties()
	{
		super();
	}

	public JobContextProperties(ArrayList<File> files) 
	{
		// Files load in list order, so a later file overrides keys from an earlier one. A missing
		// file is skipped, and a read error is printed without stopping the loop.
		for(File path:files)
		{
			try
			{
				if(path.exists()){
					try (FileInputStream in = new FileInputStream(path)) {
						load(in);
					}
				}
			}
			catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{  
				e.printStackTrace(); 
			}
		}	
	}
  
	@Override
	public synchronized Object get(Object key)
	{
		Object object  =  super.get(key); 
		if(object instanceof String ){
			return getValue(object);
		}
		return super.get(key);
	}

	private Object getValue(Object object)
	{
		String commonStoragePath = PipelineUtil.getProperty("COMMON_STORAGE_DIR");
		// Reads through super.get because this.get would call getValue again and recurse.
		String originalCommonStoragePath = (String)super.get("COMMON_STORAGE_DIR");
		if(originalCommonStoragePath == null)
		{
			return object;
		}
		// The last character of the stored value is dropped, e.g. "/old/store/" becomes
		// "/old/store". Values are rewritten only when that differs from the current path,
		// ignoring case, so "/old/store/run1.vcf" becomes "/new/store/run1.vcf".
		originalCommonStoragePath = originalCommonStoragePath.substring(0, originalCommonStoragePath.length() - 1);
		String data = (String)object;
		String neworiginalCommonStoragePath = new File(originalCommonStoragePath).getAbsolutePath();
		if(!originalCommonStoragePath.equalsIgnoreCase(commonStoragePath))
		{
			// Only one form is replaced: the path as stored, or failing that its absolute form.
			if(data.contains(originalCommonStoragePath))
			{
				data = data.replace(originalCommonStoragePath,commonStoragePath);
			}
			else if (data.contains(neworiginalCommonStoragePath))
			{
				data = data.replace(neworiginalCommonStoragePath,commonStoragePath);
			}
		}
		return data;
	}

	@Override
	public String getProperty(String key)
	{
		Object object = super.getProperty(key);
		if(object instanceof String)
		{
			return (String)getValue(object);
		}
		return super.getProperty(key); 
	}
}
