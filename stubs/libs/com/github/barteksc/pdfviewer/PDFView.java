/*
 * Stand-in for the PDF viewer (com.github.barteksc.pdfviewer), whose rendering runs through native
 * code that cannot load here: only the members the app calls. It keeps the file it is given, its
 * link handler and the page it is sent to, and draws nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.link.LinkHandler;

import java.io.File;

public class PDFView extends View {
    private File file;
    private LinkHandler linkHandler;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The document to show; {@link Configurator#load()} shows it from its first page. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void jumpTo(int page) {
        // Stored as given, without the clamp to the document's page range that the library
        // applies.
        currentPage = page;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The file last loaded, or null. */
    public File getFile() {
        return file;
    }

    public LinkHandler getLinkHandler() {
        return linkHandler;
    }

    public class Configurator {
        private final File document;
        private LinkHandler handler;

        private Configurator(File document) {
            this.document = document;
        }

        /** Told of each link the user taps. */
        public Configurator linkHandler(LinkHandler handler) {
            this.handler = handler;
            return this;
        }

        public void load() {
            file = document;
            linkHandler = handler;
            currentPage = 0;
        }
    }
}
