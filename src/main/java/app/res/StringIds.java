/*
 * Holds one literal string resource id and one id read from R.string.
 */
package app.res;

import com.calnovex.patient.R;

/** String resource ID. */
public final class StringIds {
  public static final int stringA = 2131623950;
  public static final int vital_protocol_default = R.string.vital_protocol_default;
}
