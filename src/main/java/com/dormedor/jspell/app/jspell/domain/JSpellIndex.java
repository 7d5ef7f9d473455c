/*
 * Maintains a disk-based phonetic tree that maps each word's soundex code to a chain of words
 * sharing that code, and answers spelling checks and suggestions from it. The file begins with a
 * signature and the next free logical offset. A 26-slot root node indexed by the code's leading
 * letter follows, then 32-byte nodes indexed by each later digit, whose last int points to a
 * linked chain of word records. Adding walks or extends the path and appends a record only when
 * the word is absent, and every allocation rewrites the stored free offset. Searching first
 * consults a static misspelling table, then walks the deepest existing path, tries case variants,
 * scores the chain for suggestions and finally tries splitting off a leading short word.
 */
package com.dormedor.jspell.app.jspell.domain;

import com.dormedor.jspell.core.data.Node_D;
import com.dormedor.jspell.core.data.Node_R;
import com.dormedor.jspell.core.data.Node_S;
import com.dormedor.jspell.core.util.Messages;
import com.dormedor.jspell.core.util.OrderedVector;
import com.dormedor.jspell.core.util.Phonetics;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <p>
 * Each class instance has a phonetic tree stored. It works with the Soundex
 * based file with the JDX extension
 */
public class JSpellIndex {

    /**
     * Write protection flag
     */
    private boolean locked = false;
    /**
     * Index File
     */
    File indexFile;
    /**
     * Opened read-write by the constructor or by initIndex, and every access seeks to baseOffset
     * plus a logical offset. It stays null when the file did not exist at construction, so then
     * only build, through initIndex, opens it.
     */
    RandomAccessFile jdx;
    /**
     * File Open ?
     */
    private boolean indexReady = false;
    /**
     * Signature of JSpell for first incarnation (sndspell 1.0)
     */
    public static final String version = "sndspell1.0" + ((char) 0x1a);
    public static final String defaultName2 = "./dics/SNDSPELL.JDX";
    /**
     * Path used by the no-argument constructor; it is resolved against the process working
     * directory, so the dics folder is looked for one level up.
     */
    public static final String defaultName = "../dics/SNDSPELL.JDX";
    /**
     * Set to the constructor's name only when the file opened and its root loaded;
     * redirectLoadError clears it and build does not set it.
     */
    String indexName;
    // a null node written quickly
    byte[] nullNode = new byte[28];
    /**
     * Start of the node data: the signature followed by the stored logical offset
     */
    public static int baseOffset = version.length() + 4;
    /**
     * Current logical offset in index file (next write)
     */
    int logicalOffset;
    /**
     * Buffer of nodes. Allows for quick access and reduced file thrashing
     */
    Hashtable nodeBuffer;
    /**
     * Cache of word-chain records keyed by Integer logical offset; unlike nodeBuffer it is bounded
     * by dataBufferCap and purged in addNode_DBuffer.
     */
    Hashtable dataBuffer;
    /**
     * Size at which addNode_DBuffer purges instead of inserting.
     */
    int dataBufferCap = 1000;
    /**
     * Recency window for a purge: records whose lastAccess is more than this many counts behind
     * bufferNumber are dropped.
     */
    int dataBufferLimit = 100;
    float buffertime;
    /**
     * Access counter stamped into each cached record's lastAccess; it rises on every record write
     * or disk read and is renumbered after a purge.
     */
    int bufferNumber = 0;
    /**
     * JSpell Phonetic tree
     */
    Node_R root;
    /**
     * If true then progress is reported during build
     */
    boolean verbose = true;

    /**
     * Default Constructor
     */
    public JSpellIndex() {
        // If no file exists at the default path the instance is left not ready, with jdx null.
        this(defaultName);
    }

    /**
     * Open the index file with the given name.
     *
     * @param name index file name
     */
    public JSpellIndex(String name) {
        // These 28 bytes are the seven zero child pointers that newNode writes for a fresh node;
        // newNode adds the zero data offset itself.
        for (int i = 0; i < 28; i++)
            nullNode[i] = 0;
        // Both caches are created even when the file is missing, so a later build can use them.
        nodeBuffer = new Hashtable(1000);
        dataBuffer = new Hashtable(dataBufferCap);
        buffertime = 0;
        // indexFile is kept even when the file does not exist yet, because build and initIndex
        // create it at this path.
        indexFile = new File(name);
        if (indexFile.exists()) {
            try {
                jdx = new RandomAccessFile(indexFile, "rw");
                // The int just before baseOffset holds the next free logical offset, so further
                // adds continue from the saved end of data; the signature bytes are not checked.
                jdx.seek(baseOffset - 4);
                logicalOffset = jdx.readInt();
                // The root always sits at logical offset 0, right after the header, and is held in
                // this field rather than in nodeBuffer.
                root = new Node_R();
                root.nodeOffset = 0;
                try {
                    jdx.seek(baseOffset);
                    // Loads the 26 root child offsets, one per leading letter A to Z; zero means
                    // no word with that leading letter.
                    for (int i = 0; i < 26; i++)
                        root.child[i] = jdx.readInt();
                } catch (Exception e) {
                    // A file too short for the root fails here; close and redirectLoadError leave
                    // the instance not ready and unnamed.
                    close();
                    redirectLoadError();
                    return;
                } //try jdx
                // Reached only when the header offset and the whole root were read.
                indexReady = true;
            } catch (Exception e) {
                close();
                redirectLoadError();
                return;
            } // try jdx
        } else {
            // File not found
            indexReady = false;
        }
        // The name is kept only for an index that opened successfully.
        if (indexReady)
            indexName = name;
    }

