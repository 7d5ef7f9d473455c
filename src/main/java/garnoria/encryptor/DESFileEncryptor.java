/*
 * Encrypts an input stream in 8-byte blocks with DES_Turtle and writes the result to an output
 * file that init opens. Callers construct it, which opens the file and sets the key, then call
 * encrypt and close. Each full block is turned into 64 bit values, encrypted and packed back into
 * 8 bytes; shorter reads are written unchanged, and DESFileDecryptor copies them back the same
 * way.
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

public class DESFileEncryptor {
	private File                    outputFile;
	private FileOutputStream        fout;
	private DataOutputStream        dout;
	private DataInputStream         din;
	private DES_Turtle              des;

	// keys containing Hangul characters are rejected
	public static boolean isAvailable(String key) {
		char[] keys = key.toCharArray();
		long value = 0;

		for(int i=0;i<keys.length;i++) {
			// These ranges are the Hangul compatibility jamo and the precomposed syllable blocks;
			// the check runs before summing, so a single such char rejects the key.
			if((keys[i]>='\u3131' && keys[i]<='\u318e') || 
				(keys[i]>='\uac00' && keys[i]<='\uD7A3')) {
				return false;
			}
			value += keys[i];
		}

		// This is the same 64-bit test on the char-code sum as DESFileDecryptor.isAvailable; for
		// example, "key" sums to 107 + 101 + 121 = 329.
		String s = String.valueOf(value);
		BigInteger biginteger = new BigInteger(s);
		if(biginteger.bitLength()<=64) {
			return true;
		}
		else {
			return false;
		}
	}


	public DESFileEncryptor(String key, FileInputStream fis, File outputFile) throws IOException {
		this.din = new DataInputStream(fis);
		this.outputFile = outputFile;
		this.init(key);
	}

	public DESFileEncryptor(String key, FileInputStream fis, String outputFileDirectory) throws IOException {
		this.din = new DataInputStream(fis);
		this.outputFile = new File(outputFileDirectory);
		this.init(key);
	}

	private void init(String key) throws IOException {
		try {
			// Opening with FileOutputStream creates or truncates the output file before any block
			// is written.
			fout = new FileOutputStream(outputFile);
			dout = new DataOutputStream(fout);
			des = new DES_Turtle();

			char[] keys = key.toCharArray();
			long value = 0;

			for(int i=0;i<keys.length;i++) {
				value += keys[i];
			}

			String s = String.valueOf(value);
			BigInteger biginteger = new BigInteger(s);

			// Uses the same key derivation as DESFileDecryptor.init, which decryption relies on.
			des.keyInput(biginteger.toString());
		}
		catch(IOException ex) {
			throw ex;
		}
	}

	public void close() throws IOException {
		dout.close();
		fout.close();
		din.close();
	}

	public void encrypt() throws IOException {
		try {
			byte[]  readBytes = new byte[8];
			byte[]  bits = new byte[64];
			int     readCount = 0;

			while((readCount = din.read(readBytes)) != -1) {
				if( readCount == 8 ){
					// convert byte to bit
					bits = convertByteToBit(readBytes);

					// DES Encrypt
					bits = DESEncrypt(bits);
					String byteString = "";
					// bit to byte
					for ( int i = 0; i < bits.length; i++ ){
					     byteString += bits[i];
					}
					byte[]  bytes = BinaryStringToByte(byteString);

					dout.write(bytes);
				}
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

	// convert Byte to  Bit 
	private byte[] convertByteToBit(byte[] bytes){
		byte[] bits = new byte[64];
		String byteString = "";

		// Byte를 BinaryString으로 전환
		for(int i=0;i < bytes.length;i++) {
			byteString += toUnsignedString(bytes[i]);
		}

		// BinaryString을 비트 배열로 전환
		for(int i=0; i < byteString.length();i++ ){
			  bits[i] = (byte) Integer.valueOf(byteString.substring(i,i+1)).intValue();
		}
		return bits;
	}

	// convert Integer to Binary String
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
			// Eight passes take the low bit each time, so only the low eight bits of the
			// sign-extended byte count.
			buf[--charPos] = digits[i & mask];
			i >>>= 1;
		} while (charPos >= 1);

		return new String(buf, charPos, (8 - charPos));
	}
	// convert binary string to Byte
	private byte[] BinaryStringToByte(String bits){
		// 64비트자리 비트스트링을 바이트 배열로 전환
		StringTokenizer st = new StringTokenizer(bits," ");
		st.countTokens();
		// Returns null when no token is exactly 64 characters long; otherwise each 8-character
		// slice is parsed in base 2 into a byte.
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

	// DES encrypt
	private byte[] DESEncrypt(byte[] bits){
		byte[] enBits = new byte[64];
		enBits = des.encrypt(bits);
		return enBits;
	}
}
