package app.tracks;

import media.Format;

/**
 * Converts a {@link Format} into a display friendly track label.
 */
public interface TrackLabelProvider {
		/**
		 * TrackLabelFormatter replaces an empty result with a fallback resource string.
		 */
		String getTrackName(Format format);
}
