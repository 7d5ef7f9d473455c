/*
 * Handles keyboard input for a FileViewList's pane: shortcuts for copy, paste, go up, open,
 * rename, delete and arrow movement, and type-ahead search by name prefix. Letters and digits
 * typed within CHAR_DELTA milliseconds of each other build up one prefix, and the first name that
 * starts with it is selected.
 */
package com.dormedor.schooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class ListSearcher extends KeyAdapter{
    protected FileViewList view;
    protected PaneListView paneFile;
    /**
     * Prefix built up for type-ahead, always lower case.
     */
    protected String mstrKey = "";
    /**
     * Time of the last accepted key press, in milliseconds; used to decide when the prefix starts
     * over.
     */
    protected long mlTime = 0;
    /**
     * Longest pause, in milliseconds, between typed characters that still extends the current
     * prefix.
     */
    public static int CHAR_DELTA = 1000;

    public ListSearcher(FileViewList fileview){
        view = fileview;
        paneFile = view.paneFile;
    }

    public void keyPressed(KeyEvent e)
    {
        int keyCode = e.getKeyCode();
        // With Ctrl held, only C and V do anything; every other key with Ctrl is ignored.
        if (e.isControlDown()){
            if (keyCode == KeyEvent.VK_C){
                view.tagCopyAction();
            }else if (keyCode == KeyEvent.VK_V){
                view.pasteAction();
            }
        }else{
            if (keyCode == KeyEvent.VK_BACK_SPACE){
                //to upper folder
                view.browser.upCommand();
                paneFile.requestFocus();
            }else if (keyCode == KeyEvent.VK_ENTER){
                int index = paneFile.getSelectedIndex();
                // Enter with nothing selected does nothing.
                if (index == -1){
                    return;
                }else{
                    RemoteFile sfile = paneFile.getSelectedFile();
                    view.browser.approveCommand(sfile);
                    paneFile.requestFocus();
                }
            }else if (keyCode == KeyEvent.VK_F2){
                view.renameAction();
            }else if (keyCode == KeyEvent.VK_DELETE){
                view.deleteAction();
            }else if (keyCode == KeyEvent.VK_UP){
                paneFile.moveUp();
            }else if (keyCode == KeyEvent.VK_DOWN){
                paneFile.moveDown();
            }else if (keyCode == KeyEvent.VK_LEFT){
                paneFile.moveLeft();
            }else if (keyCode == KeyEvent.VK_RIGHT){
                paneFile.moveRigth();
            }

        }
    }

    public void keyTyped(KeyEvent e)
    {
        char ch = e.getKeyChar();
        // Keys that are not letters or digits neither extend nor reset the prefix.
        if (!Character.isLetterOrDigit(ch)){ return; }
        // Typing "r" then "e" within one second searches for "re"; waiting 1.5 seconds before the
        // "e" resets the search to "e".
        if (mlTime + CHAR_DELTA < System.currentTimeMillis()){ mstrKey = ""; }
        mlTime = System.currentTimeMillis();
        mstrKey += Character.toLowerCase(ch);
        // The list is scanned from the top and the first name that starts with the prefix is
        // selected; if none matches, the selection stays the same.
        for (int i = 0; i < paneFile.getCount(); i++){
            String name = paneFile.getElementAt(i).getName().toLowerCase();
            if (name.startsWith(mstrKey)){
                paneFile.setSelectedIndex(i);
                paneFile.ensureIndexIsVisible(i);
                break;
            }
        }
    }

}
