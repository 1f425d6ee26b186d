/*
 * Renders a table header cell as a centered check box, and a click on it sets column 0 of every
 * row to the box's new checked state. This object also listens for mouse events on the table
 * header: a press sets a flag, and a later single click inside this column calls doClick. doClick
 * toggles the box and fires ColumnCheckItemListener. When a progress message and the static job id
 * are both set, the listener first runs GenomeTriageUtil validation and undoes a failed check. It
 * then either updates the rows behind a GPRProgressDialog or writes them directly.
 */
package com.telvizo.utils;

import com.telvizo.framework.main.MainApp;
import com.telvizo.framework.messages.Messages;
import com.telvizo.framework.progressbar.GPRProgressDialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Class to handle the Progress Bar, for "check all" and "uncheck all".
 */
public class CheckBoxHeaderRenderer extends JCheckBox
		implements TableCellRenderer, MouseListener {
	private static final long serialVersionUID = -1187393685545477404L;

	/**
	 * Always this same instance, set in init, so every render call reconfigures and returns one
	 * shared component.
	 */
	private CheckBoxHeaderRenderer rendererComponent;
	/**
	 * View index of the column this header was last rendered for; handleClickEvent compares clicks
	 * against it.
	 */
	protected int column;

	private static Dimension dimension = new Dimension(35, 25);
	private static Dimension MAX_DIMENSION = new Dimension(40, 25);

	/**
	 * Set on mouse press and cleared on the next click, so a click only toggles the box after a
	 * press has been seen.
	 */
	protected boolean mousePressed = false;
	/**
	 * Set true on the first qualifying header click; until then the item listener leaves the rows
	 * untouched.
	 */
	private boolean isHeaderClicked;
	private String headerText;

	private String progressMsg;

	/**
	 * Static, so one job id is shared by every header renderer; setJobId sets it.
	 */
	private static String job_id;
	
	/**
	 * A null progressMsg selects the direct row update without a dialog and skips the triage
	 * check.
	 */
	public CheckBoxHeaderRenderer(JTable table, String headerText, String progressMsg) {
		this.headerText = headerText;
		this.progressMsg = progressMsg;
		init(table);
	}

	private void init(JTable table) {
		setHorizontalAlignment(SwingConstants.CENTER);
		rendererComponent = this;
		// The listener keeps the table so it can write each row's column 0 when the box changes.
		rendererComponent.addItemListener(new ColumnCheckItemListener(table, progressMsg));
	}

	/**
	 * Leaves headerText and progressMsg null, so there is no label and rows are updated without a
	 * dialog.
	 */
	public CheckBoxHeaderRenderer(JTable table) {
		init(table);
	}

	public String getHeaderText() {
		return headerText;
	}

	public void setHeaderText(String headerText) {
		this.headerText = headerText;
	}

	/**
	 * @return Component
	 *            Component to be rendered.
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		if (table != null) {
			JTableHeader header = table.getTableHeader();
			if (header != null) {
				// Registers this object as the header's mouse listener so header clicks reach
				// handleClickEvent.
				header.removeMouseListener(rendererComponent);
				header.addMouseListener(rendererComponent);
			}
		}
		// Records the rendered view column so handleClickEvent can tell whether a click landed on
		// this header.
		setColumn(col);
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		if(getHeaderText() != null){
			rendererComponent.setText(getHeaderText());
		}
		rendererComponent.setPreferredSize(dimension);
		rendererComponent.setMinimumSize(dimension);
		rendererComponent.setMaximumSize(MAX_DIMENSION);

		return rendererComponent;
	}
	
	/**
	 * It will check the event and handle the same.
	 * @param e
	 */
	protected void handleClickEvent(MouseEvent e) {
		if (mousePressed) {

			setHeaderClicked(true);
			mousePressed = false;
			JTableHeader header = (JTableHeader) (e.getSource());
			JTable tableView = header.getTable();
			TableColumnModel columnModel = tableView.getColumnModel();
			// getColumnIndexAtX gives -1 for an x past the last column, and that -1 passes through
			// the model conversion.
			int viewColumn = columnModel.getColumnIndexAtX(e.getX());
			int col = tableView.convertColumnIndexToModel(viewColumn);

			// Example: the header is rendered at view column 0 and the user single-clicks inside
			// it, so viewColumn is 0 and the box toggles; a double click or a click on column 2
			// does nothing.
			if (viewColumn == this.column && e.getClickCount() == 1 && col != -1) {
				doClick();
			}
		}
	}
	
	   /**
	    * It will listen the check box and it will check all checkboxes in given table.
	    */
		public class ColumnCheckItemListener implements ItemListener {
			private JTable table;
			/**
			 * Replaced after first use by the select or deselect message, but the null test still
			 * chooses the dialog path.
			 */
			private String progressMsg;

			public ColumnCheckItemListener(JTable table, String message) {
				this.table=table;
				this.progressMsg = message;
			}

			@Override
			public void itemStateChanged(ItemEvent e) {
				final JCheckBox source = (JCheckBox) e.getSource();
				final int rowCount = table.getRowCount();
				boolean allowTriageMsgHeader = false;
				if (progressMsg != null) {
					allowTriageMsgHeader = true;
				}
				// A failed validation unchecks the box and returns early, so neither the rows nor
				// the table repaint change.
				if (allowTriageMsgHeader && job_id != null) {
					boolean triageStatus = GenomeTriageUtil.triageStatusValidationMessageIfAny(job_id);
					if (!triageStatus) {
						if (source.isSelected()) {
							// The listener is removed while unchecking so that setSelected(false)
							// does not call this method again.
							source.removeItemListener(this);
							source.setSelected(false);
							source.addItemListener(this);
						}
						return;
					}
				}
				if (isHeaderClicked()) {
					if (progressMsg != null) {
						final GPRProgressDialog progressBar = new GPRProgressDialog(true,
								MainApp.triageFrame);
						progressBar.setProgressMsg(progressMsg);
						if (source.isSelected()) {
							// The dialog text depends on the new state: one message id for select,
							// another for deselect.
							progressMsg = Messages.getMessage(152586);
							progressBar.setProgressMsg(progressMsg);
						} else if (!source.isSelected()) {
							progressMsg = Messages.getMessage(152587);
							progressBar.setProgressMsg(progressMsg);
						}
						progressBar.display();
						try {
							// The row loop is queued on the event thread after display(), and the
							// dialog is hidden and stopped only once every row has been written;
							// rowCount was read earlier.
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									for (int row = 0; row < rowCount; row++) {
										if (source.isSelected()) {
											table.setValueAt(Boolean.TRUE, row, 0);
										} else {
											table.setValueAt(Boolean.FALSE, row, 0);
										}
									}
									progressBar.hideProgressDialog();
									progressBar.stop();
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					} else {
						// Without a progress message, rows are written at once on the calling
						// thread.
						for (int row = 0; row < rowCount; row++) {
							if (source.isSelected()) {
								table.setValueAt(Boolean.TRUE, row, 0);
							} else {
								table.setValueAt(Boolean.FALSE, row, 0);
							}
						}
					}
				}
				// Runs on every path except the early return after a failed validation.
				table.repaint();
			}
		}

    public boolean isHeaderClicked() {
		return isHeaderClicked;
	}

	public void setHeaderClicked(boolean isHeaderClicked) {
		this.isHeaderClicked = isHeaderClicked;
	}

	/**
	 * @param e
	 *            MouseEvent
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {
		// After a possible toggle, the header is repainted so the checkbox image shows the new
		// state.
		handleClickEvent(e);
		((JTableHeader) e.getSource()).repaint();
	}

	/**
	 * @param e
	 *            MouseEvent
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		// Only records the press; the toggle waits for mouseClicked.
		mousePressed = true;
	}

	/**
	 * @param e
	 *            MouseEvent
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {
	}

	/**
	 * @param e
	 *            MouseEvent
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * @param e
	 *            MouseEvent
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {
	}

	protected void setColumn(int column) {
		this.column = column;
	}

	public int getColumn() {
		return column;
	}

	/**
	 * @param job_id the job_id to set
	 */
	public static void setJobId(String job_id) {
		// Static, so it changes the triage check for every header renderer at once.
		CheckBoxHeaderRenderer.job_id = job_id;
	}

}
