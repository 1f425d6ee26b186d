/*
 * Shows a fixed 320×120 dialog with a label and an indeterminate progress bar while work runs, and
 * blocks mouse clicks on the owning window by making its glass pane visible with a listener that
 * consumes clicks. The owner is the frame or dialog passed to a constructor, or MainApp.mainFrame
 * when none is given. initialize installs the click blocking, display positions and shows the
 * dialog, and stop removes the blocking and disposes the dialog. When showProgressDialog is false
 * no label or bar is built, so the instance only blocks clicks and display leaves it hidden.
 */
package com.telvizo.framework.progressbar;

import com.telvizo.framework.main.MainApp;
import com.telvizo.framework.messages.Messages;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * This class displays the progress dialog wait cursor.
 *
 */
public class GPRProgressDialog extends JDialog {

    private static final long serialVersionUID = -1780326466023292450L;
    /**
     * Minimum value for progress bar
     */
    static final int IMIN = 0;

    /**
     * Maximum value for progress bar
     */
    static final int IMAX = 100;

    /**
     * Progress bar
     */
    private JProgressBar progressBar;

    /**
     * progress dialog message
     */
    private String progressMsg = "In progress...";

    /**
     * Label for progress dialog
     */
    private JLabel label;

    /**
     * shows the progress dialog if true otherwise hide
     */
    boolean showProgressDialog = false;

    /**
     * Parent window
     */
    private Window parent = null;

