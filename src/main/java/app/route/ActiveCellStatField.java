/*
 * Names the fourteen ActiveCellStat fields and lets a field be found by its name string.
 */
package app.route;

import java.util.EnumSet;
import java.util.HashMap;

/**
 * Fourteen fields covering GSM, CDMA and EVDO readings. BY_NAME is filled once at class load from
 * fieldName, so each name must be unique or a later constant overwrites an earlier key.
 */
public enum ActiveCellStatField {
  /**
   * The declaration order matches the wire ids in GroupBScheme: ordinal + 1 is the field id, with
   * ids 1–7 being i32 and ids 8–14 being i16.
   */
  GSM_CID("gsmCid"),
  GSM_LAC("gsmLac"),
  CDMA_SYSTEM_ID("cdmaSystemId"),
  CDMA_NETWORK_ID("cdmaNetworkId"),
  CDMA_BASE_STATION_ID("cdmaBaseStationId"),
  CDMA_BASE_STATION_LAT("cdmaBaseStationLat"),
  CDMA_BASE_STATION_LON("cdmaBaseStationLon"),
  GSM_BIT_ERROR_RATE("gsmBitErrorRate"),
  GSM_SIGNAL_STRENGTH("gsmSignalStrength"),
  CDMA_DBM("cdmaDbm"),
  CDMA_ECIO("cdmaEcio"),
  EVDO_DBM("evdoDbm"),
  EVDO_ECIO("evdoEcio"),
  EVDO_SNR("evdoSnr");

  /**
   * Looking up an unknown name gives null.
   */
  public static final HashMap<String, ActiveCellStatField> BY_NAME
      = new HashMap<>();
  static {
    for (final ActiveCellStatField field : EnumSet.allOf(ActiveCellStatField.class)) {
      BY_NAME.put(field.fieldName, field);
    }
  }

  public final String fieldName;

  ActiveCellStatField(final java.lang.String fieldName) {
    this.fieldName = fieldName;
  }
}
