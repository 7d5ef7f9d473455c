/*
 * Supplies the English labels for the sampling dialog as a ListResourceBundle. getContents returns
 * fifteen key/String pairs, and the ja, ko, zh and zh_TW bundles define the same fifteen keys, so
 * each lookup resolves in any of those locales.
 */
package garnoria.bundle;

import java.util.ListResourceBundle;

public class DialogDASamplingBundle_en extends ListResourceBundle {

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return contents;
	}
    
	/**
	 * The spaces around " Input " and " Output options " are kept as part of the returned text.
	 */
	private Object[][] contents = {
		{
			"Title",
			"Sampling"
		},
		//input panel
		{
			"panelInput",
			" Input "
		}, {
			"labelInputRange",
			"Input Range:"
		}, {
			"chkBoxName",
			"Labels"
		},
        //sampling panel
        {
			"panelSampling",
			"Sampling Method"
		}, {
			"radioPeriodic",
			"Periodic"
		}, {
			"labelPeriod",
			"Period:"
		}, {
			"radioRandom",
			"Random"
		}, {
			"labelSampleNumber",
			"Number of Sample:"
		},
		//outputOption panel
		{
			"panelOutputOption",
			" Output options "
		}, {
			"radioBtnOuputRange",
			"Output Range:"
		}, {
			"radioNewWorkSheet",
			"New Worksheet Ply:"
		}, {
			"okBtn1",
			"Ok"
		}, {
			"cancelBtn1",
			"Cancel"
		}, {
			"help",
			"Help"
		}
    };
}
