/*
 * Reads a TMC gallery file into a table of image descriptions keyed by id and a tree of
 * categories. load opens the file into the shared raf field, checks the 8-byte identifier and
 * skips to offset 32. readTMC then sends each section tag to its reader until TMC_END, and every
 * reader moves the same file pointer. Descriptions must come before categories, because a
 * category's clip ids are looked up in the table as filled so far. A string is an int length
 * followed by that many two-byte chars.
 */
package com.dormedor.mediagallery;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class TMCLoad
{
  /**
   * Maps each description key to its ImageInformation. It is never cleared, so a second load on
   * the same instance adds to what the first one stored.
   */
  private Hashtable tmcInfor =  new Hashtable();
  /**
   * Stays null until a level-0 category is read.
   */
  private DefaultMutableTreeNode root;
  private RandomAccessFile raf;


  public int load(File tmcFile)
  {
    int result = PRED_TAG.READ_SUCCESS;
    try
    {
      raf = new RandomAccessFile(tmcFile, "r");
      result = readHeader();
      if(result != PRED_TAG.READ_SUCCESS)
        return result;

      result = readTMC();
      // Closing here and again in finally does no harm, since closing an already closed
      // RandomAccessFile has no effect.
      raf.close();
    }
    catch(IOException ioe)
    {
      // Any I/O error becomes READ_FAIL, including the EOFException from running past the end of a
      // truncated file.
      result = PRED_TAG.READ_FAIL;
    }
    finally
    {
      if(raf != null)
      {
        try
        {
          raf.close();
        }
        catch(IOException ioe)
        {
        }
      }
    }
    return result;
  }

  public int readHeader() throws IOException
  {
    byte[] temp = new byte[8];
    raf.readFully(temp);
    // Both arrays go through the same default-charset decoding, so equal bytes give equal strings.
    String identification = new String(temp);
    if(!identification.equals(new String(PRED_TAG.IDENTIFICATION)))
      return PRED_TAG.NOT_TMC_FILE;
    // Bytes 8 through 31 are skipped unread. The body starts at offset 32 with TMC_START.
    raf.seek(32);

    return PRED_TAG.READ_SUCCESS;
  }

  public int readTMC() throws IOException
  {
    if(raf.readByte() != PRED_TAG.TMC_START)
      return PRED_TAG.READ_FAIL;

    byte tag = 0;

    while(true)
    {
      // Tags other than the three section openers are passed over one byte at a time. Without a
      // TMC_END, the loop ends only through an EOFException.
      tag = raf.readByte();
      if(tag == PRED_TAG.TMC_END)
        break;

      if(tag == PRED_TAG.DESCRIPTIONS)
      {
        readDescriptions();
        continue;
      }
      if(tag == PRED_TAG.CATEGORIES)
      {
        readCategories();
        continue;
      }
      if(tag == PRED_TAG.ETC)
      {
        readETC();
        continue;
      }
    }
    return PRED_TAG.READ_SUCCESS;
  }

  /**
   * Expects, for each entry, DESC, then field tags in any order, then DESC_END, all repeated until
   * DESCRIPTIONS_END. key carries over between entries, so an entry without its own DESC_KEY is
   * stored under the previous key and replaces that entry.
   */
  public void readDescriptions() throws IOException
  {
    byte tag;
    String key = null;
    String desc = null;
    ImageInformation imgInfor = null;
    while(true)
    {
      tag = raf.readByte();
      if( tag == PRED_TAG.DESCRIPTIONS_END)
        break;

      if(tag == PRED_TAG.DESC)
      {
        imgInfor = new ImageInformation();
        continue;
      }

      if(tag == PRED_TAG.DESC_KEY)
      {
        key = readString();
        imgInfor.setKey(key);
        continue;
      }

      if(tag == PRED_TAG.DESC_FILEPATH)
      {
        imgInfor.setFilePath(readString());
        continue;
      }

      if(tag == PRED_TAG.DESC_THUMBNAIL)
      {
        imgInfor.setThumbnail(readString());
        continue;
      }

      if(tag == PRED_TAG.DESC_USER_DEFINE)
      {
        imgInfor.setUserDefine(raf.readBoolean());
        continue;
      }

      if(tag == PRED_TAG.DESC_REF_COUNT)
      {
        imgInfor.setRefCount(raf.readInt());
        continue;
      }

      if(tag == PRED_TAG.DESC_WIDTH)
      {
        imgInfor.setWidth(raf.readInt());
        continue;
      }

      if(tag == PRED_TAG.DESC_HEIGHT)
      {
        imgInfor.setHeight(raf.readInt());
        continue;
      }

      if(tag == PRED_TAG.DESC_TEXT)
      {
        imgInfor.setDescription(readString());
        continue;
      }

      if(tag == PRED_TAG.DESC_END)
      {
        // The stored object is the same reference, so field tags that come after DESC_END but
        // before the next DESC still change the entry already in the table.
        tmcInfor.put(key,imgInfor);
      }
    }
  }

  /**
   * level holds the most recent node at each depth, so a category's parent is the latest node one
   * level up. For levels 0, 1, 1, 2: A becomes root with level [A]; B is appended as A's child,
   * giving [A, B]; C replaces index 1 and is also A's child, giving [A, C]; D is appended under C,
   * giving [A, C, D].
   */
  public void readCategories() throws IOException
  {
    byte tag;

    Vector level = new Vector(1,1);
    Category cat = null;
    Vector desc = null;
    String desc_id = null;

    int levelInt = 0;
    DefaultMutableTreeNode current;
    DefaultMutableTreeNode parent;

    while(true)
    {
      tag = raf.readByte();
      if( tag == PRED_TAG.CATEGORIES_END)
        break;

      if(tag == PRED_TAG.CATEGORY)
      {
        cat = new Category();
        continue;
      }

      if(tag == PRED_TAG.CATEGORY_LEVEL)
      {
        levelInt = raf.readInt();
        // A level may equal the current depth count, which opens one new level, but it may not
        // skip past it. With [A, C], a level of 2 is accepted and 3 is rejected. A category with
        // no level tag reuses the previous levelInt.
        if(levelInt < 0 || levelInt > level.size())
          throw new IOException("Invalid category level: " + levelInt);
        continue;
      }

      if(tag == PRED_TAG.CATEGORY_NAME)
      {
        cat.setStrCategory(readString());
        continue;
      }

      if(tag == PRED_TAG.CATEGORY_USER_DEFINE)
      {
        cat.setUserDefine(raf.readBoolean());
        continue;
      }

      if(tag == PRED_TAG.CATEGORY_DESC_ID)
      {
        if(desc == null)
          desc = new Vector(1,1);

        desc_id = readString();
        // An id with no matching description adds null, since Vector accepts null elements.
        desc.addElement( (ImageInformation)tmcInfor.get(desc_id) );
        continue;
      }

      if(tag == PRED_TAG.CATEGORY_END)
      {
        // Only a non-empty id list is attached. desc is reset below, so ids never carry into the
        // next category.
        if(desc != null && desc.size() != 0)
          cat.setDescriptions(desc);

        current = new DefaultMutableTreeNode(cat);
        if( level.size() > levelInt && level.elementAt(levelInt) != null )
          level.setElementAt(current, levelInt);
        else if(level.size() == levelInt)
          level.addElement(current);

        // A later level-0 category replaces root, so getRoot returns the last one read.
        if(levelInt == 0)
          root = current;
        else
        {
          parent = (DefaultMutableTreeNode)level.elementAt(levelInt-1);
          parent.add(current);
        }

        desc = null;
      }
    }
  }

  protected void readETC() throws IOException
  {
    byte tag;
    while(true)
    {
      tag = raf.readByte();
      if(tag == PRED_TAG.ETC_END)
        break;

      if(tag == PRED_TAG.OPEN_DIRECTORY)
      {
        String dir = readString();
        // The directory goes to a static method of ToolBarMediaGallery instead of being kept in
        // this loader.
        ToolBarMediaGallery.setLoadDir(dir);
      }
    }
  }

  public String readString() throws IOException
  {
    int strLength = raf.readInt();
    // A zero or negative length means a null string and uses up only the four length bytes.
    if(strLength <= 0)
    {
      return null;
    }

    // Each char takes two bytes, so the length must fit in what is left of the file. The long cast
    // keeps strLength * 2 from overflowing: 1,500,000,000 chars need 3,000,000,000 bytes, which is
    // beyond int range.
    long remaining = raf.length() - raf.getFilePointer();
    if((long)strLength * 2 > remaining)
      throw new IOException("Invalid string length: " + strLength);

    char[] charvalue = new char[strLength];

    int count = 0;
    // The do-while is fine here because strLength is at least 1. readChar reads each char as two
    // big-endian bytes.
    do
    {
      charvalue[count] = raf.readChar();
    }while( ++count < strLength );

    return String.valueOf(charvalue);
  }

  /**
   * Returns the live table, not a copy.
   */
  public Hashtable getTMCInfor()
  {
    return this.tmcInfor;
  }

  public DefaultMutableTreeNode getRoot()
  {
    return root;
  }
}
