/*
 * Tracks OS file locks in static state. lockFile opens a read-write channel and tries a
 * non-blocking lock, keeping it in a map keyed by path when asked to, and unlockFile later
 * releases that map entry. isFileLocked checks for another holder: on macOS by scanning lsof
 * output for the path, elsewhere by taking a lock and dropping it at once.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.auth.utility.AuthUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

public class SCFileLock {
	private static Map<String, FileLock> fileLockMap = new HashMap<>();

	/**
	 * 
	 * @param file
	 * @param deleteFile
	 *            - it is boolean true to delete file; false to leave it
	 * @return - true if file unlocked successfully; false if no lock is held
	 *         for the file or there is an error while unlocking
	 */
	public static boolean unlockFile(File file, boolean deleteFile) {
		// Only locks stored by lockFile(file, true) are found here, and the lookup uses getPath,
		// so the same path spelling must be passed.
		FileLock tempLock = fileLockMap.get(file.getPath());
		if (tempLock == null) {
			return false;
		} else {
			try {
				tempLock.release();
				tempLock.channel().close();
			} catch (IOException e) {
				return false;
			}
			fileLockMap.remove(file.getPath());
			if (deleteFile) {
				file.delete();
			}
			return true;
		}
	}

	// requires lockFile method passed as true, if unlockFile to be used
	public static boolean lockFile(File file, boolean lockFile) {
		FileChannel channel = null;
		try {
			channel = new RandomAccessFile(file, "rw").getChannel();
			// tryLock returns null at once when another process holds the lock; the channel is
			// then closed before returning false.
			FileLock lock = channel.tryLock();
			if (lock == null) {
				channel.close();
				return false;
			} else {
				// When false, the lock only tests availability and is dropped at once.
				if (lockFile) {
					fileLockMap.put(file.getPath(), lock);
				} else {
					lock.release();
					channel.close();
				}
				return true;
			}
		} catch (Exception e) {
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException ex) {
				}
			}
			return false;
		}
	}

	public static boolean isFileLocked(File file) {
		if (AuthUtility.isMacOS) {
			Process plsof = null;
			BufferedReader reader = null;
			try {
				plsof = new ProcessBuilder("lsof", file.getAbsolutePath()).start();
				reader = new BufferedReader(new InputStreamReader(plsof.getInputStream()));
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.contains(file.getAbsolutePath())) {
						reader.close();
						plsof.destroy();
						return true;
					}
				}
			} catch (Exception e) {
			} finally {
				try {
					reader.close();
					plsof.destroy();
				} catch (Exception e) {
				}
			}
			return false;
		} else {
			// Any failed attempt, whether refused or thrown, counts as locked.
			return !lockFile(file, false);
		}
	}
}
