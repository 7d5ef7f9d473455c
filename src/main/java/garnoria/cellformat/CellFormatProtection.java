/*
 * Holds a cell's locked and hidden flags, defaulting to locked and not hidden, with equality,
 * copying and a localized description.
 */
package garnoria.cellformat;

import com.dormedor.MainResource;

import java.util.ResourceBundle;

public class CellFormatProtection{
  public boolean locked = true;
  public boolean hidden = false;
  
  public CellFormatProtection(){}
  public void setLocked(boolean locked){
    this.locked = locked;
  }
  public void setHidden(boolean hidden){
    this.hidden = hidden;
  }
  public boolean getLocked(){
    return locked;
  }
  public boolean getHidden(){
    return hidden;
  }
  public boolean equals(CellFormatProtection protection){
    // The flags are read through the getters; protection must not be null.
    if(locked != protection.getLocked()){
      return false;
    }
    if(hidden != protection.getHidden()){
      return false;
    }
    return true;
  }
  public CellFormatProtection getClone(){
    CellFormatProtection cp = new CellFormatProtection();
    cp.setLocked(locked);
    cp.setHidden(hidden);
    return cp;
  }
  public String toString() {
    ResourceBundle bundle= 
      org.openjoffice.util.ResourceBundle.getBundle("garnoria/bundle/DialogStyleBundle", MainResource.getLocale());

    String result = "";

    // Each of the four flag combinations maps to its own result, and the unlocked, not-hidden case
    // returns an empty string rather than null.
    if(locked && hidden)
      result = bundle.getString("lockedhidden");
    else if(locked)
      result = bundle.getString("locked");
    else if(hidden)
      result = bundle.getString("hidden");
    else
      result = "";

    return result;
  }
}
