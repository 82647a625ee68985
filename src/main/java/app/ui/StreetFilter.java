/*
 * Supplies street suggestions for the chosen settlement to a SearchAdapter, caching server results
 * by settlement id and normalized lowercase query. performFiltering first tries an exact cache
 * hit, then the longest cached shorter prefix, which it narrows locally when that list holds fewer
 * than MIN_DETAIL_COUNT streets. Otherwise it asks the routing server and caches what comes back.
 * publishResults swaps in the list found, or invalidates the adapter when there is none.
 */
package app.ui;

import android.widget.Filter;

import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.model.Street;
import com.pribeza.egerut.server.TConnectionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import app.server.RoutingServerClient;
import text.Strings;

public final class StreetFilter extends Filter {

    /**
     * A prefix result with this many streets or more is not narrowed locally; a server query is
     * made instead.
     */
    private static final int MIN_DETAIL_COUNT = 42;

    public final SearchAdapter adapter;

    /**
     * Entries are only ever added, never removed, and the settlement id in the key keeps the lists
     * of different settlements apart.
     */
    public final HashMap<AddressKey, List<Street>> cache;

    public Settlement settlement;

    public StreetFilter(SearchAdapter adapter) {
        this.adapter = adapter;
        this.cache = new HashMap<>();
    }

    @Override
    public CharSequence convertResultToString(Object value) {
        return ((Street) value).getName();
    }

    /**
     * Android runs this on a worker thread and publishResults on the UI thread; the cache is read
     * and written only here.
     */
    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // With no text or no settlement the results stay empty, so publishResults invalidates the
        // adapter.
        if (constraint != null && settlement != null) {
            String query = constraint.toString();
            String normalizedQuery = Strings.normalize(constraint).toLowerCase();
            int settlementId = settlement.getId();
            List<Street> streets = null;
            AddressKey key = new AddressKey(settlementId, normalizedQuery);
            if (!cache.containsKey(key)) {
                // A small cached result for a shorter prefix is narrowed down locally
                for (int i = normalizedQuery.length() - 1; i > 0; --i) {
                    AddressKey prefixKey = new AddressKey(settlementId, normalizedQuery.substring(0, i));
                    if (cache.containsKey(prefixKey)) {
                        streets = cache.get(prefixKey);
                        if (streets.size() < MIN_DETAIL_COUNT) {
                            List<Street> filteredStreets = new ArrayList<>();
                            for (Street street : streets) {
                                // Street names are normalized and lowercased the same way as the
                                // query, so a cached street is kept when its name starts with the
                                // full query.
                                if (Strings.normalize(street.getName()).toLowerCase().startsWith(normalizedQuery))
                                    filteredStreets.add(street);
                            }
                            streets = filteredStreets;
                        } else {
                            streets = null;
                        }
                        break;
                    }
                }
            } else {
                streets = cache.get(key);
            }
            if (streets == null) {
                try {
                    // The server gets the raw text, while the cache key uses the normalized form.
                    streets = RoutingServerClient.INSTANCE.findStreets(settlement.getId(), query);
                } catch (TConnectionException e) {
                    e.printStackTrace();
                } catch (TTransportException e) {
                    e.printStackTrace();
                } catch (TException e) {
                    e.printStackTrace();
                }
                // A failed call leaves streets null, so nothing is cached and the results stay
                // empty.
                if (streets != null)
                    cache.put(new AddressKey(settlement.getId(), normalizedQuery), streets);
            }
            if (streets != null) {
                results.values = streets;
                results.count = streets.size();
            }
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        if (results != null && results.values != null) {
            switch (adapter.mode) {
                case 0:
                    adapter.items = (List<Object>) results.values;
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    adapter.items = (List<Object>) results.values;
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // When there are no usable results the adapter is invalidated and its old items are
            // left as they are.
            adapter.notifyDataSetInvalidated();
        }
    }
}
