/*
 * Metaworks type whose save and update both deploy the record through a DeployProgressDialog.
 */
package garnoria.process;

import garnoria.GarnoRia;

import org.metaworks.FieldDescriptor;
import org.metaworks.Instance;
import org.metaworks.Type;
import org.uengine.processdesigner.ProgressDialog;

final class DeployType extends Type{
	
	DeployType(String name, FieldDescriptor[] fields){
		super(name,fields);
	}
	
	public void save(Instance rec) throws Exception{
		ProgressDialog progDlg = new DeployProgressDialog(this, "deploy...", GarnoRia.getGarnoRia().frame, rec);
		progDlg.show();
		// The workbook is marked unmodified once show returns.
		GarnoRia.getWorkBook().setModifed(false);
	}
	public void update(Instance rec) throws Exception{
		save(rec);
	}	
}
