package com.telvizo.framework.messages;

public interface IMessages {
    /**
     * This method Return the message for the key in the message bundle.
     *
     * @param key
     * @return String
     */
    public String getMessageForKey(String key);
    /**
     * This method Return the message for the key in the message bundle.
     *
     * @param key
     * @return String
     */
    public String getMessagesForkey(int key);
}
