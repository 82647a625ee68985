/*
 * Process-wide bitmap cache for place icons, keyed by icon id and size. loadIcons works out which
 * (id, size) pairs are not cached, fetches all of them in one server call and decodes each answer
 * into a bitmap. getIcon reads the cache, returning null until an icon has been loaded. The map is
 * guarded by the instance lock, but the download itself runs outside it.
 */
package places;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pribeza.egerut.server.TConnectionException;

import org.apache.thrift.TException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.route.PlaceIconSize;
import app.route.PlaceIconDTO;
import app.ui.PairKey;
import app.server.RoutingServerClient;

/**
 * The place-icon cache: bitmaps by icon id and size, downloaded from the server on demand and kept
 * for the life of the process.
 */
public final class IconLoader {
    private static IconLoader instance;

    /**
     * Entries are only ever added here; nothing in this class removes them.
     */
    private final HashMap<PairKey, Bitmap> icons = new HashMap<>();

    public static synchronized IconLoader getInstance(Context context) {
        if (instance == null) {
            instance = new IconLoader();
        }
        return instance;
    }

    /** The cached icon, or null while it is not loaded. */
    public synchronized Bitmap getIcon(int iconId, PlaceIconSize size) {
        // Looks up by a new PairKey holding the same two values that loadIcons stores under.
        return icons.get(new PairKey(iconId, size));
    }

    /** Downloads every size of the given icons that the cache lacks. */
    public void loadIcons(Set<Integer> iconIds, PlaceIconSize... sizes) throws TException, TConnectionException {
        // One request per missing pair: for example, two ids and two sizes with one pair already
        // cached give three requests.
        HashSet<PlaceIconDTO> missing = new HashSet<>();
        for (Integer id : iconIds) {
            for (PlaceIconSize size : sizes) {
                if (getIcon(id, size) == null) {
                    PlaceIconDTO icon = new PlaceIconDTO();
                    icon.id = id;
                    // Bit 0 of issetBitfield is set next to id, since the DTO records assigned
                    // primitive fields in that bitfield.
                    icon.issetBitfield |= 1;
                    icon.variant = size;
                    missing.add(icon);
                }
            }
        }
        // When everything is cached, the network round trip is skipped.
        if (missing.isEmpty()) {
            return;
        }
        // getPlaceIcons runs before any put, so if it throws, the cache is left unchanged and the
        // exception goes to the caller.
        for (PlaceIconDTO icon : RoutingServerClient.INSTANCE.getPlaceIcons(missing)) {
            byte[] data = icon.getData();
            // Missing or undecodable data leaves that pair uncached, so the next loadIcons call
            // requests it again.
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap != null) {
                // Only the put takes the lock, so readers calling getIcon are not blocked while
                // icons download.
                synchronized (this) {
                    icons.put(new PairKey(icon.id, icon.variant), bitmap);
                }
            }
        }
    }
}
