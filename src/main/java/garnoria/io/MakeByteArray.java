/*
 * Collects primitives and byte arrays in order, boxing each into the inherited Vector while length
 * keeps the running byte count. getByteArray then writes every element, most significant byte
 * first, into one buffer of exactly that size. Call init to clear the elements and the count
 * together before reuse; Vector's own remove methods would leave length out of step with the
 * contents.
 */
package garnoria.io;

import java.util.Vector;

public class MakeByteArray
	extends Vector {
	/**
	 * Running byte total: 1 per byte or boolean, 2 per short, 4 per int or float, 8 per long or
	 * double, and an array's length. It sizes the buffer in getByteArray.
	 */
	int length = 0;
	private Vector infoList = new Vector(1, 1);

	public MakeByteArray() {
		super(1, 1);
	}

	public void add(boolean bool) {
		// A boolean is stored as one byte, 1 for true and 0 for false.
		byte value = bool ? (byte) 1 : (byte) 0;
		add(value);
	}

	public void add(byte value) {
		Byte obj = new Byte(value);
		super.add(obj);
		length += 1;
	}

	public void add(short value) {
		Short obj = new Short(value);
		super.add(obj);
		length += 2;
	}

	public void add(int value) {
		Integer obj = new Integer(value);
		super.add(obj);
		length += 4;
	}

	public void add(float value) {
		Float obj = new Float(value);
		super.add(obj);
		length += 4;
	}

	public void add(long value) {
		Long obj = new Long(value);
		super.add(obj);
		length += 8;
	}

	public void add(double value) {
		Double obj = new Double(value);
		super.add(obj);
		length += 8;
	}

	public void add(byte[] value) {
		// A null array is ignored and adds no length.
		if (value == null)
			return;
		int size = value.length;
		// The array reference itself is stored, so changes made to it before getByteArray show in
		// the output.
		super.add(value);
		length += size;
	}

	public void init() {
		removeAllElements();
		length = 0;
	}

	public byte[] getByteArray() {
		int i, size;
		Object obj;
		byte byteValue;
		byte[] buffer = new byte[length];
		int pos = 0;
		int intValue;
		float floatValue;
		long longValue;
		double doubleValue;

		size = size();
		for (i = 0; i < size; i++) {
			obj = elementAt(i);
			if (obj instanceof Byte) {
				byteValue = ( (Byte) obj).byteValue();
				buffer[pos++] = byteValue;
			} else if (obj instanceof Short) {
				intValue = ( (Short) obj).intValue();
				// Writes the high byte first, so 0x1234 becomes 0x12, 0x34. A negative short is
				// sign-extended in intValue, but the masks keep only its two bytes.
				byteValue = (byte) ( (intValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (intValue & 0xff);
				buffer[pos++] = byteValue;
			} else if (obj instanceof Integer) {
				intValue = ( (Integer) obj).intValue();
				// Writes the top byte first: 0x01020304 becomes 01 02 03 04. The arithmetic shift
				// of a negative masked value does not matter, because the byte cast keeps only the
				// low eight bits.
				byteValue = (byte) ( (intValue & 0xff000000) >> 24);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (intValue & 0xff0000) >> 16);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (intValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (intValue & 0xff);
				buffer[pos++] = byteValue;
			} else if (obj instanceof Float) {
				floatValue = ( (Float) obj).floatValue();
				// Writes the IEEE bit pattern in int order, so 1.0f becomes 3F 80 00 00.
				intValue = Float.floatToIntBits(floatValue);
				byteValue = (byte) ( (intValue & 0xff000000) >> 24);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (intValue & 0xff0000) >> 16);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (intValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (intValue & 0xff);
				buffer[pos++] = byteValue;
			} else if (obj instanceof Long) {
				// Writes the upper 32 bits first, then the lower 32, four bytes each. The int
				// masks widen to long, but the byte casts still pick the right bits, so
				// 0x0102030405060708L becomes 01 through 08.
				longValue = ( ( (Long) obj).longValue()) >> 32;
				byteValue = (byte) ( (longValue & 0xff000000) >> 24);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff0000) >> 16);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (longValue & 0xff);
				buffer[pos++] = byteValue;
				longValue = ( (Long) obj).longValue();
				byteValue = (byte) ( (longValue & 0xff000000) >> 24);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff0000) >> 16);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (longValue & 0xff);
				buffer[pos++] = byteValue;
			} else if (obj instanceof Double) {
				doubleValue = ( (Double) obj).doubleValue();
				// Splits the raw bits of the double the same way as a long, so 1.0 becomes 3F F0
				// 00 00 00 00 00 00.
				longValue = Double.doubleToLongBits(doubleValue) >> 32;
				byteValue = (byte) ( (longValue & 0xff000000) >> 24);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff0000) >> 16);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (longValue & 0xff);
				buffer[pos++] = byteValue;
				longValue = Double.doubleToLongBits(doubleValue);
				byteValue = (byte) ( (longValue & 0xff000000) >> 24);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff0000) >> 16);
				buffer[pos++] = byteValue;
				byteValue = (byte) ( (longValue & 0xff00) >> 8);
				buffer[pos++] = byteValue;
				byteValue = (byte) (longValue & 0xff);
				buffer[pos++] = byteValue;
			} else if (obj instanceof byte[]) {
				byte byteArray[] = (byte[]) obj;
				// add(byte[]) never stores null, so the null branch only matters for elements
				// placed through Vector's own methods.
				int arraySize = (byteArray != null ? byteArray.length : 0);
				for (int j = 0; j < arraySize; j++)
					buffer[pos++] = byteArray[j];
			}
		}
		return buffer;
	}

}
