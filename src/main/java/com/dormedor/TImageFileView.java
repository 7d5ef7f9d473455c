/*
 * Gives a Swing file chooser a type label and an icon for each file, chosen by the extension from
 * TFileFilter.getExtension and matched against TImageFilter's constants. jpeg and jpg share one
 * label and icon. getName, getDescription and isTraversable return null, which leaves those to the
 * chooser's default view.
 */
package com.dormedor;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

public class TImageFileView extends FileView {
	
	/**
	 * Icons load once per view instance through TUtil.getImageIcon with fixed ids; gifIcon and
	 * jwordIcon use the same id.
	 */
	ImageIcon jpgIcon  = TUtil.getImageIcon( (short) 405 );
    ImageIcon gifIcon  = TUtil.getImageIcon( (short) 406 );
    ImageIcon jwordIcon  = TUtil.getImageIcon( (short) 406 );

    public String getName( File f ) { return null; }
    public String getDescription( File f ) { return null; }
    public Boolean isTraversable( File f ) { return null; }

    public  String getTypeDescription(File f)
    {
       String extension = TFileFilter.getExtension( f );
       String type = null;

       if (extension != null) {
          if (extension.equals( TImageFilter.jpeg ) ||
              extension.equals( TImageFilter.jpg ))
          {
              type = "JPEG Image";
          } else if ( extension.equals( TImageFilter.gif ) ) {
              type = "GIF Image";
          } else if ( extension.equals( TImageFilter.jword ) ) {
              type = "JWord Image";
          }
      }
      // A missing or unmatched extension gives null, so the chooser falls back to its default
      // label.
      return type;
    }

    public  Icon getIcon( File f )
    {
        String extension = TFileFilter.getExtension( f );
        Icon icon = null;

        if (extension != null) {
            if (extension.equals( TImageFilter.jpeg ) ||
                extension.equals( TImageFilter.jpg ))
            {
                icon = jpgIcon;
            } else if ( extension.equals( TImageFilter.gif ) ) {
                icon = gifIcon;
            }else if ( extension.equals( TImageFilter.jword ) ) {
                icon = jwordIcon;
            }
        }

        // Null for any other extension, so the chooser shows its default icon.
        return icon;
    }

}
