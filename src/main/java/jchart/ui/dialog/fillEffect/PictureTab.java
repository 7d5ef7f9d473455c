package jchart.ui.dialog.fillEffect;

import com.dormedor.TFileFilter;
import com.dormedor.TImageFilter;
import com.dormedor.TUtil;
import com.dormedor.tobjects.TObjects;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import jchart.shapestyle.FillEffects;

/**
 * Tab for the picture effect, code 110. It keeps its own image, path and type, which reach the
 * dialog's properties only when OK is pressed.
 */
public class PictureTab extends JPanel{
	//Classe que chamou este componente
	DialogFillEffects parent;
	
	//UI widget variable declarations
	JLabel lblPicture = new JLabel();
	JPanel pnlPicturePreview = new JPanel();
	JPanel pnlPictureName = new JPanel();
	JLabel lblPictureName = new JLabel();
	JButton btnSelectPicture = new JButton();
	/**
	 * Separate from the dialog's own directory field. Only loadImage or the setter change it.
	 */
	private String currentImageFileDir;
	
	//Efeito a ser aplicado
	private byte effects = 0;
	
	//Imagem utilizada para configurar o efeito
	private Image effectImage = null;
	
	//Guarda o nome da imagem e o seu path
	private String imageFileFullPath;
	
	//Tipo do formato selecionado
	private byte imageType = -1;
	
