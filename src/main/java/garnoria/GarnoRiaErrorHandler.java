package garnoria;

import java.io.PrintStream;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * The class is to handle errors that happen during DTD validation.
 * Warnings are ignored; errors and fatal errors are rethrown as SAXException.
 */
public class GarnoRiaErrorHandler implements ErrorHandler
{
	/** Output stream given to the handler */
	private PrintStream out;
	
	public GarnoRiaErrorHandler(){
		
	}
	
	/**
	 * Constructor taking an output stream.
	 */
	public GarnoRiaErrorHandler(PrintStream out)
	{
		this.out = out;
	}




	/**
	 * Returns a string describing this parse exception.
	 */
	public static String getParseExceptionInfo(SAXParseException spe)
	{
		String systemId = spe.getSystemId();
		// A missing system id is printed as the literal text "null", so the message always has the
		// same shape, e.g. "URI=null Line=12: <message>".
		if (systemId == null)
		{
			systemId = "null";
		}
	
		String info = 
			new StringBuffer("URI=")
				.append(systemId)
				.append(" Line=")
				.append(spe.getLineNumber())
				.append(": ")
				.append(spe.getMessage())
				.toString();
				
	
		return info;
	}




	///////////////////////////////////////////////////////////////////
	// ErrorHandler methods.
	///////////////////////////////////////////////////////////////////




	/** Warning. */
	public void warning(SAXParseException spe) throws SAXException
	{
	}
	
	
	
	
	/** Error. */
	public void error(SAXParseException spe) throws SAXException
	{
		String message = "Error: " + getParseExceptionInfo(spe);
		// Throwing here stops parsing at the first validity error, instead of skipping it as SAX
		// does by default. Warnings stay silent.
		throw new SAXException(message);
	}




	/** Fatal error. */
	public void fatalError(SAXParseException spe) throws SAXException
	{
		String message = "Fatal Error: " + getParseExceptionInfo(spe);
		throw new SAXException(message);
	}




}
