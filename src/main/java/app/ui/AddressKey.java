/*
 * Cache key pairing a settlement id with a query string, compared by both values. A null query
 * equals only another null query and hashes as 0.
 */
package app.ui;

public final class AddressKey {

    public final int settlementId;

    public final String query;

    public AddressKey(int settlementId, String query) {
        this.settlementId = settlementId;
        this.query = query;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddressKey that = (AddressKey) o;
        if (settlementId != that.settlementId) return false;
        return query != null ? query.equals(that.query) : that.query == null;
    }

    @Override
    public int hashCode() {
        int result = settlementId;
        // Example: settlement 5 with a null query hashes to 31 * 5 + 0 = 155.
        result = 31 * result + (query != null ? query.hashCode() : 0);
        return result;
    }
}
