/*
 * Rebuilds drawing objects (auto shapes, pictures, WMF drawings and groups) from a SAX stream of
 * elements, using a side list of images and WMF data that the constructor decodes in advance. Each
 * start tag's first attribute is a hex element type. That type selects what `setElementType`
 * creates and how `processAttrs` reads the element's remaining attributes, and it stays current
 * until the next start tag. `endElement` attaches collected style runs and text to the current
 * object, and on a TObject end tag stores that object in `objectList`. Picture and WMF elements
 * take entries from the decoded data strictly in order. A group refers to objects already stored
 * by their position in `objectList`, so group members must be closed before the group's
 * `includeObjectIndex` attribute is read.
 */
package garnoria.process;

import com.dormedor.TUtil;
import com.dormedor.editor.StylePart;
import com.dormedor.editor.StyleParts;
import com.dormedor.editor.StyledText;
import com.dormedor.tobjects.TGroup;
import com.dormedor.tobjects.TObjects;
import com.dormedor.tobjects.TPicture;
import com.dormedor.tobjects.TPictureEffect;
import com.dormedor.wmf.Gdi.WMF2Object;
import com.dormedor.wmf.TWMF;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

import garnoria.GarnoRia;
import garnoria.io.OpCodeReader;
import garnoria.twrapper.GarnoRiaObjectWrapper;
import garnoria.twrapper.TAutoShapeWrapper;
import garnoria.twrapper.TGroupWrapper;
import garnoria.twrapper.TPictureWrapper;
import garnoria.twrapper.TWMFWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Callbacks share the fields below, so the current object, style run, style list and text carry
 * over from one element to the next until a later element replaces them.
 */
public class XmlProcess extends DefaultHandler {
    /**
     * Hex code taken from the first attribute of the latest start tag. It picks the branch in
     * processAttrs and decides whether processCDATA keeps text, and end tags leave it unchanged.
     */
    private int elementType;
    Vector objectList;
    Vector addTextList;
    /**
     * Object under construction. It is replaced by each picture or WMF start, by an auto shape
     * type attribute (or set to null for excluded types), and by a group's includeObjectIndex,
     * then stored at the TObject end tag.
     */
    GarnoRiaObjectWrapper tObject;
    /**
     * Pending picture effect indices and values; a TPictureEffect is only built once both are
     * present, after which both are cleared.
     */
    int indexList[] = null;
    int valueList[] = null;
    TPictureEffect effect;
    /**
     * Collects one float array per group proportionXYWH attribute. It is handed to the group and
     * set to null when includeObjectIndex is read, then recreated when the next proportion
     * arrives.
     */
    Vector tempProportionXYWH = new Vector(1, 1);
    /**
     * Accumulates AddText character data across several characters() calls, because a parser may
     * deliver one text node in pieces. It is moved to addText and emptied at the AddText end tag.
     */
    String cDataString = "";
    String addText;
    StyleParts parts;
    StylePart part;
    /**
     * Type tags in the constructor's data vector; they are compared after trimming and ignoring
     * case.
     */
    public static final String XML_IMAGE = "IMAGE";
    public static final String XML_WMF = "WMF";
    /**
     * Decoded BufferedImage and WMF2Object entries in data order. imageDataIndex is the next
     * unread entry and advances once per picture or WMF element.
     */
    private Vector imageData = null;
    private int imageDataIndex = 0;
    /**
     * Set from the version element's product and version attributes; read through
     * isFromOtherApp().
     */
    private boolean isFromOtherApp = false;

    /**
     * Decodes the image data up front, so picture and WMF elements met during parsing can take
     * ready objects by position.
     */
    public XmlProcess(Vector data) {
        convertImageData(data);
    }


    /**
     * Only objectList is reset here, so objects from a previous parse with the same handler are
     * not returned again.
     */
    public void startDocument() throws SAXException {
        objectList = new Vector(1, 1);
    }


    public void endDocument() throws SAXException {
    }


