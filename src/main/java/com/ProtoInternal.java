package com;

import java.util.Arrays;
import java.util.Objects;

/**
 * Helpers the messages share for lazy initialization and for comparing and hashing their
 * repeated fields.
 */
public final class ProtoInternal {

    /** The lock that lazily built shared values, such as Pair.emptyArray(), are created under. */
    public static final Object LAZY_INIT_LOCK = new Object();

    private ProtoInternal() {
    }

    /**
     * Compares two arrays as writeTo writes them: null equals empty, null elements are passed
     * over, and byte[] elements compare by content.
     */
    public static boolean arrayEquals(Object[] first, Object[] second) {
        int firstLength = first == null ? 0 : first.length;
        int secondLength = second == null ? 0 : second.length;
        int i = 0;
        int j = 0;
        while (true) {
            while (i < firstLength && first[i] == null) {
                i++;
            }
            while (j < secondLength && second[j] == null) {
                j++;
            }
            if (i == firstLength || j == secondLength) {
                return i == firstLength && j == secondLength;
            }
            if (!Objects.deepEquals(first[i++], second[j++])) {
                return false;
            }
        }
    }

    /**
     * A null array equals an empty one.
     */
    public static boolean arrayEquals(int[] first, int[] second) {
        if (first == null || first.length == 0) {
            return second == null || second.length == 0;
        }
        return Arrays.equals(first, second);
    }

    /**
     * A null array equals an empty one.
     */
    public static boolean arrayEquals(long[] first, long[] second) {
        if (first == null || first.length == 0) {
            return second == null || second.length == 0;
        }
        return Arrays.equals(first, second);
    }

    /**
     * Agrees with arrayEquals: null elements add nothing, byte[] elements hash by content, and
     * a null array hashes as an empty one.
     */
    public static int arrayHashCode(Object[] array) {
        int result = 0;
        if (array != null) {
            for (Object element : array) {
                if (element != null) {
                    result = 31 * result + (element instanceof byte[]
                            ? Arrays.hashCode((byte[]) element) : element.hashCode());
                }
            }
        }
        return result;
    }

    public static int arrayHashCode(int[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }

    public static int arrayHashCode(long[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }
}
