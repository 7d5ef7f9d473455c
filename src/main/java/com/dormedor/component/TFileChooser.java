/*
 * Extends the Swing file chooser so a file name the user types survives directory and filter
 * changes and, in save mode, has its extension changed to match the chosen filter. After the
 * superclass builds its UI, init walks the component tree to find the name text field and the
 * filter combo box. It then hooks up a property listener, a key listener and a combo action
 * listener. Key releases copy the field into userFileName, and selection, directory and filter
 * events write that name back into the field, fully selected. showOpenDialog and showSaveDialog
 * set dialogMode, which decides whether filter changes touch the extension.
 */
package com.dormedor.component;

import com.dormedor.component.tfilechooser.TFileFilter;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class TFileChooser extends JFileChooser
{
	public static final byte TYPE_OPEN    = 0;
	public static final byte TYPE_SAVE    = 1;
	public static final byte TYPE_SAVEAS  = 2;
	public static final byte TYPE_PICTURE = 3;
	/**
	 * Shared name buffer written by key releases, file selections and setFileNameText, and read
	 * back into the field by the change handlers; while it is empty, filterChanged does nothing.
	 */
	String userFileName = "";
	JTextField fileNameTextField;
	JComboBox  fileFilterComboBox;
	/**
	 * Zero equals TYPE_OPEN, so a chooser not shown through showSaveDialog leaves extensions
	 * alone.
	 */
	int        dialogMode = 0;

	public TFileChooser()
	{
		super();
		this.init();
	}

	public TFileChooser(File currentDirectory)
	{
		super(currentDirectory);
		this.init();
	}

	public TFileChooser(File currentDirectory, FileSystemView fsv)
	{
		super(currentDirectory, fsv);
		this.init();
	}

	public TFileChooser(FileSystemView fsv)
	{
		super(fsv);
		this.init();
	}

	public TFileChooser(String currentDirectoryPath)
	{
		super(currentDirectoryPath);
		this.init();
	}

	public TFileChooser(String currentDirectoryPath, FileSystemView fsv)
	{
		super(currentDirectoryPath, fsv);
		this.init();
	}
	/**
	 * Must run after the superclass constructor has built the UI, since both searches walk that
	 * tree; the listeners are then attached to whatever the searches found.
	 */
	private void init()
	{
		this.addPropertyChangeListener(new ExsunFileChooserPropertyHandler());
		findChooserFields(this, 1);
		findChooserFields(this, 2);
		fileNameTextField.addKeyListener(new KeyHandler());
		fileFilterComboBox.addActionListener(new ComboBoxActionHandler());
		this.initButtonText();
	}

	/**
	 * A non-directory File records its name and a directory File changes nothing. Any other value,
	 * such as null when the selection is cleared, puts the stored name back and selects all of it,
	 * so typing replaces it.
	 */
	private void selectedFileChanged(Object value)
	{
		if (value instanceof File)
		{
			File tempFile = (File) value;
			if (!tempFile.isDirectory())
			{
				this.userFileName = tempFile.getName();
			}
		}
		else
		{
			fileNameTextField.setText(this.userFileName);
			fileNameTextField.setSelectionStart(0);
			fileNameTextField.setSelectionEnd(this.userFileName.length());
		}
	}

	public void addFileFilter(FileFilter filter)
	{
		this.addChoosableFileFilter(filter);
	}

	public void addFileFilter(FileFilter fileFilters[])
	{
		for (int i = 0; i < fileFilters.length; i++)
		{
			this.addChoosableFileFilter(fileFilters[i]);
		}
	}

	public FileFilter getCurrentFileFilter()
	{
		return this.getFileFilter();
	}

	public String getCurrentFileFilterString()
	{
		return this.getFileFilter().toString();
	}

	/**
	 * True only when the part from the last dot, dot included, is four characters long: 'a.txt'
	 * gives '.txt' and true, while 'a.jpeg' and 'readme' give false.
	 */
	public boolean isValidateExtension(String fileName)
	{
		int dotIndex = fileName.lastIndexOf('.');
		if (dotIndex == -1)
		{
			return false;
		}
		if (fileName.substring(dotIndex, fileName.length()).length() == 4)
		{
			return true;
		}
		return false;
	}

	/**
	 * Replaces everything from the last dot with the extension as given, so 'data.txt' with '.csv'
	 * becomes 'data.csv'. A name without a dot makes substring throw
	 * StringIndexOutOfBoundsException, which filterChanged avoids by checking isValidateExtension
	 * first.
	 */
	public String chagneFileName(String fileName, String extension)
	{
		String temp = fileName.substring(0, fileName.lastIndexOf('.'));
		return new StringBuffer(String.valueOf(temp)).append(extension).toString();
	}

	public int showOpenDialog(Component parent)
	{
		dialogMode = TYPE_OPEN;
		return super.showOpenDialog(parent);
	}

	public int showSaveDialog(Component parent)
	{
		dialogMode = TYPE_SAVE;
		return super.showSaveDialog(parent);
	}

	private void directoryChanged()
	{
		fileNameTextField.setText(this.userFileName);
		fileNameTextField.setSelectionStart(0);
		fileNameTextField.setSelectionEnd(this.userFileName.length());
	}

	/**
	 * Applies in save mode when a TFileFilter with a non-null extension such as '.csv' is
	 * selected. 'data.txt' becomes 'data.csv', while 'data' and 'data.jpeg' fail the
	 * four-character test and get the extension appended, giving 'data.csv' and 'data.jpeg.csv'.
	 * The result is stored back in userFileName, so later filter changes build on it.
	 */
	private void filterChanged()
	{
		if ("".equals(this.userFileName))
		{
			return;
		}
		fileNameTextField.setText(this.userFileName);
		fileNameTextField.setSelectionStart(0);
		fileNameTextField.setSelectionEnd(this.userFileName.length());
		if (dialogMode == TYPE_OPEN)
		{

		}
		else if (dialogMode == TYPE_SAVE)
		{
			Object tempObj = fileFilterComboBox.getSelectedItem();
			if (!(tempObj instanceof TFileFilter))
			{
				fileNameTextField.setText(this.userFileName);
				fileNameTextField.setSelectionStart(0);
				fileNameTextField.setSelectionEnd(this.userFileName.length());
				return;
			}
			if (isValidateExtension(this.userFileName))
			{
				TFileFilter tempFileFilter = (TFileFilter) tempObj;
				if (tempFileFilter.getExtension() != null)
				{
					this.userFileName = chagneFileName(this.userFileName, tempFileFilter.getExtension());
				}
			}
			else
			{
				TFileFilter tempFileFilter = (TFileFilter) tempObj;
				if (tempFileFilter.getExtension() != null)
				{
					this.userFileName += tempFileFilter.getExtension();
				}
			}
			fileNameTextField.setText(this.userFileName);
			fileNameTextField.setSelectionStart(0);
			fileNameTextField.setSelectionEnd(this.userFileName.length());
		}
	}

	class ExsunFileChooserPropertyHandler implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{
			String tempStr = e.getPropertyName();
			if (tempStr.equals(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY))
			{
				selectedFileChanged(e.getNewValue());
			}
			else if (tempStr.equals(JFileChooser.DIRECTORY_CHANGED_PROPERTY))
			{
				directoryChanged();
			}
		}
	}

	/**
	 * Depth-first walk over nested JComponents: mode 1 takes text fields and mode 2 takes combo
	 * boxes. Each match overwrites the field, so the last one found in traversal order wins;
	 * children that are not JComponents fail the cast and are skipped.
	 */
	private void findChooserFields(Container cont, int mode)
	{
		if (!(cont instanceof Container))
			return;
		int n = cont.getComponentCount();
		AbstractButton btn = null;
		for (int i = 0; i < n; i++)
		{
			JComponent comp;
			try
			{
				comp = (JComponent) cont.getComponent(i);
			}
			catch (Exception e)
			{
				continue;
			}
			if (mode == 1)
			{
				if (comp instanceof JTextField)
				{
					fileNameTextField = (JTextField) comp;
					fileNameTextField.setColumns(25);
				}
			}
			else if (mode == 2)
			{
				if (comp instanceof JComboBox)
				{
					fileFilterComboBox = (JComboBox) comp;
				}
			}
			if (comp instanceof Container)
			{
				try
				{
					findChooserFields(comp, mode);
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	class KeyHandler implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
		}

		public void keyTyped(KeyEvent e)
		{
		}

		public void keyReleased(KeyEvent e)
		{
			// Reads the text on release, after the typed character has reached the field, so the
			// stored name includes it.
			userFileName = fileNameTextField.getText();
		}
	}

	class ComboBoxActionHandler implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			filterChanged();
		}
	}

	public JTextField getFileNameTextField()
	{
		return fileNameTextField;
	}

	public void removeAllFileFilter()
	{
		// Takes the array first and removes filters from that snapshot, so the removals do not
		// disturb the iteration.
		FileFilter[] filters = this.getChoosableFileFilters();
		int size = filters.length;
		for (int i = 0; i < size; i++)
		{
			this.removeChoosableFileFilter(filters[i]);
		}
	}

	/**
	 * Updates the stored name too, so the next directory or filter change keeps this text.
	 */
	public void setFileNameText(String fileName)
	{
		fileNameTextField.setText(fileName);
		this.userFileName = fileName;
	}
	
	/**
	 * Collects every JButton in the chooser's tree, then relabels any button whose text equals the
	 * first literal with the second literal.
	 */
	private void initButtonText()
	{
		Vector buttonList = new Vector();
		searchButtons(this, buttonList);
		for(int i = 0;i<buttonList.size();i++)
		{
			Object object = buttonList.elementAt(i);
			if(object instanceof JButton)
			{
				JButton button = (JButton)object;
				String text = button.getText();
				if(text != null)
				{
					if(text.equals("取消し"))
					{
						button.setText("キャンセル");
					}
				}
			}
		}
	}
		
	private void searchButtons(Container cont, Vector buttonList)
	{
		if (!(cont instanceof Container))
			return;
		int n = cont.getComponentCount();
		AbstractButton btn = null;
		for (int i = 0; i < n; i++)
		{
			JComponent comp;
			try
			{
				comp = (JComponent) cont.getComponent(i);
			}
			catch (Exception e)
			{
				continue;
			}
			if (comp instanceof JButton)
				buttonList.addElement(comp);
			if (comp instanceof Container)
			{
				try
				{
					searchButtons(comp,buttonList);
				}
				catch (Exception e)
				{
				}
			}
		}
	}

	private static void this_keyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			Object obj = e.getSource();
			if (obj instanceof JButton)
			{
				((JButton) obj).doClick();
			}
		}
	}
}
