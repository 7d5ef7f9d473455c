package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.TFileFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The centre of the clip-art gallery: the category tree on the left, the thumbnails of the
 * selected category on the right and the description line below. The gallery is read from
 * ./mediagallery/clipart.tmc, which MediaGalleryFrame writes back on close; without that file the
 * gallery starts with an empty root category.
 */
public class MediaGalleryPanel extends JPanel implements TreeSelectionListener
{
	public static final String TMC_FILE = "./mediagallery/clipart.tmc";
	/**
	 * The DescriptionBundle key of the root category of a new gallery.
	 */
	public static final String ROOT_CATEGORY = "c_clipArt";

	/** the owner of the gallery dialogs */
	public MediaGalleryFrame parent;
	public java.util.ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle(
			"com/dormedor/mediagallery/MediaGalleryBundle", MainResource.getLocale());

	/** the image informations of the gallery, by key */
	private Hashtable descriptions;
	private DefaultMutableTreeNode root;
	private DefaultTreeModel treeModel;
	private JTree tree;
	private DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
	private ImageGroupPanel imageGroupPanel;
	private JScrollPane treeScroll;
	private JScrollPane imageScroll;
	private DescriptionPanel descriptionPanel = new DescriptionPanel();

	public MediaGalleryPanel(MediaGalleryFrame parent)
	{
		this.parent = parent;
		load();
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Reads the gallery file. A missing or unreadable file gives an empty table and an empty root.
	 */
	private void load()
	{
		TMCLoad tmcLoad = new TMCLoad();
		File file = new File(TMC_FILE);
		if (file.exists() && tmcLoad.load(file) == PRED_TAG.READ_SUCCESS && tmcLoad.getRoot() != null)
		{
			descriptions = tmcLoad.getTMCInfor();
			root = tmcLoad.getRoot();
		}
		else
		{
			descriptions = new Hashtable();
			root = new DefaultMutableTreeNode(new Category(ROOT_CATEGORY, false, null));
		}
	}

	private void jbInit() throws Exception
	{
		setLayout(new BorderLayout());

		// categories look like folders whether or not they have children
		renderer.setLeafIcon(renderer.getClosedIcon());
		treeModel = new DefaultTreeModel(root);
		tree = new JTree(treeModel);
		tree.setCellRenderer(renderer);
		tree.setEditable(false);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setShowsRootHandles(true);
		tree.addTreeSelectionListener(this);
		treeScroll = new JScrollPane(tree);
		treeScroll.setPreferredSize(new Dimension(176, 300));

		imageGroupPanel = new ImageGroupPanel(this);
		imageScroll = new JScrollPane(imageGroupPanel);
		imageScroll.getVerticalScrollBar().setUnitIncrement(22);

		add(treeScroll, BorderLayout.WEST);
		add(imageScroll, BorderLayout.CENTER);
		add(descriptionPanel, BorderLayout.SOUTH);

		tree.setSelectionPath(new TreePath(root.getPath()));
	}

	public Hashtable getDescriptions()
	{
		return descriptions;
	}

	public DefaultMutableTreeNode getRoot()
	{
		return root;
	}

	public ToolBarMediaGallery getToolBar()
	{
		return parent.toolBarGallery;
	}

	private DefaultMutableTreeNode getCurrentNode()
	{
		TreePath path = tree.getSelectionPath();
		if (path == null)
			return root;
		return (DefaultMutableTreeNode) path.getLastPathComponent();
	}

	/**
	 * The selected category, or the root's when nothing is selected.
	 */
	public Category getCurrentCatalog()
	{
		return (Category) getCurrentNode().getUserObject();
	}

	/**
	 * Scrolls the thumbnail area so that the panel is visible.
	 */
	public void moveViewPort(ImagePanel panel)
	{
		imageGroupPanel.scrollRectToVisible(panel.getBounds());
	}

	public void valueChanged(TreeSelectionEvent e)
	{
		showCategory();
	}

	/**
	 * Shows the clips of the selected category and sets the toolbar for it.
	 */
	private void showCategory()
	{
		Category cat = getCurrentCatalog();
		imageGroupPanel.clearImageGroup();
		imageGroupPanel.setImageInformations(cat.getDescriptions());
		imageGroupPanel.resetImageGroup();
		imageGroupPanel.repaint();
		imageScroll.getViewport().setViewPosition(new java.awt.Point(0, 0));

		DescriptionPanel.displayCategoryInfo(cat.toString());
		Vector infos = cat.getDescriptions();
		boolean hasClips = infos != null && infos.size() > 0;
		if (hasClips)
			DescriptionPanel.displayDescription(((ImageInformation) infos.elementAt(0)).getDescription());
		else
			DescriptionPanel.displayDescription("");
		updateToolBar(cat, hasClips);
	}

	/**
	 * New categories may go under any category; only user categories can be deleted or renamed.
	 * Clips can be imported into user categories and Favorites, as ImagePanel allows, and the clip
	 * buttons need clips.
	 */
	private void updateToolBar(Category cat, boolean hasClips)
	{
		ToolBarMediaGallery toolBar = getToolBar();
		if (toolBar == null)
			return;
		boolean isUser = cat.isUserDefine();
		toolBar.setEnableCreateCategory(true);
		toolBar.setEnableDelCategory(isUser);
		toolBar.setEnableRenCategory(isUser);
		toolBar.setEnableInsertClip(isUser || "favorites".equalsIgnoreCase(cat.getStrCategory()));
		toolBar.setEnableDelClip(hasClips);
		toolBar.setEnablePreview(hasClips);
		toolBar.setEnableInformation(hasClips);
	}

	/*------------------------------------------------------------------
	 * toolbar actions
	 */

	/**
	 * Asks for a name and a parent category, then adds a user category there and selects it.
	 */
	public void addTreeCategory(MediaGalleryFrame frame)
	{
		DialogAddCategory dialog = new DialogAddCategory(frame, bundle.getString("addC_Title"), true,
				renderer, root, getCurrentNode());
		dialog.setVisible(true);
		String name = dialog.getCategoryName();
		if (!dialog.isOk || name == null || name.length() == 0)
			return;
		DefaultMutableTreeNode parentNode = root;
		if (dialog.getTreePath() != null)
			parentNode = (DefaultMutableTreeNode) dialog.getTreePath().getLastPathComponent();
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new Category(name, true, null));
		treeModel.insertNodeInto(node, parentNode, parentNode.getChildCount());
		TreePath path = new TreePath(node.getPath());
		tree.scrollPathToVisible(path);
		tree.setSelectionPath(path);
	}