    /**
     * Marks a failed load by clearing readiness and the stored name; jdx is left as close left it.
     */
    public void redirectLoadError() {
        indexReady = false;
        indexName = null;
    }

    /**
     * Get if Index creation was successful
     *
     * @return boolean
     */
    public boolean isSuccessful() {
        // Same flag as isIndexReady; after build it tells whether the build ran to the end of the
        // source.
        return indexReady;
    }

    /**
     * Close index on disk
     */
    public final void close() {
        // Readiness is cleared before closing, so even a failed close leaves the instance not
        // ready; jdx keeps the closed object.
        indexReady = false;
        try {
            if (jdx != null)
                jdx.close();
        } catch (IOException e) {
            // Close failures are logged and not rethrown.
            Messages.error(e);
        }
    }

    /**
     * Is Index ready for search and add
     *
     * @return boolean
     */
    public final boolean isIndexReady() {
        return indexReady;
    }

    /**
     * Is index write protected
     *
     * @return boolean
     */
    public final boolean getLocked() {
        return locked;
    }

    /**
     * Set write protection on index
     *
     * @param boolean newValue
     */
    public final void setLocked(boolean newValue) {
        locked = newValue;
    }

    /**
     * Set noise level on build operation
     *
     * @param boolean newValue
     */
    public final void setVerbose(boolean newValue) {
        // Only build reads this flag, to decide whether to log every 100th word.
        verbose = newValue;
    }

    /**
     * Is build operation logging output
     *
     * @return boolean
     */
    public final boolean getVerbose() {
        return verbose;
    }

    /**
     * Add a new word to the index. Recurses "phonetically" along the soundex
     * code of the word. The words are not ascending across any node in the
     * tree. Rather new words are simply added, and search is based on
     * phonetic similarity to the string searched.
     *
     * @param word word to add
     */
    public final void add(String word) {
        // Soundex gives a leading letter followed by digits; the letter picks a root slot and each
        // digit a child of the next node, so words with the same code end at the same node's data
        // chain.
        add(word, Phonetics.soundex(word), root);
    }

    /**
     * Consumes one code digit per call: a missing child is allocated at logicalOffset, blanked on
     * disk and linked by rewriting only that pointer in the parent, then the walk continues into
     * the child. When the code is used up the word is appended to this node's chain. Example: code
     * C53 goes through root slot 2, then child 5, then child 3, creating any that are missing.
     */
    private final void add(String origWord, String word, Node_S baseNode) {
        if (word.length() > 0) {
            char curchar = word.charAt(0);
            // Digits map to child slots counting from 0; a character outside the child array
            // throws ArrayIndexOutOfBoundsException, which build catches as a failure.
            int charval = curchar - 48;
            // Zero can mark a missing child because no lower node lives at logical offset 0, where
            // the root is.
            if (baseNode.child[charval] == 0) {
                // The child offset is taken from logicalOffset before newNode advances it by 32,
                // so the pointer names the node just blanked.
                baseNode.child[charval] = logicalOffset;
                newNode(baseNode.child[charval]);
                // baseNode may be the object cached by readNode, so the assignment above already
                // updated the cache; writing the one pointer brings the file into step.
                updateNode(baseNode, charval);
            }
            // readNode caches each node after its first read, so a newly created child is read
            // from disk once.
            add(origWord, word.substring(1), readNode(baseNode.child[charval]));
        } else {
            addDataNode(baseNode, origWord);
        }
    }

    /**
     * Root step: the first code character must be an uppercase letter, giving slot 0 to 25, and
     * the walk then continues through the Node_S overload. An empty code only rewrites the root's
     * 26 pointers and stores no word.
     */
    private final void add(String origWord, String word, Node_R baseNode) {
        if (word.length() > 0) {
            char curchar = word.charAt(0);
            int charval = curchar - 65;	// trap uppercase only
            if (baseNode.child[charval] == 0) {
                baseNode.child[charval] = logicalOffset;
                newNode(baseNode.child[charval]);
                updateNode(baseNode, charval);
            }
            add(origWord, word.substring(1), readNode(baseNode.child[charval]));
        } else {
            updateNode(baseNode);
        }
    }

    // node caching
    private final void addNode_D(Node_D node) throws IOException {
        // Counts this write as an access and caches the record before writing it; a word record is
        // the modified-UTF-8 string followed by the next offset.
        bufferNumber++;
        node.lastAccess = bufferNumber;
        addNode_DBuffer(node);
        jdx.seek(baseOffset + node.nodeOffset);
        jdx.writeUTF(node.dataElement);
        // The file pointer is left at the end of the record; addDataNode relies on this to find
        // the next free offset.
        jdx.writeInt(node.nextNodeOffset);
    }

