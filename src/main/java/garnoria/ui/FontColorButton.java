/*
 * Toolbar menu button that draws its icon centred on the control background with a colour bar
 * underneath, so the current font colour stays visible. setColor replaces the bar colour and
 * repaints.
 */
package garnoria.ui;

import com.dormedor.FontManager;
import com.dormedor.toolbar.SMenu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 *  폰트생상 표시해주는 버턴.
 */
public class FontColorButton extends SMenu {
	Font font = FontManager.getFont("Serif", Font.BOLD, 18.0F);
	FontMetrics fm = getFontMetrics(font);

	Icon icon;
	Color barColor = new Color(0, 0, 0);

	JLabel iconLabel;

	/**
	 * 버턴 생성.
	 */
	public FontColorButton()
	{
		setOpaque(false);
	}

	public FontColorButton(Icon icon) {
		super(icon, (byte) 1);
		setLayout(new BorderLayout());
		setIcon(icon);
		setOpaque(false);
	}


	public Dimension getPreferredSize() {
		return new Dimension(22, 22);
	}

	public void paintComponent(Graphics g1) {
		super.paintComponent(g1);
		Graphics2D g = (Graphics2D) g1;
		// The icon is centred in the button; a 16x16 icon in the fixed 22x22 size, for example,
		// starts at (3, 3).
		int startY = (getHeight() - getIcon().getIconHeight()) / 2;
		int startX = (getWidth() - getIcon().getIconWidth()) / 2;
		g.setColor(UIManager.getColor("control"));
		g.fillRect(0, 0, getWidth(), getHeight());
		getIcon().paintIcon(this, g, startX, startY);
		// The bar is a 15x3 strip covering x 4 to 18 and y 15 to 17. It is drawn after the icon so
		// it sits on top, in barColor, which is black until setColor is called.
		g.setColor(barColor);
		g.fillRect(4, 15, 15, 3);
	}

	/**
	 *  색상 획득.
	 */
	public Color getColor(){
		return barColor;
	}

	/**
	 *	색상 설정.
	 */
	public void setColor(Color color){
		this.barColor = color;
		repaint();
	}
}
