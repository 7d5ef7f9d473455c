package jchart.ui.dialog.fillEffect;

import com.dormedor.component.TPopupMenu;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jchart.shapestyle.FillEffectProperties;
import jchart.shapestyle.FillEffects;

/**
 * Modal dialog with four fill-effect tabs that share one preview panel. On OK the preview's state
 * is copied into effectsProperties and isOk is set, which is how the caller tells OK from Cancel.
 */
public class DialogFillEffects extends JDialog{
	
	/**
	 * Stays null until the Frame constructor's final step, so the first updateLocale call always
	 * loads the texts. The JDialog constructor never sets it, so getCurrentLocale returns null for
	 * dialogs built that way.
	 */
	private Locale currentLocale;
	
	 //UI widget variable  declarations 
	JTabbedPane tabPaneFillEffects = new JTabbedPane();
	JButton bntCancel = new JButton();
	JButton btnOk = new JButton();
	PreviewFillEffectPanel previewPanel = new PreviewFillEffectPanel();
	JLabel lblPreview = new JLabel();
	
	GradientTab gradientTab;
	TextureTab textureTab;
	PatternTab patternTab;
	PictureTab pictureTab;
	
	//Mantem um flag caso o usuario pressione ok
	public boolean isOk = false;
	
	//Guarda o caminho do ultimo arquivo selecionado
	private String currentImageFileDir = null;
	
	//Propriedades dos efeitos de preenchimento selecionados
	FillEffectProperties effectsProperties = new FillEffectProperties();
	
	//Indices das guias
	private static byte tab_GRADIENT = 0;
	private static byte tab_TEXTURE  = 1;
	private static byte tab_PATTERN  = 2;
	private static byte tab_PICTURE  = 3;