    /**
     * Returns the cached record for the offset if there is one; otherwise it reads the record,
     * stamps it with a new access number and offers it to the cache. Cached records are shared, so
     * changing one changes what later lookups return.
     */
    private final Node_D getNode_D(int offset) throws IOException {
        Node_D resultNode = new Node_D();
        if (dataBuffer.containsKey(new Integer(offset))) {
            resultNode = (Node_D) dataBuffer.get(new Integer(offset));
        } else {
            jdx.seek(baseOffset + offset);
            resultNode = new Node_D();
            resultNode.nodeOffset = offset;
            resultNode.dataElement = jdx.readUTF();
            resultNode.nextNodeOffset = jdx.readInt();
            bufferNumber++;
            resultNode.lastAccess = bufferNumber;
            addNode_DBuffer(resultNode);
        }
        return resultNode;
    }

    /**
     * Inserts the record unless the cache has reached dataBufferCap. At that size it drops records
     * whose lastAccess is more than dataBufferLimit behind bufferNumber, renumbers the survivors
     * 1, 2 and so on in key enumeration order, resets bufferNumber to their count, and returns
     * without storing the given record. Example: with bufferNumber 1200, records stamped below
     * 1100 are dropped.
     */
    private final void addNode_DBuffer(Node_D node) {
        if (dataBuffer.size() >= dataBufferCap) {
            // PURGE Nodes
            Enumeration e = dataBuffer.keys();
            Integer offsetkey;
            Node_D bufferNode;
            int newBufferNumber = 0;
            while (e.hasMoreElements()) {
                offsetkey = (Integer) (e.nextElement());
                bufferNode = (Node_D) (dataBuffer.get(offsetkey));
                if (bufferNode.lastAccess < bufferNumber - dataBufferLimit) {
                    dataBuffer.remove(offsetkey);
                } else {
                    newBufferNumber++;
                    bufferNode.lastAccess = newBufferNumber;
                }
            }
            bufferNumber = newBufferNumber;
            return;
        }
        dataBuffer.put(new Integer(node.nodeOffset), node);
    }

    /**
     * Add a word to the data chain of the given node
     *
     * @param node     node holding the data chain
     * @param origWord word to add
     * @return boolean result
     */
    public final boolean addDataNode(Node_S node, String origWord) {
        try {
            // check if the word is already there:
            Node_D resultNode = null;
            // The walk stops either at the matching record or with resultNode at the chain's last
            // record, which the tail append below relies on.
            int nextOffset = node.dataOffset;
            boolean found = false;
            while ((nextOffset != 0) && !found) {
                resultNode = getNode_D(nextOffset);
                if (resultNode.dataElement.equals(origWord)) {
                    found = true;
                } else {
                    nextOffset = resultNode.nextNodeOffset;
                }
            }
            if (!found) {
                // An empty chain is started by pointing the tree node at the new record and
                // rewriting that node's full 32 bytes.
                if (node.dataOffset == 0) {
                    // no words yet
                    node.dataOffset = logicalOffset;
                    node.lastAccess = System.currentTimeMillis();
                    updateNode(node);
                } else {
                    // last of chain is resultNode
                    // redirect it to the new one:
                    resultNode.nextNodeOffset = logicalOffset;
                    // The tail record is rewritten in place with its new next pointer; its string
                    // is unchanged, so it keeps its size and overwrites nothing after it.
                    addNode_D(resultNode);
                }
                // write the current node's data:
                Node_D newNode_D = new Node_D();
                // The record goes at the current end of data, and its next pointer of zero ends
                // the chain.
                newNode_D.nodeOffset = logicalOffset;
                newNode_D.dataElement = origWord;
                newNode_D.nextNodeOffset = 0;
                addNode_D(newNode_D);
                // Word records vary in size, so the new end is taken from the file pointer after
                // writing. Example: cat takes a 2-byte length, 3 bytes and a 4-byte pointer, so
                // logicalOffset grows by 9.
                logicalOffset = (int) (jdx.getFilePointer() - baseOffset);
                // Saving the offset after each word keeps a reopened index from overwriting this
                // record.
                writeOffset();
            } // node not found
        } // try
        catch (IOException ioe) {
            Messages.error(ioe);
            return false;
        } // catch (IOException)
        return true;
    } // addDataNode

    /**
     * Fills slots with empty strings rather than null; the compound check in search runs only
     * while slot 0 is null, so a cleared array counts as already answered.
     */
    public final void clearArray(String[] stringArray) {
        for (int i = 0; i < stringArray.length; i++)
            stringArray[i] = "";
    } // clearArray

