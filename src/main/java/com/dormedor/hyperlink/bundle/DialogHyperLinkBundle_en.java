/*
 * English text for the insert-hyperlink dialog, kept as a ListResourceBundle whose entries are
 * strings plus one string array of protocol choices.
 */
package com.dormedor.hyperlink.bundle;

import java.util.ListResourceBundle;

public class DialogHyperLinkBundle_en extends ListResourceBundle{
    public DialogHyperLinkBundle_en() {
    }

    protected Object[][] getContents() {
      return contents;
    }
  /**
   * Must stay above contents: fields initialise in textual order, so moving it below would store
   * null under protocolItems and the first lookup would throw NullPointerException.
   */
  private String[] protocolItems = {"WWW", "FTP", "Local File", "E-mail", "TELNET"};
  /**
   * The protocolItems entry is a String[], so read it with getStringArray; getString on it throws
   * ClassCastException.
   */
  private Object[][] contents = {
    {"title", "Insert Hyperlink"},
    {"lblTextToDisplay","Text to display:"},
    {"btnScreenTip","ScreenTip..."},
    {"lblInputAddress","Type the file name or Web page name."},
    {"protocolItems", protocolItems},
    {"rdoCurrDoc","Link Current Document"},
    {"lblBookmarkName","Bookmark Name:"},
    {"btnRemove","Remove Link"},
    {"topOfTheDoc","[Top of the Document]"},
    {"headings","[Headings]"},
    {"fileChooser","Select File"},
    {"dormedorAllDocuments","Dormedor All Documents (*.tdf, *.tdx, *.xml)"},
    {"inputScreenTip","Type the Screen Tip Text:"},
    {"screenTipTitle","Hyperlink Screen Tip"},
  };
}
