package garnoria.ui.editor;

import com.dormedor.cursor.Cursors;
import com.dormedor.editor.Editor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * An editor area that the user can resize by dragging its bottom-right
 * corner.
 */

public class IFE2 extends Editor {

	private boolean isResizeMode = false;
	private boolean isResized = false;
	private int editHeight;
	private int maximumHeight;
	private int minimumHeight;

	/**
	 * Default Constructor
	 */
	public IFE2() {
		super();
		setMargins(0, 0, 4, 2);
		setBackground(Color.white);
	}

	/**
	 * @return Returns the editHeight.
	 */
	public int getEditHeight() {
		return editHeight;
	}

	/**
	 * 
	 * Get the real editable height.
	 */
	public int getEditableHeight() {
		return getHeight() - topMargin - bottomMargin;
	}

	/**
	 * 
	 * @param editHeight
	 *            The editHeight to set.
	 */
	public void setEditHeight(int editHeight) {
		this.editHeight = editHeight;
	}

	/**
	 * Calculates the editing area.
	 */
	public Rectangle calcViewArea() {
		return calcViewArea(doc.getDimension());
	}

	/**
	 * Calculates the editing area.
	 * 
	 * @param dim
	 *            Dimension of the text
	 */
	public Rectangle calcViewArea(Dimension dim) {
		int x = getX();
		int y = getY();
		int width = getWidth();
		// Margins are added only below the cap, e.g. editHeight 100: text 120 gives 100, text 50
		// gives 50 plus margins.
		int height = dim.height > editHeight ? editHeight : dim.height + topMargin + bottomMargin;
		// After a drag, the dragged height is the ceiling.
		if (isResized && height > maximumHeight)
			height = maximumHeight;

		return new Rectangle(x, y, width, height);
	}

	/**
	 * Set the bounds of this component.
	 */
	public void setBounds() {
		Dimension dim = doc.getDimension();

		// Only grows to fit text; never shrinks here.
		if (getHeight() < dim.height) {
			Rectangle rect = calcViewArea(dim);
			setBounds(rect);
		}
	}

	/**
	 * Does nothing at the moment.
	 */
	public void keyPressed(KeyEvent e) {
	}

	/**
	 * Does nothing at the moment.
	 */
	public void keyTyped(KeyEvent e) {
	}

	private int lastMouseY = 0;

	/**
	 * Make the Editing Area resizable.
	 */
	public void mousePressed(MouseEvent e) {
		if (!isEnabled())
			return;

		int mx = e.getX();
		int my = e.getY();

		Rectangle rect = getResizeRectangle();

		if (rect.contains(mx, my)) {
			isResizeMode = true;
			lastMouseY = my;

			e.consume();
		}
	}

	private boolean isDragged = false;

	public void mouseDragged(MouseEvent e) {
		if (!isEnabled())
			return;

		int my = e.getY();

		if (isResizeMode) {
			// Follows the vertical mouse delta, clamped to minimumHeight..editHeight; lastMouseY
			// moves so the next drag step is relative.
			int height = getHeight() + (my - lastMouseY);

			if (height < minimumHeight)
				height = minimumHeight;
			if (height > editHeight)
				height = editHeight;

			reshape(getX(), getY(), getWidth(), height);
			lastMouseY = my;
			isResized = true;
			isDragged = true;
			e.consume();
		}
	}

	public boolean isResizeMode() {
		return isResizeMode;
	}

	/**
	 * When mouse released then save the maximum height.
	 */
	public void mouseReleased(MouseEvent e) {
		if (!isEnabled())
			return;

		if (isResizeMode) {
			// A press in the corner without dragging leaves maximumHeight unchanged.
			if (isDragged)
				maximumHeight = getHeight();
		}

		isResizeMode = false;
		isDragged = false;
	}

	/**
	 * Change the cursor shape while resizing.
	 */
	public void mouseMoved(MouseEvent e) {
		if (!isEnabled()) {
			return;
		}

		int mx = e.getX();
		int my = e.getY();

		Rectangle rect = getResizeRectangle();

		if (rect.contains(mx, my))
			setCursor(Cursors.S_RESIZE);
		else
			setCursor(Cursors.TEXT);

	}

	/**
	 * Get the rectangular for resizing.
	 */
	private Rectangle getResizeRectangle() {
		// A 5x5 square one pixel inside the bottom-right corner, e.g. width 200, height 50 gives x
		// 194, y 44.
		return new Rectangle(getWidth() - 6, getHeight() - 6, 5, 5);
	}

	/**
	 * Draw the editing area and text.
	 */
	public void paintEditor(Graphics g) {
		if (offImage == null) {
			createOffImage();
		}

		if (offGraphics == null) {
			offGraphics = offImage.getGraphics();
		}

		offGraphics.setColor(getBackground());
		offGraphics.fillRect(0, 0, this.getEditWidth(), this.getEditHeight());

		drawParagraphs(offGraphics);

		int width = getWidth();
		int height = getHeight();

		offGraphics.setColor(new Color(0xbf, 0xbf, 0xbf));

		if (minimumHeight < height)
			// Do not draw rectangle if height equals to minimum height.
			offGraphics.drawRect(0, 0, width - 1, height - 1);
		offGraphics.fillRect(width - 6, height - 6, width - 1, height - 1);

		g.drawImage(offImage, this.getEditX() - getX(), 0, this);
	}

	public void setMinimumHeight(int minimumHeight) {
		this.minimumHeight = minimumHeight;
	}

	public int getMinimumHeight() {
		return this.minimumHeight;
	}

	/**
	 * Mouse handlers check this flag, kept in step with super.
	 */
	private boolean isEnabled = true;

	public void setEnabled(boolean isEnabled) {
		super.setEnabled(isEnabled);

		this.isEnabled = isEnabled;
	}

	public boolean isEnabled() {
		return this.isEnabled;
	}
	  
}
