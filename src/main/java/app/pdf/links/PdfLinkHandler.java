/*
 * Handles taps on PDF links: a URI link is opened in another app through a view Intent, and a link
 * with only a page destination moves the viewer to that page.
 */
package app.pdf.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public class PdfLinkHandler implements ActionListener {
    private static final String TAG = "a";
    private PDFView pdfView;

    public PdfLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }

    private void goToPage(int page) {
        pdfView.jumpTo(page);
    }

    private void openLink(String uriString) {
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Context context = pdfView.getContext();
        // resolveActivity returns null when no installed app can view the URI; starting the Intent
        // then would throw, so that case is only logged.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w(TAG, "No activity found for URI: " + uriString);
        }
    }

    @Override
    public void handleLinkEvent(LinkTapEvent link) {
        String uri = link.getLink().getUri();
        Integer destPageIdx = link.getLink().getDestPageIdx();

        // A non-empty URI wins over a page destination, and a tap with neither does nothing.
        if (uri != null && !uri.isEmpty()) {
            openLink(uri);
        } else if (destPageIdx != null) {
            goToPage(destPageIdx);
        }
    }

}
