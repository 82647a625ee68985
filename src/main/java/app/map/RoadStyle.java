package app.map;

import static app.map.types.AreaType.*;
import static app.map.types.RoadType.*;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.map.types.AreaType;
import app.map.types.LabelLevel;
import app.map.types.RoadType;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Base style with paints for road, area and label types.
 */
public abstract class RoadStyle implements RenderStyle {

	/** 
	 * Paints for road and area types, depending on the theme.
	 */
	public final Map<RoadType, Paint>
		roadPaints, selectedPaints;
	public final Map<AreaType, Paint> 
		areaPaints;

	/** Text paints for labels (different styles for different levels) */
	public final Map<LabelLevel, Paint> labelPaints;

	/** Text paint, paint for arrows and paint for roads beyond their zoom threshold */
	public final TextPaint labelPaint;
	public final Paint arrowPaint, dimPaint;
	public final int haloColor;
	
	/** 
	 * Scale factors for the stroke width of road types.
	 */
	public final Map<RoadType,Float> sizeFactors;
	
	/** 
	 * Thresholds for road types beyond which roads are dimmed,
	 * or skipped when selected.
	 */
	public final Map<RoadType,Integer> zoomThresholds;

	/**
     * Selects the paint for drawing a road of the specified type and size.
     * 
	 * @param type road type
	 * @param mapSize map size, compared with the threshold of the type
	 * @param selected true if the road is currently selected
	 * @param toll true if there is a toll for that road
     * @return paint with its stroke width set, or null if the road should be skipped
     */
	public final Paint selectPaint(RoadType type, int mapSize, 
			boolean selected, boolean toll) {
		
		/*
		 * Apply scale factors to dash and stroke width.
		 */
		float factor = sizeFactors.get(type),
		dash = (float)(factor * Math.sqrt(mapSize));
		
		/*
		 * Beyond the threshold, selected roads are skipped and others are dimmed.
		 */
		int limit = zoomThresholds.get(type);
		Paint result; 
		// Width is the factor times the square root of mapSize: factor 0.4 and mapSize 100 give
		// 4, which becomes 2.4 when dimmed and 5.4 when selected. A threshold of Integer.MAX_VALUE
		// never passes this test.
		if (limit < mapSize) {
			if (selected) {
				result = null;
			} else {
				result = dimPaint;
				dash *= 0.6f;
			}
		} else {
			result = selectedPaints.get(type);
			if (!selected) {
				int ordinal = type.ordinal();
				// Ordinals 0 and 1 keep their selected paint when unselected unless they are
				// tolled; every other type switches to its road paint.
				if (ordinal != 0 && ordinal != 1) {
					result = roadPaints.get(type);
				} else if (toll) {
					/* dashed line for toll roads */
					result = roadPaints.get(type);
					// The effect is set on the shared roadPaints instance and stays set after this
					// call. With dash 4 the pattern is 20 pixels on and 32 off.
					result.setPathEffect(new DashPathEffect(new float[] { 5.0f * dash, 8.0f * dash }, 0.0f));
				}
			} else {
				dash *= 1.35f;
			}
		}
		
		// The width is written into a paint shared by every caller, so each call overwrites the
		// width left by the previous one; draw with the returned paint before calling selectPaint
		// again.
		if (result != null)
			result.setStrokeWidth(dash);
		return result;
	}
	
