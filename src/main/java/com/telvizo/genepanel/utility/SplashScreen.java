/*
 * Shows an undecorated window sized to the image and centered on screen, blocks the constructing
 * thread for two seconds, then polls every 500 ms and disposes itself once MainApp.mainFrame is
 * showing. On Linux it sits higher, is not kept on top, and a click hides it and stops the polling
 * timer, which hideAfterDelay creates before the constructor returns.
 */
package com.telvizo.genepanel.utility;

import com.telvizo.auth.utility.AuthUtility;
import com.telvizo.framework.main.MainApp;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.Timer;

/**
 * A simple, undecorated JWindow used for a short-lived 'splash' screen.
 */
public class SplashScreen extends JWindow {
	private static final long serialVersionUID = 6147502055255136461L;
	private JLabel splashImage;
	private int xsize; // width of window
	private int ysize; // height of window
	private Timer hideTimer;

	/** Create a 'splash' window with the image in it. */
	public SplashScreen(JFrame parent, ImageIcon splashImg) {
		super(parent);
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		splashImage = new JLabel(splashImg);
		getContentPane().add(splashImage, BorderLayout.CENTER);

		// Size this window only as big as the splash screen image
		xsize = splashImg.getIconWidth();
		ysize = splashImg.getIconHeight();
		setSize(xsize, ysize);

		// Center the window on the screen.
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle winDim = getBounds();
		// Centering uses the bounds just set by setSize, so the image size must be applied before
		// this point.
		setLocation((screenDim.width - winDim.width) / 2, (screenDim.height - winDim.height) / 2);
		if (AuthUtility.isLinux) {
			// Example: screen height 1080 and image height 300 give (1080 - 300) / 2 = 390, moved
			// up by 150 to 240; a gap of 150 or less is left unchanged.
			int ht = (screenDim.height - winDim.height) / 2;
			if (ht > 150) {
				ht -= 150;
			}
			setAlwaysOnTop(false);
			setLocation((screenDim.width - winDim.width) / 2, ht);
			this.getContentPane().addMouseListener(new MouseAdapter() {

				@Override
				public void mouseClicked(MouseEvent e) {
					SplashScreen.this.setVisible(false);
					SplashScreen.this.getHideTimer().stop();
					SplashScreen.this.dispose();
				}
			});
			
		}

		// Show the window
		setVisible(true);
		this.requestFocus();

		// Make sure the window is painted completely
		((JComponent) getContentPane()).paintImmediately(splashImage.getBounds());

		// Keep the splash visible for a short delay
		try {
			// Sleeps on the constructing thread; the paintImmediately call above is what makes the
			// image visible while events are not being processed.
			Thread.sleep(2000); // 2 sec.
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		hideAfterDelay();
	}

	public void hideAfterDelay() {
		// This timer will hide and dispose the splash screen after the APP is
		// visible
		this.setHideTimer(new Timer(500, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				// Keeps firing until the frame shows; if it never does, the splash stays up and
				// the timer keeps repeating.
				if (MainApp.mainFrame != null && MainApp.mainFrame.isShowing()) {
					SplashScreen.this.setVisible(false); // hide splash
					SplashScreen.this.dispose(); // toss window object
					SplashScreen.this.getHideTimer().stop();
					SplashScreen.this.setCursor(Cursor.getDefaultCursor());
				}
			}
		}));

		// Poll every 500 ms until the main frame is showing
		getHideTimer().setRepeats(true);
		getHideTimer().start();
	}

	public Timer getHideTimer() {
		return hideTimer;
	}

	public void setHideTimer(Timer hideTimer) {
		this.hideTimer = hideTimer;
	}
}
