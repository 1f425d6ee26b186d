/*
 * Shows a short-lived desktop notification through a tray icon held in a static field, so each
 * construction replaces the icon every instance uses. displaySytemTray adds the icon if the tray
 * lacks it, shows a balloon, waits five seconds on the calling thread and removes the icon. While
 * the icon is present, releasing the left mouse button on it repeats the last message, and the
 * popup item removes it.
 */
package com.telvizo.genepanel.utility;

import java.awt.AWTException;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;

public class SystemTrayIcon {

    public static TrayIcon trayIcon = null;
    /**
     * Set by displaySytemTray and read by the mouse listener to replay the balloon.
     */
    String msg;
    String name;

    public SystemTrayIcon() {

        URL resource = SystemTrayIcon.class.getResource("/com/telvizo/cgh/ui/components/jideIcons/surecall.png");
        trayIcon = new TrayIcon((new ImageIcon(resource).getImage()), Messages.getMessage(150607), null);

        final PopupMenu popup = new PopupMenu();
        // The item has no label; choosing it removes the icon from the tray.
        final MenuItem hideIcon = new MenuItem();

        ActionListener al = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                SystemTray.getSystemTray().remove(trayIcon);
            }
        };

        hideIcon.addActionListener(al);

        popup.add(hideIcon);

        trayIcon.setPopupMenu(popup);

        trayIcon.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                if (SystemTray.isSupported() && e.getButton() == MouseEvent.BUTTON1) {
                    trayIcon.displayMessage(msg, name,
                                            TrayIcon.MessageType.INFO);

                }
            }
        });
    }

    public void displaySytemTray(String msg1, String name1) {
        msg = msg1;
        name = name1;
        if (SystemTray.isSupported()) {
            final SystemTray tray = SystemTray.getSystemTray();

            TrayIcon[] trayIcons = tray.getTrayIcons();
            // Searches by equals so the icon is not added twice, since SystemTray.add throws
            // IllegalArgumentException for an icon already present.
            int pos = -1;
            if (trayIcons != null) {
                for (int i = 0; i < trayIcons.length; i++) {
                    if (trayIcon.equals(trayIcons[i])) {
                        pos = i;
                        break;
                    }
                }
            }

            try {
                if (pos == -1) {
                    tray.add(trayIcon);
                }
                trayIcon.displayMessage(msg1, name1,
                                        TrayIcon.MessageType.INFO);
                // Blocks the calling thread; if interrupted, the icon is not removed.
                Thread.sleep(5000);

                tray.remove(trayIcon);

            } catch (AWTException e) {
                System.err.println("TrayIcon could not be added. "
                                   + e.getMessage());
            } catch (InterruptedException e) {

                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
