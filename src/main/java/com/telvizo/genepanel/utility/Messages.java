package com.telvizo.genepanel.utility;

import com.telvizo.framework.messages.IMessages;

import java.util.Locale;
import java.util.MissingResourceException;

import org.springframework.context.MessageSource;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Messages implements IMessages
{

	private static MessageSource messageSource;
	
	static
	{
		loadMessageBundle();
	}
	/**
	 * key -> message id
	 * @param key
	 * @return
	 */
	public static String getMessage(int key)
	{
		return getMessage( key, new String[]{});
	}
	/**
	 * key -> message id
	 * params -> will be used as values for variable fields in message.
	 * @param key
	 * @return
	 */
	public static String getMessage(int key, String[]params)
	{
		return messageSource.getMessage(""+key, params, Locale.getDefault());
	}
	
	/**
	 * key -->  message with out id but, key should be a valid key defined in the message bundle
	 * @param key
	 * @return
	 */
	public static String getMessage(String key)
	{
		return getMessage( key, new String[]{});
	}
	/**
	 *  key -->  message with out id but, key should be a valid key defined in the message bundle
	 *  params -> will be used as values for variable fields in message.
	 * @param key
	 * @return
	 */
	public static String getMessage(String key, String[]params)
	{
		return messageSource.getMessage( key, params, Locale.getDefault());
	}
	
	/**
	 * this method will return error message for the given error code.
	 * It doesnt contain any UI code.
	 * @param errorCode
	 * @return
	 */
	public static String getErrorMessage(int errorCode)
	{
		return getMessage (errorCode);
	}
	
	private static void loadMessageBundle()
	{
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext( "MessageBundle-config.xml");
		messageSource = (MessageSource) context.getBean( "messageSource");
		Locale locale  = null;
		String useSysLocale = (String) context.getBean("useSysLocale");
		if ( useSysLocale != null && (!Boolean.valueOf(useSysLocale)))
		{
			locale = (Locale) context.getBean("locale");
		}
		else
		{
			locale = Locale.getDefault();
		}
		Locale.setDefault(locale);
	}
		
	/**
	 * key -> message id
	 * data -> will be used as values for variable fields in message.
	 * @param key
	 * @return
	 */
	public static String applyPattern(int key,Object[] data) 
	{
		return messageSource.getMessage(""+key, data, Locale.getDefault());
	}

	//-------------------------------------------------- Implementations for the IMessages interface -----------------------------
	@Override
	public String getMessageForKey(String key) 
	{
		return getMessage(key);
	}

	@Override
	public String getMessagesForkey(int key) 
	{
		return getMessage(key);
	}
	
	public static String getMessagesOrNull(int key) 
	{
		try
		{
			return messageSource.getMessage(""+key, new Object[]{}, null, Locale.getDefault());
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}
	public static String getMessagesOrNull(String key) 
	{
		try
		{
			return messageSource.getMessage(key, new Object[]{}, null, Locale.getDefault());
		}
		catch (MissingResourceException e)
		{
			return null;
		}
	}
	
	public static Locale getApplicationDisplayLocale()
	{
		return Locale.getDefault();
	}
	
	public static String getApplicationVersion()
	{
		return Messages.getMessage(150000);
	}
	
}