    /**
     * One static listener is shared by every instance. Consuming each click on a visible glass
     * pane keeps the click from acting on the components below it. The same object is added in
     * initialize and removed in stop, so the removal matches it by identity.
     */
    private static MouseListener listener = new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
            e.consume();
        }
    };

    /**
     * The message is stored so that a label built later starts with it. The label is updated only
     * once it exists, and initialize creates it only when the dialog is shown.
     */
    public void setProgressMsg(String progressMsg) {
        this.progressMsg = progressMsg;
        if (showProgressDialog && label != null) {
            label.setText(progressMsg);
        }
    }

    /**
     * Display method to show progress dialog
     */
    public void display() {
        if (parent != null) {
            Dimension size = parent.getSize();
            // A parent that reports zero width or height gives no usable bounds, so in that case
            // the dialog is centred on the main frame instead.
            if (size.getWidth() != 0.0 && size.getHeight() != 0.0) {
                Rectangle bounds = parent.getBounds();
                // This sets x to the parent's centre minus 200 and y to its centre minus 40, with
                // a fixed 320×120 size. For example, a parent at x=100 with width 800, and y=50
                // with height 600, gives x=300 and y=310.
                this.setBounds(bounds.x + (bounds.width / 2) - 200, bounds.y + (bounds.height / 2) - 40, 320, 120);
            } else {
                this.setLocationRelativeTo(MainApp.mainFrame);
            }
        }
        // When showProgressDialog is false, this call keeps the dialog hidden, so the positioning
        // above has no visible effect.
        setVisible(showProgressDialog);
    }

    public GPRProgressDialog(boolean showDialog) {
        // The parent must be recorded before initialize runs, because initialize uses it to choose
        // whose glass pane to block. A null parent selects MainApp.mainFrame.
        setParent(null);
        showProgressDialog = showDialog;
        initialize();
    }

    public GPRProgressDialog(boolean showDialog, JDialog dialog) {
        super(dialog);
        setParent(dialog);
        showProgressDialog = showDialog;
        initialize();
    }

    /**
     * A Window that is neither a JFrame nor a JDialog is kept as parent for positioning only.
     * Neither initialize nor stop installs or removes click blocking on it.
     */
    public GPRProgressDialog(boolean showDialog, Window window) {
        super(window);
        setParent(window);
        showProgressDialog = showDialog;
        initialize();
    }

    public GPRProgressDialog(boolean showDialog, JFrame frame) {
        super(frame);
        setParent(frame);
        showProgressDialog = showDialog;
        initialize();
    }

    /**
     * Initialize the contents of the frame.
     */
    private void initialize() {

        if (parent != null) {
            if (parent instanceof JFrame) {
                JFrame frame = (JFrame) parent;
                setLocationRelativeTo(frame.getContentPane());
                frame.getGlassPane().addMouseListener(listener);
                frame.getGlassPane().setVisible(true);
            } else if (parent instanceof JDialog) {
                JDialog dlg = (JDialog) parent;
                setLocationRelativeTo(dlg.getContentPane());
                dlg.getGlassPane().addMouseListener(listener);
                dlg.getGlassPane().setVisible(true);
            }
        } else {
            // With no parent, the dialog is centred on the screen and clicks are blocked on the
            // main application frame.
            this.setLocationRelativeTo(null);
            MainApp.mainFrame.getGlassPane().addMouseListener(listener);
            MainApp.mainFrame.getGlassPane().setVisible(true);
        }

        if (showProgressDialog) {
            Dimension dim = new Dimension(320, 120);
            setSize(dim);
            setResizable(false);

            // In indeterminate mode the bar animates without a real value. The 0–100 range and the
            // initial 0 only show once stopAnimation turns that mode off.
            progressBar = new JProgressBar(IMIN, IMAX);
            progressBar.setValue(0);
            progressBar.setIndeterminate(true);
            progressBar.setPreferredSize(new Dimension(150, 20));
            progressBar.setMinimumSize(new Dimension(150, 20));
            progressBar.setMaximumSize(new Dimension(150, 20));
            progressBar.setSize(new Dimension(150, 20));

            label = new JLabel(progressMsg);
            label.setPreferredSize(new Dimension(150, 20));
            label.setMinimumSize(new Dimension(150, 20));
            label.setMaximumSize(new Dimension(150, 20));
            label.setSize(new Dimension(150, 20));

            // The label goes in row 0, anchored bottom-left, and the bar in row 1, anchored
            // top-left. Each gets 150 pixels of internal horizontal padding on top of its
            // 150-pixel size.
            setLayout(new GridBagLayout());
            add(label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                    new Insets(5, 0, 0, 0), 150, 0));
            add(progressBar, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                    GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 150, 0));
            // Closing the dialog is ignored while work runs; stop switches this to
            // DISPOSE_ON_CLOSE.
            setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            setTitle(Messages.getMessage(151037)); // title of the progress dialog
        }

        // The dialog's own glass pane is made visible as well, and stop hides it again.
        JPanel glass = (JPanel) this.getGlassPane();
        glass.setLayout(new GridBagLayout());
        glass.setVisible(true);
    }

    /**
     * Stop the indeterminate progress animation.
     */
    public void stopAnimation() {
        // progressBar is null when the dialog is not shown, so this flag guard keeps the call from
        // throwing a NullPointerException.
        if (showProgressDialog) {
            progressBar.setIndeterminate(false);
        }
    }

    /**
     * hide the progress dialog
     */
    public void hideProgressDialog() {
        if (showProgressDialog) {
            this.setVisible(false);
        }
    }

    /**
     * Stops the Progress dialog wait cursor
     *
     */
    public void stop() {
        // This undoes what initialize installed, on this dialog and on the owner's glass pane. It
        // picks the owner with the same type checks initialize used, so the listener added there
        // is the one removed. Afterwards the owner accepts clicks again.
        getGlassPane().setVisible(false);
        getGlassPane().removeMouseListener(listener);
        if (showProgressDialog) {
            progressBar.setVisible(false);
        }
        if (parent != null) {
            if (parent instanceof JFrame) {
                JFrame frame = (JFrame) parent;
                frame.getGlassPane().removeMouseListener(listener);
                frame.getGlassPane().setVisible(false);
            } else if (parent instanceof JDialog) {
                JDialog dlg = (JDialog) parent;
                dlg.getGlassPane().removeMouseListener(listener);
                dlg.getGlassPane().setVisible(false);
            }
        } else {
            MainApp.mainFrame.getGlassPane().removeMouseListener(listener);
            MainApp.mainFrame.getGlassPane().setVisible(false);
        }
        if (showProgressDialog) {
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        }
        // dispose releases the dialog's native resources and hides it, whatever the value of
        // showProgressDialog.
        dispose();
    }

    private void setParent(Window parent) {
        this.parent = parent;
    }

}
