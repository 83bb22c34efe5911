/*
 * Builds a display label for a media format. It first classifies the format as video, audio or
 * other, then joins text pieces drawn from the format's fields and from string resources. Video
 * joins role-flag labels, resolution and bitrate; audio joins the language-or-label text, a
 * channel-count label and bitrate; anything else uses the language-or-label text alone. Pieces are
 * joined left to right through a separator resource, empty pieces are skipped, and an all-empty
 * result becomes an unknown-label string. The Resources given at construction is the only state.
 */
package app.tracks;

import android.content.res.Resources;
import android.text.TextUtils;

import media.Format;

import java.util.Locale;

import util.Assertions;
import util.MimeTypes;
import util.Util;

/**
 * Formats {@link Format Formats} to user readable strings.
 */
public class TrackLabelFormatter implements TrackLabelProvider {

  /**
   * Marks an unset format field; each label helper returns an empty piece when its field holds
   * this value.
   */
  private static final int NO_VALUE = -1;
  /**
   * Any type value other than audio or video, not only this one, falls to the last branch of
   * getTrackName.
   */
  private static final int TRACK_TYPE_UNKNOWN = -1;
  private static final int TRACK_TYPE_AUDIO = 1;
  private static final int TRACK_TYPE_VIDEO = 2;

  private final Resources resources;

  /**
   * Creates a new instance that uses the given resources to build the labels.
   *
   * @param resources Resources used to build the labels.
   */
  public TrackLabelFormatter(Resources resources) {
    this.resources = Assertions.checkNotNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    int trackType = getTrackType(format);
    String trackName;
    if (trackType == TRACK_TYPE_VIDEO) {
      // Example: with roleFlags 0, width 1920, height 1080 and bitrate 2500000, the flags piece is
      // empty and skipped, leaving the resolution and bitrate strings joined by the separator.
      trackName = joinNonEmpty(getFlagsLabel(format), getResolutionLabel(format),
          getBitrateLabel(format));
    } else if (trackType == TRACK_TYPE_AUDIO) {
      trackName = joinNonEmpty(getLabel(format), getRoleLabel(format), getBitrateLabel(format));
    } else {
      trackName = getLabel(format);
    }
    // A format with no language, flags or label yields an empty string here and gets the unknown
    // label instead.
    if (trackName.length() == 0) {
      trackName = resources.getString(LabelStringIds.unknownRes);
    }
    return trackName;
  }

  private String getLabel(Format format) {
    String cue = joinNonEmpty(getLanguageName(format), getFlagsLabel(format));
    // format.label is used only when both the language and flags pieces are empty.
    return TextUtils.isEmpty(cue) ? getFallbackLabel(format) : cue;
  }

  // Each set role flag bit adds its own label.
  private String getFlagsLabel(Format format) {
    String flagsLabel = "";
    // roleFlags 6 sets bits 2 and 4, giving the first and second labels joined by the separator.
    if ((format.roleFlags & 2) != 0) {
      flagsLabel = resources.getString(LabelStringIds.flagOneRes);
    }
    if ((format.roleFlags & 4) != 0) {
      flagsLabel = joinNonEmpty(flagsLabel, resources.getString(LabelStringIds.flagTwoRes));
    }
    if ((format.roleFlags & 8) != 0) {
      flagsLabel = joinNonEmpty(flagsLabel, resources.getString(LabelStringIds.flagThreeRes));
    }
    // 0x440 tests two bits at once; either or both add the fourth label only once.
    if ((format.roleFlags & 0x440) != 0) {
      flagsLabel = joinNonEmpty(flagsLabel, resources.getString(LabelStringIds.flagFourRes));
    }
    return flagsLabel;
  }

  private String getLanguageName(Format format) {
    String language = format.language;
    // "und" is treated like a missing language.
    if (TextUtils.isEmpty(language) || "und".equals(language)) {
      return "";
    } else {
      // forLanguageTag keeps region parts such as "en-US", while the Locale constructor takes the
      // whole string as a language code; getDisplayName renders the result in the default locale.
      Locale languageLocale = Util.SDK_INT >= 21 ? Locale.forLanguageTag(language)
          : new Locale(language);
      return languageLocale.getDisplayName();
    }
  }

  private String getResolutionLabel(Format format) {
    int width = format.width;
    int height = format.height;
    // Both dimensions must be set; a single unset value drops the whole piece.
    return width == NO_VALUE || height == NO_VALUE ? ""
        : resources.getString(LabelStringIds.resolutionRes, width, height);
  }

  private String getBitrateLabel(Format format) {
    int bitrate = format.bitrate;
    // The bitrate is scaled by one million as a float, so 2500000 becomes 2.5f for the format
    // string.
    return bitrate == NO_VALUE ? ""
        : resources.getString(LabelStringIds.bitrateRes, bitrate / 1000000f);
  }

  private String getRoleLabel(Format format) {
    int channelCount = format.channelCount;
    // NO_VALUE is itself below 1, so this check covers unset, zero and negative counts.
    if (channelCount == NO_VALUE || channelCount < 1) {
      return "";
    }
    switch (channelCount) {
      case 1:
        return resources.getString(LabelStringIds.monoRes);
      case 2:
        return resources.getString(LabelStringIds.stereoRes);
      // Counts 6 and 7 share one label; 3, 4, 5 and anything above 8 fall to the default.
      case 6:
      case 7:
        return resources.getString(LabelStringIds.surround51Res);
      case 8:
        return resources.getString(LabelStringIds.surround71Res);
      default:
        return resources.getString(LabelStringIds.channelsUnknownRes);
    }
  }

  private String getFallbackLabel(Format format) {
    // Null or empty labels become "", so this method never returns null.
    return TextUtils.isEmpty(format.label) ? "" : format.label;
  }

  private String joinNonEmpty(String... items) {
    String itemList = "";
    for (String s : items) {
      // Each item must be non-null because length() is called on it. The fold nests to the left,
      // so (a, b, c) becomes separator(separator(a, b), c).
      if (s.length() > 0) {
        itemList = TextUtils.isEmpty(itemList) ? s
            : resources.getString(LabelStringIds.joinSeparatorRes, itemList, s);
      }
    }
    return itemList;
  }

  /**
   * Obtains the track type from the sample MIME type, or else infers video or audio from the
   * codecs, the dimensions, the channel count and the sample rate.
   */
  private static int getTrackType(Format format) {
    // A known MIME type decides first; the codecs string is checked next, video before audio, and
    // then which fields are set.
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    if (trackType != TRACK_TYPE_UNKNOWN) {
      return trackType;
    } else if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
      return TRACK_TYPE_VIDEO;
    } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
      return TRACK_TYPE_AUDIO;
    } else if (format.width != NO_VALUE || format.height != NO_VALUE) {
      return TRACK_TYPE_VIDEO;
    } else if (format.channelCount != NO_VALUE || format.sampleRate != NO_VALUE) {
      return TRACK_TYPE_AUDIO;
    } else {
      return TRACK_TYPE_UNKNOWN;
    }
  }

}
