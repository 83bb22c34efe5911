/*
 * Decodes DVB subtitle samples into frames: the constructor takes page ids from the first
 * initialization buffer to build one page decoder, and each decode call may reset it before
 * wrapping its output in a DvbFrame.
 */
package app.dvb;

import java.util.List;

import subtitle.Subtitle;
import subtitle.SubtitleDecoderBase;

import util.MarginlessWidget;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {

  private final DvbPageDecoder decoder;

  /**
   * @param initializationData initializationData for the subtitle stream
   */
  public DvbSubtitleDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");
    MarginlessWidget data = new MarginlessWidget(initializationData.get(0));
    // Read order matters: the first value is the subtitle page id and the second the ancillary
    // page id.
    int subtitlePageId = data.readUnsignedShort();
    int ancillaryPageId = data.readUnsignedShort();

    decoder = new DvbPageDecoder(subtitlePageId, ancillaryPageId);
  }

  @Override
  protected Subtitle decode(
      byte[] data, int size, boolean reset) {
    if (reset) {
      decoder.reset();
    }
    return new DvbFrame(decoder.decode(data, size));
  }
}
