package com.telvizo.framework.messages;

import com.telvizo.framework.main.MainApp;

/**
 * This is a messages class.
 *
 */
public class Messages {

    private static IMessages messages = null;

    /**
     * This method Return the message for the key in the message bundle.
     *
     * @param key
     * @return String
     */
    public static String getMessage(String key) {
        return getMessageInstance().getMessageForKey(key);
    }

    /**
     * This method Return the message for the passed numeric key.
     *
     * @param key
     * @return String.
     */
    public static String getMessage(int key) {

        return getMessageInstance().getMessagesForkey(key);
    }

    private static IMessages getMessageInstance() {
        if (messages == null) {
            messages = MainApp.getSpringAppContext().getBean("messages", IMessages.class);
        }
        return messages;
    }

}
