package com.telvizo.genepanel.proxy;

import com.telvizo.utils.MessageEncryptor;

import java.io.UnsupportedEncodingException;

import org.jasypt.util.text.BasicTextEncryptor;

/**
 * Reversible encryption of the short secrets kept in the settings files
 * (the database and proxy passwords). {@link #decrypt(byte[])} throws on a
 * text that {@link #encrypt(byte[])} did not make, so callers can keep a
 * plain value as it is.
 */
public final class Crypto {

	private static final String CHARSET = "UTF-8";

	private static final String PASSPHRASE = "telvizo.genepanel.settings";

	private Crypto() {
	}

	/**
	 * @return a new encryptor with the settings passphrase
	 */
	private static MessageEncryptor encryptor() {
		return new MessageEncryptor(PASSPHRASE, new BasicTextEncryptor());
	}

	/**
	 * Encrypts a text.
	 *
	 * @param plain the text's bytes in UTF-8
	 * @return the encrypted text
	 * @throws UnsupportedEncodingException never on a JVM with UTF-8
	 */
	public static String encrypt(byte[] plain) throws UnsupportedEncodingException {
		return encryptor().encryptData(new String(plain, CHARSET));
	}

	/**
	 * Decrypts a text made by {@link #encrypt(byte[])}.
	 *
	 * @param encrypted the encrypted text's bytes
	 * @return the plain text
	 * @throws UnsupportedEncodingException never on a JVM with UTF-8
	 * @throws org.jasypt.exceptions.EncryptionOperationNotPossibleException
	 *             when the text was not made by {@link #encrypt(byte[])}
	 */
	public static String decrypt(byte[] encrypted) throws UnsupportedEncodingException {
		return encryptor().decryptData(new String(encrypted, CHARSET));
	}
}
