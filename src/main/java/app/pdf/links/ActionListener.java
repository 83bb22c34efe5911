/*
 * Extends the PDF viewer's link handler with a method taking tapped link events.
 */
package app.pdf.links;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface ActionListener extends LinkHandler {
    void handleLinkEvent(LinkTapEvent link);
}