	/**
	* Cria uma nova instancia para esta classe
	*/
	public PictureTab(Locale locale, DialogFillEffects parent){
		// The parent must be stored before jbInit and before any later call to setPreview, which
		// writes into parent.previewPanel.
		try{
			//Salva o dialog chamador
			this.parent = parent;
			jbInit();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		//Atualiza o idioma para este componente
		updateLocale(locale);
	}

	/**
	* Cria a interface grafica desta guia
	*/
	void jbInit() throws Exception{
		Border border = BorderFactory.createEtchedBorder(Color.white, new Color(142, 142, 142));
		
		setLayout(null);
		pnlPicturePreview.setLayout(null);
		pnlPictureName.setLayout(null);
		pnlPicturePreview.setBorder(border);
    	pnlPictureName.setBorder(border);
    	pnlPicturePreview.setOpaque(false);
		pnlPictureName.setOpaque(false);
		lblPictureName.setHorizontalAlignment(SwingConstants.CENTER);
		// The label sits at 0,0 inside pnlPictureName and spans that panel's full 250-pixel width,
		// so the name is centered under the preview.
		lblPictureName.setBounds(new Rectangle(0, 0, 250, 20));
		btnSelectPicture.setBounds(new Rectangle(140, 260, 130, 20));
		btnSelectPicture.setMnemonic('L');
		lblPicture.setBounds(new Rectangle(20, 12, 60, 20));
		pnlPicturePreview.setBounds(new Rectangle(20, 34, 250, 200));
		pnlPictureName.setBounds(new Rectangle(20, 234, 250, 20));
		
		
		//Apresenta o componente
		setUp();
		//Atribui um OuvinteDeEvento para os botoes
		addListeners();
	}

	/**
	* Atribui os OuvinteDeEvento para o componente
	*/
	private void addListeners(){
		btnSelectPicture.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				btnSelectPicture_actionPerformed(e);
			}
		});
	}

	/**
	* Apresenta o componente grafico
	*/
	private void setUp(){
		add(lblPicture, null);
		add(pnlPicturePreview, null);
		add(pnlPictureName, null);
		pnlPictureName.add(lblPictureName, null);
		add(btnSelectPicture, null);
	}

	/**
	* Inicia as configuracoes atuais deste efeito
	*/
	protected void initConfig(byte effects, Image effectImage, String imageName, byte imageType){
		// Only a stored picture effect fills this tab. For any other effect it stays empty, with
		// effects at 0.
		if(effects == FillEffects.PICTURE){
			this.effects = effects;
			this.effectImage = effectImage;
			this.imageFileFullPath = imageName;
			this.imageType = imageType;
			//Mostra a imagem em forma de efeito de preenchimento
			setPreview();
			//Mostra o nome da imagem 
			showPictureName();
		}
	}

	/**
	* Responde a um evento no botao de selecao de imagem
	*/
	void btnSelectPicture_actionPerformed(ActionEvent e){
		Image previousImage = effectImage;
		loadImage();
		//Verifica se foi selecionada uma imagem
		if(effectImage != null && effectImage != previousImage){
			effects = FillEffects.PICTURE;
			//Mostra o nome da imagem
			showPictureName();
			//Apresenta a imagem em forma de efeito
			setPreview();
			//Habilita o botao OK
			parent.setEnabledOkButton(true);
			//Forca o repinte do componente pai
			parent.repaint();
		}
	}

	/**
	* Carrega a imagem a ser utilizada para configurar o efeito
	*/
	private void loadImage(){
		//Obtem o seletor de imagens
		JFileChooser fc = TUtil.selectImageFile(false, currentImageFileDir);
		//Utiliza um filtro para a escolha da imagem
    	TImageFilter filter = new TImageFilter();
    	//Nao aceita metafiles
    	filter.setWMF(false);
    	fc.addChoosableFileFilter(filter);
    	
    	int status = 0;
		File path = null;
		//Exibe a caixa de escolha do arquivo
        status = fc.showOpenDialog(parent);
        // Returns with nothing changed when no file is chosen, a directory is chosen or the chooser
        // is cancelled.
        if ((fc.getSelectedFile() == null) || fc.getSelectedFile().isDirectory() || status != JFileChooser.APPROVE_OPTION){
        	return;
        }
        if (status == JFileChooser.APPROVE_OPTION){
        	String extension = TFileFilter.getExtension(fc.getSelectedFile());
        	// A file without an extension is skipped, keeping the previous path.
        	if(extension != null){
        		//Verifica se o arquivo possue uma extensao aceitavel
        		if(!filter.accept(fc.getSelectedFile())){
        			return;
        		}
        		//Salva o path do diretorio atual
				path = fc.getCurrentDirectory();
				currentImageFileDir = path.getPath();
				//inicializa o caminho do ultimo arquivo aberto em um novo.
				imageFileFullPath = fc.getSelectedFile().toString();
        	}
        }
        //Verifica se o imageFileName foi inicializado em algum momento anterior
        if(imageFileFullPath == null){
        	// A path from an earlier load is reloaded here even when this call took no new file.
        	return;
        }
        // The type is worked out from the path and must be passed to the loader along with the
        // file.
        imageType = TObjects.getImageType(imageFileFullPath);
        effectImage = TUtil.getBufferedImageByFile(new File(imageFileFullPath), imageType, false);
	}

	/**
	* Apresenta a imagem em forma de efeito de preenchimento no painel de previa
	*/
	public void setPreview(){
		// Writes into the dialog's shared preview, replacing whatever another tab left there.
		parent.previewPanel.setEffects(effects);
		parent.previewPanel.setEffectImage(effectImage);
	}

	
	/**
	* Apresenta o nome da imagem a ser utilizada para preenchimento
	*/
	private void showPictureName(){
		//Verifica se o nome da imagem foi inicializado
		if(imageFileFullPath != null){
			//Procura o ultimo Slash
			int startIndex = imageFileFullPath.lastIndexOf(File.separator);
			//Obtem a string indicando o nome da imagem
			String pictureName = imageFileFullPath.substring(startIndex + 1);
			//Verifica se o resultado eh valido
			if(pictureName != null){
				// lastIndexOf gives -1 when no separator is present, so the substring is the whole
				// path. With a backslash separator, "C:\img\a.png" gives "a.png".
				lblPictureName.setText(pictureName);
			}
		}
	}

	/**
	* Configura o ultimo diretorio acessado
	*/
	public void setCurrentImageFileDirectory(String dir){
		currentImageFileDir = dir;
	}

	/**
	* Retorna o ultimo diretorio acessado
	*/
	public String getCurrentImageFileDirectory(){
		return currentImageFileDir;
	}

	/**
	* Configura o efeito a ser aplicado
	*/
	public void setEffects(byte newEffects){
		effects = newEffects;
	}

	/**
	* Retorna o efeito aplicado na imagem
	*/
	public byte getEffects(){
		return effects;
	}

	/**
	* Atribui uma imagem a este efeito de preenchimento
	*/
	public void setEffectImage(Image newImage){
		this.effectImage = newImage;
	}

	/**
	* Retorna uma imagem associada a este efeito de preenchimento
	*/
	public Image getEffectImage(){
		return effectImage;
	}

	/**
	* Atribui o nome da imagem ao efeito de preenchimento
	*/
	public void setImageFileFullPath(String fullPath){
		imageFileFullPath = fullPath;
	}

	/**
	* Retorna o nome da imagem associada ao efeito de preenchimento
	*/
	public String getImageFileFullPath(){
		return imageFileFullPath;
	}

	/**
	* Atribui um tipo ao formato da imagem
	*/
	public void setEffectImageType(byte newImageType){
		imageType = newImageType;
	}

	/**
	* Retorna o tipo associado ao formato da imagem
	*/
	public byte getEffectImageType(){
		return imageType;
	}

	/**
	* Repinta o componente
	*/
	public void paintComponent(Graphics graphics){
		Graphics2D g = (Graphics2D)graphics;
		
		if(effectImage != null){
			// Drawn 1 pixel inside the preview border. With the panel at 20,34 and 250x200, the
			// image lands at 21,35 with size 249x199.
			g.drawImage(effectImage, pnlPicturePreview.getX() + 1, pnlPicturePreview.getY() + 1, pnlPicturePreview.getWidth() - 1, pnlPicturePreview.getHeight() - 1, this);
		}
		
	}

	/**
	* Atualiza a interface para o get Locale a ser utilizado
	*/
	public void updateLocale(Locale locale){
		ResourceBundle bundle = org.openjoffice.util.ResourceBundle.getBundle("com/dormedor/dialog/filleffects/bundle/PictureTabBundle", locale);
		lblPicture.setText(bundle.getString("pictureLbl"));
		btnSelectPicture.setText(bundle.getString("loadImageBtn"));
	}
}
