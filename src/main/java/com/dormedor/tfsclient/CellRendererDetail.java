/*
 * Swing list cell renderer that draws a RemoteFile as a row of four columns: icon and name, size,
 * type and date. getListCellRendererComponent only stores the file, colours, border and icon, and
 * paint does all of the drawing from that state. Column widths are read from the tabs array at
 * indexes 0 to 3, so the array needs at least four entries. cutString shortens text to fit a
 * column and leaves the drawn width in nStringWidth. paint reads that width right after each call
 * to right-align the size, type and date.
 */
package com.dormedor.tfsclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

//ファイル一覧の詳細表示用セルレンダラー
public class CellRendererDetail extends JLabel implements ListCellRenderer {
	/**
	 * The field is static, so each new renderer replaces the border shared by all instances.
	 */
	protected static Border  mBorderNoFocus; // フォーカスなしのボーダー
	protected Insets         mInsets = new Insets( 0, 0, 0, 0 ); // ボーダーのマージン

	protected int            mnTabWidth = 50; // タブの幅(ピクセル単位)
	protected int[]          mnTabs; // すべてのタブの幅(ピクセル単位）
	private RemoteFile file;
	protected int mnMaxName = 0;

	private Icon icon;
	
	// コンストラクタ
	public CellRendererDetail( int[] tabs ) {
		mnTabs = tabs;

		int x = 0;
		for ( int i = 0; i < mnTabs.length; i++ )
			x += mnTabs[ i ];
		// The preferred width is the sum of the tabs plus 2; for example, tabs {200,80,60,150}
		// give a size of 492 by 20 pixels.
		setPreferredSize( new Dimension( x + 2, 20 ) );

		mBorderNoFocus = new EmptyBorder( 1, 1, 1, 1 );
		setOpaque( true );
		setBorder( mBorderNoFocus );
	}

	// セルレンダラーの処理の設定
	public Component getListCellRendererComponent(
		JList list, Object value, int index,
		boolean isSelected, boolean cellHasFocus )
	{
		// Every list value must be a RemoteFile, or this cast throws ClassCastException.
		file = (RemoteFile)value;
		setBackground( isSelected ? list.getSelectionBackground() : list.getBackground() );
		setForeground( isSelected ? list.getSelectionForeground() : list.getForeground() );
		setFont( list.getFont() );
		setBorder( cellHasFocus ? UIManager.getBorder( "List.focusCellHighlightBorder" ) : mBorderNoFocus );

		if(file.isDirectory()){
					icon  =UIManager.getIcon ("FileView.directoryIcon");	
		}
		else{
					icon  =UIManager.getIcon ("FileView.fileIcon");				
		}		

		return this;
	}

	// デフォルトタブの幅の設定
	protected void setDefaultTab( int nWidth ) {
		mnTabWidth = nWidth;
	}

	// デフォルトタブの幅の検索
	protected int getDefaultTab() {
		return mnTabWidth;
	}

	// タブの幅の設定
	protected void setTabs( int[] tabs ) {
		mnTabs = tabs;
	}

	// タブの幅の検索
	protected int[] getTabs() {
		return mnTabs;
	}

	// タブの幅の検索
	// 引数: インデックス
	// 戻り値: ｎ番目のタブの幅
	protected int getTab( int n ) {
		// Without a tabs array, tab n falls at n times the default width.
		if ( mnTabs == null )
			return mnTabWidth * n;

		int nLen = mnTabs.length;
		// タブ数チェック
		if ( n >= 0 && n < nLen )
			return mnTabs[ n ];

		// Past the last tab, each further index adds mnTabWidth: with tabs {200,80} and a default
		// of 50, getTab(3) returns 80 + 50*2 = 180.
		return mnTabs[ nLen - 1 ] + mnTabWidth * ( n - nLen + 1 );
	}