    /**
     * The element name is ignored at this point. The value of the first attribute, whatever its
     * name, is parsed as the hex element type, for example "0b" gives 11 (picture effect), and
     * each later attribute goes to processAttrs in document order.
     */
    public void startElement(String namespaceURI,
                             String lName, // local name
                             String qName, // qualified name
                             Attributes attrs) throws SAXException {
        try {
            if (attrs != null) {
                for (int i = 0; i < attrs.getLength(); i++) {
                    if (i == 0) {
                        setElementType(attrs.getValue(i));
                    } else {
                        processAttrs(attrs.getLocalName(i), attrs.getValue(i));
                    }
                }
            }
        } catch (Exception ex) {
            // Failures in setElementType (a non-hex type, or image data missing or of the wrong
            // kind) reach here and abort the parse; failures inside processAttrs are handled there
            // instead.
            throw new SAXException(ex);
        }


    }

    /**
     * Acts on four element names by local name and ignores all others. Any exception in these
     * steps is swallowed, so a failing step simply leaves its work undone.
     */
    public void endElement(String namespaceURI, String lName, String qName) throws SAXException {
        try {
            if (lName.equals("StylePart")) {
                // part is null until a 0x06 start tag has created one, so a StylePart end tag
                // before any such start adds nothing.
                if (part == null) {
                    return;
                }
                // Created here only if no 0x05 start tag made the list first; it is emptied so
                // that only runs from this document are held.
                if (parts == null) {
                    parts = new StyleParts();
                    parts.removeAllStyleParts();
                }
                parts.addStylePart(part);
            } else if (lName.equals("StyleParts")) {
                // Requires a current object, and requires the AddText element to have ended before
                // StyleParts ends, since addText is only set at that end tag.
                if (tObject == null || addText == null || parts == null) {
                    return;
                }
                // With no runs given, one default run covers the whole text. For "Hello" (length
                // 5) this is StylePart(0,4), and empty text gives StylePart(0,0).
                if (parts.getSize() <= 0) {
                    int e=addText.length();
                    if(e>0)e--;
                    StylePart defaultStyle=new StylePart(0,e);
                    parts.addStylePart(defaultStyle);
                }
                // Vertical alignment is fixed at 0. Only auto shapes receive the text; for other
                // wrappers the styled text is dropped.
                StyledText styledText = new StyledText(addText, parts);
                styledText.setVerticalAlignment((byte) 0);
                if (tObject instanceof TAutoShapeWrapper) {
                    ((TAutoShapeWrapper) tObject).setStyledText(styledText);
                }
            } else if (lName.equals("TObject")) {
                // A fill effect code of 110 with no fill image falls back to 0, the same reset the
                // imageName branch makes when a file fails to load. This check catches a
                // fillEffect attribute that arrived after imageName and overwrote that reset.
                byte type = tObject.getEffects();
                Image image = tObject.getFillEffectImage();
                if (type == 110) {
                    if (image == null) {
                        tObject.setEffects((byte) 0);
                    }
                }
                // Same fallback for the line effect and line image.
                type = tObject.getLineEffects();
                image = tObject.getLineEffectImage();
                if (type == 110) {
                    if (image == null) {
                        tObject.setLineEffects((byte) 0);
                    }
                }
                // Points the picture's effect history at its last recorded effect; for example,
                // three effects give history index 2.
                if (tObject instanceof TPictureWrapper) {
                    TPictureWrapper tWrapper = (TPictureWrapper) tObject;
                    if (tWrapper.tPicture.effectList != null && tWrapper.tPicture.effectList.size() > 0) {
                        tWrapper.tPicture.setEffectHistory(tWrapper.tPicture.effectList.size() - 1);
                    }
                }
                // setTObject pushes the wrapper's settings into the wrapped object before storing
                // it. The position in objectList is what later includeObjectIndex values refer to.
                if (tObject != null) {
                    tObject.setTObject();
                    objectList.addElement(tObject);
                }

            } else if (lName.equals("AddText")) {
                // Hands the collected text to the following StyleParts end tag and empties the
                // buffer for the next AddText.
                addText = cDataString;
                cDataString = "";
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Parses the hex code and prepares the object that the element's later attributes fill: 0x05 a
     * fresh style list, 0x06 a fresh style run, 0x09 a picture from the next image, and 0x0c a WMF
     * from the next entry. Picture and WMF elements must match the kinds and order of the
     * constructor's data pairs; running out or a kind mismatch throws.
     */
    private void setElementType(String lName) {
        elementType = Integer.parseInt(lName, 16);
        if (elementType == 0x05) {
            parts = new StyleParts();
            parts.removeAllStyleParts();
        } else if (elementType == 0x06) {
            part = new StylePart();
        } else if (elementType == 0x09) {
            // The source picture and the displayed picture start as the same image, with the
            // source size read from it; the index advances only after the image is used.
            TPicture tPicture = new TPicture();
            BufferedImage bImage = (BufferedImage) imageData.elementAt(imageDataIndex);
            tPicture.setSourcePicture(bImage);
            tPicture.setPicture(bImage);
            tPicture.setSourcePictureW(bImage.getWidth());
            tPicture.setSourcePictureH(bImage.getHeight());
            tObject = new TPictureWrapper(tPicture);
            imageDataIndex++;
        } else if (elementType == 0x0c) {
            TWMF twmf = new TWMF();
            // Takes the current entry and advances the index in one step.
            twmf.setWMF2Object((WMF2Object) imageData.elementAt(imageDataIndex++));
            tObject = new TWMFWrapper(twmf);
        }
    }

    /**
     * Empty values are ignored. isTrue is true only for the exact text "true". Most branches
     * return after handling their attribute; only 0x08 and 0x0e break out of the switch to reach
     * the includeObjectIndex step. Any exception, such as a bad number or a wrapper of the wrong
     * kind for a cast, skips just this attribute.
     */
    public void processAttrs(String att, String value) {
        try {
            boolean isTrue = false;
            if (value.length() == 0) {
                return;
            }
            if (value.equals("true")) {
                isTrue = true;
            } else if (value.equals("false")) {
                isTrue = false;
            }

            switch (elementType) {
                case 0x01: //GarnoRia Version
                    // When product is not "GarnoRia", the data is treated as coming from another
                    // application.
                    if (att.equals("product")) {
                        isFromOtherApp = !(value.equals("GarnoRia"));
                        return;
                    }
                    if (att.equals("version")) {
                        // The version is checked only while the product still matched, and it must
                        // equal "2.0_" followed by PROCESS_ID. Because a later product attribute
                        // overwrites the flag, product must come before version for both checks to
                        // count.
                        if(!isFromOtherApp){
                            isFromOtherApp = !(value.equals("2.0_" + GarnoRia.PROCESS_ID));
                        }
                        return;
                    }
                    return;
                case 0x02: //AutoShape
                    if (att.equals("type")) {
                        // Code 8000 is read as 1200. The listed codes produce no object, so the
                        // element's remaining attributes and its TObject end tag find tObject
                        // null.
                        int index = getInt(value);
                        index = getInt(value);
                        if (index == 8000) {
                            index = 1200;
                        }
                        switch (index) {
                            case 1003:
                            case 1004:
                            case 1005:
                            case 1219:
                            case 1224:
                            case 1327:
                                tObject = null;
                                break;
                            default:
                                tObject = new TAutoShapeWrapper(TObjects.createTAutoShape(index));
                                break;
                        }
                        return;
                    }
                    // Proportion and extra-value attributes are space-separated lists, for example
                    // "0.5 0.25" becomes {0.5, 0.25}. The cast assumes the current object is an
                    // auto shape.
                    if (att.equals("proportionH")) {
                        if (tObject != null) {
                            double temp[] = makeDoubleArray(value);
                            ((TAutoShapeWrapper) tObject).tAutoShape.setProportionH(temp);
                        }
                        return;
                    }
                    if (att.equals("proportionW")) {
                        if (tObject != null) {
                            double temp[] = makeDoubleArray(value);
                            ((TAutoShapeWrapper) tObject).tAutoShape.setProportionW(temp);
                        }
                        return;
                    }
                    if (att.equals("anotherDouble")) {
                        if (tObject != null) {
                            double temp[] = makeDoubleArray(value);
                            ((TAutoShapeWrapper) tObject).tAutoShape.setAnotherValueDouble(temp);
                        }
                        return;
                    }
                    if (att.equals("anotherInt")) {
                        if (tObject != null) {
                            int temp[] = makeIntArray(value);
                            ((TAutoShapeWrapper) tObject).tAutoShape.setAnotherValueInt(temp);
                        }
                        return;
                    }
                    if (att.equals("is3D")) {
                        if (tObject != null) {
                            tObject.set3D(isTrue);
                        }
                        return;
                    }
                    if (att.equals("phi3D")) {
                        if (tObject != null) {
                            tObject.setPhi3D((float) getDouble(value));
                        }
                        return;
                    }

                    if (att.equals("sunDirection")) {
                        if (tObject != null) {
                            tObject.setSunDirection(getInt(value));
                        }
                        return;
                    }

                    if (att.equals("depth3D")) {
                        if (tObject != null) {
                            // Only exact preset depths get an index: 36→1, 72→2, 144→3, 288→4,
                            // 9600→5, and anything else →0. For example "72" gives 2 and "72.5"
                            // gives 0, while the depth value itself is stored either way.
                            float depth = (float) getDouble(value);
                            int index = 0;
                            if (depth == 36.0F) {
                                index = 1;
                            } else if (depth == 72.0F) {
                                index = 2;
                            } else if (depth == 144.0F) {
                                index = 3;
                            } else if (depth == 288.0F) {
                                index = 4;
                            } else if (depth == 9600.0F) {
                                index = 5;
                            }
                            tObject.setDepth(depth);
                            if (tObject instanceof TAutoShapeWrapper) {
                                ((TAutoShapeWrapper) tObject).setDepthIndex(index);
                            }
                        }
                        return;
                    }
                    if (att.equals("surface3D")) {
                        if (tObject != null) {
                            tObject.setSurface3D(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("color3D")) {
                        if (tObject != null) {
                            tObject.setColor3D(getColor(value));
                        }
                        return;
                    }
                    if (att.equals("theta3D")) {
                        if (tObject != null) {
                            tObject.setTheta3D((float) getDouble(value));
                        }
                        return;
                    }

                    return;
                case 0x03: //Fill
                    // Fill attributes also carry the rotation angle and all line settings of the
                    // current object.
                    if (att.equals("rotationAngle")) {
                        if (tObject != null) {
                            tObject.setTheta((float) getDouble(value));
                        }
                        return;
                    }
                    if (att.equals("fillEffect")) {
                        if (tObject != null) {
                            tObject.setEffects((byte) getInt(value));
                        }
                        return;
                    }

                    if (att.equals("foreColor")) {
                        if (tObject != null) {
                            tObject.setFillForeColor(getColor(value));
                        }
                        return;
                    }

                    if (att.equals("backColor")) {
                        if (tObject != null) {
                            tObject.setFillBackColor(getColor(value));
                        }
                        return;
                    }

                    if (att.equals("imageName")) {
                        if (tObject != null) {
                            // The value is used as a file path. If loading fails, the effect drops
                            // to 0, but the null image and the name are still stored.
                            Image image = TUtil.getBufferedImageByFile(new File(value));
                            if (image == null) {
                                tObject.setEffects((byte) 0);
                            }
                            tObject.setFillEffectImage(image);
                            tObject.setFillEffectImageName(value);
                        }
                        return;
                    }

                    if (att.equals("lineEffect")) {
                        if (tObject != null) {
                            tObject.setLineEffects((byte) getInt(value));
                        }
                        return;
                    }
                    if (att.equals("lineForeColor")) {
                        if (tObject != null) {
                            tObject.setLineForeColor(getColor(value));
                        }
                        return;
                    }
                    if (att.equals("lineBackColor")) {
                        if (tObject != null) {
                            tObject.setLineBackColor(getColor(value));
                        }
                        return;
                    }
                    if (att.equals("lineImageName")) {
                        if (tObject != null) {
                            // Same handling for the line image; a line effect set afterwards is
                            // corrected again at the TObject end tag.
                            Image image = TUtil.getBufferedImageByFile(new File(value));
                            if (image == null) {
                                tObject.setLineEffects((byte) 0);
                            }
                            tObject.setLineEffectImage(image);
                            tObject.setLineEffectImageName(value);
                        }
                        return;
                    }
                    if (att.equals("lineWidth")) {
                        if (tObject != null) {
                            tObject.setLineWidth((float) getDouble(value));
                        }
                        return;
                    }
                    if (att.equals("lineStyle")) {
                        if (tObject != null) {
                            tObject.setDashStyle((byte) getInt(value));
                        }
                        return;
                    }
                    if (att.equals("fillImageType")) {
                        if (tObject != null) {
                            tObject.setFillEffectImageType((byte) getInt(value));
                        }
                        return;
                    }
                    if (att.equals("lineImageType")) {
                        if (tObject != null) {
                            tObject.setLineEffectImageType((byte) getInt(value));
                        }
                        return;
                    }

                    return;
                case 0x04: //Bound
                    if (att.equals("x")) {
                        if (tObject != null) {
                            tObject.setX(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("y")) {
                        if (tObject != null) {
                            tObject.setY(getInt(value));
                        }
                        return;
                    }

                    if (att.equals("width")) {
                        if (tObject != null) {
                            tObject.setWidth(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("height")) {
                        if (tObject != null) {
                            tObject.setHeight(getInt(value));
                        }
                        return;
                    }

                    if (att.equals("flag")) {
                        if (tObject != null) {
                            // Bit flags: 1 add text, 2 semitransparent, 4 selected, 8 included in
                            // a group. For example, 5 sets add text and selected.
                            int flag = getInt(value);
                            tObject.setAddText((flag & 0x01) == 0x01);
                            tObject.setSemitransparent((flag & 0x02) == 0x02);
                            tObject.setSelected((flag & 0x04) == 0x04);
                            tObject.setIncludeGroup((flag & 0x08) == 0x08);
                        }
                        return;
                    }
                    // Casts to a picture wrapper, so on other objects the attribute is skipped
                    // through the exception handler.
                    if (att.equals("pictureType")) {
                        if (tObject != null) {
                            ((TPictureWrapper) tObject).tPicture.setPictureType((byte) getInt(value));
                        }
                        return;
                    }


                    return;
                case 0x05: //StyleParts

                    // Alignment attributes are accepted and ignored; vertical alignment is set
                    // later in endElement.
                    if (att.equals("leftAlignment")) {
                        return;
                    }
                    if (att.equals("centerAlignment")) {
                        return;
                    }
                    if (att.equals("rightAlignment")) {
                        return;
                    }
                    return;
                case 0x06: //StylePart
                    // Run boundaries are stored as given; endElement does not check them against
                    // the text length.
                    if (att.equals("start")) {
                        if (part != null) {
                            part.setStartIndex(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("end")) {
                        if (part != null) {
                            part.setEndIndex(getInt(value));
                        }
                        return;
                    }

                    // The font name is accepted but not applied.
                    if (att.equals("fontName")) {
                        return;
                    }

                    if (att.equals("fontSize")) {
                        if (part != null) {
                            part.setFontSize((short) getInt(value));
                        }
                        return;
                    }
                    if (att.equals("fontAttribute")) {
                        if (part != null) {
                            // Bit flags: 1 bold, 2 italic, 4 strike-through. For example, 3 gives
                            // bold italic.
                            int flag = getInt(value);
                            part.setFontBold((flag & 0x01) == 0x01);
                            part.setFontItalic((flag & 0x02) == 0x02);
                            part.setStrikeThrough((flag & 0x04) == 0x04);
                        }
                        return;
                    }
                    if (att.equals("fontColor")) {
                        if (part != null) {
                            part.setColor(getColor(value));
                        }
                        return;
                    }
                    if (att.equals("underline")) {
                        if (part != null) {
                            part.setUnderLine((byte) getInt(value));
                        }
                        return;
                    }
                    if (att.equals("script")) {
                        if (part != null) {
                            part.setScript((byte) getInt(value));
                        }
                        return;
                    }
                    return;
                case 0x07: //AddText
                    // The text arrives through characters(), not through attributes.
                    return;
                case 0x08:
                    // Breaks rather than returns, so only an includeObjectIndex attribute is acted
                    // on for this type.
                    break;
                case 0x09: //Picture
                    // Width and height go to the picture itself, while the margins go through the
                    // wrapper.
                    if (att.equals("width")) {
                        if (tObject != null) {
                            ((TPictureWrapper) tObject).tPicture.setWidth(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("height")) {
                        if (tObject != null) {
                            ((TPictureWrapper) tObject).tPicture.setHeight(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("marginLeft")) {
                        if (tObject != null) {
                            tObject.setLeftMarginWithPicture(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("marginRight")) {
                        if (tObject != null) {
                            tObject.setRightMarginWithPicture(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("marginTop")) {
                        if (tObject != null) {
                            tObject.setTopMarginWithPicture(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("marginBottom")) {
                        if (tObject != null) {
                            tObject.setBottomMarginWithPicture(getInt(value));
                        }
                        return;
                    }
                    if (att.equals("waterMark")) {
                        return;
                    }
                    if (att.equals("fileName")) {
                        if (tObject != null) {
                            // Points the effect history at the last effect read so far, then
                            // records the file name.
                            TPictureWrapper tWrapper = (TPictureWrapper) tObject;
                            if (tWrapper.tPicture.effectList != null && tWrapper.tPicture.effectList.size() > 0) {
                                tWrapper.tPicture.setEffectHistory(tWrapper.tPicture.effectList.size() - 1);
                            }
                            tWrapper.tPicture.setPictureFileName(value);
                        }
                        return;
                    }
                    if (att.equals("proportionXYWH")) {
                        if (tObject != null) {
                            ((TPictureWrapper) tObject).tPicture.setProportionPictureXYWH(makeDoubleArray(value));
                        }
                        return;
                    }
                    return;

                case 0x0a:

                    return;
                case 0x0b://PictureEffect
                    // Effects are built from pairs, so value must come after index. Index "1 2 3"
                    // with value "10 20" gives the pairs (1,10) and (2,20), because the shorter
                    // list sets the count.
                    if (att.equals("index")) {
                        if (tObject != null) {
                            indexList = makeIntArray(value);
                        }
                        return;
                    }
                    if (att.equals("value")) {
                        if (tObject != null) {
                            valueList = makeIntArray(value);
                            if (indexList != null && valueList != null) {
                                int min = Math.min(indexList.length, valueList.length);
                                effect = new TPictureEffect();
                                for (int i = 0; i < min; i++) {
                                    effect.addEffect(indexList[i], valueList[i]);
                                }
                                ((TPictureWrapper) tObject).tPicture.addEffectList(effect);
                                indexList = null;
                                valueList = null;
                            }
                        }
                        return;
                    }
                    return;
                case 0x0c: //WMF

                    return;
                case 0x0d:
                    return;
                case 0x0e: //Group
                    // Arrays are kept in attribute order; the group receives them as rows when
                    // includeObjectIndex is read.
                    if (att.equals("proportionXYWH")) {
                        if (tempProportionXYWH == null) {
                            tempProportionXYWH = new Vector(1, 1);
                        }
                        tempProportionXYWH.addElement(makeFloatArray(value));
                    }

                    break;
                case 0x0f:

                    return;
                case 0x10:
                    return;
                default:
                    return;
            }

            // Builds a group from objects already in objectList at the given zero-based positions.
            // For example, "0 2" groups the first and third objects closed so far. Members stay in
            // objectList and are marked with their group; the group itself is stored at its own
            // TObject end tag.
            if (att.equals("includeObjectIndex")) {
                // Cleared first, so a failure while gathering members leaves no current object
                // rather than the previous one.
                tObject = null;
                int includeObjectIndex[] = makeIntArray(value);
                TGroup tGroup = new TGroup();
                Vector groupList = new Vector(1, 1);
                for (int i = 0; i < includeObjectIndex.length; i++) {
                    groupList.addElement((GarnoRiaObjectWrapper) objectList.elementAt(includeObjectIndex[i]));
                }
                tGroup.setTObjectList(groupList);
                float temp[][] = new float[tempProportionXYWH.size()][];
                for (int i = 0; i < tempProportionXYWH.size(); i++) {
                    temp[i] = (float[]) tempProportionXYWH.elementAt(i);
                }
                tGroup.proportionXYWH = temp;
                // Consumed here, so the next group's proportion arrays start a new list.
                tempProportionXYWH = null;
                tObject = new TGroupWrapper(tGroup);
                for (int j = 0; j < includeObjectIndex.length; j++) {
                    GarnoRiaObjectWrapper tWrapper = (GarnoRiaObjectWrapper) objectList.elementAt(includeObjectIndex[j]);
                    tWrapper.setGroup(tObject);
                    tWrapper.setIncludeGroup(true);
                }

                return;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Splits on spaces only; runs of spaces produce no empty tokens. For example, "1  2" gives
     * ["1","2"], and an empty string gives an empty vector.
     */
    public Vector makeStringVector(String str) {
        Vector vec = new Vector();

        StringTokenizer st = new StringTokenizer(str, " ");
        while (st.hasMoreTokens()) {
            String temp = st.nextToken();
            vec.addElement(temp);
        }
        return vec;
    }

    /**
     * A token that is not an integer throws NumberFormatException, which callers in processAttrs
     * swallow, so the whole attribute is skipped.
     */
    public int[] makeIntArray(String str) {
        Vector vec = makeStringVector(str);
        int v[] = new int[vec.size()];
        for (int i = 0; i < vec.size(); i++) {
            v[i] = Integer.parseInt((String) vec.elementAt(i));
        }
        return v;
    }

    /**
     * Same splitting and failure rule as makeIntArray, parsing floats.
     */
    public float[] makeFloatArray(String str) {
        Vector vec = makeStringVector(str);
        float v[] = new float[vec.size()];
        for (int i = 0; i < vec.size(); i++) {
            v[i] = Float.parseFloat((String) vec.elementAt(i));
        }
        return v;
    }

    /**
     * Same splitting and failure rule, parsing doubles.
     */
    public double[] makeDoubleArray(String str) {
        Vector vec = makeStringVector(str);
        double v[] = new double[vec.size()];
        for (int i = 0; i < vec.size(); i++) {
            v[i] = Double.parseDouble((String) vec.elementAt(i));
        }
        return v;
    }

    /**
     * Chunks that are only whitespace, such as indentation between tags, are dropped; chunks with
     * text keep their surrounding spaces.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        try {
            String str = new String(ch, start, length);
            if (str.trim().length() != 0) {
                processCDATA(str);
            }
        } catch (Exception ex) {
        }

    }


    /**
     * Text is kept only while the latest start tag was an AddText (0x07) element, so text that
     * follows a nested start tag of another type is lost.
     */
    private void processCDATA(String cdata) {
        try {
            int fromTo[] = new int[2];
            switch (elementType) {
                case 0x07:
                    cDataString += cdata;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

    }

    private void setFromTo(String temp, int[] fromTo) {
        int from = 0;
        int to = 0;
        int pos = temp.indexOf("-");
        if (pos != -1) {
            fromTo[0] = getInt(temp.substring(0, pos));
            fromTo[1] = getInt(temp.substring(pos + 1));
        } else {
            fromTo[0] = getInt(temp);
            fromTo[1] = from;
        }
    }

    /**
     * Blank text gives 0; otherwise Double.valueOf parses the value, ignoring surrounding
     * whitespace.
     */
    private double getDouble(String text) {
        if (text.trim().length() < 1) {
            return 0;
        }
        return Double.valueOf(text).doubleValue();
    }

    /**
     * Blank text gives -1. Integer.valueOf does not trim, so a padded value such as " 5" throws.
     */
    private int getInt(String text) {
        if (text.trim().length() < 1) {
            return -1;
        }
        return Integer.valueOf(text).intValue();
    }

    /**
     * Reads "#RRGGBB": the first character is skipped whatever it is, then two hex digits each for
     * red and green, and the rest for blue. "#FF8000" gives (255,128,0), and a short or non-hex
     * string gives null.
     */
    public Color getColor(String str) {
        int r, g, b;
        try {
            String temp = str.substring(1, 3);
            r = Integer.parseInt(temp, 16);
            temp = str.substring(3, 5);
            g = Integer.parseInt(temp, 16);
            temp = str.substring(5);
            b = Integer.parseInt(temp, 16);
        }catch(Exception ex){
            return null;
        }
        return new Color(r, g, b);
    }

    /**
     * Pushes the current settings into the wrapped object and returns it as an auto shape. It
     * returns null when there is no current object and throws ClassCastException for other wrapper
     * kinds.
     */
    public TAutoShapeWrapper getAutoShape() {
        if (tObject != null) {
            tObject.setTObject();
        }
        return (TAutoShapeWrapper) tObject;
    }

    public boolean isFromOtherApp() {
        return isFromOtherApp;
    }

    /**
     * Objects appear in the order of their TObject end tags, with group members before their
     * group; the list is null before any document starts.
     */
    public Vector getObjectList() {
        return objectList;
    }

    public Vector getAddTextList() {
        return addTextList;
    }

    /**
     * Null or empty data leaves imageData null. For example, ["IMAGE", icon, "WMF", bytes] becomes
     * [BufferedImage, WMF2Object], and a pair with an unknown type name is skipped.
     */
    private void convertImageData(Vector data) {
        if (data == null || data.size() == 0) {
            return;
        }
        imageData = new Vector(1, 1);
        BufferedImage image = null;
        WMF2Object wmf2Object = null;
        ImageIcon icon = null;
        String imageType = null;
        // entries come in pairs: type name followed by its data
        for (int i = 0; i < data.size(); i++) {
            imageType = ((String) data.elementAt(i)).trim();
            // Moves to the data half of the pair; the loop's own increment then moves to the next
            // type name.
            i++;
            if (imageType.equalsIgnoreCase(XML_IMAGE)) {
                icon = (ImageIcon) data.elementAt(i);
                // Redrawn as a BufferedImage at the icon's size, because setElementType casts
                // entries to BufferedImage and reads their width and height.
                image = ClipboardProcessor.convertImageToBufferedImage(
                        icon.getImage(), icon.getIconWidth(), icon.getIconHeight());
                imageData.addElement(image);

            } else if (imageType.equalsIgnoreCase(XML_WMF)) {
                // Raw WMF bytes are decoded now, so the 0x0c branch only has to attach the ready
                // object.
                wmf2Object = OpCodeReader.getWMFImageData((byte[]) data.elementAt(i));
                imageData.addElement(wmf2Object);
            }
        }
    }
}
