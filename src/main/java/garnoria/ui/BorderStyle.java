package garnoria.ui;

import java.awt.BasicStroke;

/**
 * A class wraps border style.
 */
public class BorderStyle{
	/**
	 * Constant representing "No border"
	 */
	public static final byte NONE=0;
	/**
	 * Constant representing "Small dot line"
	 */
	public static final byte SMALL_DOT_LINE=1;
	/**
	 * Constant representing "Hidden line"
	 */
	public static final byte HIDDEN_LINE=2;
	/**
	 * Constant representing "Dot dash tripledot line"
	 */
	public static final byte DOT_DASH_TRIPLEDOT_LINE=3;
	/**
	 * Constant representing "Dot dash line"
	 */
	public static final byte DOT_DASH_LINE=4;
	/**
	 * Constant representing "Scatterdot line"
	 */
	public static final byte SCATTERDOT_LINE=5;
	/**
	 * Constant representing "Continous line"
	 */
	public static final byte CONTINOUS_LINE=6;
	/**
	 * Constant representing "Doubledot dash line"
	 */
	public static final byte DOUBLEDOT_DASH_LINE=7;
	/**
	 * Constant representing "Brokendash line"
	 */
	public static final byte BROKENDASH_LINE=8;
	/**
	 * Constant representing "DASHDOT line"
	 */
	public static final byte DASHDOT_LINE=9;
	/**
	 * Constant representing "DASH Line"
	 */
	public static final byte DASH_LINE=10;
	/**
	 * Constant representing "SOLID Line"
	 */
	public static final byte SOLID_LINE=11;
	/**
	 * Constant representing "BOLD SOLID Line"
	 */
	public static final byte BOLD_SOLID_LINE=12;
	/**
	 * Constant representing "DOUBLE CONTINOUSE LINE"
	 */
	public static final byte DOUBLE_CONTINOUSE_LINE=13;
	/**
	 * Constant representing "COPY CUT LINE I"
	 */
	public static final byte COPY_CUT_LINE_I=14;
	/**
	 * Constant representing "COPY CUT LINE II"
	 */
	public static final byte COPY_CUT_LINE_II=15;
	/**
	 * Constant representing "COPY CUT LINE III"
	 */
	public static final byte COPY_CUT_LINE_III=16;
	/**
	 * Constant representing "Deplication"
	 */
	public static final byte DEPLICATION=17;	
	

	/**
	 * Get border style  which is instance of <code>BasicStroke</code>.
	 * The <code>BasicStroke</code> object is used with Graphics2D.setStroke() method.
	 * @param style  The style value is used to specify the border style.
	 * @return <code>BasicStroke</code>, or null for an unknown style
	 * @see java.awt.Graphics2D#setStroke<BR>
	 * @see java.awt.BasicStroke
	 */
	public static BasicStroke getBorderStyle(byte style){
		// NONE and any unlisted value give null.
		BasicStroke basicStroke=null;
		switch(style){			
			//**********************			
			//--Small dot line--
			//**********************
		
			case BorderStyle.SMALL_DOT_LINE:
				// Dashed styles pass an array of alternating drawn and skipped lengths. Width 0.6
				// is thin, 1.2 medium and 1.8 bold.
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{1f,1f,1f,1f},0f);
				break;			
			//******************
			//--Hidden line 
			//******************
			case BorderStyle.HIDDEN_LINE:
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{2f,2f,2f,2f},0f);
				break;
			//*************************
			//--Dot dash tripledot line 
			//**************************
			case BorderStyle.DOT_DASH_TRIPLEDOT_LINE:
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{3f,3f,9f,3f,3f,3f,3f},0f);
				break;
			//******************
			//--Dot dash line --
			//******************
			case BorderStyle.DOT_DASH_LINE:
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{3f,3f,9f,3f,3f,3f,9f},0f);
				break;
			//************************
			//--Scatterdot line 
			//************************
			case BorderStyle.SCATTERDOT_LINE:
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{2f,1f,3f,1f,3f,1f,3f,1f,3f,1f,3f,1f,3f,1f,3f,1f,3f,1f},0f);
				break;
			//*******************
			//--continous line--
			//*******************
			case BorderStyle.CONTINOUS_LINE:
				// The one-argument BasicStroke is solid, with square caps and mitre joins.
				basicStroke=new BasicStroke(0.6f);
				break;
			//****************************
			//--Doubledot dash line
			//***************************
			case BorderStyle.DOUBLEDOT_DASH_LINE:
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{3f,3f,3f,3f,9f},0f);
				break;
			//********************
			//--Brokendash line--
			//********************
			case BorderStyle.BROKENDASH_LINE:
				basicStroke=new BasicStroke(0.6f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{10f,2f,4f,2f},0f);
				break;
			//******************
			//--DASHDOT line --
			//******************
			case BorderStyle.DASHDOT_LINE:
				basicStroke=new BasicStroke(1.2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{9f,3f,3f,3f,9f,3f,3f,9f},0f);
				break;
				//******************
				//--DASH  line --
				//******************
			case BorderStyle.DASH_LINE:
				basicStroke=new BasicStroke(1.2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{9f,3f,9f,3f},0f);
				break;
				//******************
				//--SOLID Line --
				//******************
			case BorderStyle.SOLID_LINE:
				basicStroke=new BasicStroke(1.2f);
				break;
				//******************
				//--BOLD SOLID Line --
				//*******************
			case BorderStyle.BOLD_SOLID_LINE:
				basicStroke=new BasicStroke(1.8f);
				break;
			//******************
			//--2 Continous Line --
			//*******************
			case BorderStyle.DOUBLE_CONTINOUSE_LINE:
				// Same stroke as CONTINOUS_LINE; the caller draws the second line itself.
				basicStroke=new BasicStroke(0.6f);
				break;
			//*****************
			//--Cutcopy line i--
			//****************
			case BorderStyle.COPY_CUT_LINE_I:
				// The three copy-cut strokes share 4-on, 4-off dashes and differ only in dash
				// phase (0, 2 and 4). Each one shifts the same pattern 2 units further along.
				basicStroke=new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND,30,new float[]{4f,4f,4f,4f},0f);
				break;
			//*****************
			//--Cutcopy line ii--
			//****************
			case BorderStyle.COPY_CUT_LINE_II:
				basicStroke=new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND,30,new float[]{4f,4f,4f,4f},2f);
				break;
			//*****************
			//--Cutcopy line iii--
			//****************
			case BorderStyle.COPY_CUT_LINE_III:
				basicStroke=new BasicStroke(2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND,30,new float[]{4f,4f,4f,4f},4f);
				break;
			case BorderStyle.DEPLICATION:
				// Alternating 1-unit dashes at medium width; the preview also paints this style
				// dark grey.
				basicStroke=new BasicStroke(1.2f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,30,new float[]{1f,1f,1f,1f},0f);
				break;
			default:
				basicStroke=null;
		}
		return basicStroke;
	}
}