    /**
     * Search for the word in the Index. Known misspellings are answered from
     * the mistakes table. Otherwise the word is searched as given and in its
     * case variants, and finally checked for a leading article compounded
     * with a known word.
     *
     * @return true only if the word was found
     */
    public final boolean search(String original, String[] suggestions,
                                boolean specialCase) throws IOException {
        // mistakeHash holds each misspelling both as listed and in getProper form, so a hit
        // answers at once with false and one suggestion, without consulting the tree.
        String suggest = (String) mistakeHash.get(original);
        if (suggest != null) {
            if (specialCase) {
                // specialCase asks for the getProper form of every answer, here and in the
                // branches below.
                suggest = JSpellWordBundle.getProper(suggest);
            }
            clearArray(suggestions);
            suggestions[0] = suggest;
            return false;
        }

        // The case variants and code computed here are reused by both branches and by the compound
        // check.
        boolean isProper = JSpellWordBundle.isProper(original);
        String lowerFirst = JSpellWordBundle.getLower_FirstCharOnly(original);
        String soundexCode = Phonetics.soundex(original);
        int max = suggestions.length;
        // In the special case the word is expected in its getProper form: a found word that is not
        // proper is answered with its proper form and false.
        if (specialCase) {
            // special search
            if (search(soundexCode, original, suggestions)) {
                if (isProper) {
                    return true;
                } else {
                    clearArray(suggestions);
                    suggestions[0] = JSpellWordBundle.getProper(original);
                    return false;
                }
            }
            // word not found as given
            if (isProper) {
                // first search for default lowercase search
                if (search(soundexCode, lowerFirst, suggestions)) {
                    return true;
                } else {
                    // we are proper
                    // search all values in the suggestions table
                    // and make them propercase
                    for (int i = 0;
                         ((i < max) && (suggestions[i] != null)
                                 && !suggestions[i].equals("")); i++) {
                        // The loop stops at the first null or empty slot. With a one-slot array
                        // only the candidate's upper-cased first character is kept; otherwise the
                        // whole candidate goes through getProper.
                        if (suggestions.length > 1) {
                            suggestions[i] = JSpellWordBundle.getProper(
                                    suggestions[i]);
                        } else {
                            suggestions[i] = Character.toUpperCase(
                                    suggestions[i].charAt(0)) + "";
                        }
                    }
                }
            } else {
                // A non-proper word not found as given has its gathered suggestions converted the
                // same way, since this case expects a proper form.
                for (int i = 0;
                     ((i < max) && (suggestions[i] != null)
                             && !suggestions[i].equals("")); i++) {
                    if (suggestions.length > 1) {
                        suggestions[i] = JSpellWordBundle.getProper(suggestions[i]);
                    } else {
                        suggestions[i] = Character.toUpperCase(
                                suggestions[i].charAt(0)) + "";
                    }
                }
            }
        } else {
            // regular search
            if (search(soundexCode, original, suggestions, false)) {
                // The exact check above skips scoring; suggestions are gathered only by the
                // case-variant searches below.
                return true;
            }
            // search for lowercase:
            if (isProper) {
                // this is proper case. Search for lowercase first
                if (search(soundexCode, lowerFirst, suggestions)) {
                    // A proper word counts as correct when its first-lowered form is indexed; if
                    // not, the suggestions from that search stay in the array.
                    return true;
                } // if lowercase (actually lowercase_firstcharonly) found
            } else {
                // not proper: search for propercase
                String upperFirst = JSpellWordBundle.getUpper_FirstCharOnly(
                        original);
                // A lowercase word known only with its first letter raised is answered with that
                // form; when this search fails it still leaves its suggestions.
                if (search(soundexCode, upperFirst, suggestions)) {
                    clearArray(suggestions);
                    suggestions[0] = upperFirst;
                    return false;
                }
            }
        } // we have the case, now search compounded words:
        // frequently correct words appended to incorrect words
        if (suggestions[0] == null) {
            // Reached only when no earlier step filled slot 0. Each article sharing the first
            // letter and shorter than the word is tried as a prefix, and the remainder is looked
            // up exactly with a scratch array so the caller's slots stay untouched. Example:
            // anapple fails for and, then matches an, so if apple is indexed the answer is
            // an_apple.
            String[] dummy = new String[suggestions.length];
            for (int i = 0; i < articles.length; i++) {
                int articleLen = articles[i].length();
                // Comparing first characters is a quick filter before the substring test, and the
                // length check leaves a non-empty remainder.
                if ((articles[i].charAt(0) == lowerFirst.charAt(0))
                        && (lowerFirst.length() > articleLen)) {
                    String articleTest = lowerFirst.substring(0, articleLen);
                    if (articleTest.equals(articles[i])) {
                        String possibleCompound = lowerFirst.substring(articleLen);
                        // The remainder has its own soundex code, so the tree is walked again from
                        // its leading letter.
                        soundexCode = Phonetics.soundex(possibleCompound);
                        if (search(soundexCode, possibleCompound, dummy,
                                false)) {
                            clearArray(suggestions);
                            if (specialCase) {
                                // The answer joins article and word with an underscore, the same
                                // form the mistakes table uses.
                                suggestions[0] = JSpellWordBundle.getProper(
                                        articleTest + "_" + possibleCompound);
                            } else {
                                suggestions[0] = articleTest + "_"
                                        + possibleCompound;
                            }
                            return false;
                        }
                    }
                }
            }
        }
        // False here means unknown; the suggestions hold whatever the earlier searches gathered.
        return false;
    } // search

    public boolean search(String soundex,
                          String original,
                          String[] suggestions)
            throws IOException {
        // Gathers suggestions in every call.
        return search(soundex, original, suggestions, true);
    }

