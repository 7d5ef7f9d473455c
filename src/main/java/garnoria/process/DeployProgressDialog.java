/*
 * Progress dialog whose run step deploys the definition described by a metaworks Instance through
 * FileProcessor.
 */
package garnoria.process;

import javax.swing.JFrame;

import org.metaworks.Instance;
import org.uengine.processdesigner.ProgressDialog;

final class DeployProgressDialog extends ProgressDialog{
	    final DeployType outer;
    private final Instance rec;

    DeployProgressDialog(DeployType outer, String title, JFrame frame, Instance rec) {
        super(title, frame);
        this.outer = outer;
		this.rec = rec;
    }

	public void run()
		throws Exception
	{
		String defName = rec.get("Name").toString();
		String alias = rec.get("Alias").toString();
		// Version is turned into a string before parsing, so a missing or non-numeric value throws
		// NumberFormatException.
		int version = new Integer(rec.get("Version") + "").intValue();
		String result = FileProcessor.executeUEngineDeploy(defName, alias , version);
		// A reply containing OK anywhere counts as success; a null or other reply becomes the
		// exception message.
		if(result != null && result.indexOf("OK") > -1){
			
		}else{
			throw new Exception(result);
		}
	}
  
}
