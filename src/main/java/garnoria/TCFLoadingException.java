/*
 * An IOException for load failures that can also carry a class type byte, which reads as zero
 * until setClassType is called.
 */
package garnoria;

import java.io.IOException;

public class TCFLoadingException
    extends IOException
{
    byte classType;
    
    public TCFLoadingException(String message)
    {
        super(message);
    }
    
    public void setClassType(byte classType)
    {
        this.classType = classType;
    }
    
    public byte getClassType()
    {
        return classType;
    }
}
