/*
 * Base for map screens that holds the views, animations, selected point, address and texts that
 * subclasses fill in, and creates the destination marker when the screen is created. The marker is
 * built on the application context, drawn with the map_marker background and given bottom vertical
 * position gravity. Only onCreate is defined here; every field except destinationMarker is left
 * for subclasses to assign.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pribeza.egerut.R;
import com.pribeza.egerut.map.MapComponent;
import com.pribeza.egerut.map.MapMarker;
import com.pribeza.egerut.model.Address;

import app.map.VerticalGravity;
import geo.IntPoint;

public abstract class MapBaseActivity extends BaseLocationActivity {

    public Address address;
    public Animation bounceAnimation;
    public TextView headerText;
    public Animation hideAnimation;
    public IntPoint selectedPosition;
    public MapMarker destinationMarker;
    public MapComponent mapComponent;
    public ProgressBar progressBar;
    public LinearLayout resultContainer;
    public Animation showAnimation;
    public String subtitle;
    public TextView addressText;
    public String title;

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass setup runs first, before the marker is created.
        super.onCreate(bundle);

        Context context = getApplicationContext();
        // The marker exists from onCreate on, so subclasses can use destinationMarker in their own
        // later setup.
        MapMarker marker = new MapMarker(context);
        this.destinationMarker = marker;
        marker.setBackgroundResource(R.drawable.map_marker);
        this.destinationMarker.setPositionGravity(VerticalGravity.BOTTOM);
    }
}
