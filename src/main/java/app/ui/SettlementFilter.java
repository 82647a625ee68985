/*
 * Finds settlements for autocomplete. performFiltering turns the typed text into a normalized
 * lowercase key and answers from a cache of earlier server results. If the key is not cached, it
 * narrows the longest cached shorter prefix locally, and failing that it asks the
 * RoutingServerClient. publishResults puts any list it receives into the adapter and notifies
 * observers, or invalidates the adapter when there is no list. The cache only grows here, and only
 * with server answers.
 */
package app.ui;

import android.widget.Filter;

import com.pribeza.egerut.model.Settlement;
import com.pribeza.egerut.server.TConnectionException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

import app.server.RoutingServerClient;
import text.Strings;

public final class SettlementFilter extends Filter {

    public final SearchAdapter adapter;
    /**
     * Maps normalized lowercase keys to the settlement lists the server returned for them; both
     * exact keys and their prefixes are looked up here.
     */
    public final HashMap cache;

    public SettlementFilter(SearchAdapter adapter) {
        this.adapter = adapter;
        this.cache = new HashMap();
    }

    @Override
    public CharSequence convertResultToString(Object result) {
        return ((Settlement) result).getName();
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint returns results with null values and count 0, which publishResults
        // turns into an invalidation.
        if(constraint == null) {
            return results;
        }

        // The raw text goes to the server, while the normalized key is used only for the cache.
        String query = constraint.toString();

        String key = Strings.normalize(constraint).toLowerCase();

        List searchSettlements = null;

        HashMap cache = this.cache;
        if(cache.containsKey(key)) {
            searchSettlements = (List)cache.get(key);
        } else {
            // Prefixes are tried from key length minus one down to length 1; for key "abcd" the
            // loop checks "abc", "ab" and "a" and stops at the first one cached.
            int i = key.length() - 1;

            // Reuse the longest cached prefix when its list is small enough to filter locally
            while(true) {
                if(i <= 0) {
                    break;
                }

                String prefix = key.substring(0, i);
                if(!cache.containsKey(prefix)) {
                    --i;
                } else {
                    List prefixMatches = (List)cache.get(prefix);

                    // Only the longest cached prefix is considered: at 42 or more entries the loop
                    // stops and the server is asked. For example a cached "ab" holding 10
                    // settlements is filtered locally for "abc" with no server call.
                    if(prefixMatches.size() >= 42) {
                        break;
                    } else {
                        List filtered = new ArrayList();

                        for (Object item : prefixMatches) {
                            Settlement settlement = (Settlement)item;
                            // Names are normalized and lowercased like the key, so startsWith
                            // compares the two in the same form.
                            String name = Strings.normalize(settlement.getName()).toLowerCase();
                            if(name.startsWith(key)) {
                                filtered.add(settlement);
                            }
                        }

                        // Even an empty filtered list counts as an answer, so narrowing to zero
                        // matches skips the server; these local results are not stored in the
                        // cache.
                        searchSettlements = filtered;
                        break;
                    }
                }
            }

            if(searchSettlements == null) {
                try {
                    RoutingServerClient client = RoutingServerClient.INSTANCE;
                    // On any of the caught failures the list stays null, nothing is cached, and
                    // the results reach publishResults with null values.
                    searchSettlements = client.searchSettlements(query);
                } catch (TConnectionException e) {
                    e.printStackTrace();
                } catch (TTransportException e) {
                    e.printStackTrace();
                } catch (TException e) {
                    e.printStackTrace();
                }

                if(searchSettlements != null) {
                    // Only successful server answers are cached, so a query that failed is sent
                    // again on the next attempt.
                    cache.put(key, searchSettlements);
                }
            }

        }

        if(searchSettlements != null) {
            results.values = searchSettlements;
            results.count = searchSettlements.size();
            return results;
        }

        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        SearchAdapter adapter = this.adapter;
        // With no results or no values the adapter is invalidated and its current items are left
        // as they were.
        if(results == null) {
            adapter.notifyDataSetInvalidated();

            return;
        }

        Object values = results.values;
        if(values == null) {

            adapter.notifyDataSetInvalidated();

            return;
        }

        List items = (List)values;
        // Both modes do the same: swap in the new list, then notify observers.
        switch (adapter.mode) {
            case 0: {
                adapter.items = items;
                adapter.notifyDataSetChanged();
                return;
            }
            default: {

                adapter.items = items;
                adapter.notifyDataSetChanged();

                return;
            }
        }

    }

}
