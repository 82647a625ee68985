package util;

/**
 * Maps ints to Objects, keeping the keys sorted.
 * The hashCode and equals methods use reference semantics, which can
 * cause strange behavior in collections that require content equality.
 */
public final class IntSparseMap implements Cloneable {
    /**
     * Keys in mKeys[0..mSize) are strictly ascending, with mValues parallel; slots past mSize are
     * spare and never searched.
     */
    public int[] mKeys;
    public Object[] mValues;
    public int mSize;

    /**
     * Create a new IntSparseMap with room for ten mappings.
     */
    public IntSparseMap() {
        // Rounds up to the first (2^n - 12) bytes that fits, at 4 bytes per slot: 40 becomes 52,
        // so the arrays start with 13 slots.
        int initialByteSize = 40;
        int roundedByteSize = initialByteSize;
        for (int i = 4; i < 32; i++) {
            int candidate = (1 << i) - 12;
            if (initialByteSize <= candidate) {
                roundedByteSize = candidate;
                break;
            }
        }
        int capacity = roundedByteSize / 4;
        mKeys = new int[capacity];
        mValues = new Object[capacity];
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     * Keys larger than all present keys are appended directly.
     *
     * @param key the key to add.
     * @param value the value to add.
     */
    public final void put(int key, Object value) {
        int size = mSize;
        // A key above the last one is appended without a search or shift; any other key goes
        // through insert.
        if (size == 0 || key > mKeys[size - 1]) {
            if (size >= mKeys.length) {
                // Same rounding for one more slot: 13 slots need 56 bytes, which rounds to 116,
                // giving 29.
                int newByteSize = (size + 1) * 4;
                for (int i = 4; i < 32; i++) {
                    int candidate = (1 << i) - 12;
                    if (newByteSize <= candidate) {
                        newByteSize = candidate;
                        break;
                    }
                }
                int newCapacity = newByteSize / 4;
                int[] nkeys = new int[newCapacity];
                Object[] nvalues = new Object[newCapacity];
                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                mKeys = nkeys;
                mValues = nvalues;
            }
            mKeys[size] = key;
            mValues[size] = value;
            mSize = size + 1;
            return;
        }
        insert(key, value);
    }

    /**
     * Returns a shallow copy of the key/value map.  The key and value
     * objects themselves are not copied.
     *
     * @return a copy of the instance
     */
    @Override
    public final IntSparseMap clone() {
        try {
            IntSparseMap clone = (IntSparseMap) super.clone();
            // The arrays are copied so changes to the clone leave this map's keys intact; the
            // values are shared.
            clone.mKeys = this.mKeys.clone();
            clone.mValues = this.mValues.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>valueIfNone</code> if no such mapping has been made.
     *
     * @param key the key to find
     * @param valueIfNone the value to return
     *
     * @return the Object mapped from the specified key, or <code>valueIfNone</code> if no such mapping has been made.
     */
    public final Object get(int key, Integer valueIfNone) {
        int index = ArraySearch.binarySearch(mSize, key, mKeys);
        if (index >= 0) {
            Object obj = mValues[index];
            // A DELETED slot keeps its key for searching but reads as no mapping.
            if (obj != DELETED) {
                return obj;
            }
        }
        return valueIfNone;
    }

    /**
     * Puts a mapping at its sorted position, reusing a deleted slot or shifting later entries.
     */
    public final void insert(int key, Object value) {
        int index = ArraySearch.binarySearch(mSize, key, mKeys);
        // An exact match overwrites in place, which also revives a DELETED slot.
        if (index >= 0) {
            mValues[index] = value;
        } else {
            int pos = ~index;
            // A DELETED slot at the insertion point takes the key without shifting, since the key
            // fits between its neighbours; mSize is unchanged.
            if (pos >= mSize || mValues[pos] != DELETED) {
                if (mSize >= mKeys.length) {
                    int newByteSize = (mSize + 1) * 4;
                    for (int i = 4; i < 32; i++) {
                        int candidate = (1 << i) - 12;
                        if (newByteSize <= candidate) {
                            newByteSize = candidate;
                            break;
                        }
                    }
                    int newCapacity = newByteSize / 4;
                    int[] nkeys = new int[newCapacity];
                    Object[] nvalues = new Object[newCapacity];
                    System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                    System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                    mKeys = nkeys;
                    mValues = nvalues;
                }
                if (mSize - pos != 0) {
                    System.arraycopy(mKeys, pos, mKeys, pos + 1, mSize - pos);
                    System.arraycopy(mValues, pos, mValues, pos + 1, mSize - pos);
                }
                mKeys[pos] = key;
                mValues[pos] = value;
                mSize++;
                return;
            }
            mKeys[pos] = key;
            mValues[pos] = value;
        }
    }

    /**
     * Returns a string representation of the object.
     */
    @Override
    public final String toString() {
        if (mSize <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(mKeys[i]);
            buffer.append('=');
            Object value = mValues[i];
            // Prevents endless recursion when the map holds itself.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    static {
        DELETED = new Object();
    }

    /**
     * Compared by reference, so no caller value can be mistaken for it.
     */
    public static final Object DELETED;
}
