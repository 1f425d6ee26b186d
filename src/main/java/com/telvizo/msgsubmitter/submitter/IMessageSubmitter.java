/*
 * Declares a single call that takes a message and returns a string.
 */
package com.telvizo.msgsubmitter.submitter;

/**
 * The Interface IMessageSubmitter.
 * 
 * 
 */
public interface IMessageSubmitter {
   String submitMessage(String  message);
}
