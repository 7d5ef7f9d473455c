/*
 * Dialog that asks for a new category name and a place in a category tree, then hands both back to
 * the caller. The full constructor builds the tree over the caller's root node, lays out
 * fixed-position widgets and preselects the node the caller passes in. The OK button or Enter
 * records the typed text and the selected tree path and sets isOk. Cancel or Escape clears isOk.
 * Either way the dialog disposes itself, and the caller then reads isOk, getCategoryName and
 * getTreePath.
 */
package com.dormedor.mediagallery;

import com.dormedor.MainResource;
import com.dormedor.component.TCButton;
import com.dormedor.component.TITextField;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class DialogAddCategory extends JDialog {
	private JPanel pnlBase = new JPanel();  
	private JLabel lblCategoryName = new JLabel();
	private TITextField txtCategoryName = new TITextField() ;
	private JLabel lblTree = new JLabel();  
	private JScrollPane scrPane;
	private TCButton btnAdd = new TCButton();
	private TCButton btnCancel = new TCButton();
	/**
	 * Result flag the caller reads after the dialog closes; only actionAdd sets it to true.
	 */
	public boolean isOk=false;
	
	/**
	 * Root of the category tree supplied by the caller; initTree wraps this node itself in the
	 * tree model.
	 */
	private DefaultMutableTreeNode myClip;
	private JTree tree;		
	private String categoryName;
	/**
	 * Holds the preselected path at first, then is overwritten with the user's selection in
	 * actionAdd, which is null if nothing is selected.
	 */
	private TreePath selectedPath;
	private DefaultTreeCellRenderer renderer;
	
	
	public DialogAddCategory(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {			
			initTree();
			jbInit();
			pack();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public DialogAddCategory() {
		this(null, "", false);
	}



	public DialogAddCategory(Frame parent, String title, boolean modal, DefaultTreeCellRenderer renderer, DefaultMutableTreeNode root, DefaultMutableTreeNode selectedNode) {
		super(parent, title, modal);
		myClip = root;
		this.renderer = renderer;
		try {	
			// initTree must run before jbInit and the path lookup, because jbInit positions
			// scrPane and the lookup reads the tree model, and initTree creates both.
			initTree();
			jbInit();
			selectedPath = getTreePathOfSelectedNode(selectedNode);
			if(selectedPath!=null){
				tree.scrollPathToVisible(selectedPath);
				tree.setSelectionPath(selectedPath);
			}
			// The fixed size fits the absolute bounds set in jbInit, where the buttons end at y
			// 320; resizing is turned off because the null layout would not adapt.
			setSize(230, 368);
			setLocationRelativeTo(parent);
			setResizable(false);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Walks the tree breadth-first from the root and returns the root-to-node path of the first
	 * node equal to selectedNode; returns null when no node matches, including when selectedNode
	 * is null.
	 */
	private TreePath getTreePathOfSelectedNode(DefaultMutableTreeNode selectedNode) {
		DefaultMutableTreeNode temp = null;
		TreePath path = null;
		
		for(
			Enumeration enumeration = myClip.breadthFirstEnumeration();
			enumeration.hasMoreElements();
		){
			temp = (DefaultMutableTreeNode)enumeration.nextElement();
			if(temp.equals(selectedNode)){
				TreeNode[] nodes = ((DefaultTreeModel)tree.getModel()).getPathToRoot(temp);
				path = new TreePath(nodes);
				break;
			}	
		}
		return path;
	}   



	private void jbInit() throws Exception {
		this.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				this_KeyPressed(e);
			}
		});
		ResourceBundle title = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/mediagallery/MediaGalleryBundle", MainResource.getLocale());
		
        // Null layout: each child is placed by the explicit rectangles below, so changing one size
        // means adjusting the neighbouring bounds and the dialog size together.
        pnlBase.setLayout(null);
		
		lblCategoryName.setText(title.getString("addC_Name"));
		lblCategoryName.setBounds(new Rectangle(10, 10, 200, 20));
		txtCategoryName.setBounds(new Rectangle(10, 35, 200, 20));
		lblTree.setText(title.getString("addC_Tree"));
		lblTree.setBounds(new Rectangle(10, 65, 200, 20)); 
		scrPane.setBounds(new Rectangle(10, 90, 200, 200));
		btnAdd.setBounds(new Rectangle(20, 300, 90, 20));
		btnAdd.setText(title.getString("btnOk"));
		btnAdd.addActionListener(new ActionListener() { 
			public void actionPerformed(ActionEvent e) {       
				btnAdd_actionPerformed(e);      
			}     
		});
		btnCancel.setBounds(new Rectangle(120, 300, 90, 20));
		btnCancel.setText(title.getString("btnCancel"));
		btnCancel.addActionListener(new ActionListener() {       
			public void actionPerformed(ActionEvent e) {
				btnCancel_actionPerformed(e);
			}
		});
	  
		getContentPane().add(pnlBase); 
		pnlBase.add(lblCategoryName, null);
		pnlBase.add(txtCategoryName, null);
		pnlBase.add(lblTree, null);
		pnlBase.add(scrPane, null);
		pnlBase.add(btnAdd, null);
		pnlBase.add(btnCancel, null);
    
	}


	void initTree(){
		DefaultTreeModel treeModel = new DefaultTreeModel(myClip);
		tree = new JTree(treeModel);
		tree.setCellRenderer(renderer);
		tree.setEditable(false);
		// Single selection means getSelectionPath in actionAdd yields at most one path.
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.setShowsRootHandles(true);
		scrPane = new JScrollPane(tree);
	}  
	
    void btnAdd_actionPerformed(ActionEvent e) {
		actionAdd();
	}

	/**
	 * The name and path are recorded without checks here, so empty text or a null path reach the
	 * caller as they are.
	 */
	private void actionAdd(){
	    categoryName = txtCategoryName.getText();
		int length = (categoryName==null) ? 0 : categoryName.length();
		selectedPath = tree.getSelectionPath();
		isOk = true;
		this.dispose();
	}
  
    void btnCancel_actionPerformed(ActionEvent e) {
		isOk = false;
		this.dispose();
	}    

	public String getCategoryName(){
		return this.categoryName;
	}

	public TreePath getTreePath(){
		return this.selectedPath;
	}

  /**
   * Escape always cancels; Enter cancels when its source is the Cancel button and otherwise runs
   * the same steps as the OK button.
   */
  void this_KeyPressed(KeyEvent e) {
	  if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
		  isOk = false;
		  this.dispose();
	  }
	  else if(e.getKeyCode()==KeyEvent.VK_ENTER){
		  if(e.getSource() == btnCancel){
			  isOk = false;
			  this.dispose();
			  return;
		  }
		  actionAdd();
	  }
  }
}
