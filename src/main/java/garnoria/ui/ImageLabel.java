/*
 * Label that shows an image inside a black 1-pixel frame and, in message mode, scrolls a line of
 * text across that image. A Swing timer calls actionPerformed every 50 ms. Each tick moves the
 * text 3 pixels left, draws image, text and frame into an off-screen buffer, and copies the buffer
 * onto the label. The text returns to the right edge once it has fully left the left side.
 * startMessageMode switches the mode on, sets the image and starts the timer; start and stop do
 * nothing outside message mode.
 */
package garnoria.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * 러닝 메시지 처리 이미지.
 */
public class ImageLabel extends JLabel implements ActionListener {
	private Timer timer;
	private Image image;
	private Graphics offGraphics;
	
	private String message = "만든 사람들:수석 프로그래머 홍길동,책임 프로그래머 박철수,최영희,윤민수,장지훈,오서연,임하늘";
	private Image offImage;

	private boolean isMessageMode = false;

	/**
	 * 라벨 작성.
	 */
	public ImageLabel() {
	}

	/**
	 * 라벨 작성.
	 * 이미지 표시 라벨.
	 * @param image 사용할 이미지.
	 */
	public ImageLabel(Image image) {
		setIcon(new ImageIcon(image));
	}

	/**
	 * 이미지 설정.
	 * @param image 사용할 이미지
	 */
	public void setImage(Image image) {
		this.image = image;
		setIcon(new ImageIcon(image));
	}
	/**
	 * 현제 라벨 테두리 부여.
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(Color.black);
		g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	}

	public void start() {
		if (isMessageMode) {
			if (dx == 0)
				dx = getWidth();
			dy = getHeight() - 10;
			// The width is measured with the label's font so that the wrap test in actionPerformed
			// matches the drawn text.
			messageWidth = new JFrame().getFontMetrics(getFont()).stringWidth(
					message);

			// Any running timer is stopped first, so repeated start calls leave only one timer
			// running.
			stop();
			timer = new Timer(50, this);
			timer.start();
		}
	}

	public void stop() {
		if (isMessageMode) {
			if (timer != null) {
				timer.stop();
				timer = null;
			}
		}
	}

	int dx = 0;

	int dy = 0;

	int messageWidth;

	public void actionPerformed(ActionEvent e) {
		if (isMessageMode) {
			// The buffer is created at the first tick, when the label already has a size.
			if (offImage == null) {
				offImage = createImage(getWidth(), getHeight());
				offGraphics = offImage.getGraphics();
			}

			dx -= 3;
			offGraphics.drawImage(image, 0, 0, this);
			offGraphics.setColor(Color.white);
			offGraphics.drawString(message, dx, dy);
			offGraphics.setColor(Color.black);
			offGraphics.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			try {
				Graphics g = getGraphics();
				try {
					g.drawImage(offImage, 0, 0, this);
				} finally {
					if (g != null)
						g.dispose();
				}
			} catch (Exception ex) {
			}
			// Wraps once the text's right end passes the left edge: with a 300-pixel message, dx
			// must fall below -300 before it jumps back to the label width.
			if (dx < -messageWidth)
				dx = getWidth();
		}
	}

	public boolean isStarting() {
		if (isMessageMode) {
			if (timer != null)
				return (timer.isRunning());
			else
				return (false);
		}
		return (false);
	}

	public void startMessageMode(Image image) {
		isMessageMode = true;
		setImage(image);
		repaint();
		start();
	}

	public void setMessageMode(boolean isMessageMode) {
		this.isMessageMode = isMessageMode;
	}

	public void setMessage(String message) {
		this.message = message;
		messageWidth = new JFrame().getFontMetrics(getFont()).stringWidth(
				message);
	}
}
