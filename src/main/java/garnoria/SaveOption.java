/*
 * Writes the application's option settings as an XML document to CalcOption.ini. mainCall opens
 * the file, writes the XML declaration and then calls saveOptions, which calls one save method per
 * section inside a root element. Each section reads its values from static GarnoRiaOption getters,
 * from the GarnoRia frame and menu, or from the fill process's user defined list. Element and
 * attribute names come from OptionSymbol, and all output goes through the shared PrintStream ps
 * and the shared indent buffer, so mainCall must set ps before any save method runs. Text typed by
 * users is escaped by removeSymbol and encoded with the declared encoding by write.
 */
package garnoria;

import java.awt.Rectangle;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;
import java.util.zip.DeflaterOutputStream;

import garnoria.process.FileProcessor;
import garnoria.process.FillProcess;

/**
 * for Save GarnoRia Option (CalcOption.ini)
 * 
 * save view, calculation, edit, general and transition options, recent files,
 * recent functions, UI information, etc. information and user defined lists
 * (return void)
 */
public class SaveOption 
{
	GarnoRia garnoRia;
	/**
	 * Output file opened by mainCall and closed there after every section has been written; ps
	 * writes into it.
	 */
	FileOutputStream fos;
	DataOutputStream dos;
	/**
	 * Shared output for every save method; it is null until mainCall assigns it, so a save method
	 * called earlier fails.
	 */
	PrintStream ps;

	/**
	 * Supplies the tag strings, the attribute names and the character encoding used by header and
	 * write.
	 */
	OptionSymbol sym = new OptionSymbol();

	/**
	 * Possible tabCounter arguments: true (CLOSE) adds an indent level and false (OPEN) removes
	 * one; the methods shown pass literal booleans instead.
	 */
	private static boolean CLOSE = true; // for close tag
	private static boolean OPEN  = false; // for open tag

	/**
	 * Markup fragments: CL ends a start tag that has children, ECL ends an empty element, and AS
	 * and DQ wrap an attribute value, so a name N with AS, 5 and DQ gives N="5".
	 */
	private static final String CL	 = ">";
	private static final String ECL	 = "/>";
	private static final String AS	 = "=\"";
	private static final String DQ	 = "\"";
	private static final String TAB = "\t";

	/**
	 * Current indentation, one tab per nesting level; print and println prefix it, but attribute
	 * text written straight to ps gets no indent.
	 */
	StringBuffer indent = new StringBuffer();
    
    /**
     * Constructor of the SaveOption with GarnoRia parameter
     * 
     * @param garnoria
     */
    public SaveOption(GarnoRia garnoria)
    {
		garnoRia	= garnoria;
	}
    
    /** 
     * Return the attribute name of the tag followed by =" 
     * 
     * @param tag : tag id
     * @return
     */
	private String getAtt(int tag)
	{
		// Builds the attribute prefix, for example N=" for a tag named N, so callers only have to
		// append the value and DQ.
		return new StringBuffer(String.valueOf(sym.getTagString(tag))).append(AS).toString();
	}
    
    /**
     * encoding String
     * 
     * @return String
     */
   private String getEncoding()
   {
   	// The same encoding is written into the XML declaration and used by write, so the declared
   	// encoding and the actual bytes agree.
   	return sym.getEncoding();
   }
    /**
     * Return the start tag of GarnoRia Option xml
     * 
     * @param tag : tag id
     * @return
     */
	private String open(int tag)
	{
		return sym.getStartTag(tag);
	}
	/**
	 * Return the end tag of GarnoRia Option xml
	 * 
	 * @param tag
	 */
    private String close(int tag)
    {
    	return sym.getEndTag(tag);
    }
    /**
     * text indent count
     * 
     * @param booleanValue
     */
    private void tabCounter(boolean booleanValue)
    {
    	// true appends one tab; false removes the character at index 1, so a false call needs at
    	// least two characters in the buffer. Because the save methods pair their calls, the
    	// buffer holds one tab after header and two or more whenever false is passed.
    	if(booleanValue) // if increase 
    		indent.append(TAB);
    	else // if decrease
    		indent.deleteCharAt(1);
	}