	/** 
	 * Construct a style into which paints and parameters are loaded.
	 * @param context context for reading the display density
	 * @param theme theme of the concrete style, 0 selects the light colors
	 */
	public RoadStyle(Context context, int theme) {
		/* Text size scaled by the display density. */
		final float ptToPxScale = 13.0f *
			context.getResources().getDisplayMetrics().density;
		
		/* 
		 * Paint used as initializer.
		 */
		Paint basePaint = new Paint();
		basePaint.setAntiAlias(true);
		basePaint.setStyle(Paint.Style.STROKE);
		basePaint.setStrokeCap(Paint.Cap.ROUND);
		basePaint.setStrokeJoin(Paint.Join.ROUND);
		Paint fillPaint = new Paint();
		// Area fills are drawn without anti-aliasing, unlike the road strokes.
		fillPaint.setAntiAlias(false);
		fillPaint.setStyle(Paint.Style.FILL);
		
		/* base paint used for text */ 
		TextPaint basePaint2 = new TextPaint();
		basePaint2.setAntiAlias(true);
		basePaint2.setTextSize(ptToPxScale);
		basePaint2.setTextAlign(Paint.Align.CENTER);
		basePaint2.setColor(theme == 0 ? -11908534 : -3353639);
		basePaint2.setTypeface(Typeface.DEFAULT);
		haloColor = theme == 0 ? -725281 : -14999515;
		
	    /* Path used for arrows */
	    final Path poly = new Path();
	    
	    /* Arrow geometry: 15 long, 4 + 2 wide */
	    poly.moveTo(0,-2);
	    // The shaft spans y -2 to 2 and the head y -6 to 6, so the tip at x 15 points along the
	    // stroked path.
	    poly.lineTo(0,2);
	    poly.lineTo(8, 2);
	    poly.lineTo(8, 6);
	    poly.lineTo(15, 0);
	    poly.lineTo(8, -6);
	    poly.lineTo(8, -2);
	    poly.close();
	    
	    // The arrow is stamped every 90 pixels along the path, starting 30 pixels in, and rotated
	    // to follow the path direction.
	    final Paint arrowPaint = new Paint(basePaint);
	    arrowPaint.setPathEffect(
	    		new PathDashPathEffect(poly, 90, 30, PathDashPathEffect.Style.ROTATE));
	    this.arrowPaint = arrowPaint;
	    
	    /* special paint for selective rendering */
		Paint dimPaint = new Paint(basePaint);
		dimPaint.setColor(theme == 0 ? -3621196 : -8286047);
		this.dimPaint = dimPaint;

		/* the label paint */
		TextPaint labelPaint = new TextPaint();
		labelPaint.setAntiAlias(true);
		labelPaint.setTextSize(ptToPxScale);
		labelPaint.setTextAlign(Paint.Align.CENTER);
		labelPaint.setColor(theme == 0 ? -11908534 : -3353639);
		labelPaint.setTypeface(Typeface.DEFAULT);
		this.labelPaint = labelPaint;
		
		/* road scale factors */
		EnumMap<RoadType, Float> sizeFactors = 
			new EnumMap<RoadType, Float>(RoadType.class);
		// Factors are keyed by ordinal, so reordering RoadType moves them to other types. Ordinals
		// above 19 get null, and selectPaint throws a NullPointerException when it unboxes that
		// null factor.
		for (RoadType type : RoadType.values()) {
			Float factor;
			switch (type.ordinal()) {
			case 0: case 1: case 5: case 6: factor = 0.4f; break;
			case 2: case 10: case 11: case 12: case 16: factor = 0.9f; break;
			case 3: case 4: case 19: factor = 0.3f; break;
			case 7: factor = 0.5f; break;
			case 8: case 9: factor = 0.85f; break;
			case 13: factor = 1.0f; break;
			case 14: factor = 1.15f; break;
			case 15: factor = 0.75f; break;
			case 17: factor = 0.65f; break;
			case 18: factor = 5.0f; break;
			default: factor = null; break;
			}
			sizeFactors.put(type, factor);
		}
		// The map cannot be changed, but the paints in it stay mutable and are shared by every
		// user of this style.
		this.sizeFactors = Collections.unmodifiableMap(sizeFactors);
			
		EnumMap<RoadType,Integer> zoomThresholds = 
			new EnumMap<RoadType,Integer>(RoadType.class);
		for (RoadType type : RoadType.values()) {
			Integer threshold;
			// These cases also depend on the enum order. Unlisted ordinals get Integer.MAX_VALUE,
			// so those types are never dimmed or skipped.
			switch (type.ordinal()) {
			case 2: case 10: case 11: case 13: threshold = 50000; break;
			case 3: case 4: case 6: case 7: threshold = 2500; break;
			case 8: threshold = 9000; break;
			case 9: threshold = 25000; break;
			default: threshold = Integer.MAX_VALUE; break;
			}
			zoomThresholds.put(type, threshold);
		}
		this.zoomThresholds = Collections.unmodifiableMap(zoomThresholds);
			
		/* road paints */
		EnumMap<RoadType, Paint> roadPaints = 
			new EnumMap<RoadType, Paint>(RoadType.class);
		Paint derived = putColoured(basePaint, -10903060, roadPaints, ROUTE, basePaint);
		derived.setColor(theme == 0 ? -14336 : -13420227);
		roadPaints.put(MOTORWAY, derived);
		derived = putColoured(basePaint, theme == 0 ? -329018 : -12169644, roadPaints, SEMI_MOTORWAY, basePaint);
		derived.setColor(theme == 0 ? -8542 : -12695989);
		roadPaints.put(SLIP_ROAD, derived);
		derived = putColoured(basePaint, theme == 0 ? -329018 : -12169644, roadPaints, A_ROAD, basePaint);
		derived.setColor(theme == 0 ? -329018 : -12169644);
		roadPaints.put(B_ROAD, derived);
		derived = putColoured(basePaint, theme == 0 ? -329018 : -12169644, roadPaints, C_ROAD, basePaint);
		derived.setColor(theme == 0 ? -329018 : -12169644);
		roadPaints.put(D_ROAD, derived);
		derived = putColoured(basePaint, theme == 0 ? -1 : -11576474, roadPaints, STREET, basePaint);
		derived.setColor(theme == 0 ? -1 : -11576474);
		roadPaints.put(PARKING, derived);
		derived = putColoured(basePaint, theme == 0 ? -3161170 : -10263450, roadPaints, SIDEWALK, basePaint);
		derived.setColor(theme == 0 ? -3161170 : -10263450);
		roadPaints.put(STAIRWAY, derived);
		derived = putColoured(basePaint, theme == 0 ? -3621196 : -8286047, roadPaints, DIRT_ROAD, basePaint);
		derived.setColor(theme == 0 ? -329018 : -12169644);
		roadPaints.put(TUNNEL, derived);
		derived = putColoured(basePaint, theme == 0 ? -3161170 : -10263450, roadPaints, FERRY, basePaint);
		derived.setColor(theme == 0 ? -3161170 : -10263450);
		roadPaints.put(PASSENGER_FERRY, derived);
		{
		   	Paint paint = new Paint(basePaint);
		   	paint.setColor(theme == 0 ? -592914 : -11842207);
		   	// Square caps carry railway lines half a stroke width past their end points with flat
		   	// ends instead of round ones.
		   	paint.setStrokeCap(Paint.Cap.SQUARE);
	    	roadPaints.put(RAILWAY_LOCAL , paint);
	    }
	    {
	    	Paint paint = new Paint(basePaint);
	    	paint = new Paint(basePaint);
	    	paint.setColor(theme == 0 ? -592914 : -11842207);
	    	paint.setStrokeCap(Paint.Cap.SQUARE);
	    	roadPaints.put(RAILWAY_MAIN, paint);
	    }
	    {
	    	Paint paint = new Paint(basePaint);
	    	paint = new Paint(basePaint);
	    	paint.setColor(theme == 0 ? -1334126 : -9747388);
	    	roadPaints.put(BOUNDARY_COUNTRY, paint);
	    }
	    {
	    	Paint paint = new Paint(basePaint);
	    	paint.setColor(Color.RED);
	    	roadPaints.put(TILE_BORDER, paint);
		}
		this.roadPaints = Collections.unmodifiableMap(roadPaints);
		
		/* "selected" road paints */
		EnumMap<RoadType, Paint> selectedPaints = 
			new EnumMap<RoadType, Paint>(RoadType.class);
		derived = putColoured(basePaint, -14581018, selectedPaints, ROUTE, basePaint);
		derived.setColor(theme == 0 ? -3894002 : -7233368);
		selectedPaints.put(MOTORWAY, derived);
		derived = putColoured(basePaint, theme == 0 ? -1334489 : -8944236, selectedPaints, SEMI_MOTORWAY, basePaint);
		derived.setColor(theme == 0 ? -3621196 : -8286047);
		selectedPaints.put(SLIP_ROAD, derived);
		derived = putColoured(basePaint, theme == 0 ? -1334489 : -8944236, selectedPaints, A_ROAD, basePaint);
		derived.setColor(theme == 0 ? -1334489 : -8944236);
		selectedPaints.put(B_ROAD, derived);
		derived = putColoured(basePaint, theme == 0 ? -1334489 : -8944236, selectedPaints, C_ROAD, basePaint);
		derived.setColor(theme == 0 ? -1334489 : -8944236);
		selectedPaints.put(D_ROAD, derived);
		derived = putColoured(basePaint, theme == 0 ? -3621196 : -8286047, selectedPaints, STREET, basePaint);
		derived.setColor(theme == 0 ? -3621196 : -8286047);
		selectedPaints.put(PARKING, derived);
		derived = putColoured(basePaint, theme == 0 ? -3621196 : -8286047, selectedPaints, SIDEWALK, basePaint);
		derived.setColor(theme == 0 ? -3621196 : -8286047);
		selectedPaints.put(STAIRWAY, derived);
		// A null selected paint makes selectPaint return null, so a selected road of this type
		// within its threshold is not drawn. The same holds for the boundary and tile border
		// entries below.
		selectedPaints.put(DIRT_ROAD, null);
		derived = putColoured(basePaint, theme == 0 ? -1334489 : -8944236, selectedPaints, TUNNEL, basePaint);
		derived.setColor(theme == 0 ? -3621196 : -8286047);
		selectedPaints.put(FERRY, derived);
		{
			Paint paint = putColoured(basePaint, theme == 0 ? -3621196 : -8286047, 
				selectedPaints, PASSENGER_FERRY, basePaint);
		   	paint.setColor(theme == 0 ? -4672336 : -8553575);
		   	paint.setStrokeCap(Paint.Cap.SQUARE);
	    	selectedPaints.put(RAILWAY_LOCAL , paint);
	    }
	    {
	    	Paint paint = new Paint(basePaint);
			paint.setColor(theme == 0 ? -4672336 : -8553575);
	    	paint.setStrokeCap(Paint.Cap.SQUARE);
	    	selectedPaints.put(RAILWAY_MAIN, paint);
	    }
	    {
	    	selectedPaints.put(BOUNDARY_COUNTRY, null);
		}
		{
			selectedPaints.put(TILE_BORDER,  null);
		}
		this.selectedPaints = Collections.unmodifiableMap(selectedPaints);

	    /*
		 * Pre-set colors into area paints.
		 */
		EnumMap<AreaType, Paint> areaPaints = 
			new EnumMap<AreaType, Paint>(AreaType.class);
		derived = new Paint(fillPaint);
		derived.setColor(Color.RED);
		areaPaints.put(COUNTRY, derived);
		derived = new Paint(fillPaint);
		derived.setColor(Color.RED);
		areaPaints.put(COUNTY, derived);
		derived = new Paint(fillPaint);
		derived.setColor(Color.RED);
		areaPaints.put(SETTLEMENT, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -1646120 : -14012360);
		areaPaints.put(MUNICIPAL_AREA, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -5910636 : -13746381);
		areaPaints.put(FOREST, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -4859482 : -13087169);
		areaPaints.put(GARDEN_PLOT, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -4005196 : -11637929);
		areaPaints.put(GREEN_AREA, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -7290135 : -13674389);
		areaPaints.put(RIVER, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -7290135 : -13674389);
		areaPaints.put(LAKE, derived);
		derived = new Paint(fillPaint);
		derived.setColor(theme == 0 ? -7290135 : -13674389);
		areaPaints.put(RESERVOIR, derived);
		this.areaPaints = Collections.unmodifiableMap(areaPaints);

		/* label paints for hierarchically ordered label levels */
		EnumMap<LabelLevel,Paint> labelPaints = 
			new EnumMap<LabelLevel,Paint>(LabelLevel.class);
		for (LabelLevel level : LabelLevel.values()) {
			Paint paint = new Paint(basePaint2);
			float scale;
			switch (level.ordinal()) {
			case 0: case 1: scale = 1.3f; break;
			case 2: scale = 1.2f; break;
			case 3: scale = 1.1f; break;
			case 5: scale = 0.9f; break;
			default: scale = 1.0f; break;
			}
			// With density 2 the base size is 26 pixels, so levels 0 and 1 get 33.8 and level 5
			// gets 23.4. Ordinal 4 and ordinals above 5 keep the base size.
			paint.setTextSize(ptToPxScale * scale);
			// Level 0 gets the same fixed color in both themes and is left-aligned rather than
			// centred.
			if (level.ordinal() == 0) {
				paint.setColor(-6094842);
				paint.setTextAlign(Paint.Align.LEFT);
			}
			labelPaints.put(level, paint);
		}
		this.labelPaints = Collections.unmodifiableMap(labelPaints);
	}

	/** Puts a copy of base in colour into m under key, and returns a fresh copy of base2. */
	private static Paint putColoured(Paint base, int color, Map m, Object key, Paint base2) {
		Paint p = new Paint(base);
		p.setColor(color);
		m.put(key, p);
		return new Paint(base2);
	}
}
