package garnoria.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The character ruler above the fixed-width preview of the text import wizard: a tick for every
 * byte, a number every 10, and an arrow at each column break of the enclosing
 * ScaledDataPreviewPanel. A click adds a break there.
 */
public class ScalePanel extends JPanel {
	static final int WIDTH = 471;
	static final int HEIGHT = 31;

	int startPoint = 0;
	Font font = new Font("Dialog", Font.PLAIN, 9);

	public ScalePanel() {
		super();
		try {
			jbInit();
		} catch (Exception e) {
		}
	}

	void jbInit() throws Exception {
		this.setBackground(Color.white);
		this.setPreferredSize(new Dimension(WIDTH, HEIGHT));
		this.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				this_mouseClicked(e);
			}
		});
	}

	/**
	 * @param startPoint the first visible byte, the horizontal scroll value / 6
	 */
	public void setStartPoint(int startPoint) {
		this.startPoint = startPoint;
	}

	ScaledDataPreviewPanel getOwnerPanel() {
		return (ScaledDataPreviewPanel)SwingUtilities.getAncestorOfClass(ScaledDataPreviewPanel.class, this);
	}

	void this_mouseClicked(MouseEvent e) {
		ScaledDataPreviewPanel owner = getOwnerPanel();
		if(owner == null || e.getClickCount() != 1) return;
		int position = startPoint + Math.round(e.getX() / (float)ScaledDataPreviewPanel.BYTE_WIDTH);
		if(!owner.hasBreak(position)) {
			owner.addBreak(position);
		}
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		int step = ScaledDataPreviewPanel.BYTE_WIDTH;
		int bottom = getHeight() - 1;
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.black);
		g.drawLine(0, bottom, getWidth(), bottom);
		int count = getWidth() / step + 1;
		for(int i = 0; i <= count; i++) {
			int n = startPoint + i;
			int x = i * step;
			int h = 3;
			if(n % 10 == 0) {
				h = 8;
				String s = String.valueOf(n);
				g.drawString(s, x - fm.stringWidth(s) / 2, bottom - 10);
			} else if(n % 5 == 0) {
				h = 5;
			}
			g.drawLine(x, bottom - h, x, bottom);
		}

		ScaledDataPreviewPanel owner = getOwnerPanel();
		if(owner == null) return;
		int[] breaks = owner.getBreaks();
		for(int i = 0; i < breaks.length; i++) {
			int x = (breaks[i] - startPoint) * step;
			if(x < 0 || x > getWidth()) continue;
			// an arrow pointing down at the break
			g.fillPolygon(new int[] {x - 3, x + 4, x}, new int[] {bottom - 4, bottom - 4, bottom}, 3);
		}
	}
}
