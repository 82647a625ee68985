/*
 * Value key that pairs an index with a PlaceIconSize for use in hash-based collections. Two keys
 * are equal only when both are exactly PairKey, the indexes match and the owners are the same
 * reference.
 */
package app.ui;

import app.route.PlaceIconSize;

public final class PairKey {

    public final int index;
    public final PlaceIconSize owner;

    public PairKey(int index, PlaceIconSize owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == null) {
            return false;
        }

        if(this == other) {
            return true;
        }

        Class otherClass = other.getClass();
        if(PairKey.class != otherClass) {
            return false;
        }

        if(this.index != ((PairKey)other).index) {
            return false;
        }

        // Compares by reference, so two distinct owners count as different even if their equals
        // would match.
        return this.owner == ((PairKey)other).owner;
    }

    @Override
    public final int hashCode() {
        // For example index 2 with a null owner hashes to 62, because a null owner contributes 0.
        int indexHash = this.index * 31;

        int ownerHash = this.owner != null ? this.owner.hashCode() : 0;

        return indexHash + ownerHash;
    }

}