    /**
     * print with indent tab
     * 
     * @param text
     */
    private void print(String text)
    {
    	// Prefixes the current indent; it starts a line, and ps.print then continues on the same
    	// line without any indent.
    	ps.print(new StringBuffer(indent.toString()).append(text).toString());
    }
    /**
     * println with indent tab
     * 
     * @param text
     */
    private void println(String text)
    {
    	ps.println(new StringBuffer(indent.toString()).append(text).toString());
    }
/**
 * when use PrintStream print Hangul
 * 
 * @param text
 */
    private void write(String text)
    {
        try
        {
        	// Encodes with the declared encoding instead of the platform default that ps.print
        	// would use, so non-ASCII font names and paths match the XML declaration; an exception
        	// is caught here and not reported.
        	ps.write(text.getBytes(getEncoding()));
        }
        catch(Exception e)
        {}
    }
    /**
     * Write header to PrintStream.
     */
    private void header()
    {
    	// Runs while indent is still empty, so the declaration starts at the first column.
    	println(new StringBuffer("<?xml version=\"1.0\" encoding=\"")
    			.append(getEncoding()).append("\"?>").toString());
    	ps.println();
    	// Leaves one tab in indent, so the root element and everything below it start one level
    	// in.
    	tabCounter(true);
    }

    /**
     * Open the document and set PrintStream
     */
   public void mainCall()
    {
        try
        {
            // Relative name, so the file is created or overwritten in the process's current
            // working directory.
            fos = new FileOutputStream("CalcOption.ini");
            ps = new PrintStream(fos);

 			// header must come first: it writes the declaration and sets the base indent that the
 			// section methods build on.
 			header();

 			saveOptions();
            // An exception anywhere above skips this close and is only printed.
            fos.close();
        }  
        catch(Exception e)
        {
           e.printStackTrace();
        }  
    }

   /**
    * GarnoRia Options hierarchy
    */
   private void saveOptions()
   {
   	
   	// The root element is printed at the one tab set by header; each section adds and removes its
   	// own level, so the closing tag lines up with this one.
   	println("<GarnoRiaOptions>");
   	saveView();
   	saveCalculation();
   	saveEdit();
   	saveGeneral();
    saveTransition();
    // Recent files, recent functions and the user defined list write nothing when they are empty,
    // so those sections may be absent from the file.
    saveRecentFile();
	saveRecentFunction();
	saveUIInfo();
	saveETC();
   	saveUserDefineList();
	println("</GarnoRiaOptions>");
   	
   }   
   
   /**
    * View Options
    */
	private void saveView()
	{



		tabCounter(true);
		println("<!-- View Option -->");
		
		// Start tag without its closing bracket; the attributes below are appended to the same
		// line, and the ECL at the end makes it an empty element.
		print(open(OptionSymbol.OptionView)); // View tag			
		
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewFormulaBar))		// ShowFormularBar
						.append(GarnoRiaOption.getShowFormulaBar()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewStatusBar))		// ShowStatusBar
						.append(GarnoRiaOption.getShowStatusBar()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewTaskBar))	// ShowWindowsInTaskBar
						.append(GarnoRiaOption.getShowWindosInTaskBarBar()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewHorizontalScrollBar))// WindowsOptions
						.append(GarnoRiaOption.getWindowOptionsHorizontalScrollBar()).append(DQ).toString());

				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewVeticalScrollBar))
						.append(GarnoRiaOption.getWindowOptionsVerticalScrollBar()).append(DQ).toString());

				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewSheetTabs))
						.append(GarnoRiaOption.getWindowOptionsSheetTabs()).append(DQ).toString());

				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewComments))// Object
						.append(GarnoRiaOption.getComments()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewFomulas))
						.append(GarnoRiaOption.getWindowOptionsFormulas()).append(DQ).toString());
	
				// The locale is split into three attributes, language, country and variant, and
				// each of them may be an empty string.
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewLanguage))// language, country, variant 
						.append(GarnoRiaOption.getCurrentLocale().getLanguage()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewCountry))
						.append(GarnoRiaOption.getCurrentLocale().getCountry()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewVariant))
						.append(GarnoRiaOption.getCurrentLocale().getVariant()).append(DQ).toString());
				
				// A missing grid color is stored as the literal text null; otherwise the color's
				// getRGB() integer is written.
				if (GarnoRiaOption.getGridColor() == null)
				{
					ps.print(new StringBuffer(getAtt(OptionSymbol.ViewGridColor))	// Gridcolor
							.append("null").append(DQ).toString());
				}
				else
				{
					ps.print(new StringBuffer(getAtt(OptionSymbol.ViewGridColor))	// Gridcolor
							.append(GarnoRiaOption.getGridColor().getRGB()).append(DQ).toString());
				}
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewGridlines))
						.append(GarnoRiaOption.getWindowOptionsGridlines()).append(DQ).toString());
	
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewObjects))
						.append(GarnoRiaOption.getObjects()).append(DQ).toString());
	
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewOutlineSymbols))
						.append(GarnoRiaOption.getWindowOptionsOutlineSymbols()).append(DQ).toString());
	
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewPageBreaks))
						.append(GarnoRiaOption.getWindowOptionsPageBreaks()).append(DQ).toString());
	
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewRowColumnHeaders))
						.append(GarnoRiaOption.getWindowOptionsRowColumnHeaders()).append(DQ).toString());
 
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewZeroValues))
						.append(GarnoRiaOption.getWindowOptionsZeroValues()).append(DQ).toString());
				
				ps.print(new StringBuffer(getAtt(OptionSymbol.ViewIsDubulSic)) // DUBULSIC
						.append(GarnoRiaOption.isDubulSic()).append(DQ).toString());

 		// Closes the View element as an empty element; every attribute above ends up on this one
 		// line.
 		ps.println(ECL);
 		
 	
		tabCounter(false);
 		
	}
	
