/*
 * Parses a Windows Metafile from a BinInputStream and turns each record into a GDI2 command added
 * to a WMF2Object, optionally also sending header info, error texts and a record list to it. The
 * three shorter constructors parse on a new thread: an optional placeable header first, then the
 * standard header and the records. The seven-argument constructor parses only the standard header
 * and records, on the caller's thread. Both paths end in file.loadFinished, which receives true
 * when reading failed. Progress goes to file.hasLoaded as bytes consumed against the header's file
 * size, both from the record loop and from bitmap decoding, which calls back into this loader. The
 * stream's length counter holds the bytes left in the current header or record and is shared with
 * those callbacks.
 */
package com.dormedor.wmf.Gdi;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WMF2Loader implements Runnable, GDI2BitmapLoadListener
{
	/**
	 * Receives every command, info text, error, list entry and progress report, and serves as the
	 * monitor that waiting threads are woken on.
	 */
	WMF2Object file;//File to be loaded
	/**
	 * Also handed to each GDI2Bitmap, which reads the bitmap data from it.
	 */
	BinInputStream in;//Stream with the file
	private Thread loadthread;//Thread activated on load
	/**
	 * Set by readHeader; while false, each SetWindowExt record sets the picture size.
	 */
	private boolean isplaceablewmf;//Placeable WMF Format?
	/**
	 * Minimum gap between progress notifications in the record loop; the two-argument constructor
	 * uses 1.
	 */
	private int updatefrequency = 1;///Update frequency in msec
	/**
	 * File size in bytes, taken from the header's word count doubled; also the upper bound for any
	 * single record.
	 */
	private int loadsize = 0;//Size which should be loaded from the file
	/**
	 * Grows by a whole record as soon as that record starts, before its parameters are read.
	 */
	private int bytesloaded = 0;//From the file loaded bytes
	boolean info = false;//Should Infos be sent back?
	boolean errors = false;//Should errors be sended back?
	boolean list = false;//Should the list of records be sent back?
	/**
	 * Reused by every font record and reset before each name.
	 */
	ByteArrayOutputStream bos = new ByteArrayOutputStream();//Buffer for font names
	/**
	 * Only the seven-argument constructor sets this.
	 */
	boolean isFileLoading;

	/**
	 * Background parse with 1 ms progress updates and no info, error or list output.
	 */
	public WMF2Loader(WMF2Object file, BinInputStream in)
	{
		this(file, in, 1, false, false, false);
	}

	public WMF2Loader(WMF2Object file, BinInputStream in, int updatefrequency)
	{
		this(file, in, updatefrequency, false, false, false);
	}

	/**
	 * All options are stored before start(), and Thread.start makes these writes visible to the
	 * new thread.
	 */
	public WMF2Loader(WMF2Object file, BinInputStream in, int updatefrequency,
					  boolean info, boolean errors, boolean list)
	{
		this.file = file;
		this.in = in;
		this.updatefrequency = updatefrequency;
		this.info = info;
		this.errors = errors;
		this.list = list;
		start();
	}

	/**
	 * Parses synchronously inside the constructor and never calls readHeader, so the stream must
	 * already be at the standard header; isplaceablewmf stays false.
	 */
	public WMF2Loader(WMF2Object file, BinInputStream in, int updatefrequency,
					  boolean info, boolean errors, boolean list, boolean fileload)
	{
		this.file = file;
		this.in = in;
		this.updatefrequency = updatefrequency;
		this.info = info;
		this.errors = errors;
		this.list = list;
		isFileLoading = fileload;
		readsavedFile();
	}

	/**
	 * Body-only load; loadFinished gets true when readBody failed.
	 */
	void readsavedFile()
	{
		boolean loaderror =
						!readBody();
		file.loadFinished(loaderror);
	}

	/**
	 * Called from the constructor; the new thread runs run(), which calls loadWMF.
	 */
	protected void start()
	{
		loadthread = new Thread(this);
		loadthread.start();
	}

	public void run()
	{
		loadWMF();
	}

	//Other thread
	public void hasLoadedHeader()
	{
		// Progress from bitmap decoding: bytesloaded already counts the whole current record, so
		// subtracting in.length, the bytes still unread, gives the position reached. Example:
		// bytesloaded 1000 with 300 bitmap bytes left reports 700.
		file.hasLoaded(bytesloaded - in.length, loadsize);
	}

	public void hasLoadedLine(int line)
	{
		file.hasLoaded(bytesloaded - in.length, loadsize);
	}

	public void loadingFinished()
	{
		file.hasLoaded(bytesloaded - in.length, loadsize);
	}

	protected void loadWMF()
	{
		boolean loaderror =
						!readHeader();
		// When readHeader failed, || short-circuits and readBody never runs.
		loaderror = loaderror || !readBody();
		file.loadFinished(loaderror);
	}

	protected boolean readHeader()
	{
		Dimension base = new Dimension();
		try
		{
			// The mark lets a non-placeable file be rewound to its first byte, so readBody starts
			// at the standard header.
			in.mark(128);//Reads the header
			// The && chain stops reading at the first byte that doesn't match.
			if ((in.read() == 0xd7) && (in.read() == 0xcd) &&
							(in.read() == 0xc6) && (in.read() == 0x9a))
			{
				isplaceablewmf = true;//Placeable WMF Format
				in.readWord();//Handle
				int xstart = in.readShortInt();//xStart
				if (info)
					file.addInfo("Left: " + xstart);
				int ystart = in.readShortInt();//yStart
				if (info)
					file.addInfo("Top: " + ystart);
				// Width and height are end minus start; a box from (100,50) to (1100,850) gives
				// 1000 by 800.
				int xsize = in.readShortInt() - xstart;//xEnd
				if (info)
					file.addInfo("Width: " + xsize);
				int ysize = in.readShortInt() - ystart;//yEnd
				if (info)
					file.addInfo("Height: " + ysize);
				int scale = in.readWord();//scale
				if (info)
					file.addInfo("Scale: " + scale + " dpi");
				// Checksum and reserved word are read only to leave the stream at the standard
				// header.
				in.readInt_WMF();//checksum
				in.readWord();//reserved
				base.width = xsize;
				base.height = ysize;
				// The bounding box and per-inch value set the picture size, so later SetWindowExt
				// records leave it alone.
				file.setWMFSize(new Rectangle(xstart, ystart, xsize, ysize), scale);
			}
			else
			{
				in.reset();//Resets, if its not pleaceable
				if (info)
					file.addInfo("Not a placeable WMF-Format");
			}
			// Placeable and plain files both return true; only a stream failure returns false.
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	protected boolean readBody()
	{
		boolean ioerror = false;
		boolean wmfnull = false;//Set when the end-of-file record is reached
		// Time of the last progress notification.
		long updatecounter = System.currentTimeMillis();
		String mfcomment = "";
		try
		{
			// in.length counts bytes still unread in the current section, and the draining loop
			// below relies on reads lowering it. For a 9-word header: -2, minus 2 for the filetype
			// word, then plus 18, because the left operand is taken before the size word is read.
			// That leaves 14, the header bytes after these two words.
			in.length = -2;
			int filetype = in.readWord();//1 = Memory, 2 = Diskfile
			if (info)
			{
				file.addInfo("Filetype: " + filetype);
			}
			in.length += 2 * in.readWord();//Header size in Words
			bytesloaded += in.length;
			if (info)
			{
				file.addInfo("Length Header: " + in.length);
			}
			// The two bytes are joined as decimal text, so bytes 0 and 3 give "03".
			String versionnumber = "" + in.readByte_WMF() + in.readByte_WMF();
			if (info)
			{
				file.addInfo("Version number: " + versionnumber);
			}
			// The header gives words; doubling gives bytes for record checks and progress.
			loadsize = 2 * in.readInt_WMF();//Size of file in Words
			if (info)
			{
				file.addInfo("Length File: " + loadsize);
			}
			int objectcount = in.readWord();//Number of objects in the handle table
			// The count goes both into the command stream and to the file itself.
			file.addCommand(new GDI2SetGDI2ObjectCount(objectcount));
			if (info)
			{
				file.addInfo("GDI object number: " + objectcount);
			}
			file.setObjectCount(objectcount);
			int maxrecordsize = in.readInt_WMF();//Size of largest record in Words
			file.setMaxObjectSize(maxrecordsize);
			if (info)
			{
				file.addInfo("Largest record: " + 2 * maxrecordsize);
			}
			// Drains any header bytes past the fields read, so the record loop starts exactly at
			// the first record.
			while (in.length > 0)
				in.readByte_WMF();

			// First progress report, once the header is done.
			file.hasLoaded(bytesloaded, loadsize);

			// Ends at end of stream or at the end-of-file record; each pass handles one record,
			// then skips whatever part of it the case left unread.
			while (!in.eof && !wmfnull)
			{//For each record
				int recordsize = in.readInt_WMF();//Record size in Words
				// A record is at least 3 words: the 2-word size plus the function word. A record
				// larger than the whole file (when that size is known) is refused, and 2L keeps
				// the doubling from overflowing int. The exception lands in the catch below and
				// fails the load.
				if (recordsize < 3 || (loadsize > 0 && 2L * recordsize > loadsize))
					throw new IOException("Invalid record size: " + recordsize);
				// Example: recordsize 5 gives 6 bytes, the function word plus 4 parameter bytes,
				// and bytesloaded grows by 10, the full record including its 4 size bytes.
				in.length = 2 * (recordsize - 2);//Buffer length in Byte
				bytesloaded += in.length + 4;
				int code = in.readWord();//Function number
				switch (code)
				{
					case 0://META_EOF
						// Because the skip loop below also checks wmfnull, nothing further is read
						// once this record is seen.
						wmfnull = true;//Reads to the end of file
						break;
					case 30://META_SAVEDC
						if (list)
						{
							file.addList("SaveDC");
						}
						file.addCommand(new GDI2SaveDC());
						break;
					case 53://META_REALIZEPALETTE
						// Unsupported records only add messages; the skip loop passes over their
						// parameters.
						if (errors)
						{
							file.addError("RELEALIZEPALETTE" + " not supported");
						}
						if (list)
						{
							file.addList("RELEALIZEPALETTE" + " not supported");
						}
						break;
					case 55://META_SETPALETTEENTRIES
						if (errors)
						{
							file.addError("SETPALETTEENTRIES" + " not supported");
						}
						if (list)
						{
							file.addList("SETPALETTEENTRIES" + " not supported");
						}
						break;
					case 247://META_CREATEPALETTE
						// Object-creating records that can't be built still add a placeholder
						// object, so the handle table keeps a slot and later SelectObject and
						// DeleteObject indices still point at the intended objects.
						if (errors)
						{
							file.addError("CREATEPALETTE" + " not supported");
						}
						if (list)
						{
							file.addList("CREATEPALETTE" + " not supported");
						}
						file.addCommand(new GDI2CreateObject(new GDI2Object(), code));
						break;
					case 258://META_SETBKMODE
						if (list)
							file.addList("SetBKMode");
						int bkmode = in.readWord();//Background mode
						file.addCommand(new GDI2SetBKMode(bkmode));
						break;
					case 259://META_SETMAPMODE
						if (list)
							file.addList("SetMapMode");
						int mode = in.readWord();//Mapping mode, e.g. 1 = device pixels
						file.addCommand(new GDI2SetMapMode(mode));
						break;
					case 260://META_SETROP2
						int rop2 = in.readWord();
						if (list)
						{
							file.addList("SetROP2: " + rop2);
						}
						file.addCommand(new GDI2SetROP2(rop2));
						break;
					case 262://META_SETPOLYFILLMODE
						mode = in.readWord();
						if (list)
							file.addList("SetPolyFillMode: " + mode);
						file.addCommand(new GDI2SetPolyFillMode(mode));
						break;
					case 263://META_SETSTRETCHBLTMODE
						if (errors)
							file.addError("SETSTRETCHBLTMODE" + " not supported");
						if (list)
							file.addList("SETSTRETCHBLTMODE" + " not supported");
						break;
					case 264://META_SETTEXTCHAREXTRA
						if (errors)
							file.addError("SETTEXTCHAREXTRA" + " not supported");
						if (list)
							file.addList("SETTEXTCHAREXTRA" + " not supported");
						break;
					case 295://META_RESTOREDC
						if (list)
							file.addList("RestoreDC");
						int index = in.readShortInt();//Number of DC
						file.addCommand(new GDI2RestoreDC(index));
						break;
					case 300://META_SELECTCLIPREGION
						int region = in.readWord();//0 = none
						if (list)
							file.addList("SelectClipRgn: " + region);
						// Only region 0 becomes a command; any real region just yields an error.
						if (region != 0)
						{
							if (errors)
								file.addError("SELECTCLIPRGN not supported: " + region);
						}
						else
						{
							file.addCommand(new GDI2SelectClipRgn(region));
						}
						break;
					case 301://META_SELECTOBJECT
						int objectnumber = in.readWord();
						if (list)
							file.addList("SelectObject " + objectnumber);
						file.addCommand(new GDI2SelectObject(objectnumber));
						break;
					case 302://META_SETTEXTALIGN
						if (list)
							file.addList("SetTextAlign");
						int align = in.readWord();//Text alignment flags
						file.addCommand(new GDI2SetTextAlign(align));
						break;
					case 313://META_RESIZEPALETTE
						if (errors)
							file.addError("RESIZEPALETTE" + " not supported");
						if (list)
							file.addList("RESIZEPALETTE" + " not supported");
						break;
					case 322://META_DIBCREATEPATTERNBRUSH
						if (list)
							file.addList("CreatePatternBrush3");
						int type = in.readWord();//BS_DIBPATTERN8X8=8
						int usage = in.readWord();//DIB_RGB_COLORS = 0,DIB_PAL_COLORS = 1
						// Only RGB-colour DIBs are decoded, and palette-index ones get a
						// placeholder. The bitmap reads from an array sized to the bytes left in
						// the record, with this loader as its listener.
						if (usage == 0)
						{
							in.initBitmapArray(in.length);
							GDI2Bitmap bitmap = new GDI2Bitmap(in, this);//Reads the bitmap, from which the pattern sould be made
							// A bitmap that fails to load still leaves a placeholder, so handle
							// indices stay aligned.
							if (bitmap.isLoaded())
							{
								file.addCommand(new GDI2CreateObject(new GDI2Brush(
												bitmap, type), code));
							}
							else
							{
								file.addCommand(new GDI2CreateObject(new GDI2Object(), code));
							}
						}
						else
						{
							file.addCommand(new GDI2CreateObject(new GDI2Object(), code));
						}
						break;
					case 496://META_DELETEOBJECT
						index = in.readWord();//Index
						if (list)
							file.addList("DeleteObject " + index);
						file.addCommand(new GDI2DeleteObject(index));
						break;
					case 505://META_CREATEPATTERNBRUSH
						if (errors)
							file.addError("CREATEPATTERNBRUSH" + " not supported");
						if (list)
							file.addList("CREATEPATTERNBRUSH" + " not supported");
						file.addCommand(new GDI2CreateObject(new GDI2Object(), code));
						break;
					case 513://META_SETBKCOLOR
						if (list)
							file.addList("SetBKColor");
						// Colour bytes come as red, green, blue, then a fourth byte that is read
						// and dropped.
						int red = in.readByte_WMF();
						int green = in.readByte_WMF();
						int blue = in.readByte_WMF();
						in.readByte_WMF();
						file.addCommand(new GDI2SetBKColor(new Color(red, green, blue)));
						break;
					case 521://META_SETTEXTCOLOR
						if (list)
							file.addList("SetTextColor");
						red = in.readByte_WMF();
						green = in.readByte_WMF();
						blue = in.readByte_WMF();
						in.readByte_WMF();
						file.addCommand(new GDI2SetTextColor(new Color(red, green, blue)));
						break;
					case 522://META_SETTEXTJUSTIFICATION
						if (errors)
							file.addError("SETTEXTJUSTIFICATION" + " not supported");
						if (list)
							file.addList("SETTEXTJUSTIFICATION" + " not supported");
						break;
					case 523://META_SETWINDOWORG
						// Parameters come in reverse order, so y precedes x here and in the point
						// records below.
						int m_y = in.readShortInt();
						int m_x = in.readShortInt();
						file.addCommand(new GDI2SetWindowOrg(m_x, m_y));
						if (list)
							file.addList("SetWindowOrg " + m_x + " " + m_y);
						break;
					case 524://META_SETWINDOWEXT
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2SetWindowExt(m_x, m_y));
						if (list)
							file.addList("SetWindowExt " + m_x + " " + m_y);
						// Without a placeable header, the window extent becomes the picture size
						// at 72 per inch, and each such record overwrites the last. Extent 2000 by
						// 1500 gives Rectangle(0, 0, 2000, 1500).
						if (!isplaceablewmf)
							file.setWMFSize(new Rectangle(0, 0, m_x, m_y), 72);
						break;
					case 525://META_SETVIEWPORTORG
						if (list)
							file.addList("SetViewportOrg");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2SetViewportOrg(m_x, m_y));
						break;
					case 526://META_SETVIEWPORTEXT
						if (list)
							file.addList("SetViewportExt");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2SetViewportExt(m_x, m_y));
						break;
					case 527://META_OFFSETWINDOWORG
						if (list)
							file.addList("OffsetWindowOrg");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2OffsetWindowOrg(m_x, m_y));
						break;
					case 529://META_OFFSETVIEWPORTORG
						if (list)
							file.addList("OffsetViewportOrg");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2OffsetViewportOrg(m_x, m_y));
						break;
					case 531://META_LINETO
						if (list)
							file.addList("LineTo");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2LineTo(m_x, m_y));
						break;
					case 532://META_MOVETO
						if (list)
							file.addList("MoveTo");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2MoveTo(m_x, m_y));
						break;
					case 544://META_OFFSETCLIPRGN
						if (list)
							file.addList("OffsetClipRgn");
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2OffsetClipRgn(m_x, m_y));
						break;
					case 561://META_SETMAPPERFLAGS
						if (errors)
							file.addError("SETMAPPERFLAGS" + " not supported");
						if (list)
							file.addList("SETMAPPERFLAGS" + " not supported");
						break;
					case 564://META_SELECTPALETTE
						if (errors)
							file.addError("SELECTPALETTE" + " not supported");
						if (list)
							file.addList("SELECTPALETTE" + " not supported");
						break;
					case 762://META_CREATEPEN
						if (list)
							file.addList("CreatePen");
						int style = in.readWord();//Pen type
						int width = in.readShortInt();//Width
						in.readWord();//Reserved
						red = in.readByte_WMF();
						green = in.readByte_WMF();
						blue = in.readByte_WMF();
						in.readByte_WMF();
						file.addCommand(new GDI2CreateObject(new GDI2Pen(style, width, new Color(red, green, blue)), code));
						break;
					case 763://META_CREATEFONTINDIRECT
						if (list)
							file.addList("CreateFontIndirekt");
						int height = in.readShortInt();
						in.readShortInt();//Average Width; not used
						int escapement = in.readShortInt();
						in.readShortInt();//Orientation; unused
						int weight = in.readWord();
						boolean italic = in.readByte_WMF() != 0;
						boolean underline = in.readByte_WMF() != 0;
						boolean strikeout = in.readByte_WMF() != 0;
						in.readInt_WMF();//Charactersets,OutputPrecision,ClipPrecision,OutputQuality
						int pitchandfamily = in.readByte_WMF();
						int c = 1;
						String name = "";
						// Clearing the shared buffer keeps an earlier font's name from prefixing
						// this one.
						bos.reset();
						// Collects bytes up to the zero terminator; toString then decodes them
						// with the platform default charset.
						while (true)
						{
							c = in.readByte_WMF();
							if (c == 0)
								break;
							bos.write(c);
						}
						name = bos.toString();
						file.addCommand(new GDI2CreateObject(new GDI2Font(height, escapement, weight,
										italic, underline, strikeout, (byte) pitchandfamily, name), code));
						break;
					case 764://META_CREATEBRUSHINDIRECT
						if (list)
							file.addList("CreateBrush");
						style = in.readWord();//Style
						red = in.readByte_WMF();
						green = in.readByte_WMF();
						blue = in.readByte_WMF();
						in.readByte_WMF();
						int hatch = in.readWord();//Hatch Style
						GDI2Object brush;
						// Styles 0 to 2 become solid, empty and hatched brushes, with the colour
						// ignored for the empty one; any other style gets a placeholder.
						switch (style)
						{
							case 0://Solid Brush
								brush = new GDI2Brush(new Color(red, green, blue));
								break;
							case 1://Null Brush
								brush = new GDI2Brush();
								break;
							case 2://Hatch Brush  (BS_HATCHED)
								brush = new GDI2Brush(hatch, new Color(red, green, blue));
								break;
							default://other Brushes not supported
								brush = new GDI2Object();
								break;
						}
						file.addCommand(new GDI2CreateObject(brush, code));
						break;
					case 804://META_POLYGON
						if (list)
							file.addList("Polygon");
						int npoints = in.readWord();//number of points
						Polygon poly = new Polygon();
						int i;
						// Polygon points are read x first, unlike the reversed single-point
						// records.
						for (i = 0; i < npoints; i++)
						{
							m_x = in.readShortInt();
							m_y = in.readShortInt();
							poly.addPoint(m_x, m_y);
						}
						file.addCommand(new GDI2Polygon(poly));
						break;
					case 805://META_POLYLINE
						if (list)
							file.addList("Polyline");
						npoints = in.readWord();//number of points
						poly = new Polygon();
						for (i = 0; i < npoints; i++)
						{
							m_x = in.readShortInt();
							m_y = in.readShortInt();
							poly.addPoint(m_x, m_y);
						}
						file.addCommand(new GDI2Polyline(poly));
						break;
					case 1040://META_SCALEWINDOWEXT
						if (list)
							file.addList("ScaleWindowExt");
						int ydenom = in.readShortInt();//Factor
						int ynom = in.readShortInt();
						int xdenom = in.readShortInt();
						int xnom = in.readShortInt();
						file.addCommand(new GDI2ScaleWindowExt(xnom, xdenom, ynom, ydenom));
						break;
					case 1042://META_SCALEVIEWPORTEXT
						if (list)
							file.addList("ScaleViewportExt");
						ydenom = in.readShortInt();//Factor
						ynom = in.readShortInt();
						xdenom = in.readShortInt();
						xnom = in.readShortInt();
						file.addCommand(new GDI2ScaleViewportExt(xnom, xdenom, ynom, ydenom));
						break;
					case 1045://META_EXCLUDECLIPRECT
						if (list)
							file.addList("ExcludeClipRect");
						int bottom = in.readShortInt();
						int right = in.readShortInt();
						int top = in.readShortInt();
						int left = in.readShortInt();
						file.addCommand(new GDI2ExcludeClipRect(left, top, right, bottom));
						break;
					case 1046://META_INTERSECTCLIPRECT
						if (list)
							file.addList("IntersectClipRect");
						bottom = in.readShortInt();
						right = in.readShortInt();
						top = in.readShortInt();
						left = in.readShortInt();
						file.addCommand(new GDI2IntersectClipRect(left, top, right, bottom));
						break;
					case 1048://META_ELLIPSE
						if (list)
							file.addList("Ellipse");
						bottom = in.readShortInt();
						right = in.readShortInt();
						top = in.readShortInt();
						left = in.readShortInt();
						file.addCommand(new GDI2Ellipse(left, top, right, bottom));
						break;
					case 1049://META_FLOODFILL
						if (errors)
							file.addError("FLOODFILL" + " not supported");
						if (list)
							file.addList("FLOODFILL" + " not supported");
						break;
					case 1051://META_RECTANGLE
						if (list)
							file.addList("Rectangle");
						bottom = in.readShortInt();
						right = in.readShortInt();
						top = in.readShortInt();
						left = in.readShortInt();
						file.addCommand(new GDI2Rectangle(left, top, right, bottom));
						break;
					case 1055://META_SETPIXEL
						if (list)
							file.addList("SetPixel");
						red = in.readByte_WMF();
						green = in.readByte_WMF();
						blue = in.readByte_WMF();
						in.readByte_WMF();
						m_y = in.readShortInt();//Position
						m_x = in.readShortInt();
						file.addCommand(new GDI2SetPixel(m_x, m_y, new Color(red, green, blue)));
						break;
					case 1078://META_ANIMATEPALETTE
						if (errors)
							file.addError("ANIMATEPALETTE" + " not supported");
						if (list)
							file.addList("ANIMATEPALETTE" + " not supported");
						break;
					case 1313://META_TEXTOUT
						if (list)
							file.addList("TextOut");
						int n = in.readWord();//string length
						i = 0;
						// The whole string is read in one call, which the code treats as leaving
						// in.length unchanged, so the next line lowers it by hand.
						byte[] buffer = new byte[n];
						in.read(buffer);
						in.length -= n;//read from buffer
						// Decoded with the platform default charset.
						String text = new String(buffer);
						// Example: n = 5 takes 6 bytes before the position words.
						if (n % 2 != 0)
							in.readByte_WMF();//Pads odd lengths to whole words
						m_y = in.readShortInt();//Position
						m_x = in.readShortInt();
						file.addCommand(new GDI2TextOut(m_x, m_y, text));
						break;
					case 1336://META_POLYPOLYGON
						if (list)
							file.addList("PolyPolygon");
						// All point counts come first, then each polygon's points in order; counts
						// 3 and 4 are followed by 7 x,y pairs.
						int count = in.readWord();//Number of polygons
						int polys[] = new int[count];
						for (i = 0; i < count; i++)
						{
							polys[i] = in.readWord();//Number of points of each Polygon
						}
						Polygon[] p = new Polygon[count];
						for (int j = 0; j < count; j++)
						{
							npoints = polys[j];
							poly = new Polygon();
							for (i = 0; i < npoints; i++)
							{
								m_x = in.readShortInt();
								m_y = in.readShortInt();
								poly.addPoint(m_x, m_y);
							}
							p[j] = poly;
						}
						file.addCommand(new GDI2PolyPolygon(p));
						break;
					case 1564://META_ROUNDRECT
						if (list)
							file.addList("RoundRect");
						int archeight = in.readShortInt();//Arc heigth
						int arcwidth = in.readShortInt();//Arc width
						bottom = in.readShortInt();
						right = in.readShortInt();
						top = in.readShortInt();
						left = in.readShortInt();
						file.addCommand(new GDI2RoundRect(left, top, right, bottom, arcwidth, archeight));
						break;
					case 1565: //PatBlt
						if (list)
							file.addList("PatBlt");
						// A 32-bit raster operation comes first, then height, width, y and x in
						// reverse order.
						int rop = in.readInt_WMF();//BLACKNESS=0x42,DESTINVERT=0x55,MERGECOPY = 0xC000CA,MERGEPAINT = 0xBB0226,NOTSRCCOPY = 0x330008,NOTSRCERASE = 0x1100A6,
						// PATCOPY = 0xF00021,PATINVERT = 0x5A0049,PATPAINT = 0xFB0A09;SRCAND = 0x8800C6;SRCCOPY = 0xCC0020;SRCERASE = 0x440328;SRCINVERT = 0x660046;SRCPAINT = 0xEE0086;WHITENESS = 0xFF0062;
						int m_height = in.readShortInt();
						int m_width = in.readShortInt();
						m_y = in.readShortInt();
						m_x = in.readShortInt();
						file.addCommand(new GDI2PatBlt(m_x, m_y, m_width, m_height, rop));
						break;
					case 1574: //Escape
						if (list)
							file.addList("Escape");
						// Only the escape function is read; the skip loop passes over its data.
						in.readWord();//Escape function
						break;
					case 1583://META_DRAWTEXT
						if (errors)
							file.addError("DRAWTEXT" + " not supported");
						if (list)
							file.addList("DRAWTEXT" + " not supported");
						break;
					case 1791://META_CREATEREGION
						if (errors)
							file.addError("CREATEREGION" + " not supported");
						if (list)
							file.addList("CREATEREGION" + " not supported");
						file.addCommand(new GDI2CreateObject(new GDI2Object(), code));
						break;
					case 2071://META_ARC
						if (list)
							file.addList("Arc");
						int y4 = in.readShortInt();
						int x4 = in.readShortInt();
						int y3 = in.readShortInt();
						int x3 = in.readShortInt();
						int y2 = in.readShortInt();
						int x2 = in.readShortInt();
						int y1 = in.readShortInt();
						int x1 = in.readShortInt();
						file.addCommand(new GDI2Arc(x1, y1, x2, y2, x3, y3, x4, y4));
						break;
					case 2074://META_PIE
						if (list)
							file.addList("Pie");
						y4 = in.readShortInt();
						x4 = in.readShortInt();
						y3 = in.readShortInt();
						x3 = in.readShortInt();
						y2 = in.readShortInt();
						x2 = in.readShortInt();
						y1 = in.readShortInt();
						x1 = in.readShortInt();
						file.addCommand(new GDI2Pie(x1, y1, x2, y2, x3, y3, x4, y4));
						break;
					case 2096://META_CHORD
						if (list)
							file.addList("Chord (not correctly supported)");
						y4 = in.readShortInt();
						x4 = in.readShortInt();
						y3 = in.readShortInt();
						x3 = in.readShortInt();
						y2 = in.readShortInt();
						x2 = in.readShortInt();
						y1 = in.readShortInt();
						x1 = in.readShortInt();
						file.addCommand(new GDI2Chord(x1, y1, x2, y2, x3, y3, x4, y4));
						break;
					case 2338://META_BITBLT
						if (errors)
							file.addError("BITBLT" + " not supported");
						if (list)
							file.addList("BITBLT" + " not supported");
						break;
					case 2368://META_DIBBITBLT
						if (list)
							file.addList("BitBlt3");
						// The raster operation and six coordinates come first; whatever remains in
						// the record is the bitmap.
						rop = in.readInt_WMF();

						int sy = in.readShortInt();
						int sx = in.readShortInt();
						int dheight = in.readShortInt();
						int dwidth = in.readShortInt();
						int dy = in.readShortInt();
						int dx = in.readShortInt();
						// Fewer than 40 bytes left counts as no bitmap, and the record is skipped
						// without a command.
						if (in.length < 40)
							break;//wrong or no information
						in.initBitmapArray(in.length);
						GDI2Bitmap bitmap = new GDI2Bitmap(in, this);//Reads the bitmap
						if (bitmap.isLoaded())
							file.addCommand(new GDI2StretchBlt(code, sx, sy, dx, dy, dwidth, dheight, rop, bitmap));
						else if (errors)
							file.addError("Bitmap format not supported");
						break;
					case 2610://META_EXTTEXTOUT
						if (list)
							file.addList("ExtTextOut");
						int m_y1 = in.readShortInt();//Position
						int m_x1 = in.readShortInt();//Position
						n = in.readWord();//string length
						int options = in.readWord();
						int m_left = 0;//optional rectangle
						int m_top = 0;
						int m_right = 0;
						int m_bottom = 0;
						// The rectangle is read only when options is nonzero, in left, top, right,
						// bottom order.
						if (options != 0)
						{
							m_left = in.readShortInt();//Optional rectangle
							m_top = in.readShortInt();
							m_right = in.readShortInt();
							m_bottom = in.readShortInt();
						}
						buffer = new byte[n];
						in.read(buffer);
						in.length -= n;//read from buffer
						text = new String(buffer);
						if (n % 2 != 0)
							in.readByte_WMF();//even fillbyte
						file.addCommand(new GDI2ExtTextOut(m_x1, m_y1, text, options, m_left, m_top, m_right, m_bottom));
						break;
					case 2851: // META_STRETCHBLT
						if (errors)
							file.addError("STRETCHBLT" + " not supported");
						if (list)
							file.addList("STRETCHBLT" + " not supported");
						break;
					case 2881: // META_DIBSTRETCHBLT
						if (list)
							file.addList("StretchBlt3");
						rop = in.readInt_WMF();
						int m_sheight = in.readShortInt();
						int m_swidth = in.readShortInt();
						int m_y2 = in.readShortInt();
						int m_x2 = in.readShortInt();
						int m_dheight = in.readShortInt();
						int m_dwidth = in.readShortInt();
						int m_y3 = in.readShortInt();
						int m_x3 = in.readShortInt();
						if (in.length < 40)
							break;//wrong or no information
						in.initBitmapArray(in.length);
						bitmap = new GDI2Bitmap(in, this);//Reads the bitmap
						if (bitmap.isLoaded())
							file.addCommand(new GDI2StretchBlt(code, m_x2, m_y2, m_swidth, m_sheight, m_x3, m_y3, m_dwidth, m_dheight, rop, bitmap));
						else if (errors)
							file.addError("Bitmap format not supported");
						break;
					case 3379://META_SETDIBTODEV
						if (errors)
							file.addError("SETBITSTODEVICE" + " not supported");
						if (list)
							file.addList("SETBITSTODEVICE" + " not supported");
						break;
					case 3907://META_STRETCHDIB
						if (list)
							file.addList("StretchDIBits");
						rop = in.readInt_WMF();
						options = in.readWord();
						m_sheight = in.readShortInt();
						m_swidth = in.readShortInt();
						m_y2 = in.readShortInt();
						m_x2 = in.readShortInt();
						m_dheight = in.readShortInt();
						m_dwidth = in.readShortInt();
						m_y3 = in.readShortInt();
						m_x3 = in.readShortInt();
						if (in.length < 40)
							break;//wrong or no information
						in.initBitmapArray(in.length);
						bitmap = new GDI2Bitmap(in, this);//Reads the bitmap
						// Here the options word comes from the stretch-DIB record, and only the
						// value 0 with a loaded bitmap yields a command.
						if (bitmap.isLoaded() && options == 0)
							file.addCommand(new GDI2StretchBlt(code, m_x2, m_y2, m_swidth, m_sheight, m_x3, m_y3, m_dwidth, m_dheight, rop, bitmap));
						else if (errors)
							file.addError("Bitmap format not supported");
						break;
					default:
						if (errors)
							file.addError("Unknown Code:" + code);
						if (list)
							file.addList("Unknown Code:" + code);
						break;
				}
				// Progress goes out at most once per updatefrequency milliseconds. notify needs
				// the monitor of file, hence the synchronized block, and it wakes a thread waiting
				// on file.
				if (System.currentTimeMillis() - updatecounter >= updatefrequency)
				{
					synchronized (file)
					{
						file.notify();
						file.hasLoaded(bytesloaded, loadsize);
					}
					updatecounter = System.currentTimeMillis();
				}
				//Skips the unread rest of the record
				while (in.length > 0 && !in.eof && !wmfnull)
				{
					// skip may move fewer bytes than asked, so the loop repeats until in.length
					// reaches zero or the stream ends. Without this, the next size would be read
					// from inside the current record.
					long n2 = in.skip(in.length);
					if (n2 > 0)
					{
						in.length -= n2;
					}
				}
			}

			in.close();
		}
		catch (IOException ioe)
		{
			// Any read failure, including an invalid record size, ends parsing; commands already
			// added stay, and a failure while closing is ignored.
			ioerror = true;
			try
			{
				in.close();
			}
			catch (IOException e)
			{
			}
		}

		// Runs after success and failure alike, then wakes any thread waiting on file so it sees
		// that loading has ended.
		file.setLoading(false);//Synchronized with WMF2Commands
		synchronized (file)
		{
			file.notify();
		}

		if (info)
		{
			file.addInfo("End of parsing");
		}

		// True only when no IOException occurred.
		return !ioerror;
	}
};
