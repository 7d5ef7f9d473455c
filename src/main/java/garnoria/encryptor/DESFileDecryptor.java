/*
 * Decrypts a file in 8-byte blocks with DES_Turtle and writes the result to a given output stream.
 * The constructor opens the input file and sets the key, decrypt streams every block, and close
 * then shuts the streams. Each full block is spread into 64 bit values, decrypted and packed back
 * into 8 bytes; shorter reads are copied unchanged, mirroring DESFileEncryptor.
 */
package garnoria.encryptor;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.StringTokenizer;

public class DESFileDecryptor {
	private File                    inputFile;
	private FileInputStream         fin;
	private DataInputStream         din;
	private DataOutputStream        dout;
	private DES_Turtle              des;

	/**
	 * Sums the key's char codes in a long and accepts the key when that sum needs at most 64 bits;
	 * for "ab" the sum is 97 + 98 = 195, which needs 8 bits.
	 */
	public static boolean isAvailable(String key) {
		char[] keys = key.toCharArray();
		long value = 0;

		for(int i=0;i<keys.length;i++) {
			value += keys[i];
		}

		String s = String.valueOf(value);
		BigInteger biginteger = new BigInteger(s);
		if(biginteger.bitLength()<=64) {
			return true;
		}
		else {
			return false;
		}
	}


	public DESFileDecryptor(String key, File inputFile, FileOutputStream fos) throws IOException {
		this.inputFile = inputFile;
		this.dout = new DataOutputStream(fos);
		this.init(key);
	}

	public DESFileDecryptor(String key, String fileDirectory, FileOutputStream fos) throws IOException {
		this.inputFile = new File(fileDirectory);
		this.dout = new DataOutputStream(fos);
		this.init(key);
	}

	private void init(String key) throws IOException {
		try {
			fin = new FileInputStream(inputFile);
			din = new DataInputStream(fin);
			des = new DES_Turtle();

			char[] keys = key.toCharArray();
			long value = 0;

			for(int i=0;i<keys.length;i++) {
				value += keys[i];
			}

			String s = String.valueOf(value);
			BigInteger biginteger = new BigInteger(s);

			// The key handed to DES_Turtle is the decimal text of the char-code sum, so "ab"
			// becomes "195".
			des.keyInput(biginteger.toString());
		}
		catch(IOException ex) {
			throw ex;
		}
	}

	public void close() throws IOException {
		din.close();
		fin.close();
		dout.close();
	}

	public void decrypt() throws IOException {
		try {
			byte[]  readBytes = new byte[8];
			int     readCount;

			while((readCount = din.read(readBytes)) != -1) {

				if( readCount == 8 ) {

					String      binString = "";

					// convert Byte to bit String
					for(int i=0; i < readCount; i++) {
						// Each byte becomes exactly eight '0'/'1' characters, most significant
						// first, so eight bytes give 64 characters; for example, byte 5 gives
						// "00000101".
						String bin = toUnsignedString(readBytes[i]);
						binString += bin;
					}

					char[]  ac    = binString.toCharArray();
					byte[]  bits  = new byte[64];

					// convert byte to bit
					for(int k=0; k < ac.length; k++) {
						String s3 = String.valueOf(ac[k]);
						bits[k] = (byte) Integer.valueOf(s3).intValue();
					}

				// bit array decrypting
					bits = DESDecrypt(bits);

				// bit array to binary string
					String      decString = "";
					for ( int j = 0; j < bits.length; j++ ){
						// Each element is appended in its decimal form, which rebuilds a
						// 64-character string when every element is 0 or 1.
						decString +=  bits[j];
					}

					byte[]  decBytes = new byte[8];
					decBytes = BinaryStringToByte(decString);

					dout.write(decBytes);
				}
				// a short last block is copied unchanged
				else {
					for(int i=0;i < readCount ;i++) {
						dout.writeByte(readBytes[i]);
					}
				}
			}
			dout.flush();
		}
		catch(IOException ex) {
			throw ex;
		}
	}

	// convert Integer to Binary String
	// 해당코드는 Integer를 Binary String으로 전환
	private String toUnsignedString(int i) {
		char[] buf  = new char[8];
		int charPos = 8;
		int radix   = 2;
		int mask    = radix - 1;
		char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				   'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j',
				   'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
				   'u', 'v', 'w', 'x', 'y', 'z'};

		do {
			// The loop runs eight times and keeps only the low eight bits, so a negative byte such
			// as -1, sign-extended to an int, still yields "11111111".
			buf[--charPos] = digits[i & mask];
			i >>>= 1;
		} while (charPos >= 1);

		return new String(buf, charPos, (8 - charPos));
	}
	// convert binary string to Byte
	private byte[] BinaryStringToByte(String bits){
		// bits는 64bit 정보이다.
		StringTokenizer st = new StringTokenizer(bits," ");
		st.countTokens();
		// This stays null unless some space-separated token is exactly 64 characters long; each
		// 8-character slice of that token is then parsed in base 2 into one byte.
		byte[] ret = (byte[])null;
		while(st.hasMoreTokens()){
			String item = st.nextToken();
			if(item.length() == 64){
				ret = new byte[8];
				for(int i = 0; i < 8; i++){
					ret[i] = (byte)Integer.parseInt(item.substring(0+i*8,8+i*8),2);
				}
			}

		}
		return ret;
	}

	// DES Decrypt
	private byte[] DESDecrypt(byte[] bits){
		byte[] deBits = new byte[64];
		deBits = des.decrypt(bits);
		return deBits;
	}
}