	/**
	 * After confirmation, removes the selected user category with its sub-categories; their clips
	 * lose one reference each. The parent is selected afterwards.
	 */
	public void deleteCategory()
	{
		DefaultMutableTreeNode node = getCurrentNode();
		if (node == root || !((Category) node.getUserObject()).isUserDefine())
			return;
		Object[] options = {bundle.getString("btnOk"), bundle.getString("btnCancel")};
		int result = JOptionPane.showOptionDialog(this, bundle.getString("msgDelC_Message"),
				bundle.getString("msgDelC_Title"), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		if (result != 0)
			return;
		for (Enumeration en = node.depthFirstEnumeration(); en.hasMoreElements();)
		{
			Category cat = (Category) ((DefaultMutableTreeNode) en.nextElement()).getUserObject();
			Vector infos = cat.getDescriptions();
			if (infos == null)
				continue;
			for (int i = 0; i < infos.size(); i++)
			{
				ImageInformation info = (ImageInformation) infos.elementAt(i);
				info.setRefCount(info.getRefCount() - 1);
			}
		}
		DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) node.getParent();
		treeModel.removeNodeFromParent(node);
		tree.setSelectionPath(new TreePath(parentNode.getPath()));
	}

	/**
	 * Renames the selected user category.
	 */
	public void changeCategoryName(MediaGalleryFrame frame)
	{
		DefaultMutableTreeNode node = getCurrentNode();
		Category cat = (Category) node.getUserObject();
		if (!cat.isUserDefine())
			return;
		DialogChangeCategoryName dialog = new DialogChangeCategoryName(frame, bundle.getString("ccn_Title"), true);
		dialog.setCategoryName(cat.getStrCategory());
		dialog.setVisible(true);
		if (!dialog.isOk)
			return;
		cat.setStrCategory(dialog.getCategoryName());
		treeModel.nodeChanged(node);
		DescriptionPanel.displayCategoryInfo(cat.toString());
	}

