package ObneDor;

/**
 * Describes a typed entry: a label, a kind character, a source class and a value class.
 */
public final class TypeDescriptor {

	public static final char CHAR_ZERO = '0';
	public static final char CHAR_ONE = '1';
	public static final char CHAR_TWO = '2';
	public static final char CHAR_THREE = '3';

	/**
	 * String of type zero key.
	 */
	public static final String STRING_ZERO = CHAR_ZERO + "";
	/**
	 * String of type one key.
	 */
	public static final String STRING_ONE = CHAR_ONE + "";

	/**
	 * The label comes from the property argument, not from key.
	 */
	public final String label;

	public final char kind;

	public final Class type;

	public final Class valueType;

	/**
	 * True when the key equals "0".
	 */
	public final boolean isZero;

	/**
	 * Only whether key equals "0" is kept; the key itself is not stored, and a null key throws
	 * NullPointerException.
	 */
	public TypeDescriptor(final String key, final char suffixKind, final String property, final Class sourceClass, final Class navValueClass) {
		if (key.equals(STRING_ZERO)) {
			this.isZero = true;
		} else {
			this.isZero = false;
		}

		this.label = property;
		this.type = sourceClass;
		this.valueType = navValueClass;
		this.kind = suffixKind;
	}

}