/**
 * Calculation options
 */
	private void saveCalculation()
	{

		tabCounter(true);
		println("<!-- Calculation Option -->");

		print(open(OptionSymbol.OptionCalculation));
	
        ps.print(new StringBuffer(getAtt(OptionSymbol.CalculateBeforSave))//RecalculateBeformeSave
        		.append(GarnoRiaOption.getRecalculateBeforeSave()).append(DQ).toString());

        ps.print(new StringBuffer(getAtt(OptionSymbol.Iteration))//Iteration
        		.append(GarnoRiaOption.getIteration()).append(DQ).toString());

        ps.print(new StringBuffer(getAtt(OptionSymbol.UpdateRemoteReferences))//UpdateRemoteReferences
        		.append(GarnoRiaOption.getUpdateRemoteReferences()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.PrecisionAsDisplayed))//PrecisionAsDisplayed
        		.append(GarnoRiaOption.getPrecisionAsDisplayed()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.DateSystem))//DateSystem
        		.append(GarnoRiaOption.getDateSystem()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.SaveExternalLinkValues))//SaveExternalLinkValues
        		.append(GarnoRiaOption.getSaveExternalLinkValues()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.AcceptLabelInFormulas)) //AcceptLabelInFormulas
        		.append(GarnoRiaOption.getAcceptLabelsInFormulas()).append(DQ).toString());
        
        // The calculation mode is written last; StringBuffer.append writes booleans as true or
        // false and numbers as their decimal text.
        ps.print(new StringBuffer(getAtt(OptionSymbol.Calculation)).append(GarnoRiaOption.getCalculation()).append(DQ).toString());
        
        ps.println(ECL); // end tag

		tabCounter(false);
		
	}

		/**
		 * Edit options
		 */	
	private void saveEdit()
	{

		tabCounter(true);
		println("<!-- Edit Option -->");
	       
		print(open(OptionSymbol.OptionEdit));		
	    
        ps.print(new StringBuffer(getAtt(OptionSymbol.EditDirectlyInCell))//EditDirectlyInCell
        		.append(GarnoRiaOption.getEditDirectlyInCell()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.AllowCellDragAndDrop))//AllowCellDragAndDrop
        		.append(GarnoRiaOption.getAllowCellDragAndDrop()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.AlerBeforeOverwritingCells))//AlertBeforeOveritingCells
        		.append(GarnoRiaOption.getAlerBeforeOverwritingCells()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.MoveSelectionAfterEnter))//MoveSelectionAfterEnter
        		.append(GarnoRiaOption.getMoveSelectionAfterEnter()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.FixedDecimal))//FixeDecimal
        		.append(GarnoRiaOption.getFixedDecimal()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.CutCopyAndSortObjectsWithCells))//cutCopyAndSortWithObjects
        		.append(GarnoRiaOption.getCutCopyAndSortObjectsWithCells()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.AskToUpdateAutomaticLinks))//AskToUpdateAutomaticLinks
        		.append(GarnoRiaOption.getAskToUpdateAutomaticLinks()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.ProvideFeedbackWithAnimation))//ProvideFeedBackWithAnimation
        		.append(GarnoRiaOption.getProvideFeedbackWithAnimation()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.EnableAutoCompleteForCellValues))//EnableAutoCompleteForCellValues
        		.append(GarnoRiaOption.getEnableAutoCompleteForCellValues()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.ExtendListFormatsAndFormulas))//ExtendListFormatAndFormulars
        		.append(GarnoRiaOption.getExtendListFormatsAndFormulas()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.EnableAutomaticPercentEntry))//EnableAutomaticPercentEntry
        		.append(GarnoRiaOption.getEnableAutomaticPercentEntry()).append(DQ).toString());
        
        
        // Direction is written in its default string form, like the other edit values.
        ps.print(new StringBuffer(getAtt(OptionSymbol.Direction)).append(GarnoRiaOption.getDirection()).append(DQ).toString());
        
        ps.println(ECL); 		
        
		tabCounter(false);
	}
	
	/**
	 * General options
	 */
	private void saveGeneral()
	{

		tabCounter(true);
		println("<!-- General Option -->");
		
		print(open(OptionSymbol.OptionGeneral));
			
		ps.print(new StringBuffer(getAtt(OptionSymbol.ReferenceStyle))		// ReferenceStyle
				.append(GarnoRiaOption.getReferenceStyle()).append(DQ).toString());

		ps.print(new StringBuffer(getAtt(OptionSymbol.IgnoreOtherApplications))		// IgnoreOtherApplications
				.append(GarnoRiaOption.getIgnoreOtherApplications()).append(DQ).toString());

		ps.print(new StringBuffer(getAtt(OptionSymbol.RecentlyUsedFileList))		// RecentlyUsedFileList
				.append(GarnoRiaOption.getRecentlyUsedFileList()).append(DQ).toString());

		ps.print(new StringBuffer(getAtt(OptionSymbol.PromptForWorkbookProperties))		// PromptForWorkbookProerties
				.append(GarnoRiaOption.getPromptForWorkbookProperties()).append(DQ).toString());

		ps.print(new StringBuffer(getAtt(OptionSymbol.ProvideFeedbackWithSound))		//ProvideFeedbackWithSound
				.append(GarnoRiaOption.getProvideFeedbackWithSound()).append(DQ).toString());

		ps.print(new StringBuffer(getAtt(OptionSymbol.ZoomOnRollWithIntelliMouse))		// ZoomOnRollWithIntelliMouse
				.append(GarnoRiaOption.getZoomOnRollWithIntelliMouse()).append(DQ).toString());
		
		// Free-text values are split in two: the ASCII attribute prefix goes through ps.print,
		// then the escaped value and its closing quote go through write, so they use the declared
		// encoding.
		ps.print(getAtt(OptionSymbol.StandardFontName)); // StandardFontName
		write(new StringBuffer(removeSymbol(GarnoRiaOption.getStandardFontName())).append(DQ).toString());
		
		ps.print(new StringBuffer(getAtt(OptionSymbol.FontSize)).append(GarnoRiaOption.getFontSize()).append(DQ).toString());

		ps.print(getAtt(OptionSymbol.DefaultLocation)); // DEFUALT_LOCATION
		// Default and alternate locations are paths, escaped the same way so characters such as &
		// or quotes cannot break the attribute.
		write(new StringBuffer(removeSymbol(GarnoRiaOption.getDefaultLocation())).append(DQ).toString());
		
		ps.print(getAtt(OptionSymbol.AlternateLocation)); // ALTERNATIVE_LOCATION
		write(new StringBuffer(removeSymbol(GarnoRiaOption.getAlternateLocaiton())).append(DQ).toString());
		
		ps.print(getAtt(OptionSymbol.UserName));		// USERNAME
		write(new StringBuffer(removeSymbol(GarnoRiaOption.getUserName())).append(DQ).toString());

		ps.print(new StringBuffer(getAtt(OptionSymbol.Sheets)).append(GarnoRiaOption.getSheets()).append(DQ).toString());
		

		ps.println(ECL);
		
		tabCounter(false);

	}