	//Construtor
	public DialogFillEffects(Locale locale, Frame frame, FillEffectProperties effectsProperties){
		// The tabs are built with the default properties, so replacing them here is enough only
		// because the tabs read effectsProperties in initConfig, not at construction.
		this(locale, frame);
		this.effectsProperties = effectsProperties;
	}
	//Construtor
	public DialogFillEffects(Locale locale, Frame frame){
		// The tabs must exist before jbInit adds them to the pane and before updateLocale calls
		// setTitleAt on indexes 0 to 3, which would fail on an empty pane.
		super(frame);
		//Cria as guias de efeitos de preenchimento
		gradientTab = new GradientTab(locale, this);
		textureTab  = new TextureTab(locale, this);
		patternTab  = new PatternTab(locale, this);
		pictureTab  = new PictureTab(locale, this);
		try{
			jbInit();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		//Atualiza o idioma para as guias de efeitos 
		updateLocale(locale);
		//Atualiza o locale deste componente
		currentLocale = locale;
		//Define as coordenadas do dialogo
		setLocationRelativeTo(frame);
	}
	public DialogFillEffects(Locale locale, JDialog dlg){
		super(dlg);
		//Cria as guias de efeitos de preenchimento
		gradientTab = new GradientTab(locale, this);
		textureTab  = new TextureTab(locale, this);
		patternTab  = new PatternTab(locale, this);
		pictureTab  = new PictureTab(locale, this);
		try{
			jbInit();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		//Atualiza o idioma para as guias de efeitos 
		updateLocale(locale);
		//Define as coordenadas do dialogo
		setLocationRelativeTo(dlg);
	}

	/**
	* Cria a interface grafica que a guia exibira
	*/
	private void jbInit() throws Exception{
				
		this.setModal(true);
		this.setResizable(false);
		// The layout is null, so every child sits at the absolute pixel bounds below.
		this.setSize(424, 370);
		getContentPane().setLayout(null);
		
		tabPaneFillEffects.setBounds(new Rectangle(8, 10, 295, 324));
		
		bntCancel.setBounds(new Rectangle(316, 286, 90, 20));
		btnOk.setBounds(new Rectangle(316, 258, 90, 20));
		
		previewPanel.setBounds(new Rectangle(316, 52, 70, 60));
		lblPreview.setBounds(new Rectangle(316, 30, 80, 20));
		
		gradientTab.setOpaque(false);
		textureTab.setOpaque(false);
		patternTab.setOpaque(false);
		pictureTab.setOpaque(false);

		addListeners();
		setUp();
	}

	/**
	* Adiciona um OuvinteDeEvento para este dialogo
	*/
	private void addListeners(){
		//Adiciona um OuvinteDeEvento para o botao ok
		btnOk.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnOk_actionPerformed(e);
			}
		});
		//Adiciona um OuvinteDeEvento para o botao cancelar
		bntCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				bntCancel_actionPerformed(e);
			}
		});
		//Adiciona um OuvinteDeEvento para o tabbedPane de de efeitos
		tabPaneFillEffects.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e){
				tabPaneFillEffects_stateChanged(e);
			}
		});
			// Enter applies the current preview and Escape closes without applying; see
			// this_keyPressed.
			addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				this_keyPressed(e);
			}
		});	
	}

	/**
	* Ajusta A apresentacao do dialogo
	*/
	private void setUp(){
		getContentPane().add(tabPaneFillEffects, null);
		getContentPane().add(bntCancel, null);
		getContentPane().add(btnOk, null);
		getContentPane().add(lblPreview, null);
		getContentPane().add(previewPanel, null);
		
		tabPaneFillEffects.add(gradientTab);
		tabPaneFillEffects.add(textureTab);
		tabPaneFillEffects.add(patternTab);
		tabPaneFillEffects.add(pictureTab);
	}

	/**
	* Inicializa as configuracoes atuais dos efeitos
	*/
	public void initConfig(){
		
		//Configura a guia de peso do efeito de preenchimento
		gradientTab.initConfig(effectsProperties.getEffects(), effectsProperties.getBackColor(), effectsProperties.getForeColor());
		//Configura a guia de Textura do efeito de preenchimento
		textureTab.initConfig(effectsProperties.getEffects());
		//Configura a guia de Padrao do efeito de preenchimento
		patternTab.initConfig(effectsProperties.getEffects(), effectsProperties.getBackColor(), effectsProperties.getForeColor());
		//Configura a guia de imagem do efeito de preenchimento
		pictureTab.initConfig(effectsProperties.getEffects(), effectsProperties.getEffectImage(), effectsProperties.getEffectImageName(), effectsProperties.getEffectImageType());
		
		//Vericica qual guia iniciara ativa
		byte effects = effectsProperties.getEffects();
    	// Effect codes map to tabs: 0 to 49 gradient, 50 to 61 texture, 62 to 109 pattern, 110
    	// picture. For example, 75 opens the pattern tab, while a negative value or one above 110
    	// keeps the default selection. The following show() blocks until dispose because the
    	// dialog is modal.
    	if((effects >= 0) && (effects <= 49)){
    		//A primeira guia sera a ativa
    		tabPaneFillEffects.setSelectedIndex(tab_GRADIENT);
    	}else if((effects >= FillEffects.TX_1) && (effects <= FillEffects.TX_12)){
    		//A segunda guia sera ativa
    		tabPaneFillEffects.setSelectedIndex(tab_TEXTURE);	
    	}else if((effects >= FillEffects.PT_1) && (effects <= FillEffects.PT_48)){
    		//A terceira guia sera ativa
    		tabPaneFillEffects.setSelectedIndex(tab_PATTERN);
    	}else if(effects == FillEffects.PICTURE){
    		//A quarta guia sera ativa
    		tabPaneFillEffects.setSelectedIndex(tab_PICTURE);
    	}  
    	//Apresenta o dialogo
    	show();
	}
	public void actionOk(){
		
	}

	/**
	* Responde ao clique do botao ok
	*/
	void btnOk_actionPerformed(ActionEvent e){
		// setTEffectProperties already disposes the dialog.
		setTEffectProperties();
		dispose();
	}

	/**
	* Responde ao clique do botao Cancelar
	*/
	void bntCancel_actionPerformed(ActionEvent e){
		dispose();
	}
	/**
	* Responde ao clique do botao de troca de tab
	*/
	void tabPaneFillEffects_stateChanged(ChangeEvent e){
		// Safe cast: this listener is registered only on tabPaneFillEffects.
		JTabbedPane source = (JTabbedPane)e.getSource();
		//Verifica se a tab ativa eh a gradiente
		if(source.getSelectedIndex()  == tab_GRADIENT){
			//Verifica se o efeito selecionado esta dentro dos gradientes
			if((gradientTab.getEffects() >= 2) && (gradientTab.getEffects() <= 49)){
				// Reached only for gradient effects 2 to 49. For 0 or 1 the preview keeps whatever
				// the previously active tab put there.
				previewPanel.setEffects(gradientTab.getEffects());
				previewPanel.setBackColor(gradientTab.getBackColor());
				previewPanel.setForeColor(gradientTab.getForeColor());
			}
		}
		//Verifica se a tab ativa eh a de textura
		else if(source.getSelectedIndex() == tab_TEXTURE){
			textureTab.setPreview();
		}
		//Verifica se a tab ativa eh a de padrao
		else if(source.getSelectedIndex() == tab_PATTERN){
			patternTab.setPreview();
		}
		//Verifica se a tab ativa eh a de imagem
		else if(source.getSelectedIndex() == tab_PICTURE){
			pictureTab.setPreview();
		}
		//Atualiza a imagem deste componente
		repaint();
	}

	/**
	* Estabelece as propriedades do efeito de preenchimento
	*/

	public void setTEffectProperties(){
		//Avisa a classe chamadora que o usuario apertou o ok
		isOk = true;
		//Configura o efeito selecionado
		effectsProperties.setEffects(previewPanel.getEffects());
		//Copia a cor de fundo, se houver
		if(previewPanel.getBackColor() != null){
			// A null preview color leaves the color already in effectsProperties unchanged.
			effectsProperties.setBackColor(previewPanel.getBackColor());
		}
		//Copia a cor da frente, se houver
		if(previewPanel.getForeColor() != null){
			effectsProperties.setForeColor(previewPanel.getForeColor());
		}
		//Verifica se eh um efeito de imagem
		if(previewPanel.getEffects() == FillEffects.PICTURE){
			// Image, name and type are copied only for effect 110. Other effects leave any earlier
			// image fields in effectsProperties as they were.
			effectsProperties.setEffectImage(previewPanel.getEffectsImage());
			effectsProperties.setEffectImageName(pictureTab.getImageFileFullPath());
			effectsProperties.setEffectImageType(pictureTab.getEffectImageType());
		}
		// Disposing here ends the blocking show() in initConfig.
		dispose();
	}

	/**
	* Altera o estado do botao Ok
	*/
	public void setEnabledOkButton(boolean isEnabled){
		btnOk.setEnabled(isEnabled);
	}

	public void setCurrentImageFileDirectory(String dir){
		currentImageFileDir = dir;
	}

	public String getCurrentImageFileDirectory(){
		return currentImageFileDir;
	} 

	/**
	 * Takes effect only if set before initConfig, which is where the tabs read the properties.
	 */
	public void setTEffectProperties(FillEffectProperties effectProperties){
		this.effectsProperties = effectProperties;
	}
	
	public FillEffectProperties getTEffectProperties(){
		return effectsProperties;
	}

	/**
	 * These setters write straight into the effectsProperties object the caller passed in, whether
	 * or not OK is later pressed.
	 */
	public void setEffects(byte newEffects){
		effectsProperties.setEffects(newEffects);
	}
	
	public byte getEffects(){
		return effectsProperties.getEffects();
	}

	public void setBackColor(Color newBackColor){
		effectsProperties.setBackColor(newBackColor);
	}
	public Color getBackColor(){
		return effectsProperties.getBackColor();
	}

	public void setForeColor(Color newForeColor){
		effectsProperties.setForeColor(newForeColor);
	}
	
	public Color getForeColor(){
		return effectsProperties.getForeColor();
	}
	
	public void setEffectImage(Image newEffectImage){
		effectsProperties.setEffectImage(newEffectImage);
	}
	
	public Image getEffectImage(){
		return effectsProperties.getEffectImage();
	}
	
	public void setEffectImageName(String imageFullPath){
		effectsProperties.setEffectImageName(imageFullPath);
	}

	public String getEffectImageName(){
		return effectsProperties.getEffectImageName();
	}
	
	public void setEffectImageType(byte newImageType){
		effectsProperties.setEffectImageType(newImageType);
	}
	
	public byte getEffectImageType(){
		return effectsProperties.getEffectImageType();
	}

	/**Define o idioma a ser utilizado*/
	public void updateLocale(Locale locale){
		//Caso o idioma passado seja o mesmo, ele nao sera iniciado
		if(locale == currentLocale) return;
		// Reached only when locale is a different reference. An equal but separate Locale instance
		// still reloads every text.
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("jchart/bundle/DialogBundle", locale);
		//Define o titulo da janela de configuracao do efeito de preenchimento
		setTitle(bundle.getString("fillEffect"));
		//Configura os titulos das guias a serem apresentadas
		tabPaneFillEffects.setTitleAt(tab_GRADIENT, bundle.getString("gradientTab"));
		tabPaneFillEffects.setTitleAt(tab_TEXTURE, bundle.getString("textureTab"));
		tabPaneFillEffects.setTitleAt(tab_PATTERN, bundle.getString("patternTab"));
		tabPaneFillEffects.setTitleAt(tab_PICTURE, bundle.getString("pictureTab"));
		//Define o texto a ser apresentado nos botoes
		bntCancel.setText(bundle.getString("cancel"));
		btnOk.setText(bundle.getString("ok"));
		//Define o texto a ser apresentado nos componentes
		lblPreview.setText(bundle.getString("sample"));
	}
	/**Retorna o locale atual deste componente*/
	public Locale getCurrentLocale(){
		return currentLocale;
	}
	/**
	 * Enter applies and closes unless the key came from the Cancel button, which just closes.
	 * Escape closes without applying, so isOk stays false.
	 */
	void this_keyPressed(KeyEvent e){
		//Ignora a tecla enquanto um menu de contexto estiver aberto
		if(TPopupMenu.isShowPopupMenu()) return;
		
		//Verifica se a tecla de confirmecao foi pressionada(ENTER)
		int keyCode = e.getKeyCode();
		if(keyCode == KeyEvent.VK_ENTER){
			//Verifica se foi o botao Cancelar que chamo este evento
			if(e.getSource() instanceof JButton){
				JButton btn = (JButton)e.getSource();
				if(btn.equals(bntCancel)){
					//Fecha este dialogo
					dispose();
					return;
				}
			}
			setTEffectProperties();
			dispose();
		}else if(keyCode == KeyEvent.VK_ESCAPE){
			dispose();
		}	
	}
}
