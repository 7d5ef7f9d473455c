package jchart.ui.dialog.fillEffect;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JPanel;

import jchart.shapestyle.FillEffects;

/**
 * Holds the last effect and colors set by any tab. The dialog reads them from here when OK is
 * pressed.
 */
public class PreviewFillEffectPanel extends JPanel{
	FillEffects fillEffects = new FillEffects();
	
	//-1 indica que o efeito nao foi selecionado ainda
	private byte effects = -1;
	
	//Salva a cor de fundo do efeito a ser aplicado
	private Color backColor = Color.white;
	
	//Salva a cor da frente do efeito a ser aplicado
	private Color foreColor = Color.black;
	
	//Guarda a imagem do efeito
	private Image effectImage = null;

	public PreviewFillEffectPanel(){
		setOpaque(false);
		// The dialog's setBounds later replaces this size with 70x60.
		setSize(69, 59);
	}

	/**
	* Define o efeito a ser aplicado
	*/
	public void setEffects(byte newEffects){
		effects = newEffects;
	}

	/**
	* Retorna o efeito selecionado
	*/
	public byte getEffects(){
		return effects;
	}

	/**
	* Define a cor de fundo do efeito de preenchimento
	*/
	public void setBackColor(Color newBackColor){
		backColor = newBackColor;
	}

	/**
	* Retorna a cor de fundo do efeito de preenchimento
	*/
	public Color getBackColor(){
		return backColor;
	}

	/**
	* Define a cor da frente do efeito de preenchimento
	*/
	public void setForeColor(Color newForeColor){
		foreColor = newForeColor;
	}

	/**
	* Retorna a cor da frente do efeito de preenchimento
	*/
	public Color getForeColor(){
		return foreColor;
	}

	/**
	* Define a imagem do efeito de preenchimento
	*/
	public void setEffectImage(Image newEffectImage){
		effectImage = newEffectImage;
	}

	public Image getEffectsImage(){
		return effectImage;
	}

	/**
	* Repinta o componente
	*/
	public void paintComponent(Graphics graphics){
		Graphics2D g = (Graphics2D)graphics;
		//Nao desenha nada para o efeito 0
		if(effects != FillEffects.NONE){
			//verifica se o efeito eh de imagem
			if(effects == FillEffects.PICTURE){
				// The rectangle starts 1 pixel in. With 70x60 bounds it is 1,1 with size 69x59.
				// Only effect 110 draws an image; every other nonzero effect draws with the two
				// colors.
				fillEffects.draw(effects, new Rectangle(1, 1, getWidth() - 1, getHeight() - 1), effectImage, g);
			}else{
				fillEffects.draw(effects, new Rectangle(1, 1, getWidth() - 1, getHeight() - 1), backColor, foreColor, g);
			}
		}
	}
}
