package com.calnovo.sdk.reader.presentation;

/**
 * What the activity component does for PdfReaderActivity; Hilt_PdfReaderActivity asks it.
 */
public interface PdfReaderActivity_GeneratedInjector {
  void injectPdfReaderActivity(PdfReaderActivity pdfReaderActivity);
}
