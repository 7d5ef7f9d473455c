/*
 * A plain holder for a block's level index, block index, hidden flag and horizontal flag. The
 * values are set through the four-argument constructor or the setters and read back unchanged. The
 * no-argument constructor leaves both ints at 0 and both flags false.
 */
package garnoria.action;

public class WrapBlock {
  int  levelIndex;
  int  blockIndex;
  boolean isHidden;
  boolean isHorizontal;

  public WrapBlock() {
  }
  public WrapBlock(int levelIndex,int blockIndex,boolean isHidden,boolean isHorizontal) {
    this.levelIndex = levelIndex;
    this.blockIndex = blockIndex;
    this.isHidden = isHidden;
    this.isHorizontal = isHorizontal;
  }
  public void setLevelIndex( int value){
      levelIndex = value;
  }
  public void setBlockIndex( int value){
      blockIndex = value;
  }
  public void setIsHidden ( boolean value){
      isHidden = value;
  }
  public void setIsHorizontal( boolean value){
      isHorizontal = value;
  }
  public int getLevelIndex(){
      return levelIndex;
  }
  public int getBlockIndex(){
      return blockIndex;
  }
  public boolean getIsHidden(){
      return isHidden;
  }
  public boolean getIsHorizontal(){
      return isHorizontal;
  }
}
