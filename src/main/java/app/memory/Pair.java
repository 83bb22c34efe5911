/*
 * A mutable pair of two values of one type. Equality compares both slots and treats two nulls as
 * equal, and set replaces both slots at once.
 */
package app.memory;

public class Pair<T> {

    T first;
    T second;

    private static boolean valuesEqual(Object a, Object b) {
        // Covers null on either side: two nulls are equal, and a single null is unequal to
        // anything else.
        return a == b || (a != null && a.equals(b));
    }

    public void set(T first, T second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?> p = (Pair<?>) o;
        // The type argument is not checked, so any two Pairs with equal slots compare equal.
        return valuesEqual(p.first, first) && valuesEqual(p.second, second);
    }

    @Override
    public int hashCode() {
        // Combines the slot hashes with XOR, with null counting as 0. Swapped pairs share a hash,
        // and equal slots cancel out: a pair of "a" and "a" hashes to 0. Calling set on a Pair
        // that is a map key changes its hash.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
