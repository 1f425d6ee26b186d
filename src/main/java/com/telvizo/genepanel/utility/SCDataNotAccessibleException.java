/*
 * Checked exception that carries the inaccessible File and a message, and reports itself to the
 * user: every printStackTrace variant opens an error dialog over MainApp.mainFrame showing the
 * message, then writes the message and its frames to System.err.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.framework.main.MainApp;

import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

public class SCDataNotAccessibleException extends Exception {

	private static final long serialVersionUID = 6677230176495170611L;
	private File file;
    private String errorMessage;

    public SCDataNotAccessibleException(File file, String msg) {
        super(msg);
        setFile(file);
        setErrorMessage(msg);
    }

    /**
     * Unlike the stream overloads, this never prints the standard JDK trace; all output comes from
     * showErrorMessage.
     */
    public void printStackTrace() {
        showErrorMessage();
    }

    public void printStackTrace(PrintStream s) {
        super.printStackTrace(s);
        showErrorMessage();
    }

    public void printStackTrace(PrintWriter s) {
        super.printStackTrace(s);
        showErrorMessage();
    }

    /**
     * The result has no class name, unlike Throwable.toString: it is the message followed by one
     * tab-indented line per stack frame.
     */
    public String
    toString() {
        return getStack().toString();
    }

    private StringBuffer
    getStack() {
        StringBuffer buf = new StringBuffer();
        buf.append(getMessage());
        buf.append("\n");
        StackTraceElement[] stackTrace = getStackTrace();
        for (int i = 0; i < stackTrace.length; ++i) {
            buf.append("\t");
            buf.append(stackTrace[i]);
            buf.append("\n");
        }
        return buf;
    }

    public void showErrorMessage() {

        // The dialog is modal, so this blocks the calling thread until the user closes it.
        JOptionPane.showMessageDialog(MainApp.mainFrame,
                                      getErrorMessage(), Messages.getMessage(150198),
                                      JOptionPane.ERROR_MESSAGE);
        System.err.println(getStack().toString());
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
