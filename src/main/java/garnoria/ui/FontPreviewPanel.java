package garnoria.ui;

/**
 * The font sample of the Font and Format Cells dialogs; the chart font tabs' panel does the work.
 */
public class FontPreviewPanel extends jchart.ui.component.FontPreviewPanel {

	public FontPreviewPanel() {
		super();
	}

	public FontPreviewPanel(int width, int height) {
		super(width, height);
	}
}