	/**
	 * Imports image files (wmf, gif, jpg, jpeg, bmp) into the gallery table and the selected
	 * category. A file already in the table gains a reference instead of a second entry.
	 */
	public void insertImage()
	{
		JFileChooser chooser = new JFileChooser(ToolBarMediaGallery.getLoadDir());
		chooser.setMultiSelectionEnabled(true);
		chooser.setFileFilter(new FileFilter()
		{
			public boolean accept(File f)
			{
				return f.isDirectory() || isImageFile(f);
			}

			public String getDescription()
			{
				return "*.wmf, *.gif, *.jpg, *.jpeg, *.bmp";
			}
		});
		if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
			return;
		File[] files = chooser.getSelectedFiles();
		if (files == null || files.length == 0)
			files = new File[] {chooser.getSelectedFile()};
		Category cat = getCurrentCatalog();
		for (int i = 0; i < files.length; i++)
		{
			if (files[i] == null)
				continue;
			if (!isImageFile(files[i]))
			{
				JOptionPane.showMessageDialog(this, bundle.getString("imgNotFound"),
						bundle.getString("titleImgNotFound"), JOptionPane.WARNING_MESSAGE);
				continue;
			}
			addImage(cat, files[i]);
			ToolBarMediaGallery.setLoadDir(files[i].getParent());
		}
		showCategory();
	}

	static boolean isImageFile(File f)
	{
		String ext = TFileFilter.getExtension(f);
		return ext.equals("wmf") || ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg")
				|| ext.equals("bmp");
	}

	/**
	 * Puts the file into the table (new key, reference count 1, or one more reference to the
	 * entry of the same file) and into the category, unless the category has it already.
	 */
	void addImage(Category cat, File file)
	{
		String path = file.getAbsolutePath();
		Vector infos = cat.getDescriptions();
		if (infos == null)
		{
			infos = new Vector(1, 1);
			cat.setDescriptions(infos);
		}
		ImageInformation info = null;
		for (Enumeration en = descriptions.elements(); en.hasMoreElements();)
		{
			ImageInformation candidate = (ImageInformation) en.nextElement();
			if (path.equals(candidate.getFilePath()))
			{
				info = candidate;
				break;
			}
		}
		if (info != null)
		{
			if (infos.contains(info))
				return;
			info.setRefCount(info.getRefCount() + 1);
		}
		else
		{
			info = new ImageInformation(file.getName(), path, null, true, newKey(file.getName()), 1);
			descriptions.put(info.getKey(), info);
		}
		infos.addElement(info);
	}

	/**
	 * The file name, or name_1.ext, name_2.ext ... when the table has it already.
	 */
	private String newKey(String name)
	{
		if (!descriptions.containsKey(name))
			return name;
		int dot = name.lastIndexOf('.');
		String base = dot < 0 ? name : name.substring(0, dot);
		String ext = dot < 0 ? "" : name.substring(dot);
		int n = 1;
		while (descriptions.containsKey(base + "_" + n + ext))
			n++;
		return base + "_" + n + ext;
	}

	public void deleteClip()
	{
		imageGroupPanel.deleteSelectedImage();
	}

	public void showPreview()
	{
		String path = ImageGroupPanel.getPathOfSelectedImage();
		if (path != null)
			ImagePanel.createPreview(path);
	}

	public void showInformationDialog()
	{
		imageGroupPanel.showInformationDialog();
	}
}