/**
 * Transition options
 */	
	private void saveTransition()
	{

		tabCounter(true);
		println("<!-- Transition Option -->");

        // Transition values follow the same one-line, self-closing layout as the sections above.
        print(open(OptionSymbol.OptionTransition));
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.NavigationKeys))//Transition Navigation Key
        		.append(GarnoRiaOption.getTransitionNavigationKeys()).append(DQ).toString());
    
        ps.print(new StringBuffer(getAtt(OptionSymbol.FormulaEvaluation))//Transition Formula Evaluation
        		.append(GarnoRiaOption.getTransitionFormulaEvaluation()).append(DQ).toString());

        ps.print(new StringBuffer(getAtt(OptionSymbol.Formulaentry))//Transition Formula Entry
        		.append(GarnoRiaOption.getTransitionFormulaEntry()).append(DQ).toString());

        ps.print(new StringBuffer(getAtt(OptionSymbol.Settings)).append(GarnoRiaOption.getSettings()).append(DQ).toString());
        
        ps.println(ECL);
        
		tabCounter(false);
	}

	private void saveChart()
	{

		tabCounter(true);
		println("<!-- Chart Option -->");
		
		print(open(OptionSymbol.OptionChart)); // Chart tag

        ps.print(new StringBuffer(getAtt(OptionSymbol.PlotVisibleCellsOnly)) //PlotVisibleCellsOnly
        		.append(GarnoRiaOption.getPlotVisibleCellsOnly()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.ChartSizeWithWindowFrame)) //ChartSizeWithWindowFrame
        		.append(GarnoRiaOption.getChartSizeWithWindowFrame()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.ShowNames)) //ShowNames
        		.append(GarnoRiaOption.getShowNames()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.ShowValues)) //Show Values
        		.append(GarnoRiaOption.getShowValues()).append(DQ).toString());
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.PlotEnptyCellsAs)) //PlotEmptyCellsAs
        		.append(GarnoRiaOption.getPlotEnptyCellsAs()).append(DQ).toString());
        
        ps.println(ECL);
        		
		tabCounter(false);
		
		
	}
    /**
     * Compress the input file into the output stream 
     * 
     * @param fis , not null
     * @param fos , not null
     * @throws IOException
     */
	private void fileDeflator(FileInputStream fis, FileOutputStream fos)
		throws IOException
		 {
			 DeflaterOutputStream dos = new DeflaterOutputStream(fos);
			 FileProcessor.streamCopy(fis, dos); 
			 dos.close();
			 fis.close();
		 }
		 
	/**
	 * Save DTD
	 */
	private void saveDTD()
	{
		println(GarnoRiaDTD.garnoriaOptionDTD);
	}

	/**
	 * Reference Symbol remove and change the &lt;, &gt;, &amp;, &quot;, &apos;
	 * 
	 * @param text
	 * @return
	 */
	private String removeSymbol(String text)
	{		   
			    // Escapes the five XML special characters so a value cannot end its attribute
			    // early or open a tag; for example a<b"c becomes a&lt;b&quot;c. The text must not
			    // be null, because the StringBuffer is built from it.
			    char chr;		     
				StringBuffer strBuffer = new StringBuffer(text);    
				   
				// length() is read again on every pass because each insert makes the buffer
				// longer.
				for(int i=0; i<strBuffer.length(); i++)
				{
					chr = strBuffer.charAt(i);				
				
				// Each branch overwrites the character with & and inserts the rest of the entity
				// after it, then moves i forward so the inserted text is not escaped again; in
				// a&b, the & at index 1 becomes &amp;, i goes to 5, and the loop's i++ reaches b
				// at 6.
				if(chr=='&')
				{
					strBuffer.setCharAt(i,'&');
					strBuffer.insert(i+1, new String("amp;"));
					i += 4;
				}
				else if(chr=='<')
				{
					strBuffer.setCharAt(i,'&');
					strBuffer.insert(i+1, new String("lt;"));
					i += 3;
				}
				else if(chr=='"')
				{
					strBuffer.setCharAt(i,'&');
					strBuffer.insert(i+1, new String("quot;"));
					i += 4;
				}
				else if(chr=='>')
				{
					strBuffer.setCharAt(i,'&');
					strBuffer.insert(i+1, new String("gt;"));
					i += 3;
				}
				else if(chr=='\'') 
				{
					strBuffer.setCharAt(i,'&');
					strBuffer.insert(i+1, new String("apos;"));
					i += 5;
				}				     
				}				
				return new String(strBuffer);
	}
	
	/**
	 * Save Recent File
	 */
	private void saveRecentFile()
	{
		// Vector of file name strings; each element is cast to String below.
		Vector recentFileList = GarnoRiaOption.getRecentFiles();
		int size = recentFileList.size();
		String fileName;
		// An empty list writes nothing, not even the comment or an indent change, so the indent
		// stays balanced.
		if( size < 1)
			return;

		tabCounter(true);

		println("<!-- Recent Files -->");
		// The container ends with CL because it has child items; close writes its end tag after
		// the loop.
		println(new StringBuffer(String.valueOf(open(OptionSymbol.RecentFiles))).append(CL).toString());

		// Items sit one level deeper than their container.
		tabCounter(true);
 		for(int i=0; i<size; i++)
		{
 			fileName = (String)recentFileList.elementAt(i); // get one of recentfilelist 
 			print(open(OptionSymbol.RecentFileItem));
 			ps.print(getAtt(OptionSymbol.RecentFileName));
 			// File names are escaped and written with the declared encoding, so a name containing
 			// & is stored with &amp;.
 			write(removeSymbol(fileName));
 			// Ends the attribute value and closes the item as an empty element.
 			ps.println(DQ + ECL);
		}
 		tabCounter(false);
		println(close(OptionSymbol.RecentFiles));
		tabCounter(false);
	} 
	/**
	 * Save Recent functions
	 */
	private void saveRecentFunction()
	{
		Vector recentFunctionList = GarnoRiaOption.getRecentFunctions();
		int size = recentFunctionList.size();
		String funcName;
		// Same layout as recent files: skipped when empty, otherwise a container holding one empty
		// element per function name.
		if( size < 1)
			return;
		
		tabCounter(true);
		println("<!-- Recent Functions -->");
		println(new StringBuffer(String.valueOf(open(OptionSymbol.RecentFunctions))).append(CL).toString());
			
 		tabCounter(true);
		for(int i=0; i<size; i++)
		{
				funcName = (String)recentFunctionList.elementAt(i);
				print(open(OptionSymbol.RecentFunctionItem));
				ps.print(getAtt(OptionSymbol.RecentFunctionName));
				write(removeSymbol(funcName));
				ps.println(DQ + ECL);
		}
		tabCounter(false);	
		println(close(OptionSymbol.RecentFunctions));
		tabCounter(false); 
	}

	/**
	 * Save UI Info
	 */
	private void saveUIInfo()
	{
		// This local variable hides the garnoRia field, so the theme and toolbar values come from
		// GarnoRia.getGarnoRia() and not from the instance passed to the constructor.
		GarnoRia garnoRia = GarnoRia.getGarnoRia();
		// Reads the window bounds from the static frame; the Rectangle's double getters are cast
		// back to int below.
		Rectangle rec = GarnoRia.frame.getBounds();
		tabCounter(true);
		println("<!-- UI Information -->");
		println(new StringBuffer(String.valueOf(open(OptionSymbol.UI_INFORMATION))).append(CL).toString());
		
		tabCounter(true);
		print(open(OptionSymbol.FRAME_BOUND));
		ps.print(new StringBuffer(getAtt(OptionSymbol.BOUND_X)).append((int)rec.getX()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.BOUND_Y)).append((int)rec.getY()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.BOUND_WIDTH)).append((int)rec.getWidth()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.BOUND_HEIGHT)).append((int)rec.getHeight()).append(DQ).toString());
		// Writes true only when the extended state equals MAXIMIZED_BOTH exactly; a frame
		// maximized in one direction only writes false.
		ps.println(new StringBuffer(getAtt(OptionSymbol.IS_MAX))
				.append((GarnoRia.frame.getExtendedState() == GarnoRiaFrame.MAXIMIZED_BOTH)).append(DQ).append(ECL).toString());

		print(open(OptionSymbol.THEME));
		// The theme element takes a single line with one attribute, the current theme index, and
		// is closed with ECL.
		ps.println(new StringBuffer(getAtt(OptionSymbol.THEME_INDEX)).append(garnoRia.getCurrentThemeIndex()).append(DQ).append(ECL).toString());
		
		print(open(OptionSymbol.TOOLBAR));
		// Toolbar visibility flags from the menu object, each written in its string form.
		ps.print(new StringBuffer(getAtt(OptionSymbol.TOOLBAR_STANDARD)).append(garnoRia.garnoriaMenu.getShowStandard()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.TOOLBAR_FORMAT)).append(garnoRia.garnoriaMenu.getShowFormatting()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.TOOLBAR_DRAWING)).append(garnoRia.garnoriaMenu.getShowDrawing()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.TOOLBAR_PICTURE)).append(garnoRia.garnoriaMenu.getShowPicture()).append(DQ).toString());
		ps.print(new StringBuffer(getAtt(OptionSymbol.TOOLBAR_PICTURE_DRAWING)).append(garnoRia.garnoriaMenu.getShowPictureDrawing()).append(DQ).toString());
		ps.println(ECL);
		
		tabCounter(false);		
		// The end tag of the UI block is printed after the indent has dropped back to the
		// container's level.
		println(close(OptionSymbol.UI_INFORMATION));
		tabCounter(false);

	}
    /**
     * Save etc info
     */
    private void saveETC()
    {
		tabCounter(true);
		println("<!-- ETC Option -->");

        print(open(OptionSymbol.ETC));
        
        ps.print(new StringBuffer(getAtt(OptionSymbol.ETC_IS_SYSTEM_FONT)).append(GarnoRiaOption.getIsSystemFont()).append(DQ).toString());
        String value = GarnoRiaOption.getFirstName();
        // First name, second name and e-mail are escaped and passed to write like the other
        // free-text values.
        value = removeSymbol(value);
        ps.print(getAtt(OptionSymbol.ETC_FIRST_NAME));
        write(new StringBuffer(value).append(DQ).toString());
        
        value = GarnoRiaOption.getSecondName();
        value = removeSymbol(value);
        ps.print(getAtt(OptionSymbol.ETC_SECOND_NAME));
        write(new StringBuffer(value).append(DQ).toString());
        
        value = GarnoRiaOption.getEMail();
        value = removeSymbol(value);
        ps.print(getAtt(OptionSymbol.ETC_E_MAIL));
        write(new StringBuffer(value).append(DQ).toString());
        
        // The auto-save switch and its interval are appended as plain values without escaping.
        ps.print(new StringBuffer(getAtt(OptionSymbol.ETC_AUTOSAVE)).append(GarnoRiaOption.enableAutoSave()).append(DQ).toString());
        ps.print(new StringBuffer(getAtt(OptionSymbol.ETC_AUTOSAVE_TIME)).append(GarnoRiaOption.getAutoSaveTime()).append(DQ).toString());


        ps.println(ECL);
        
		tabCounter(false);
    }

    /** 
     * Save UserDefineList
     */
	private void saveUserDefineList()
	{
    	
    	// Static list shared with FillProcess; a null list counts as size 0 and ends the method.
    	UserDefineList list = FillProcess.userDefineList;
    	int size = list != null ? list.size() : 0;
    	// Entries up to index USERINFOSIZE are never written, so the section appears only when
    	// size is at least USERINFOSIZE + 2.
    	if( size <= UserDefineList.USERINFOSIZE+1)
    		return;
    	

		tabCounter(true);
		println("<!-- UserDefineList -->");
		println(new StringBuffer(String.valueOf(open(OptionSymbol.USER_DEFINE_LIST))).append(CL).toString());
		tabCounter(true);

		String listString;
		
		// For example, with size equal to USERINFOSIZE + 3, the entries at USERINFOSIZE + 1 and
		// USERINFOSIZE + 2 are written, one element each.
		for(int i = UserDefineList.USERINFOSIZE + 1; i < size; i++)
		{
		
		ListCircularArray array = list.getList(i);
		// The toString text of each entry is escaped and stored as one attribute value.
		listString = array.toString();
		print(open(OptionSymbol.USER_DEFINE_ITEM));
    		ps.print(getAtt(OptionSymbol.USER_DEFINE_ITEM_LIST));
    		write(removeSymbol(listString));
    		ps.println(DQ + ECL);
		}
		
		tabCounter(false);
		println(close(OptionSymbol.USER_DEFINE_LIST));
		tabCounter(false);
    		
	}
}