    /**
     * Walks the tree along the code as far as existing children allow, then scans the chain of the
     * node where it stopped. Because descent halts at the first missing child, a code that matches
     * only a prefix still reaches that prefix's chain. Returns true only on an exact,
     * case-sensitive match in that chain.
     */
    public boolean search(String soundex,
                          String original,
                          String[] suggestions,
                          boolean getSuggestions)
            throws IOException {
        char curchar = soundex.charAt(0);
        // The leading code letter picks the root slot; the root is in memory, so only lower nodes
        // go through readNode.
        int charval = curchar - 65;
        int index = 1;
        boolean foundFlag = false;
        try {
            // Zero means no word has this leading letter; the result is then false and the
            // suggestions are left as they were.
            if (root.child[charval] != 0) {
                Node_S phonNode = readNode(root.child[charval]);
                while ((index < soundex.length())
                        && (phonNode.child[soundex.charAt(index) - 48] != 0)) {
                    // continue the search
                    phonNode = readNode(
                            phonNode.child[soundex.charAt(index) - 48]);
                    index++;
                } // continue search
                // Only the node where the walk stopped is examined; words in deeper nodes are not
                // visited.
                if (phonNode.dataOffset != 0) {
                    // we found a word
                    int i;
                    int found = 0;
                    Node_D dataNode = getNode_D(phonNode.dataOffset);
                    if (dataNode.dataElement.equals(original)) {
                        foundFlag = true;
                    } else {
                        if (getSuggestions) {
                            // suggestions ordered by score
                            OrderedVector orderedSuggestions = new OrderedVector();
                            int len = original.length();
                            double eqscore = 0;	// equivalence score
                            double score;
                            // The score needed to suggest a word rises with its length: over 8
                            // characters 0.7, 4 to 8 characters 0.5, otherwise 0.3. Example: a
                            // 6-letter word needs at least 0.5 from Phonetics.eqscore.
                            if (len > 8) {
                                eqscore = 0.7;
                            } else if (len > 3) {
                                eqscore = 0.5;
                            } else {
                                eqscore = 0.3;
                            }
                            score = Phonetics.eqscore(dataNode.dataElement, original);
                            if (score >= eqscore) {
                                orderedSuggestions.addElement(new ScoredSuggestion(
                                        dataNode.dataElement, score));
                                found++;
                            }
                            // Scanning stops once an exact match turns up, and candidates gathered
                            // before it are still copied out.
                            while (dataNode.nextNodeOffset != 0 && !foundFlag) {
                                dataNode = getNode_D(dataNode.nextNodeOffset);
                                if (dataNode.dataElement.equals(original)) {
                                    foundFlag = true;
                                } else {
                                    score = Phonetics.eqscore(
                                            dataNode.dataElement, original);
                                    if (score >= eqscore) {
                                        orderedSuggestions.addElement(new ScoredSuggestion(
                                                dataNode.dataElement, score));
                                        found++;
                                    } // if
                                } // else
                            } // while
                            Enumeration e = orderedSuggestions.elements();
                            // Copies at most suggestions.length candidates from slot 0; slots
                            // beyond those copied keep their previous contents.
                            for (i = 0; e.hasMoreElements() && i < suggestions.length;
                                 i++) {
                                ScoredSuggestion s = (ScoredSuggestion) e.nextElement();
                                {
                                    suggestions[i] =
                                            s.getSuggestion();
                                }
                            }
                        } else {
                            // Without suggestions the rest of the chain is only checked for an
                            // exact match.
                            while ((dataNode.nextNodeOffset != 0)
                                    && !foundFlag) {
                                dataNode = getNode_D(dataNode.nextNodeOffset);
                                if (dataNode.dataElement.equals(original)) {
                                    foundFlag = true;
                                }
                            } // while
                        } // not getting suggestions
                    } // else
                } // if node exists
            } // if matching root offset
        } catch (ArrayIndexOutOfBoundsException aiob) {
            // abort search
            foundFlag = false;
        }
        // A code character outside a child array raises ArrayIndexOutOfBoundsException during the
        // walk; it is caught and the word is reported not found.
        return foundFlag;
    }

