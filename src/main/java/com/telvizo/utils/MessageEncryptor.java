package com.telvizo.utils;

import org.jasypt.util.text.BasicTextEncryptor;

public final class MessageEncryptor implements Cloneable{

	private final transient BasicTextEncryptor encryptor;
	private final transient String password;
	
	
	/**
	 * Block the clone method as the password should only be passed at construction
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {		
		throw new CloneNotSupportedException();
	}

	
	public MessageEncryptor(String password, BasicTextEncryptor bte){
		this.password = password;
		this.encryptor = bte;
		if(this.encryptor != null){
			this.encryptor.setPassword(this.password);
		}
	}
	
	/**
	 * @param  - plain text message to be encrypted
	 * @return encrypted text
	 */
	public String encryptData(String message){
		return encryptor.encrypt(message);
	}
	
	/**
	 * @param  - encrypted message
	 * @returns - decrypted, plain text
	 */
	public String decryptData(String encryptedText){
		return encryptor.decrypt(encryptedText);
	}
	
}