	// 描画処理
	public void paint( Graphics g ) {
		if(file==null) return;

		FontMetrics fm = g.getFontMetrics();

		g.setColor( getBackground() );
		// The background and border start at the icon width plus 6, so the icon column lies
		// outside the selection highlight.
		g.fillRect( icon.getIconWidth()+6, 0, getWidth(), getHeight() );
		getBorder().paintBorder( this, g, icon.getIconWidth()+6, 0, getWidth() - (icon.getIconWidth()+6), getHeight() );

		mInsets = getInsets();
		int x = mInsets.left;
		int y = mInsets.top + fm.getAscent();
		icon.paintIcon(this,g,5,1);

		// For a cut-tagged file, white pixels are drawn over every second pixel of the icon,
		// offset by row parity, giving a checkerboard that greys it out.
		if(file.getCutTagged()){
			int iconW  = icon.getIconWidth();
			int iconH  = icon.getIconHeight();

			g.setColor(Color.white);
			for (int idxY = 1;idxY <= iconH;idxY ++){
				for (int idxX = 5+(idxY%2);idxX <= (iconW + 5) - 1;idxX+=2){
					g.drawLine(idxX,idxY,idxX,idxY);
				}
			}
		}

		g.setColor( getForeground() );
		String strName = file.getName();
		// The name's width is the first column minus the icon width and its margin.
		strName = cutString( fm, strName, mnTabs[ 0 ] - (icon.getIconWidth()+5) );
		g.drawString( strName, icon.getIconWidth()+10, y );

		int nIndex = 0;
		// x starts at the left inset and advances by getTab(n) to the start of each following
		// column.
		x += getTab(nIndex);

		g.setColor( getBackground() );
		// Clears the row from the size column to the right edge before the remaining columns are
		// drawn.
		g.fillRect( x, 1, getWidth() - x - 1, getHeight() - 2 );
		g.setColor( getForeground() );
		String strSize = String.valueOf( file.getSize() );
		strSize = cutString( fm, strSize, mnTabs[1] );
		// nStringWidth was set by the cutString call just above, so with a column 80 wide and text
		// 30 wide the size is drawn at x + 50.
		int align = mnTabs[1] - nStringWidth;
		g.drawString( strSize, x + align, y );

		x += getTab(1);


		String strType = null;
		if(file.isDirectory()){
			// The trailing spaces widen the right-aligned text, keeping it off the column's right
			// edge.
			strType = "DIR  ";
		}
		else if (file.isSymbolic()){
			strType = "Link  ";
		}
		else{
			strType = "File  ";
		}

		strType = cutString( fm, strType, mnTabs[2] );
		align = mnTabs[2] - nStringWidth;
		g.drawString( strType, x + align, y );

		x += getTab(2);

		String strDate = String.valueOf( file.getDate() );
		strDate = cutString( fm, strDate, mnTabs[3] );
		align = mnTabs[3] - nStringWidth;
		g.drawString( strDate, x + align, y );
	}

	// 文字列のフォントメトリクス
	int nStringWidth = 0; // 指定された文字列の幅

	// 文字列の切断
	protected String cutString( FontMetrics fm,	String string, int nWidth ) {
		// サフィックス文字列の幅を取得
		int nDotWidth = fm.stringWidth( "... " );

		// 文字列の幅
		nStringWidth = fm.stringWidth( string );
		// When the whole string fits, nStringWidth keeps its full measured width.
		if ( nWidth >= nStringWidth )
			return string; // 指定された領域内に文字列を描画可?

		// 文字列の幅の計算
		int nStrLength = string.length();
		String strSub = "";
		// One character is dropped per pass until the prefix plus "... " fits; for example, with a
		// width of 50 and a suffix 15 wide, the longest prefix at most 35 wide is kept. When no
		// prefix fits, an empty string is returned.
		while ( true ) {
			if ( nStrLength <= 0 )
				return "";

			strSub = string.substring( 0, nStrLength-- );
			// 文字列の幅
			nStringWidth = fm.stringWidth( strSub );
			nStringWidth += nDotWidth; // 文字列の幅にサフィックス分を増やす
			if ( nWidth >= nStringWidth )
				return strSub + "... ";
		}
	}

	// ファイル名を返す
	public String toString() {
		// file is set only by getListCellRendererComponent, so this needs a render call first.
		return file.getName();
	}

}
