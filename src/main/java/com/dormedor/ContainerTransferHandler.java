package com.dormedor;

import java.awt.Container;
import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Serves as both the drop handler and the Transferable it hands out. Because createTransferable
 * returns this, the data field is shared state across transfers.
 */
public class ContainerTransferHandler extends TransferHandler implements
		Transferable {
	/**
	 * Used by canImport and isDataFlavorSupported. importData tests its flavors in its own order:
	 * file list, then image, then string.
	 */
	private final static DataFlavor[] flavors = { DataFlavor.imageFlavor,
			DataFlavor.stringFlavor, DataFlavor.javaFileListFlavor };

	/**
	 * Null until a file-list drop with at least one file arrives; it then holds that first file's
	 * path String. This class never clears it.
	 */
	protected Object data = null;

	public ContainerTransferHandler() {
	}

	/**
	 * <p>
	 * canImport(). Checks to see if the DataFlavor of
	 * the drop data can be transferred by this component.
	 * 
	 * @param comp
	 *            an object of type JComponent
	 * @param transferFlavors
	 *            an object of type DataFlavor[]
	 * @return a boolean
	 */
	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
	for (int i = 0; i < transferFlavors.length; i++) {
	}
		// A null comp fails instanceof and is refused here.
		if (!(comp instanceof Container)) {
			return (false);
		}

		// Returns true as soon as any offered flavor equals one of the three in flavors; the order
		// of the offered array does not matter.
		for (int thisFlavorsIndex = 0; thisFlavorsIndex < flavors.length; thisFlavorsIndex++) {
			for (int compFlavorsIndex = 0; compFlavorsIndex < transferFlavors.length; compFlavorsIndex++) {
				if (flavors[thisFlavorsIndex]
						.equals(transferFlavors[compFlavorsIndex])) {
					return (true);
				}
			}
		}

		return (false);
	}

	/**
	 * 
	 * @param comp
	 *            an object of type JComponent
	 * @return an object of type Transferable
	 */
	public Transferable createTransferable(JComponent comp) {
		// A null comp gets null. Otherwise the handler itself is returned, carrying whatever the
		// last drop stored.
		if (!(comp instanceof Container)) {
			return (null);
		}

		return (this);
	}

	/**
	 * <p>
	 * getSourceActions(). No data will be exported by this class.
	 * 
	 * @param comp
	 *            an object of type JComponent
	 * @return TransferHandler.NONE
	 */
	public int getSourceActions(JComponent comp) {
		// NONE means components using this handler act only as drop targets.
		return (TransferHandler.NONE);
	}

	/**
	 * <p>
	 * importData(). Unload data from the Transferable interface.
	 * 
	 * @param comp
	 *            an object of type JComponent
	 * @param t
	 *            an object of type Transferable
	 * @return a boolean
	 */
	public boolean importData(JComponent comp, Transferable t) {
		if (!(comp instanceof Container)) {
			return (false);
		}

		Container cont = (Container) comp;

		try {

			// The first supported flavor wins. The file list comes first, since a file manager
			// offers plain text beside it.
			if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				java.util.List fileList = (java.util.List) t
						.getTransferData(DataFlavor.javaFileListFlavor);

				// An empty list leaves data as it was and still returns true.
				if (fileList.size() != 0) {
					for (int i = 0; i < fileList.size(); i++) {
					}
					// Only the first file is used; the rest are ignored.
					File file = (File) fileList.get(0);
					String filename = file.getPath();
					// Get file Extension
					if (filename.toLowerCase().endsWith("gif")) {
					} else if (filename.toLowerCase().endsWith("jpg")) {
					} else if (filename.toLowerCase().endsWith("png")) {
					} else {
					}

					// Stores the path String, not the File, so getTransferDataFlavors reports
					// stringFlavor for it.
					data = filename;
				}
			} else if (t.isDataFlavorSupported(DataFlavor.imageFlavor)) {
				// image drops are accepted but not stored
			} else if (t.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				// text drops are accepted but not stored
			}
		} catch (UnsupportedFlavorException ufe) {
			// Any failure here, including a list element that is not a File, returns false and
			// keeps the previous data.
			return (false);
		} catch (IOException ioe) {
			return (false);
		} catch (Exception ioe) {
			return (false);
		}

		// Returns true for every accepted flavor, even image and string drops that store nothing.
		return true;
	}

	/**
	 * <p>
	 * getTransferData(). Returns the dropped file path when the java file list
	 * flavor is requested.
	 */
	public Object getTransferData(DataFlavor flavor) {
		// Only javaFileListFlavor returns data, and then as a path String rather than a List.
		// Every other flavor, or no stored drop, yields null.
		if (data != null) {
			
			if(flavor.equals(DataFlavor.imageFlavor)) {
			}else if(flavor.equals(DataFlavor.stringFlavor)) {
				
			}else if(flavor.equals(DataFlavor.javaFileListFlavor)) {
				return (data);
			}
		}
		return (null);
	}

	/**
	 * Return the data flavors for this <code>Transferable</code> object.
	 */
	public DataFlavor[] getTransferDataFlavors() {
		// Null before any file drop. After one, data is a String, so the result is stringFlavor
		// alone.
		if (data == null) {
			return (null);
		}

		if (data instanceof Image) {
			DataFlavor[] flavors = { DataFlavor.imageFlavor };
			return (flavors);
		} else if (data instanceof String) {
			DataFlavor[] flavors = { DataFlavor.stringFlavor };
			return (flavors);
		}

		return (null);
	}

	/**
	 * Returns whether or not the specified data flavor is supported for this
	 * object.
	 * 
	 * @param flavor
	 *            the requested flavor for the data
	 * @return boolean indicating whether or not the data flavor is supported
	 */
	public boolean isDataFlavorSupported(DataFlavor flavor) {

		// Answers from the fixed flavors table whether or not data is set.
		for (int i = 0; i < flavors.length; i++) {
			if (flavors[i].equals(flavor)) {
				return (true);
			}
		}

		return (false);
	}

	/**
	 * getData(). Access the data that is being dragged.
	 * 
	 * @return an object of type Object
	 */
	public Object getData() {
		// Path of the first file of the last file-list drop, or null.
		return (data);
	}
}
