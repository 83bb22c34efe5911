package app.pdf.links;

import model.ComplianceInterval;

public interface ActionListener {
    /**
     * Receives one link per call; PdfLinkHandler opens its URI or page.
     */
    void handleAction(ComplianceInterval link);
}