    /**
     * Build a new Index File with the [dict] source file. If the index file
     * exists it is deleted first
     *
     * @param dict source dictionary
     * @return boolean
     */
    public final boolean build(String dict) {
        // The index is rebuilt from scratch: the file is closed and deleted, then initIndex writes
        // a fresh header and an empty root before any word is added.
        close();
        indexFile.delete();
        int	i = 0;
        int	j = 0;
        String	word;
        initIndex();
        FileInputStream fileStream = null;
        try {
            fileStream = new FileInputStream(dict);
            BufferedInputStream bufferedStream = new BufferedInputStream(
                    fileStream);
            DataInputStream dataStream = new DataInputStream(bufferedStream);
            while (true) {
                boolean wordRead = false;
                word = "";
                // Bytes are read one at a time until a CR or LF ends a non-empty word; blank lines
                // and CR LF pairs are skipped because a line break with an empty word does not end
                // the loop.
                while (!wordRead && (dataStream.available() > 0)) {
                    byte byteRead = dataStream.readByte();
                    switch (byteRead) {
                        case 0x0a:
                        case 0x0d: {
                            if (!word.equals("")) {
                                wordRead = true;
                            }
                            break;
                        }

                        default:
                            // Each byte becomes one char from 0 to 255, so the source is read as
                            // single-byte text.
                            word = word + ((char) (byteRead & 0xff));
                    }
                }
                // An empty word means the input is used up; a last word with no line break was
                // already added on the previous pass. The index is marked ready only here.
                if (word.equals("")) {
                    dataStream.close();
                    indexReady = true;
                    return true;
                }
                // Duplicates in the source are stored once, because addDataNode skips a word
                // already in its chain.
                add(word, Phonetics.soundex(word), root);
                // report progress at 100 word intervals
                if (verbose) {
                    j++;
                    i++;
                    // i counts to 100 and resets while j keeps the total, so every 100th word is
                    // logged.
                    if (i == 100) {
                        Messages.info("Word " + j + " " + word);
                        i = 0;
                    }
                }
            } // while (true)
        } // try
        catch (Exception e) {
            // Any failure, including an exception from add, ends the build with false; only the
            // underlying file stream is closed.
            Messages.error(e);
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException ce) {
                    Messages.error(ce);
                }
            }
        }
        return false;
    } // build

    /**
     * Setup a new Index File on disk. The Node_R is empty and logicalOffset is set
     * to end of root Node_R
     */
    public final void initIndex() {
        try {
            // The parent directories are created first, because RandomAccessFile in rw mode
            // creates the file but not its directories.
            indexFile.getAbsoluteFile().getParentFile().mkdirs();
            jdx = new RandomAccessFile(indexFile, "rw");
            jdx.seek(0);
            // writeBytes stores one byte per char, so the 12-character signature fills offsets 0
            // to 11 and the free offset lands at 12, that is baseOffset minus 4.
            jdx.writeBytes(version);
            logicalOffset = 0;
            writeOffset();
            root = new Node_R();
            root.nodeOffset = 0;
            try {
                jdx.seek(baseOffset);
                for (int i = 0; i < 26; i++)
                    jdx.writeInt(0);
                // The empty root takes 26 ints, so the first free logical offset becomes 104.
                logicalOffset += 26 * 4;
                writeOffset();
            } catch (Exception e) {
                Messages.error(e);
            } // try jdx
        } // try
        catch (Exception e) {
            Messages.error(e);
        } // catch (Exception e)
    } // initIndex

    /**
     * instruct file to update a nodes element for a particular value
     *
     * @param node    node to update
     * @param charval index of the child
     * @return boolean success
     */
    public final boolean updateNode(Node_R node, int charval) {
        // Writes one root pointer, which sits charval*4 bytes into the node. Example: slot 2 of
        // the root at logical 0 is at file offset 16 + 8 = 24. True is returned whether or not the
        // write worked; errors go to Messages.error.
        try {
            jdx.seek(baseOffset + node.nodeOffset + (charval * 4));
            jdx.writeInt(node.child[charval]);
        } // try
        catch (Exception e) {
            Messages.error(e);
        } // catch (Exception e)
        return true;
    } // updateNode

    /**
     * instruct file to update a nodes children.
     *
     * @param node node to update
     * @return boolean success
     */
    public final boolean updateNode(Node_R node) {
        // Rewrites all 26 root pointers in slot order, the layout the constructor reads back.
        try {
            jdx.seek(baseOffset + node.nodeOffset);
            for (int i = 0; i < 26; i++)
                jdx.writeInt(node.child[i]);
            return true;
        } // try
        catch (Exception e) {
            Messages.error(e);
        } // catch (Exception e)
        return true;
    } // updateNode

    /**
     * instruct file to update a nodes element for a particular value
     *
     * @param node    node to update
     * @param charval index of the child
     * @return boolean success
     */
    public final boolean updateNode(Node_S node, int charval) {
        try {
            // A lower node's child pointers are its first seven ints, so slot charval lies
            // charval*4 bytes into it.
            jdx.seek(baseOffset + node.nodeOffset + (charval * 4));
            jdx.writeInt(node.child[charval]);
        } // try
        catch (Exception e) {
            Messages.error(e);
        } // catch (Exception e)
        return true;
    } // updateNode

    /**
     * instruct file to update a nodes children and data offset:
     *
     * @param node node to update
     * @return boolean success
     */
    public final boolean updateNode(Node_S node) {
        // Writes the 32-byte layout readNode expects: seven child pointers, then the offset of the
        // data chain.
        try {
            jdx.seek(baseOffset + node.nodeOffset);
            for (int i = 0; i < 7; i++) {
                jdx.writeInt(node.child[i]);
            }
            jdx.writeInt(node.dataOffset);
            return true;
        } // try
        catch (Exception e) {
            Messages.error(e);
        } // catch (Exception e)
        return true;
    } // updateNode

    /**
     * creates a blank node at the given offset, moves the logical
     * offset to point to the new next free space and writes it to disk
     *
     * @param offset offset of the new node
     * @return boolean success
     * @see writeOffset
     */
    public final boolean newNode(int offset) {
        // The 28 zero bytes and a zero int give a node with no children and an empty chain. The
        // caller must pass the current logicalOffset, since the free offset is advanced by 32
        // whatever position is given.
        try {
            jdx.seek(baseOffset + offset);
            jdx.write(nullNode);
            jdx.writeInt(0);
            logicalOffset += 32;
            writeOffset();
        } // try
        catch (Exception e) {
            Messages.error(e);
        } // catch (Exception e)
        return true;
    } // newNode

    /**
     * read a node at the requested offset
     */
    public final Node_S readNode(int offset) {
        Node_S resultNode;
        // Cached nodes are shared with callers, who change them and then write them with
        // updateNode, so cache and file agree. This cache has no size limit, and this class never
        // removes its entries.
        if (nodeBuffer.containsKey(new Integer(offset))) {
            resultNode = (Node_S) nodeBuffer.get(new Integer(offset));
        } else {
            resultNode = new Node_S();
            try {
                jdx.seek(baseOffset + offset);
                // Reads the same 32 bytes that updateNode(Node_S) writes.
                for (int i = 0; i < 7; i++)
                    resultNode.child[i] = jdx.readInt();
                resultNode.dataOffset = jdx.readInt();
                resultNode.nodeOffset = offset;
            } catch (IOException e) {
                Messages.error(e);
            } // try
            nodeBuffer.put(new Integer(offset), resultNode);
        }
        return resultNode;
    }

    /**
     * write the current logicalOffset to disk
     */
    public final void writeOffset() {
        try {
            // The free offset lives in the four bytes just before baseOffset; each allocation
            // calls this so a reopened index resumes at the right end.
            jdx.seek(baseOffset - 4);
            jdx.writeInt(logicalOffset);
        } catch (Exception e) {
            Messages.error(e);
        }
    } // writeOffset

    // build an index from a word list
    public static void main(String[] args) {
        // Takes the source word list and the index path; the index is rebuilt in place, and Done
        // is logged whatever build returns.
        if (args.length != 2) {
            Messages.info("Usage: ");
            Messages.info(" java com/dormedor/jspell/app/jspell/domain/JSpellIndex [source] [jspell index]");
            return;
        }
        String dictFile = args[0];
        String index = args[1];

        Messages.info("Building: " + index + " using: " + dictFile);
        new JSpellIndex(index).build(dictFile);
        Messages.info("-- Done");
    } // main

    /**
     * Prefixes tried in this order by search's compound check; the first that leaves an indexed
     * word is used, so and is tried before an and a.
     */
    static String[] articles =
            {
                    "because", "and", "their", "about", "with", "that",
                    "the", "for", "an", "of", "in", "to", "it", "is", "a"
            };
    /**
     * Known misspellings and their corrections; an underscore in a correction joins two words.
     */
    static String[][] mistakes =
            {
                    {"abouta", "about_a"},
                    {"aboutit", "about_it"},
                    {"aboutthe", "about_the"},
                    {"accordingto", "according_to"},
                    {"acn", "can"},
                    {"addtional", "additional"},
                    {"adn", "and"},
                    {"afterthe", "after_the"},
                    {"ahppen", "happen"},
                    {"ahve", "have"},
                    {"almots", "almost"},
                    {"alot", "a_lot"},
                    {"alwasy", "always"},
                    {"alwats", "always"},
                    {"alway", "always"},
                    {"amde", "made"},
                    {"Ameria", "America"},
                    {"amke", "make"},
                    {"amkes", "makes"},
                    {"anbd", "and"},
                    {"andone", "and_one"},
                    {"andthe", "and_the"},
                    {"anothe", "another"},
                    {"approrpiate", "appropriate"},
                    {"approrpriate", "appropriate"},
                    {"asdvertising", "advertising"},
                    {"asthe", "as_the"},
                    {"atthe", "at_the"},
                    {"availalbe", "available"},
                    {"baout", "about"},
                    {"bcak", "back"},
                    {"becausea", "because_a"},
                    {"becauseof", "because_of"},
                    {"becausethe", "because_the"},
                    {"becauseyou", "because_you"},
                    {"boxs", "boxes"},
                    {"butthe", "but_the"},
                    {"bve", "be"},
                    {"calulated", "calculated"},
                    {"catagory", "category"},
                    {"chaneg", "change"},
                    {"chanegs", "changes"},
                    {"comany", "company"},
                    {"commadn", "command"},
                    {"comntain", "contain"},
                    {"conected", "connected"},
                    {"coudl", "could"},
                    {"coudln't", "couldn't"},
                    {"coudn't", "couldn't"},
                    {"couldthe", "could_the"},
                    {"cutsomer", "customer"},
                    {"cutsomers", "customers"},
                    {"cxan", "can"},
                    {"deptartment", "department"},
                    {"diaplay", "display"},
                    {"difefrent", "different"},
                    {"directer", "director"},
                    {"dispaly", "display"},
                    {"docuemnt", "document"},
                    {"documetn", "document"},
                    {"doens't", "doesn't"},
                    {"doign", "doing"},
                    {"efel", "feel"},
                    {"ehr", "her"},
                    {"enought", "enough"},
                    {"esle", "else"},
                    {"exchagne", "exchange"},
                    {"exchagnes", "exchanges"},
                    {"exhcange", "exchange"},
                    {"exhcanges", "exchanges"},
                    {"eyt", "yet"},
                    {"fidn", "find"},
                    {"finalyl", "finally"},
                    {"firts", "first"},
                    {"follwo", "follow"},
                    {"fora", "for_a"},
                    {"forthe", "for_the"},
                    {"foudn", "found"},
                    {"foward", "forward"},
                    {"fowards", "forwards"},
                    {"fromthe", "from_the"},
                    {"furneral", "funeral"},
                    {"gettin", "getting"},
                    {"goign", "going"},
                    {"hadbeen", "had_been"},
                    {"hasbeen", "has_been"},
                    {"havebeen", "have_been"},
                    {"hearign", "hearing"},
                    {"hesaid", "he_said"},
                    {"hewas", "he_was"},
                    {"hge", "he"},
                    {"hismelf", "himself"},
                    {"hte", "the"},
                    {"htere", "there"},
                    {"htese", "these"},
                    {"htey", "they"},
                    {"hting", "thing"},
                    {"htink", "think"},
                    {"htis", "this"},
                    {"hwich", "which"},
                    {"ihs", "his"},
                    {"indecate", "indicate"},
                    {"indenpendence", "independence"},
                    {"indenpendent", "independent"},
                    {"infomation", "information"},
                    {"insted", "instead"},
                    {"inteh", "in_the"},
                    {"interum", "interim"},
                    {"inthe", "in_the"},
                    {"inwhich", "in_which"},
                    {"isthe", "is_the"},
                    {"itis", "it_is"},
                    {"ititial", "initial"},
                    {"itnerest", "interest"},
                    {"itneresting", "interesting"},
                    {"itnerests", "interests"},
                    {"itwas", "it_was"},
                    {"iwll", "will"},
                    {"iwth", "with"},
                    {"jugment", "judgment"},
                    {"knowlege", "knowledge"},
                    {"lastyear", "last_year"},
                    {"learnign", "learning"},
                    {"libary", "library"},
                    {"liek", "like"},
                    {"loev", "love"},
                    {"lookign", "looking"},
                    {"morgage", "mortgage"},
                    {"mroe", "more"},
                    {"mysefl", "myself"},
                    {"myu", "my"},
                    {"negotiaing", "negotiating"},
                    {"nkow", "know"},
                    {"nothign", "nothing"},
                    {"ofits", "of_its"},
                    {"ofthe", "of_the"},
                    {"oging", "going"},
                    {"omre", "more"},
                    {"oneof", "one_of"},
                    {"onepoint", "one_point"},
                    {"onthe", "on_the"},
                    {"oppotunities", "opportunities"},
                    {"oppotunity", "opportunity"},
                    {"outof", "out_of"},
                    {"overthe", "over_the"},
                    {"owrk", "work"},
                    {"owuld", "would"},
                    {"partof", "part_of"},
                    {"paymetn", "payment"},
                    {"paymetns", "payments"},
                    {"peolpe", "people"},
                    {"percentof", "percent_of"},
                    {"percentto", "percent_to"},
                    {"perhasp", "perhaps"},
                    {"pleasent", "pleasant"},
                    {"postition", "position"},
                    {"presance", "presence"},
                    {"ptogress", "progress"},
                    {"puting", "putting"},
                    {"quater", "quarter"},
                    {"quaters", "quarters"},
                    {"quesion", "question"},
                    {"quesions", "questions"},
                    {"questiosn", "questions"},
                    {"quetion", "question"},
                    {"quetions", "questions"},
                    {"realyl", "really"},
                    {"reconize", "recognize"},
                    {"remeber", "remember"},
                    {"reommend", "recommend"},
                    {"resorces", "resources"},
                    {"reult", "result"},
                    {"rwite", "write"},
                    {"saidhe", "said_he"},
                    {"saidit", "said_it"},
                    {"saidthat", "said_that"},
                    {"saidthe", "said_the"},
                    {"sercumstances", "circumstances"},
                    {"shesaid", "she_said"},
                    {"shoudl", "should"},
                    {"shoudln't", "shouldn't"},
                    {"showinf", "showing"},
                    {"somethign", "something"},
                    {"soudn", "sound"},
                    {"soudns", "sounds"},
                    {"stopry", "story"},
                    {"strentgh", "strength"},
                    {"struggel", "struggle"},
                    {"strugle", "struggle"},
                    {"suprise", "surprise"},
                    {"suprised", "surprised"},
                    {"swiming", "swimming"},
                    {"talkign", "talking"},
                    {"tghe", "the"},
                    {"tghis", "this"},
                    {"thansk", "thanks"},
                    {"thatthe", "that_the"},
                    {"thecompany", "the_company"},
                    {"thefirst", "the_first"},
                    {"thegovernment", "the_government"},
                    {"thenew", "the_new"},
                    {"thesame", "the_same"},
                    {"thetwo", "the_two"},
                    {"thgat", "that"},
                    {"thge", "the"},
                    {"thigsn", "things"},
                    {"thisyear", "this_year"},
                    {"tje", "the"},
                    {"tjhe", "the"},
                    {"tothe", "to_the"},
                    {"towrad", "toward"},
                    {"transfered", "transferred"},
                    {"tryed", "tried"},
                    {"tthe", "the"},
                    {"udnerstand", "understand"},
                    {"unessecery", "unnecessary"},
                    {"UnitedStates", "United_States"},
                    {"usualyl", "usually"},
                    {"watn", "want"},
                    {"willbe", "will_be"},
                    {"witha", "with_a"},
                    {"withe", "with"},
                    {"withthe", "with_the"},
                    {"wokr", "work"},
                    {"woudl", "would"},
                    {"woudln't", "wouldn't"},
                    {"wouldbe", "would_be"},
                    {"ytou", "you"}
            };
    /**
     * Filled once by the static block below and read by search before the tree is consulted.
     */
    protected static Hashtable mistakeHash = new Hashtable();

    static {
        for (int i = 0; i < mistakes.length; i++) {
            // Each pair is stored as listed and again with getProper applied to both sides, so
            // either form of a misspelling maps to the matching form of its correction.
            mistakeHash.put(mistakes[i][0], mistakes[i][1]);
            mistakeHash.put(
                    JSpellWordBundle.getProper(mistakes[i][0]),
                    JSpellWordBundle.getProper(mistakes[i][1]));
        }
    }

} // class JSpellIndex
