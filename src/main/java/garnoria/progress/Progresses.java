/*
 * A Vector of Progress objects whose getMaxValue sums each element's maximum, giving 0 when empty.
 */
package garnoria.progress;

import java.util.Vector;

public class Progresses extends Vector{

	public int getMaxValue(){
		int max = 0;
		int size = size();
		for(int i = 0 ; i < size ; i++){
			max += getProgress(i).getMaxValue();
		}
		return max;
	}
	
	public Progress getProgress(int i){
		return (Progress)elementAt(i);
	}
	
	
}
